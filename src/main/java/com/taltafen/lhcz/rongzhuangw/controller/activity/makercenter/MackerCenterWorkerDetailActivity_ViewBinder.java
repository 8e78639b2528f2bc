/*
 * Returns a new MackerCenterWorkerDetailActivity_ViewBinding, whose constructor finds the
 * activity's views and attaches its click handlers; the caller keeps the result to unbind later.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MackerCenterWorkerDetailActivity_ViewBinder implements ViewBinder<MackerCenterWorkerDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, MackerCenterWorkerDetailActivity target, Object source) {
    return new MackerCenterWorkerDetailActivity_ViewBinding<>(target, finder, source);
  }
}
