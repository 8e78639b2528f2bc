/*
 * Looks up the views of a MyProjectActivity in the source and stores them in the activity's
 * fields. It also wires iv_left to call the activity's back method, through a listener that
 * suppresses rapid repeat clicks. unbind clears the fields, removes that listener and drops the
 * target, and it may be called only once.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.taltafen.lhcz.rongzhuangw.R;

public class MyProjectActivity_ViewBinding<T extends MyProjectActivity> implements Unbinder {
  protected T target;

  private View backView;

  public MyProjectActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'back'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // Kept so that unbind can later remove the click listener, which holds a reference to the
    // target activity.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.tvLeft = finder.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = finder.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rvProject = finder.findRequiredViewAsType(source, R.id.rv_project, "field 'rvProject'", RecyclerView.class);
    target.swip = finder.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rvProject = null;
    target.swip = null;

    // Removing the listener breaks its reference to the activity, which nulling the fields alone
    // would leave in place.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
