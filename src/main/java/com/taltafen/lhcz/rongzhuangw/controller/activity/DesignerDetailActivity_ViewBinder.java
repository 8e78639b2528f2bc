/*
 * Creates a DesignerDetailActivity_ViewBinding for the given target, finder and source and returns
 * it as the Unbinder the caller keeps.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DesignerDetailActivity_ViewBinder implements ViewBinder<DesignerDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, DesignerDetailActivity target, Object source) {
    return new DesignerDetailActivity_ViewBinding<>(target, finder, source);
  }
}
