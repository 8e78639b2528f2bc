/*
 * Gives ButterKnife a binding for MakerCenterWorkerListActivity by building a
 * MakerCenterWorkerListActivity_ViewBinding from the given finder and source; the caller later
 * uses it to unbind.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MakerCenterWorkerListActivity_ViewBinder implements ViewBinder<MakerCenterWorkerListActivity> {
  @Override
  public Unbinder bind(Finder finder, MakerCenterWorkerListActivity target, Object source) {
    return new MakerCenterWorkerListActivity_ViewBinding<>(target, finder, source);
  }
}
