/*
 * Binds YingShiActivity's header views and three RelativeLayout containers, and wires iv_left to
 * back(). Binding runs entirely in the constructor through the Finder. Any missing id or wrong
 * view type throws there, naming the field. unbind() reverses the work in the same order: it nulls
 * the fields, removes the back listener, then clears target, so a repeated call fails its null
 * check.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.taltafen.lhcz.rongzhuangw.R;

public class YingShiActivity_ViewBinding<T extends YingShiActivity> implements Unbinder {
  protected T target;

  private View ivLeftView;

  public YingShiActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // One lookup serves both the ivLeft field and the back() click, and the view is kept in
    // ivLeftView for unbind().
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'back'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.tvLeft = finder.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = finder.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // rl_empty_view, rl_toolbar and rl_ptz must each be a RelativeLayout in the layout, because
    // findRequiredViewAsType checks the class against the field type.
    target.rlEmptyView = finder.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rlEmptyView'", RelativeLayout.class);
    target.rlToolbar = finder.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.rlPtz = finder.findRequiredViewAsType(source, R.id.rl_ptz, "field 'rlPtz'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rlEmptyView = null;
    target.rlToolbar = null;
    target.rlPtz = null;

    // Detaching the listener drops the view's reference to the anonymous class, and through it to
    // target.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;

    this.target = null;
  }
}
