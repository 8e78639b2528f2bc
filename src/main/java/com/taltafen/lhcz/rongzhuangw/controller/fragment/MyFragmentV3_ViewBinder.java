/*
 * Supplies MyFragmentV3's bindings: bind builds a MyFragmentV3_ViewBinding from target, finder and
 * source and returns it as the Unbinder.
 */
package com.taltafen.lhcz.rongzhuangw.controller.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyFragmentV3_ViewBinder implements ViewBinder<MyFragmentV3> {
  @Override
  public Unbinder bind(Finder finder, MyFragmentV3 target, Object source) {
    return new MyFragmentV3_ViewBinding<>(target, finder, source);
  }
}
