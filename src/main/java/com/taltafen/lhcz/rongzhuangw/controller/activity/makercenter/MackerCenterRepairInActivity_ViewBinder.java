/*
 * Lets ButterKnife bind a MackerCenterRepairInActivity by constructing its matching ViewBinding,
 * which is returned as the Unbinder for later cleanup.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MackerCenterRepairInActivity_ViewBinder implements ViewBinder<MackerCenterRepairInActivity> {
  @Override
  public Unbinder bind(Finder finder, MackerCenterRepairInActivity target, Object source) {
    return new MackerCenterRepairInActivity_ViewBinding<>(target, finder, source);
  }
}
