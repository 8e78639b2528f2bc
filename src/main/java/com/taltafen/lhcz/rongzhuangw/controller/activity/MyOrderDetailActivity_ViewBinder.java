/*
 * Lets ButterKnife bind a MyOrderDetailActivity by creating a MyOrderDetailActivity_ViewBinding
 * for it, which it returns as the Unbinder.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyOrderDetailActivity_ViewBinder implements ViewBinder<MyOrderDetailActivity> {
  @Override public Unbinder bind(Finder finder, MyOrderDetailActivity target, Object source) {
    return new MyOrderDetailActivity_ViewBinding<>(target, finder, source);
  }
}
