/*
 * Lets ButterKnife bind a repair detail screen: each bind call returns a new
 * MackerCenterRepairDetailActivity_ViewBinding for the given target, finder and source, as the
 * Unbinder to release later.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MackerCenterRepairDetailActivity_ViewBinder implements ViewBinder<MackerCenterRepairDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, MackerCenterRepairDetailActivity target, Object source) {
    return new MackerCenterRepairDetailActivity_ViewBinding<>(target, finder, source);
  }
}
