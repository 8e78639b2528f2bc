/*
 * Wires ForgetPwdSecondActivity's view fields from the source layout and attaches click handlers
 * to the back icon and the save button. The constructor looks up each required view, casts it and
 * stores it in the target's fields. The two clickable views are also kept here so that unbind can
 * detach their listeners. unbind clears every field and listener and then drops the target, so it
 * can succeed only once.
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

public class ForgetPwdSecondActivity_ViewBinding<T extends ForgetPwdSecondActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back-icon view so that unbind can remove its click listener; view2131689648 does the
   * same for the save button.
   */
  private View view2131689944;

  private View view2131689648;

  public ForgetPwdSecondActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'close'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view2131689944 = view;
    // The debouncing listener lets a burst of taps within one main-loop pass trigger close only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.tvLeft = finder.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = finder.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.etPwd = finder.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etRepwd = finder.findRequiredViewAsType(source, R.id.et_repwd, "field 'etRepwd'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'save'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view2131689648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.etPwd = null;
    target.etRepwd = null;
    target.btnSave = null;

    view2131689944.setOnClickListener(null);
    view2131689944 = null;
    view2131689648.setOnClickListener(null);
    view2131689648 = null;

    this.target = null;
  }
}
