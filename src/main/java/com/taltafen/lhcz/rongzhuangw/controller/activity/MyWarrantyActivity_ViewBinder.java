/*
 * Creates the view binding for a MyWarrantyActivity from the given source; the returned Unbinder
 * later releases it.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyWarrantyActivity_ViewBinder implements ViewBinder<MyWarrantyActivity> {
  @Override
  public Unbinder bind(Finder finder, MyWarrantyActivity target, Object source) {
    return new MyWarrantyActivity_ViewBinding<>(target, finder, source);
  }
}
