/*
 * Lets ButterKnife bind a MackerCenterWorkerInActivity by building its ViewBinding, which is
 * handed back as the Unbinder used to release the views.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MackerCenterWorkerInActivity_ViewBinder implements ViewBinder<MackerCenterWorkerInActivity> {
  @Override
  public Unbinder bind(Finder finder, MackerCenterWorkerInActivity target, Object source) {
    return new MackerCenterWorkerInActivity_ViewBinding<>(target, finder, source);
  }
}
