/*
 * Lets ButterKnife bind a MakerCenterDesignerInActivity by constructing its ViewBinding, which is
 * returned as the Unbinder for releasing the views.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MakerCenterDesignerInActivity_ViewBinder implements ViewBinder<MakerCenterDesignerInActivity> {
  @Override
  public Unbinder bind(Finder finder, MakerCenterDesignerInActivity target, Object source) {
    return new MakerCenterDesignerInActivity_ViewBinding<>(target, finder, source);
  }
}
