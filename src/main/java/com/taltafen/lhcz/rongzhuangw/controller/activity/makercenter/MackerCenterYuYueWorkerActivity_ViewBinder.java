/*
 * Lets ButterKnife bind a MackerCenterYuYueWorkerActivity by creating its ViewBinding and
 * returning it as the Unbinder that later releases the views.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MackerCenterYuYueWorkerActivity_ViewBinder implements ViewBinder<MackerCenterYuYueWorkerActivity> {
  @Override
  public Unbinder bind(Finder finder, MackerCenterYuYueWorkerActivity target, Object source) {
    return new MackerCenterYuYueWorkerActivity_ViewBinding<>(target, finder, source);
  }
}
