/*
 * Creates a MackerCenterTiXianActivity_ViewBinding when ButterKnife binds the withdrawal activity,
 * and returns it as the Unbinder that later releases the views and listeners.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MackerCenterTiXianActivity_ViewBinder implements ViewBinder<MackerCenterTiXianActivity> {
   @Override public Unbinder bind(Finder finder, MackerCenterTiXianActivity target, Object source) {
     return new MackerCenterTiXianActivity_ViewBinding<>(target, finder, source);
   }
}
