/*
 * Butter Knife entry point that binds MackerCenterMyActivity by creating its ViewBinding.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class MackerCenterMyActivity_ViewBinder implements ViewBinder<MackerCenterMyActivity> {
  /**
   * Returns that binding, which releases the bound views again on unbind().
   */
  @Override public Unbinder bind(Finder finder, MackerCenterMyActivity target, Object source) {
    return new MackerCenterMyActivity_ViewBinding<>(target, finder, source);
  }
}
