/*
 * Factory that ButterKnife calls with a finder and source to create the _ViewBinding for the
 * booking activity, which does the actual lookups.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MackerCenterYuYueCleanerActivity_ViewBinder implements ViewBinder<MackerCenterYuYueCleanerActivity> {
  @Override public Unbinder bind(Finder finder, MackerCenterYuYueCleanerActivity target, Object source) {
    return new MackerCenterYuYueCleanerActivity_ViewBinding<>(target, finder, source);
  }
}
