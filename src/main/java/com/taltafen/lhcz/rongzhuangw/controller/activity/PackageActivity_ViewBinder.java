/*
 * Gives ButterKnife a PackageActivity_ViewBinding for each bind call on a PackageActivity,
 * returned as its Unbinder.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PackageActivity_ViewBinder implements ViewBinder<PackageActivity> {
  @Override
  public Unbinder bind(Finder finder, PackageActivity target, Object source) {
    return new PackageActivity_ViewBinding<>(target, finder, source);
  }
}
