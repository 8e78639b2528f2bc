/*
 * Connects ForgetPwdActivity's annotated fields to its layout views and sends clicks on four of
 * them to close, frontCode, telCode and next. Each lookup is required, so a layout missing any of
 * these ids fails during binding instead of leaving a null field. The four clickable views are
 * kept in fields so unbind can remove their listeners. unbind may run only once after
 * construction, because it clears the target and a repeat call throws.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.taltafen.lhcz.rongzhuangw.R;

public class ForgetPwdActivity_ViewBinding<T extends ForgetPwdActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a repeated call.
   */
  protected T target;

  /**
   * This field and the next three hold, in order, the back image, the captcha image, the SMS label
   * and the next button, each kept only so unbind can clear its listener.
   */
  private View view2131689944;

  private View view2131689684;

  private View view2131689686;

  private View view2131689687;

  public ForgetPwdActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'close'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view2131689944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.tvLeft = finder.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = finder.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.etUsername = finder.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etCode = finder.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The captcha image is both a bound field and a click target, so it is looked up once as a
    // plain View, cast, and kept for unbind.
    view = finder.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'frontCode'");
    target.ivCode = finder.castView(view, R.id.iv_code, "field 'ivCode'", ImageView.class);
    view2131689684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.frontCode();
      }
    });
    target.etSms = finder.findRequiredViewAsType(source, R.id.et_sms, "field 'etSms'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_sms, "field 'tvSms' and method 'telCode'");
    target.tvSms = finder.castView(view, R.id.tv_sms, "field 'tvSms'", TextView.class);
    view2131689686 = view;
    // Taps that arrive before the debouncing listener re-enables itself are dropped, so one quick
    // double tap calls telCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.telCode();
      }
    });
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
    // The target is cleared at the end of the first unbind, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.etUsername = null;
    target.etCode = null;
    target.ivCode = null;
    target.etSms = null;
    target.tvSms = null;
    target.btnNext = null;

    // Removing the listeners breaks the link from these views back to the activity that the
    // anonymous listeners hold.
    view2131689944.setOnClickListener(null);
    view2131689944 = null;
    view2131689684.setOnClickListener(null);
    view2131689684 = null;
    view2131689686.setOnClickListener(null);
    view2131689686 = null;
    view2131689687.setOnClickListener(null);
    view2131689687 = null;

    this.target = null;
  }
}
