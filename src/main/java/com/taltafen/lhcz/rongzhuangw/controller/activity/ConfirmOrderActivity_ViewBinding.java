/*
 * Connects ConfirmOrderActivity's annotated fields and click handlers to its layout. The
 * constructor looks up every view by id, assigns it to the target's field, and on the back icon,
 * call row and pay row installs debounced listeners that call close, call and pay. Those three
 * views are kept in fields so that unbind can later detach their listeners. unbind clears every
 * field and the target itself, so it can succeed only once.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.taltafen.lhcz.rongzhuangw.R;

public class ConfirmOrderActivity_ViewBinding<T extends ConfirmOrderActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind; a second unbind checks this and refuses.
   */
  protected T target;

  /**
   * These three fields hold the back icon, call row and pay row, kept only so unbind can remove
   * their click listeners.
   */
  private View view2131689944;

  private View view2131689669;

  private View view2131689671;

  public ConfirmOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and the description string names the field and
    // method for that error; castView then checks the type before the field is assigned.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'close'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view2131689944 = view;
    // A debouncing listener ignores further clicks until it re-enables itself, so a quick double
    // tap reaches close, call or pay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.tvLeft = finder.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = finder.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvOrderName = finder.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.tvOrderMoney = finder.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvScope = finder.findRequiredViewAsType(source, R.id.tv_scope, "field 'tvScope'", TextView.class);
    target.tvYouhui = finder.findRequiredViewAsType(source, R.id.tv_youhui, "field 'tvYouhui'", TextView.class);
    target.tvTip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.textView2 = finder.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_call, "field 'llCall' and method 'call'");
    target.llCall = finder.castView(view, R.id.ll_call, "field 'llCall'", LinearLayout.class);
    view2131689669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call();
      }
    });
    target.textView3 = finder.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_pay, "field 'llPay' and method 'pay'");
    target.llPay = finder.castView(view, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    view2131689671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
    target.cbAli = finder.findRequiredViewAsType(source, R.id.cb_ali, "field 'cbAli'", CheckBox.class);
    target.cbWX = finder.findRequiredViewAsType(source, R.id.cb_wx, "field 'cbWX'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, since the fields below were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvMoney = null;
    target.tvOrderName = null;
    target.tvOrderMoney = null;
    target.tvScope = null;
    target.tvYouhui = null;
    target.tvTip = null;
    target.textView2 = null;
    target.llCall = null;
    target.textView3 = null;
    target.llPay = null;
    target.cbAli = null;
    target.cbWX = null;

    // Listeners are removed through the kept views because the target's fields were already set to
    // null above.
    view2131689944.setOnClickListener(null);
    view2131689944 = null;
    view2131689669.setOnClickListener(null);
    view2131689669 = null;
    view2131689671.setOnClickListener(null);
    view2131689671 = null;

    this.target = null;
  }
}
