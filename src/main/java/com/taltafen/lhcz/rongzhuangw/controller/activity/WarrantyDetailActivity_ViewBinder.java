/*
 * Hands ButterKnife a factory for WarrantyDetailActivity bindings; each bind call creates a new
 * binding object for the given target and source.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WarrantyDetailActivity_ViewBinder implements ViewBinder<WarrantyDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, WarrantyDetailActivity target, Object source) {
    return new WarrantyDetailActivity_ViewBinding<>(target, finder, source);
  }
}
