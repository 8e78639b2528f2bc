/*
 * Factory that builds an OfferFragment_ViewBinding for a fragment and a view source, and returns
 * it as the Unbinder the caller must later release.
 */
package com.taltafen.lhcz.rongzhuangw.controller.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OfferFragment_ViewBinder implements ViewBinder<OfferFragment> {
  @Override
  public Unbinder bind(Finder finder, OfferFragment target, Object source) {
    return new OfferFragment_ViewBinding<>(target, finder, source);
  }
}
