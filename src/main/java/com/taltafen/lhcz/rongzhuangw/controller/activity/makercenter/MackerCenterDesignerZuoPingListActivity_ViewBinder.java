/*
 * Supplies the binder for the works list activity: bind passes the finder, target and source to a
 * new binding object, which performs the lookups and is returned as the Unbinder.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MackerCenterDesignerZuoPingListActivity_ViewBinder implements ViewBinder<MackerCenterDesignerZuoPingListActivity> {
  @Override public Unbinder bind(Finder finder, MackerCenterDesignerZuoPingListActivity target,
      Object source) {
    return new MackerCenterDesignerZuoPingListActivity_ViewBinding<>(target, finder, source);
  }
}
