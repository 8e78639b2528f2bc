/*
 * Fills ImageBrowseActivity's pager and hint fields from the source layout. Neither view gets a
 * click handler, so unbind only nulls the two fields and the target. A second unbind call throws,
 * because target is already null by then.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.widget.ViewPagerFixed;

public class ImageBrowseActivity_ViewBinding<T extends ImageBrowseActivity> implements Unbinder {
  protected T target;

  public ImageBrowseActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.vp = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'vp'", ViewPagerFixed.class);
    target.hint = finder.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vp = null;
    target.hint = null;

    this.target = null;
  }
}
