/*
 * Wires the views of MackerCenterRepairInActivity into that activity's fields and routes four
 * clicks to its methods. unbind then undoes all of that wiring. The constructor looks up each
 * required view in source through the Finder and casts it to the field's type. For the four
 * clickable views it also keeps the view in its own field, so unbind can later detach the
 * listener. unbind nulls every bound field on the target, clears the four listeners and drops
 * target, so a second call throws.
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

public class MackerCenterRepairInActivity_ViewBinding<T extends MackerCenterRepairInActivity> implements Unbinder {
  protected T target;

  private View view2131689944;

  private View view2131689657;

  private View view2131689714;

  private View view2131689687;

  /**
   * Each required lookup throws if source has no view with that id, so a layout missing any of
   * these ids fails the whole binding; the description string names the field and method for that
   * failure message.
   */
  public MackerCenterRepairInActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The back icon is both a field and a click target, so it is found once as a plain View, cast
    // for the field, and the same instance gets the listener.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'close'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view2131689944 = view;
    // DebouncingOnClickListener forwards to doClick but drops clicks that arrive in quick
    // succession, so a double tap calls close once.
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
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'showAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view2131689657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAddress();
      }
    });
    target.tvField = finder.findRequiredViewAsType(source, R.id.tv_field, "field 'tvField'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_field, "field 'llField' and method 'chooseField'");
    target.llField = finder.castView(view, R.id.ll_field, "field 'llField'", LinearLayout.class);
    view2131689714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseField();
      }
    });
    target.etNotes = finder.findRequiredViewAsType(source, R.id.et_notes, "field 'etNotes'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'next'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131689687 = view;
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
    // target is nulled at the end of this method, so a repeated unbind lands here.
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
    target.etNotes = null;
    target.btnNext = null;

    // Each listener is cleared before its view reference is dropped, so the view no longer holds
    // an anonymous listener that points back at the target.
    view2131689944.setOnClickListener(null);
    view2131689944 = null;
    view2131689657.setOnClickListener(null);
    view2131689657 = null;
    view2131689714.setOnClickListener(null);
    view2131689714 = null;
    view2131689687.setOnClickListener(null);
    view2131689687 = null;

    this.target = null;
  }
}
