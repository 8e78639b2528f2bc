/*
 * Creates a MackerCenterWalletActivity_ViewBinding when ButterKnife binds the wallet activity, and
 * returns it as the Unbinder that later releases the bound views.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MackerCenterWalletActivity_ViewBinder implements ViewBinder<MackerCenterWalletActivity> {
   @Override public Unbinder bind(Finder finder, MackerCenterWalletActivity target, Object source) {
     return new MackerCenterWalletActivity_ViewBinding<>(target, finder, source);
   }
}
