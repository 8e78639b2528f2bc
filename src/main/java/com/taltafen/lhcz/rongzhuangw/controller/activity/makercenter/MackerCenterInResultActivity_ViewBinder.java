/*
 * Butter Knife entry point that binds MackerCenterInResultActivity by creating its ViewBinding.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class MackerCenterInResultActivity_ViewBinder implements ViewBinder<MackerCenterInResultActivity> {
  /**
   * Returns that binding; its unbind() later releases the views and both click listeners.
   */
  @Override public Unbinder bind(Finder finder, MackerCenterInResultActivity target, Object source) {
    return new MackerCenterInResultActivity_ViewBinding<>(target, finder, source);
  }
}
