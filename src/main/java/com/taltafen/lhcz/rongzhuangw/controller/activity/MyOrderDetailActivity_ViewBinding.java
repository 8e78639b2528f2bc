/*
 * Looks up eleven views in the given source and stores each one in the matching field of the
 * target activity, then sets those fields back to null on unbind. Each lookup throws an exception
 * naming the field if the id is absent or the view is not of the requested type, so the layout
 * must contain all eleven ids.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.taltafen.lhcz.rongzhuangw.R;

public class MyOrderDetailActivity_ViewBinding<T extends MyOrderDetailActivity> implements Unbinder {
  protected T target;

  public MyOrderDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivLeft = finder.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = finder.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = finder.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvOrderstatus = finder.findRequiredViewAsType(source, R.id.tv_orderstatus, "field 'tvOrderstatus'", TextView.class);
    target.tvOrdername = finder.findRequiredViewAsType(source, R.id.tv_ordername, "field 'tvOrdername'", TextView.class);
    target.tvOrdernumber = finder.findRequiredViewAsType(source, R.id.tv_ordernumber, "field 'tvOrdernumber'", TextView.class);
    target.tvYouhui = finder.findRequiredViewAsType(source, R.id.tv_youhui, "field 'tvYouhui'", TextView.class);
    target.tvUsername = finder.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvMoney = null;
    target.tvOrderstatus = null;
    target.tvOrdername = null;
    target.tvOrdernumber = null;
    target.tvYouhui = null;
    target.tvUsername = null;
    target.tvPhone = null;

    // Dropping the target last lets the activity be collected even if this binding object is still
    // referenced, and it marks the binding as released for the check above.
    this.target = null;
  }
}
