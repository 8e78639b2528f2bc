/*
 * Creates MakerCenterDesignerListActivity_ViewBinding for the target, finder and source. That
 * object's constructor looks up the views and attaches the clicks, and it is returned as the
 * Unbinder.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MakerCenterDesignerListActivity_ViewBinder implements ViewBinder<com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter.MakerCenterDesignerListActivity> {
  @Override
  public Unbinder bind(Finder finder,
      com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter.MakerCenterDesignerListActivity target,
      Object source) {
    return new com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter.MakerCenterDesignerListActivity_ViewBinding<>(target, finder, source);
  }
}
