/*
 * Creates the CaculatorActivity_ViewBinding for a target and source through the given Finder,
 * returning it as the Unbinder that later clears it.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CaculatorActivity_ViewBinder implements ViewBinder<CaculatorActivity> {
  @Override
  public Unbinder bind(Finder finder, CaculatorActivity target, Object source) {
    return new CaculatorActivity_ViewBinding<>(target, finder, source);
  }
}
