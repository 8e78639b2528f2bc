/*
 * Entry point that ButterKnife.bind uses for MackerCenterOrderDetailActivity: it passes the
 * finder, activity and source to a new MackerCenterOrderDetailActivity_ViewBinding and returns
 * that as the Unbinder.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MackerCenterOrderDetailActivity_ViewBinder implements ViewBinder<MackerCenterOrderDetailActivity> {
  @Override
  public Unbinder bind(final Finder finder, final MackerCenterOrderDetailActivity target,
      Object source) {
    return new MackerCenterOrderDetailActivity_ViewBinding<>(target, finder, source);
  }
}
