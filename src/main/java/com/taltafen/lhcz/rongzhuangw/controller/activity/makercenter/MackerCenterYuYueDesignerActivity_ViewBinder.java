/*
 * Lets ButterKnife bind the designer booking screen: bind creates a
 * MackerCenterYuYueDesignerActivity_ViewBinding, which looks up the views and attaches the clicks,
 * and returns it as the Unbinder.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MackerCenterYuYueDesignerActivity_ViewBinder implements ViewBinder<MackerCenterYuYueDesignerActivity> {
  @Override
  public Unbinder bind(Finder finder, MackerCenterYuYueDesignerActivity target, Object source) {
    return new MackerCenterYuYueDesignerActivity_ViewBinding<>(target, finder, source);
  }
}
