/*
 * Binds WarrantyDetailActivity's view fields to the views in its layout, wires two click handlers,
 * and undoes all of it on request. The constructor looks up each id in the source through the
 * Finder, checks it against the field's declared type and stores it on the target. iv_left calls
 * back() and btn_xiazai calls xiazai(v). Only the two clickable views are kept in private fields,
 * so that unbind() can detach their listeners. unbind() clears every target field, both listeners
 * and the target reference, and it may run only once.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.taltafen.lhcz.rongzhuangw.R;

/**
 * T lets the same binding serve a subclass of the activity; target stays non-null from
 * construction until unbind() clears it, and unbind() uses that as its already-cleared check.
 */
public class WarrantyDetailActivity_ViewBinding<T extends WarrantyDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind() can detach the back listener; the listener captures target, so leaving
   * it set would keep the activity reachable from this view.
   */
  private View ivLeftView;

  /**
   * Plays the same role as ivLeftView for the btn_xiazai listener; this view has no matching field
   * on the activity, only a click method.
   */
  private View btnXiazaiView;

  public WarrantyDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if iv_left is absent, so a layout without it
    // stops binding here; the text names both the field and the method because one view feeds
    // both.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'back'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener ignores further clicks until the main thread has processed the
    // previous one, so a double tap does not run back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    // Views used only as fields are found and type-checked in one call; any missing or wrongly
    // typed id aborts binding with an exception naming the field.
    target.tvLeft = finder.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = finder.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvOverallEnable = finder.findRequiredViewAsType(source, R.id.tv_overall_enable, "field 'tvOverallEnable'", TextView.class);
    target.tvOverallGuaranteeTime = finder.findRequiredViewAsType(source, R.id.tv_overall_guarantee_time, "field 'tvOverallGuaranteeTime'", TextView.class);
    target.tvHydropowerEnable = finder.findRequiredViewAsType(source, R.id.tv_hydropower_enable, "field 'tvHydropowerEnable'", TextView.class);
    target.tvHydropowerGuaranteeTime = finder.findRequiredViewAsType(source, R.id.tv_hydropower_guarantee_time, "field 'tvHydropowerGuaranteeTime'", TextView.class);
    target.tvPprEnable = finder.findRequiredViewAsType(source, R.id.tv_ppr_enable, "field 'tvPprEnable'", TextView.class);
    target.tvPprGuaranteeTime = finder.findRequiredViewAsType(source, R.id.tv_ppr_guarantee_time, "field 'tvPprGuaranteeTime'", TextView.class);
    target.tvUserTel = finder.findRequiredViewAsType(source, R.id.tv_user_tel, "field 'tvUserTel'", TextView.class);
    target.tvMarrantyAddress = finder.findRequiredViewAsType(source, R.id.tv_marranty_address, "field 'tvMarrantyAddress'", TextView.class);
    target.tvContractNo = finder.findRequiredViewAsType(source, R.id.tv_contract_no, "field 'tvContractNo'", TextView.class);
    target.tvBuilderName = finder.findRequiredViewAsType(source, R.id.tv_builder_name, "field 'tvBuilderName'", TextView.class);
    target.tvServiceNum = finder.findRequiredViewAsType(source, R.id.tv_service_num, "field 'tvServiceNum'", TextView.class);
    target.tvManager = finder.findRequiredViewAsType(source, R.id.tv_manager, "field 'tvManager'", TextView.class);
    target.tvManagerTel = finder.findRequiredViewAsType(source, R.id.tv_manager_tel, "field 'tvManagerTel'", TextView.class);
    target.tvStartTime = finder.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = finder.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivOverallEnable = finder.findRequiredViewAsType(source, R.id.iv_overall_enable, "field 'ivOverallEnable'", ImageView.class);
    target.ivHydropowerEnable = finder.findRequiredViewAsType(source, R.id.iv_hydropower_enable, "field 'ivHydropowerEnable'", ImageView.class);
    target.ivPPREnable = finder.findRequiredViewAsType(source, R.id.iv_ppr_enable, "field 'ivPPREnable'", ImageView.class);
    // Only a click method uses btn_xiazai, so the view is not cast or stored on the target.
    view = finder.findRequiredView(source, R.id.btn_xiazai, "method 'xiazai'");
    btnXiazaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.xiazai(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of going on to dereference listener views that were already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be collected while the activity object itself may live on.
    target.ivLeft = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvOverallEnable = null;
    target.tvOverallGuaranteeTime = null;
    target.tvHydropowerEnable = null;
    target.tvHydropowerGuaranteeTime = null;
    target.tvPprEnable = null;
    target.tvPprGuaranteeTime = null;
    target.tvUserTel = null;
    target.tvMarrantyAddress = null;
    target.tvContractNo = null;
    target.tvBuilderName = null;
    target.tvServiceNum = null;
    target.tvManager = null;
    target.tvManagerTel = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvUserName = null;
    target.ivOverallEnable = null;
    target.ivHydropowerEnable = null;
    target.ivPPREnable = null;

    // Listeners are removed before the view references are dropped, while the views can still be
    // reached.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    btnXiazaiView.setOnClickListener(null);
    btnXiazaiView = null;

    // Clearing target last is what makes the check at the top reject a repeated call.
    this.target = null;
  }
}
