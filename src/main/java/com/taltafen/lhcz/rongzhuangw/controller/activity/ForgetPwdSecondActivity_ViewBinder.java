/*
 * Hands butterknife a factory for ForgetPwdSecondActivity: bind creates the binding object that
 * wires the activity's views and later undoes that work through unbind.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgetPwdSecondActivity_ViewBinder implements ViewBinder<ForgetPwdSecondActivity> {
  @Override
  public Unbinder bind(Finder finder, ForgetPwdSecondActivity target, Object source) {
    return new ForgetPwdSecondActivity_ViewBinding<>(target, finder, source);
  }
}
