/*
 * Binds the views of a MackerCenterWalletActivity to its fields by id and attaches click handlers
 * on iv_left, tv_mingxi and tv_tixian that call the activity's back, mingxi and tixian methods.
 * The constructor does every lookup from the given source through the Finder and keeps the three
 * clickable views, so unbind can detach their listeners after it nulls every bound field on the
 * activity. A binding is built once per source, and unbind may run only once, since a second call
 * throws.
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

public class MackerCenterWalletActivity_ViewBinding<T extends MackerCenterWalletActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * The clickable views are held here as well as on the activity, so unbind can still reach them
   * to remove listeners after the activity's fields are nulled.
   */
  private View viewIvLeft;

  private View viewTvMingxi;

  private View viewTvTixian;

  public MackerCenterWalletActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if iv_left is absent; the found view is
    // cast for the field and also kept for listener removal, so one lookup serves both the field
    // and the click handler.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'back'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // The debouncing listener drops a click that arrives before clicks are enabled again on the
    // next main-thread pass, so a quick double tap calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Display-only views are looked up and cast in one step, so a view of the wrong type fails
    // here with the field description rather than later inside the activity.
    target.tvLeft = finder.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = finder.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlToolbar = finder.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.tvZongzichang = finder.findRequiredViewAsType(source, R.id.tv_zongzichang, "field 'tvZongzichang'", TextView.class);
    target.tvCollectingAmount = finder.findRequiredViewAsType(source, R.id.tv_collecting_amount, "field 'tvCollectingAmount'", TextView.class);
    target.tvAmountFrozen = finder.findRequiredViewAsType(source, R.id.tv_Amount_frozen, "field 'tvAmountFrozen'", TextView.class);
    target.rvAliCount = finder.findRequiredViewAsType(source, R.id.rv_ali_count, "field 'rvAliCount'", RecyclerView.class);
    // tv_mingxi and tv_tixian follow the same pattern as iv_left because each must both fill a
    // field and carry a click handler.
    view = finder.findRequiredView(source, R.id.tv_mingxi, "field 'tvMingxi' and method 'mingxi'");
    target.tvMingxi = finder.castView(view, R.id.tv_mingxi, "field 'tvMingxi'", TextView.class);
    viewTvMingxi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mingxi();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tixian, "field 'tvTixian' and method 'tixian'");
    target.tvTixian = finder.castView(view, R.id.tv_tixian, "field 'tvTixian'", TextView.class);
    viewTvTixian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tixian();
      }
    });
    target.swip = finder.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity drop its references to the view tree.
    target.ivLeft = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlToolbar = null;
    target.tvZongzichang = null;
    target.tvCollectingAmount = null;
    target.tvAmountFrozen = null;
    target.rvAliCount = null;
    target.tvMingxi = null;
    target.tvTixian = null;
    target.swip = null;

    // Removing the listeners drops the anonymous handlers, which hold the activity, so the views
    // no longer reach it.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewTvMingxi.setOnClickListener(null);
    viewTvMingxi = null;
    viewTvTixian.setOnClickListener(null);
    viewTvTixian = null;

    this.target = null;
  }
}
