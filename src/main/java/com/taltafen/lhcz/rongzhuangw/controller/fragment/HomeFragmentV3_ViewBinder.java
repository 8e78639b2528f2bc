/*
 * Supplies the home fragment's bindings: bind passes target, finder and source to a new
 * HomeFragmentV3_ViewBinding and returns it as the Unbinder.
 */
package com.taltafen.lhcz.rongzhuangw.controller.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeFragmentV3_ViewBinder implements ViewBinder<HomeFragmentV3> {
  @Override
  public Unbinder bind(Finder finder, HomeFragmentV3 target, Object source) {
    return new HomeFragmentV3_ViewBinding<>(target, finder, source);
  }
}
