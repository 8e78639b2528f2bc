/*
 * Supplies the binder for the submit activity: bind passes the finder, target and source to a new
 * binding object, which does every view lookup and is returned as the Unbinder.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MackerCenterDesignerSubmitZuopingActivity_ViewBinder implements ViewBinder<MackerCenterDesignerSubmitZuopingActivity> {
  @Override public Unbinder bind(Finder finder, MackerCenterDesignerSubmitZuopingActivity target,
      Object source) {
    return new MackerCenterDesignerSubmitZuopingActivity_ViewBinding<>(target, finder, source);
  }
}
