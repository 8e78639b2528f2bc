/*
 * Creates the binding object for a MackerCenterWalletMXActivity; every view lookup and listener
 * setup happens in that object's constructor, and the Unbinder it returns undoes them.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MackerCenterWalletMXActivity_ViewBinder implements ViewBinder<MackerCenterWalletMXActivity> {
  @Override
  public Unbinder bind(Finder finder, MackerCenterWalletMXActivity target, Object source) {
    return new MackerCenterWalletMXActivity_ViewBinding<>(target, finder, source);
  }
}
