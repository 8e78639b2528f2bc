/*
 * Creates the binding object for ChoosePackageActivity and passes the Finder and source on, so the
 * actual binding happens in ChoosePackageActivity_ViewBinding's constructor.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChoosePackageActivity_ViewBinder implements ViewBinder<ChoosePackageActivity> {
  @Override public Unbinder bind(Finder finder, ChoosePackageActivity target, Object source) {
    return new ChoosePackageActivity_ViewBinding<>(target, finder, source);
  }
}
