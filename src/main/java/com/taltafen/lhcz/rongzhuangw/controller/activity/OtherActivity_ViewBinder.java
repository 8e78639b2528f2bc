/*
 * Creates the binding that fills an OtherActivity's flContent field from the given source; the
 * returned Unbinder clears it.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OtherActivity_ViewBinder implements ViewBinder<OtherActivity> {
  @Override
  public Unbinder bind(Finder finder, OtherActivity target, Object source) {
    return new OtherActivity_ViewBinding<>(target, finder, source);
  }
}
