/*
 * Links CaculateResultActivity to its view binding: bind creates the
 * CaculateResultActivity_ViewBinding that finds the views and returns it as the Unbinder.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CaculateResultActivity_ViewBinder implements ViewBinder<CaculateResultActivity> {
  @Override public Unbinder bind(Finder finder, CaculateResultActivity target, Object source) {
    return new CaculateResultActivity_ViewBinding<>(target, finder, source);
  }
}
