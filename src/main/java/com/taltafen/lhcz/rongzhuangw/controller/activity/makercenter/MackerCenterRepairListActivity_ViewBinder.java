/*
 * Gives Butter Knife a ViewBinder that builds a MackerCenterRepairListActivity_ViewBinding from
 * the finder, target and source.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MackerCenterRepairListActivity_ViewBinder implements ViewBinder<MackerCenterRepairListActivity> {
  @Override
  public Unbinder bind(Finder finder, MackerCenterRepairListActivity target, Object source) {
    return new MackerCenterRepairListActivity_ViewBinding<>(target, finder, source);
  }
}
