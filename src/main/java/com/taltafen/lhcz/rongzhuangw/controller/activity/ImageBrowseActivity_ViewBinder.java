/*
 * Factory that bind uses to create ImageBrowseActivity's binding, which fills its pager and hint
 * fields and clears them again on unbind.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ImageBrowseActivity_ViewBinder implements ViewBinder<ImageBrowseActivity> {
  @Override
  public Unbinder bind(Finder finder, ImageBrowseActivity target, Object source) {
    return new ImageBrowseActivity_ViewBinding<>(target, finder, source);
  }
}
