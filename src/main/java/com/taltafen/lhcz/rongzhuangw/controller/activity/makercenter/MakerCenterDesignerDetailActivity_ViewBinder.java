/*
 * Lets ButterKnife bind a MakerCenterDesignerDetailActivity by building a
 * MakerCenterDesignerDetailActivity_ViewBinding, which does every lookup at once and is returned
 * as the Unbinder.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MakerCenterDesignerDetailActivity_ViewBinder implements ViewBinder<MakerCenterDesignerDetailActivity> {
  @Override public Unbinder bind(Finder finder, MakerCenterDesignerDetailActivity target, Object source) {
    return new MakerCenterDesignerDetailActivity_ViewBinding<>(target, finder, source);
  }
}
