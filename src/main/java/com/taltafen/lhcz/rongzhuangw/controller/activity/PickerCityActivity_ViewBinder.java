package com.taltafen.lhcz.rongzhuangw.controller.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Hands a PickerCityActivity to PickerCityActivity_ViewBinding and returns that binding for a
 * later unbind call.
 */
public final class PickerCityActivity_ViewBinder implements ViewBinder<PickerCityActivity> {
  @Override
  public Unbinder bind(Finder finder, PickerCityActivity target, Object source) {
    return new PickerCityActivity_ViewBinding<>(target, finder, source);
  }
}
