/*
 * Lets ButterKnife bind MackerCenterCleanerDetailActivity: bind only creates a binding from the
 * target, finder and source, and that binding does the lookups and the click wiring.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MackerCenterCleanerDetailActivity_ViewBinder implements ViewBinder<MackerCenterCleanerDetailActivity> {
  @Override public Unbinder bind(final Finder finder, final MackerCenterCleanerDetailActivity target,
      Object source) {
    return new MackerCenterCleanerDetailActivity_ViewBinding<>(target, finder, source);
  }
}
