/*
 * Binds a MakerCenterDesignerInActivity to its layout and forwards clicks. Views are located in
 * source by id through the Finder, cast to the field types and written into the activity.
 * Debounced listeners on the back icon, the address text, the field row and the Next button call
 * close(), showAddress(), chooseField() and next(). The fee inputs etMinFee and etMaxFee are bound
 * with no listener; unbind() nulls these fields, detaches the four listeners and clears target.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.taltafen.lhcz.rongzhuangw.R;

public class MakerCenterDesignerInActivity_ViewBinding<T extends MakerCenterDesignerInActivity> implements Unbinder {
  protected T target;

  /**
   * Held separately from the activity fields so unbind() can detach listeners without relying on
   * those fields.
   */
  private View ivLeftView;

  private View tvAddressView;

  private View llFieldView;

  private View btnNextView;

  /**
   * Each required lookup fails if the id is missing or the view cannot be cast, so the layout must
   * contain all thirteen bound ids.
   */
  public MakerCenterDesignerInActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'close'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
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
    target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // tvAddress is both a field and a click target; its listener calls showAddress() on the
    // activity.
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'showAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAddress();
      }
    });
    target.tvField = finder.findRequiredViewAsType(source, R.id.tv_field, "field 'tvField'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_field, "field 'llField' and method 'chooseField'");
    target.llField = finder.castView(view, R.id.ll_field, "field 'llField'", LinearLayout.class);
    llFieldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseField();
      }
    });
    target.etMinFee = finder.findRequiredViewAsType(source, R.id.et_min_fee, "field 'etMinFee'", EditText.class);
    target.etMaxFee = finder.findRequiredViewAsType(source, R.id.et_max_fee, "field 'etMaxFee'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'next'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // Debouncing filters rapid repeat taps, so a quick second tap does not trigger next() again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guard against a second unbind(): once target is null the bindings are gone and the call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rlToolbar = null;
    target.etName = null;
    target.etPhone = null;
    target.tvAddress = null;
    target.tvField = null;
    target.llField = null;
    target.etMinFee = null;
    target.etMaxFee = null;
    target.btnNext = null;

    // Listeners are detached only after the fields are nulled, using the saved views rather than
    // the now-null fields.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    llFieldView.setOnClickListener(null);
    llFieldView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;

    this.target = null;
  }
}
