/*
 * Lets ButterKnife bind a cleaner entry screen: each bind call creates a new binding object, and
 * that object's constructor does every view lookup.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MackerCenterCleanerInActivity_ViewBinder implements ViewBinder<MackerCenterCleanerInActivity> {
  @Override
  public Unbinder bind(Finder finder, MackerCenterCleanerInActivity target, Object source) {
    return new MackerCenterCleanerInActivity_ViewBinding<>(target, finder, source);
  }
}
