/*
 * Binds a MackerCenterYuYueWorkerActivity to its appointment layout. Eighteen view fields are
 * looked up by id in the source, cast and stored on the activity, and four of them get debounced
 * listeners that call close(), showAddress(), telCode() and yuyue(). unbind() nulls those fields,
 * removes the four listeners through the saved View references and clears target, after which
 * another unbind() throws IllegalStateException.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class MackerCenterYuYueWorkerActivity_ViewBinding<T extends MackerCenterYuYueWorkerActivity> implements Unbinder {
  protected T target;

  /**
   * Saved clickable views, kept separate from the activity fields so that listener removal in
   * unbind() does not depend on them.
   */
  private View ivLeftView;

  private View tvAddressView;

  private View tvSmsView;

  private View btnYuyueView;

  /**
   * The final target parameter is captured by the anonymous listeners below, so each click calls
   * into the same activity instance that was bound.
   */
  public MackerCenterYuYueWorkerActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails if iv_left is absent; the description string names both the field and
    // the close() handler for that error.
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
    target.civSjsPic = finder.findRequiredViewAsType(source, R.id.civ_sjs_pic, "field 'civSjsPic'", CircleImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvEnterFrom = finder.findRequiredViewAsType(source, R.id.tv_enter_from, "field 'tvEnterFrom'", TextView.class);
    target.tvSckjName = finder.findRequiredViewAsType(source, R.id.tv_sckj_name, "field 'tvSckjName'", TextView.class);
    target.tvGongling = finder.findRequiredViewAsType(source, R.id.tv_gongling, "field 'tvGongling'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'showAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAddress();
      }
    });
    target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etSms = finder.findRequiredViewAsType(source, R.id.et_sms, "field 'etSms'", EditText.class);
    // The SMS label is clickable so that telCode() can run; the activity later disables it with
    // setClickable(false) during the resend countdown.
    view = finder.findRequiredView(source, R.id.tv_sms, "field 'tvSms' and method 'telCode'");
    target.tvSms = finder.castView(view, R.id.tv_sms, "field 'tvSms'", TextView.class);
    tvSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.telCode();
      }
    });
    // llPhoneSms is bound so the activity can hide the phone and code row when storage holds a
    // user_id.
    target.llPhoneSms = finder.findRequiredViewAsType(source, R.id.ll_phone_sms, "field 'llPhoneSms'", LinearLayout.class);
    target.etNotes = finder.findRequiredViewAsType(source, R.id.et_notes, "field 'etNotes'", EditText.class);
    // The appointment button is the only entry to yuyue(), which validates input and submits the
    // booking.
    view = finder.findRequiredView(source, R.id.btn_yuyue, "field 'btnYuyue' and method 'yuyue'");
    target.btnYuyue = finder.castView(view, R.id.btn_yuyue, "field 'btnYuyue'", Button.class);
    btnYuyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yuyue();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target shows that unbind() already ran, so repeating it is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rlToolbar = null;
    target.civSjsPic = null;
    target.tvName = null;
    target.tvEnterFrom = null;
    target.tvSckjName = null;
    target.tvGongling = null;
    target.tvAddress = null;
    target.etName = null;
    target.etPhone = null;
    target.etSms = null;
    target.tvSms = null;
    target.llPhoneSms = null;
    target.etNotes = null;
    target.btnYuyue = null;

    // Detaching the listeners drops the views' references to the activity held by each anonymous
    // listener.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvSmsView.setOnClickListener(null);
    tvSmsView = null;
    btnYuyueView.setOnClickListener(null);
    btnYuyueView = null;

    // Cleared last, because it is the flag the guard above checks.
    this.target = null;
  }
}
