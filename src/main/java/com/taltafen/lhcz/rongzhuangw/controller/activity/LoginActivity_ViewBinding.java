/*
 * Connects LoginActivity's fourteen view fields to the layout and routes clicks on five of those
 * views to its methods. The back icon goes to close, the code image to frontCode, the login button
 * to Login, and the register and forgot-password links to goToRegist and goToFogetPwd. The
 * constructor must run before any of those fields are read. A missing or wrongly typed view makes
 * the lookup throw instead of leaving a null field. unbind then nulls every field, detaches the
 * five listeners and drops the target.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.taltafen.lhcz.rongzhuangw.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these five fields holds one clickable view so that unbind can clear its listener; the
   * other bound views need no such reference.
   */
  private View view2131689944;

  private View view2131689684;

  private View view2131689700;

  private View view2131689702;

  private View view2131689703;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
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
    target.textView = finder.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.etUsername = finder.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPwd = finder.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etCode = finder.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The code image is both a field and a click target, so it is found once, cast, and then
    // stored for unbind.
    view = finder.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'frontCode'");
    target.ivCode = finder.castView(view, R.id.iv_code, "field 'ivCode'", ImageView.class);
    view2131689684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.frontCode();
      }
    });
    // Taps on the login button go to Login, which reads the entered text and picks the request by
    // user type.
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'Login'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131689700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Login();
      }
    });
    target.tv1 = finder.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_regist, "field 'tvRegist' and method 'goToRegist'");
    target.tvRegist = finder.castView(view, R.id.tv_regist, "field 'tvRegist'", TextView.class);
    view2131689702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToRegist();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fpwd, "field 'tvFpwd' and method 'goToFogetPwd'");
    target.tvFpwd = finder.castView(view, R.id.tv_fpwd, "field 'tvFpwd'", TextView.class);
    view2131689703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToFogetPwd();
      }
    });
    // llCode is bound even while hidden; the login handlers make it visible when the server asks
    // for a code.
    target.llCode = finder.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared last, so a second unbind call throws here instead of touching views that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.textView = null;
    target.etUsername = null;
    target.etPwd = null;
    target.etCode = null;
    target.ivCode = null;
    target.btnLogin = null;
    target.tv1 = null;
    target.tvRegist = null;
    target.tvFpwd = null;
    target.llCode = null;

    // Detaching the listeners means these views no longer hold the anonymous handlers, which keep
    // a reference to the activity.
    view2131689944.setOnClickListener(null);
    view2131689944 = null;
    view2131689684.setOnClickListener(null);
    view2131689684 = null;
    view2131689700.setOnClickListener(null);
    view2131689700 = null;
    view2131689702.setOnClickListener(null);
    view2131689702 = null;
    view2131689703.setOnClickListener(null);
    view2131689703 = null;

    this.target = null;
  }
}
