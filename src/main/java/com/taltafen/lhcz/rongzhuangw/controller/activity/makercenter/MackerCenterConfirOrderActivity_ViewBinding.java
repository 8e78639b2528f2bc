/*
 * Binds MackerCenterConfirOrderActivity's view fields and its close, call and pay click handlers
 * to views located by a Finder, and undoes that in unbind. The constructor looks up each id as a
 * required view, casts it to the field type, and keeps the three clickable views. It keeps them so
 * that unbind can detach their listeners after clearing every field. A second unbind throws,
 * because the first one nulls target.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.taltafen.lhcz.rongzhuangw.R;

public class MackerCenterConfirOrderActivity_ViewBinding<T extends MackerCenterConfirOrderActivity> implements Unbinder {
    protected T target;
    /**
     * Kept only so unbind can remove the click listener from this view.
     */
    private View callView;
    private View payView;

    private View closeView;
    public MackerCenterConfirOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;
        // The view is found and cast in two steps because the same view serves as the ivLeft field
        // and as the click source for close.
        View ivLeftView = finder.findRequiredView(
                source, R.id.iv_left, "field 'ivLeft' and method 'close'");
        target.ivLeft = finder.castView(ivLeftView, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        closeView = ivLeftView;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not call the
        // handler twice.
        ivLeftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.close();
            }
        });
        // Views without a click method are found and cast in one call, and each required lookup
        // fails at once if the id is missing from the layout.
        target.tvLeft = finder.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivRight = finder.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.rlToolbar = finder.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvTradeId = finder.findRequiredViewAsType(source, R.id.tv_trade_id, "field 'tvTradeId'", TextView.class);
        target.tvTradeType = finder.findRequiredViewAsType(source, R.id.tv_trade_type, "field 'tvTradeType'", TextView.class);
        target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.cbAli = finder.findRequiredViewAsType(source, R.id.cb_ali, "field 'cbAli'", CheckBox.class);
        target.cbWx = finder.findRequiredViewAsType(source, R.id.cb_wx, "field 'cbWx'", CheckBox.class);
        target.tvTip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.textView2 = finder.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
        View llCallView = finder.findRequiredView(source, R.id.ll_call, "field 'llCall' and method 'call'");
        target.llCall = finder.castView(llCallView, R.id.ll_call, "field 'llCall'", LinearLayout.class);
        callView = llCallView;
        llCallView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.call();
            }
        });
        target.textView3 = finder.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
        View llPayView = finder.findRequiredView(source, R.id.ll_pay, "field 'llPay' and method 'pay'");
        target.llPay = finder.castView(llPayView, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
        payView = llPayView;
        // With debouncing, a quick double tap on the pay row does not start two payment requests.
        llPayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.pay();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call is rejected instead of clearing
        // anything again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields drops the activity's references to the views, and any later use of
        // them in the activity sees null.
        target.ivLeft = null;
        target.tvLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.rlToolbar = null;
        target.tvType = null;
        target.tvMoney = null;
        target.tvTradeId = null;
        target.tvTradeType = null;
        target.tvName = null;
        target.cbAli = null;
        target.cbWx = null;
        target.tvTip = null;
        target.textView2 = null;
        target.llCall = null;
        target.textView3 = null;
        target.llPay = null;

        // Removing the listeners drops the anonymous classes, which hold the target, before the
        // views themselves are released.
        closeView.setOnClickListener(null);
        closeView = null;
        callView.setOnClickListener(null);
        callView = null;
        payView.setOnClickListener(null);
        payView = null;
        // Clearing target marks the binding as used, which the check at the top of unbind relies
        // on.
        this.target = null;
    }
}
