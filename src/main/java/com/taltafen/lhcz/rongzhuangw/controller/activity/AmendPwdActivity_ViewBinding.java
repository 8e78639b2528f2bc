/*
 * Assigns each @BindView field of AmendPwdActivity from the source by id, and each lookup throws
 * if the view is missing or of the wrong type. It also wires the save button to target.save
 * through a debouncing listener. unbind undoes all of this: it nulls every bound field, removes
 * the click listener and clears target, so a second unbind throws IllegalStateException.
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

public class AmendPwdActivity_ViewBinding<T extends AmendPwdActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the save button so unbind can still remove its listener after btnSave in target has been
   * set to null.
   */
  private View view2131689648;

  public AmendPwdActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.ivLeft = finder.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = finder.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = finder.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.textView = finder.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.etOulpwd = finder.findRequiredViewAsType(source, R.id.et_oldpwd, "field 'etOulpwd'", EditText.class);
    target.etNewpwd = finder.findRequiredViewAsType(source, R.id.et_newpwd, "field 'etNewpwd'", EditText.class);
    target.etNewpwd2 = finder.findRequiredViewAsType(source, R.id.et_newpwd2, "field 'etNewpwd2'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'save'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view2131689648 = view;
    // The debouncing listener ignores taps that arrive before it is re-enabled on the main thread
    // after a click, so a quick double tap calls save once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.textView = null;
    target.etOulpwd = null;
    target.etNewpwd = null;
    target.etNewpwd2 = null;
    target.btnSave = null;

    view2131689648.setOnClickListener(null);
    view2131689648 = null;

    this.target = null;
  }
}
