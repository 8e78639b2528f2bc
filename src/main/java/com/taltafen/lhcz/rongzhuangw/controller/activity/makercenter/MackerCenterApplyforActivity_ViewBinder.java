/*
 * Lets ButterKnife bind MackerCenterApplyforActivity: bind only creates a new binding from the
 * target, finder and source, and that binding does every lookup and click wiring.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MackerCenterApplyforActivity_ViewBinder implements ViewBinder<MackerCenterApplyforActivity> {
  @Override public Unbinder bind(final Finder finder, final MackerCenterApplyforActivity target, Object source) {
    return new MackerCenterApplyforActivity_ViewBinding<>(target, finder, source);
  }
}
