/*
 * Creates the view binding for a MyProjectActivity from the given source; the returned Unbinder
 * later releases it.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyProjectActivity_ViewBinder implements ViewBinder<MyProjectActivity> {
  @Override
  public Unbinder bind(Finder finder, MyProjectActivity target, Object source) {
    return new MyProjectActivity_ViewBinding<>(target, finder, source);
  }
}
