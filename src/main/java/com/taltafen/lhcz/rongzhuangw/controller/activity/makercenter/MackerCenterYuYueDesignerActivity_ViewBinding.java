/*
 * Connects MackerCenterYuYueDesignerActivity to its layout. The constructor finds each required
 * view in source and casts it into the matching activity field. For six of the views it also
 * attaches a click listener that calls the activity's handler method. The view references kept in
 * the private fields exist so that unbind can detach those listeners later. unbind clears the
 * activity's view fields, removes the listeners and drops target, so a second call throws
 * IllegalStateException.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import android.view.View;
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

public class MackerCenterYuYueDesignerActivity_ViewBinding<T extends MackerCenterYuYueDesignerActivity> implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  private View ivLeftView;

  private View tvAddressView;

  private View tvFangwuleixingView;

  private View llFieldView;

  private View tvSmsView;

  /**
   * btnYuyueView has no matching activity field, so this is the only reference to the booking
   * button.
   */
  private View btnYuyueView;

  public MackerCenterYuYueDesignerActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, and
    // castView then checks the type. Views that have a click handler are fetched this way so the
    // same View can be stored and given a listener.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'close'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a quick double tap on, for example, the booking button
    // reaches yuyue only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    // Views without click handlers go through findRequiredViewAsType, which finds and casts in one
    // step.
    target.tvLeft = finder.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = finder.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlToolbar = finder.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.civSjsPic = finder.findRequiredViewAsType(source, R.id.civ_sjs_pic, "field 'civSjsPic'", CircleImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSckjName = finder.findRequiredViewAsType(source, R.id.tv_sckj_name, "field 'tvSckjName'", TextView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'showAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAddress();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fangwuleixing, "field 'tvFangwuleixing' and method 'chooseFangwuleixing'");
    target.tvFangwuleixing = finder.castView(view, R.id.tv_fangwuleixing, "field 'tvFangwuleixing'", TextView.class);
    tvFangwuleixingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseFangwuleixing();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_field, "field 'llField' and method 'chooseHouse'");
    target.llField = finder.castView(view, R.id.ll_field, "field 'llField'", LinearLayout.class);
    llFieldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseHouse();
      }
    });
    target.etMianJi = finder.findRequiredViewAsType(source, R.id.et_mianji, "field 'etMianJi'", EditText.class);
    target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etSms = finder.findRequiredViewAsType(source, R.id.et_sms, "field 'etSms'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_sms, "field 'tvSms' and method 'telCode'");
    target.tvSms = finder.castView(view, R.id.tv_sms, "field 'tvSms'", TextView.class);
    tvSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.telCode();
      }
    });
    target.etNotes = finder.findRequiredViewAsType(source, R.id.et_notes, "field 'etNotes'", EditText.class);
    target.llSms = finder.findRequiredViewAsType(source, R.id.ll_sms, "field 'llSms'", LinearLayout.class);
    target.llPhoneSms = finder.findRequiredViewAsType(source, R.id.ll_phone_sms, "field 'llPhoneSms'", LinearLayout.class);
    // The booking button is looked up only to attach its click; it is not stored in the activity.
    view = finder.findRequiredView(source, R.id.btn_yuyue, "method 'yuyue'");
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
    // Guards against a second unbind, since target is cleared at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After the fields are nulled the activity no longer holds its views, and any later use of
    // them in the activity would meet null.
    target.ivLeft = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rlToolbar = null;
    target.civSjsPic = null;
    target.tvName = null;
    target.tvSckjName = null;
    target.tvMoney = null;
    target.tvAddress = null;
    target.tvFangwuleixing = null;
    target.llField = null;
    target.etMianJi = null;
    target.etName = null;
    target.etPhone = null;
    target.etSms = null;
    target.tvSms = null;
    target.etNotes = null;
    target.llSms = null;
    target.llPhoneSms = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvFangwuleixingView.setOnClickListener(null);
    tvFangwuleixingView = null;
    llFieldView.setOnClickListener(null);
    llFieldView = null;
    tvSmsView.setOnClickListener(null);
    tvSmsView = null;
    btnYuyueView.setOnClickListener(null);
    btnYuyueView = null;

    this.target = null;
  }
}
