/*
 * Connects MakerCenterDesignerCaseActivity's annotated fields and click methods to real views. The
 * constructor finds each view by id in the source through the Finder, assigns it to the target,
 * and attaches click listeners for iv_left and btn_sheji. Those two views are kept in fields so
 * unbind can detach their listeners. unbind then nulls every target field and may run only once.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.taltafen.lhcz.rongzhuangw.R;

public class MakerCenterDesignerCaseActivity_ViewBinding<T extends MakerCenterDesignerCaseActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Holds the iv_left view only so unbind can remove its click listener.
   */
  private View view2131689944;

  private View view2131689712;

  public MakerCenterDesignerCaseActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // If the id is absent from the layout, ButterKnife raises an exception; the quoted description
    // only feeds that error message.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'close'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view2131689944 = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so close runs once per burst
    // of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.tvLeft = finder.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = finder.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlToolbar = finder.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.tvWorksName = finder.findRequiredViewAsType(source, R.id.tv_works_name, "field 'tvWorksName'", TextView.class);
    target.tvCity = finder.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvInfo = finder.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvBrief = finder.findRequiredViewAsType(source, R.id.tv_brief, "field 'tvBrief'", TextView.class);
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.btn_sheji, "field 'btnSheji' and method 'goSheJi'");
    target.btnSheji = finder.castView(view, R.id.btn_sheji, "field 'btnSheji'", Button.class);
    view2131689712 = view;
    // The listener captures target, so the button keeps the activity reachable until unbind clears
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSheJi();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rlToolbar = null;
    target.tvWorksName = null;
    target.tvCity = null;
    target.tvInfo = null;
    target.tvTime = null;
    target.tvBrief = null;
    target.rv = null;
    target.btnSheji = null;

    // Removing the listeners drops the captured target reference held by each view.
    view2131689944.setOnClickListener(null);
    view2131689944 = null;
    view2131689712.setOnClickListener(null);
    view2131689712 = null;

    this.target = null;
  }
}
