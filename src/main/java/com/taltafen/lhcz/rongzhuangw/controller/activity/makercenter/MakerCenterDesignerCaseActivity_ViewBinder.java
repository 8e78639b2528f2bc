/*
 * Lets ButterKnife bind a MakerCenterDesignerCaseActivity by building a
 * MakerCenterDesignerCaseActivity_ViewBinding, which does the lookups at once and is returned as
 * the Unbinder.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MakerCenterDesignerCaseActivity_ViewBinder implements ViewBinder<MakerCenterDesignerCaseActivity> {
  @Override public Unbinder bind(Finder finder, MakerCenterDesignerCaseActivity target, Object source) {
    return new MakerCenterDesignerCaseActivity_ViewBinding<>(target, finder, source);
  }
}
