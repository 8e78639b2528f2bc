/*
 * Finds the fl_content FrameLayout in the source and stores it in the activity's flContent field.
 * The lookup throws if the view is absent or is not a FrameLayout.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.taltafen.lhcz.rongzhuangw.R;

public class OtherActivity_ViewBinding<T extends OtherActivity> implements Unbinder {
  protected T target;

  public OtherActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.flContent = finder.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flContent = null;

    this.target = null;
  }
}
