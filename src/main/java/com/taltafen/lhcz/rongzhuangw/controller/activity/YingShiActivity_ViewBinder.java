/*
 * Serves as ButterKnife's binder for YingShiActivity: bind() creates a YingShiActivity_ViewBinding
 * and hands it back as the Unbinder.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class YingShiActivity_ViewBinder implements ViewBinder<YingShiActivity> {
  @Override
  public Unbinder bind(Finder finder, YingShiActivity target, Object source) {
    return new YingShiActivity_ViewBinding<>(target, finder, source);
  }
}
