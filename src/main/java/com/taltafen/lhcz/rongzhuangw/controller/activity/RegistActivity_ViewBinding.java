/*
 * Assigns a RegistActivity's toolbar, input fields, code image, SMS text and main button from its
 * layout by id. It connects four debounced click handlers: close, frontCode, telCode and regist.
 * It keeps the four clicked views so unbind can detach their listeners. The activity's fields are
 * usable only between construction and unbind, and unbind nulls target last, so it runs once per
 * binding.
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

public class RegistActivity_ViewBinding<T extends RegistActivity> implements Unbinder {
  protected T target;

  private View ivLeftView;

  private View ivCodeView;

  private View tvSmsView;

  private View btnLoginView;

  public RegistActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description when the id is absent, and castView
    // fails when the view is not the stated class.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'close'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    target.tvLeft = finder.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = finder.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.etUsername = finder.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPwd = finder.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etCode = finder.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // Tapping the code image runs frontCode on the activity.
    view = finder.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'frontCode'");
    target.ivCode = finder.castView(view, R.id.iv_code, "field 'ivCode'", ImageView.class);
    ivCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.frontCode();
      }
    });
    target.etSms = finder.findRequiredViewAsType(source, R.id.et_sms, "field 'etSms'", EditText.class);
    // The SMS text acts as a button that runs telCode.
    view = finder.findRequiredView(source, R.id.tv_sms, "field 'tvSms' and method 'telCode'");
    target.tvSms = finder.castView(view, R.id.tv_sms, "field 'tvSms'", TextView.class);
    tvSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.telCode();
      }
    });
    // The button with id btn_login triggers regist, not a login method.
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'regist'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.regist();
      }
    });
    target.etRepwd = finder.findRequiredViewAsType(source, R.id.et_repwd, "field 'etRepwd'", EditText.class);
    target.tvAgreement = finder.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
  }

  /**
   * Nulls all thirteen view fields, then detaches the four listeners, so the activity and the
   * views stop referencing each other; a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.etUsername = null;
    target.etPwd = null;
    target.etCode = null;
    target.ivCode = null;
    target.etSms = null;
    target.tvSms = null;
    target.btnLogin = null;
    target.etRepwd = null;
    target.tvAgreement = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivCodeView.setOnClickListener(null);
    ivCodeView = null;
    tvSmsView.setOnClickListener(null);
    tvSmsView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;

    this.target = null;
  }
}
