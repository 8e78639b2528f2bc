/*
 * Builds a MackerCenterCleanerListActivity_ViewBinding for the given target, finder and source,
 * and returns it as the Unbinder that later clears those bindings.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MackerCenterCleanerListActivity_ViewBinder implements ViewBinder<MackerCenterCleanerListActivity> {
  @Override
  public Unbinder bind(Finder finder, MackerCenterCleanerListActivity target, Object source) {
    return new MackerCenterCleanerListActivity_ViewBinding<>(target, finder, source);
  }
}
