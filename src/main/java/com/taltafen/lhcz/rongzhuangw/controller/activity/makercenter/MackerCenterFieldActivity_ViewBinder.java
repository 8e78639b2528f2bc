/*
 * Butter Knife entry point that binds MackerCenterFieldActivity by creating its ViewBinding.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class MackerCenterFieldActivity_ViewBinder implements ViewBinder<MackerCenterFieldActivity> {
  /**
   * Returns that binding; its unbind() later releases the views and the click listener.
   */
  @Override public Unbinder bind(Finder finder, MackerCenterFieldActivity target, Object source) {
    return new MackerCenterFieldActivity_ViewBinding<>(target, finder, source);
  }
}
