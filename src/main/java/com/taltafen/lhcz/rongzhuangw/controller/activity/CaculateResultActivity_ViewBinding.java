/*
 * Fills the four view fields of CaculateResultActivity by id, and each lookup throws if the view
 * is missing or of another type. Debounced clicks on btn_ok go to close. unbind nulls the fields,
 * the click listener and then target, so a repeat call throws IllegalStateException.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.taltafen.lhcz.rongzhuangw.R;

public class CaculateResultActivity_ViewBinding<T extends CaculateResultActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can detach the OK button's listener after btnOk in target has been set to null.
   */
  private View view2131689652;

  public CaculateResultActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPackage = finder.findRequiredViewAsType(source, R.id.tv_package, "field 'tvPackage'", TextView.class);
    target.tvArea = finder.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'close'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    view2131689652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMoney = null;
    target.tvPackage = null;
    target.tvArea = null;
    target.btnOk = null;

    view2131689652.setOnClickListener(null);
    view2131689652 = null;

    this.target = null;
  }
}
