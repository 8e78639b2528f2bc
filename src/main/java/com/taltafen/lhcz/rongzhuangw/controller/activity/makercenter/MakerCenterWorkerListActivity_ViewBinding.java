/*
 * Connects MakerCenterWorkerListActivity to its layout. The constructor looks up each view by id,
 * stores it in the matching activity field and attaches debounced click listeners that call the
 * activity's close, workerIn, searchClear, closeDrawer and chooseSckj methods. The five views with
 * listeners are also kept in private fields so unbind can detach them. unbind clears every
 * activity field, removes those listeners and drops the target, and it may be called only once.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.taltafen.lhcz.rongzhuangw.R;

public class MakerCenterWorkerListActivity_ViewBinding<T extends MakerCenterWorkerListActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the iv_left view so unbind can remove its click listener. The four fields after it do
   * the same for iv_banner, tv_search_clear, tv_close and tv_choose_sckj, in that order.
   */
  private View view2131689944;

  private View view2131689720;

  private View view2131689722;

  private View view2131689728;

  private View view2131689723;

  public MakerCenterWorkerListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field and method in that error. castView then checks that the view is an ImageView
    // before the field is set.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'close'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view2131689944 = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable it posts to the main
    // thread has run, so a quick double tap calls close only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    // Views without click handlers are found and type-checked in one call and are not kept here,
    // since unbind only needs to null the activity field.
    target.tvLeft = finder.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = finder.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlToolbar = finder.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.iv_banner, "field 'ivBanner' and method 'workerIn'");
    target.ivBanner = finder.castView(view, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    view2131689720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.workerIn();
      }
    });
    target.searchEdit = finder.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_search_clear, "field 'tvSearchClear' and method 'searchClear'");
    target.tvSearchClear = finder.castView(view, R.id.tv_search_clear, "field 'tvSearchClear'", TextView.class);
    view2131689722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClear();
      }
    });
    target.rvDesigner = finder.findRequiredViewAsType(source, R.id.rv_designer, "field 'rvDesigner'", RecyclerView.class);
    target.tvLoad = finder.findRequiredViewAsType(source, R.id.tv_load, "field 'tvLoad'", TextView.class);
    target.pb = finder.findRequiredViewAsType(source, R.id.pull_to_refresh_load_progress, "field 'pb'", ProgressBar.class);
    target.scollView = finder.findRequiredViewAsType(source, R.id.scollView, "field 'scollView'", NestedScrollView.class);
    target.swip = finder.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
    target.rvSckj = finder.findRequiredViewAsType(source, R.id.rv_sckj, "field 'rvSckj'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'closeDrawer'");
    target.tvClose = finder.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    view2131689728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDrawer();
      }
    });
    target.dlLayout = finder.findRequiredViewAsType(source, R.id.dl_layout, "field 'dlLayout'", DrawerLayout.class);
    // tv_choose_sckj has a click handler but no field in the activity, so the view is kept only
    // here, for unbind.
    view = finder.findRequiredView(source, R.id.tv_choose_sckj, "method 'chooseSckj'");
    view2131689723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseSckj();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields means the activity holds no view references after unbind.
    target.ivLeft = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rlToolbar = null;
    target.ivBanner = null;
    target.searchEdit = null;
    target.tvSearchClear = null;
    target.rvDesigner = null;
    target.tvLoad = null;
    target.pb = null;
    target.scollView = null;
    target.swip = null;
    target.rvSckj = null;
    target.tvClose = null;
    target.dlLayout = null;

    // Each listener is removed before its stored view is dropped, so no view keeps calling into
    // the activity.
    view2131689944.setOnClickListener(null);
    view2131689944 = null;
    view2131689720.setOnClickListener(null);
    view2131689720 = null;
    view2131689722.setOnClickListener(null);
    view2131689722 = null;
    view2131689728.setOnClickListener(null);
    view2131689728 = null;
    view2131689723.setOnClickListener(null);
    view2131689723 = null;

    this.target = null;
  }
}
