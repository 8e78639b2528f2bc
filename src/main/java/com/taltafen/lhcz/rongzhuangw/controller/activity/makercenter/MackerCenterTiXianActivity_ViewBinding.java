/*
 * The constructor fills the withdrawal activity's twelve view fields and attaches debounced click
 * handlers: iv_left forwards to back and btn_tixian forwards to tixian. unbind nulls those fields,
 * detaches both listeners and clears target, so calling it again throws IllegalStateException.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.taltafen.lhcz.rongzhuangw.R;

public class MackerCenterTiXianActivity_ViewBinding<T extends MackerCenterTiXianActivity> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  private View ivLeftView;
  /**
   * btn_tixian has no field in the activity, so this reference is the only way unbind can reach it
   * to remove its listener.
   */
  private View tixianView;

  public MackerCenterTiXianActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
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
    target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = finder.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlToolbar = finder.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.textView = finder.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.etTxje = finder.findRequiredViewAsType(source, R.id.et_txje, "field 'etTxje'", EditText.class);
    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.swip = finder.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
    // The description names only the method, because the button is bound for its click alone.
    view = finder.findRequiredView(source, R.id.btn_tixian, "method 'tixian'");
    tixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tixian();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlToolbar = null;
    target.textView = null;
    target.tvMoney = null;
    target.etTxje = null;
    target.etPhone = null;
    target.etName = null;
    target.swip = null;

    // Each listener is detached through its stored View before that reference is dropped.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tixianView.setOnClickListener(null);
    tixianView = null;

    this.target = null;
  }
}
