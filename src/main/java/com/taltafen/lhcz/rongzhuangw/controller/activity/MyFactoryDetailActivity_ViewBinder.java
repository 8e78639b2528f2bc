/*
 * Creates the binding object that connects MyFactoryDetailActivity's views and click handler.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyFactoryDetailActivity_ViewBinder implements ViewBinder<MyFactoryDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, MyFactoryDetailActivity target, Object source) {
    return new MyFactoryDetailActivity_ViewBinding<>(target, finder, source);
  }
}
