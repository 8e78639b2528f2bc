/*
 * Connects the works list activity to its layout. The constructor fills each annotated field from
 * a required lookup, and the back and publish views also get debounced listeners that call back()
 * and fabu(). Those two views are kept privately so unbind can detach their listeners after
 * clearing the activity's fields. unbind may run only once.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.taltafen.lhcz.rongzhuangw.R;

public class MackerCenterDesignerZuoPingListActivity_ViewBinding<T extends MackerCenterDesignerZuoPingListActivity> implements Unbinder {
  protected T target;

  private View ivLeftView;

  private View tvRightView;

  public MackerCenterDesignerZuoPingListActivity_ViewBinding(final T target, Finder finder,
      Object source) {
    this.target = target;

    View view;
    // A missing id or wrong view type makes the finder throw, and the quoted text names the field
    // and method.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'back'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.tvLeft = finder.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = finder.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlToolbar = finder.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.rvZuoping = finder.findRequiredViewAsType(source, R.id.rv_zuoping, "field 'rvZuoping'", RecyclerView.class);
    target.swip = finder.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
    // tv_right is wired to fabu(), which opens the submit screen with FABU_ZUOPING and no workID.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'fabu'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fabu();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rlToolbar = null;
    target.rvZuoping = null;
    target.swip = null;
    target.tvRight = null;

    // The anonymous listeners hold target, so removing them stops the views from holding the
    // activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;

    this.target = null;
  }
}
