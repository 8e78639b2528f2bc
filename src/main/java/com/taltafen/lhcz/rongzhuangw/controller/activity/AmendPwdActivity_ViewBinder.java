/*
 * Links AmendPwdActivity to its view binding: bind builds an AmendPwdActivity_ViewBinding, which
 * assigns the views at once and is returned as the Unbinder.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AmendPwdActivity_ViewBinder implements ViewBinder<AmendPwdActivity> {
  @Override public Unbinder bind(Finder finder, AmendPwdActivity target, Object source) {
    return new AmendPwdActivity_ViewBinding<>(target, finder, source);
  }
}
