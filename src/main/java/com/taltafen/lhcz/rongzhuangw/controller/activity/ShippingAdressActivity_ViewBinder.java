package com.taltafen.lhcz.rongzhuangw.controller.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Hands a ShippingAdressActivity to ShippingAdressActivity_ViewBinding and returns that binding
 * for a later unbind call.
 */
public final class ShippingAdressActivity_ViewBinder implements ViewBinder<ShippingAdressActivity> {
  @Override
  public Unbinder bind(Finder finder, ShippingAdressActivity target, Object source) {
    return new ShippingAdressActivity_ViewBinding<>(target, finder, source);
  }
}
