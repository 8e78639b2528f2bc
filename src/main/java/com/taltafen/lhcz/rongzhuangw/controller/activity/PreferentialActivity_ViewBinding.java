/*
 * Connects a PreferentialActivity's annotated fields and handlers to views found in a source. The
 * constructor looks up each view by id, assigns it to the matching field, and routes taps on the
 * back icon to close(). Check changes on all three radio buttons go to the single chekedChange
 * method. unbind reverses this: it nulls every field, detaches each listener through the views it
 * kept, then drops the target, so a second unbind throws.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.taltafen.lhcz.rongzhuangw.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class PreferentialActivity_ViewBinding<T extends PreferentialActivity> implements Unbinder {
  protected T target;

  /**
   * These four views carry listeners. They are held here because unbind nulls the target's fields
   * before it removes the listeners.
   */
  private View ivLeftView;

  private View rbUseView;

  private View rbUsedView;

  private View rbOuttimeView;

  /**
   * finder is final because the check listeners below use it to cast their button argument long
   * after the constructor returns.
   */
  public PreferentialActivity_ViewBinding(final T target, final Finder finder, Object source) {
    this.target = target;

    View view;
    // If the view is missing, the lookup fails with this description, naming both the field and
    // the method that need it.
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
    target.rlToolbar = finder.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.rb_use, "field 'rbUse' and method 'chekedChange'");
    target.rbUse = finder.castView(view, R.id.rb_use, "field 'rbUse'", RadioButton.class);
    rbUseView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // castParam turns the CompoundButton argument into the RadioButton that chekedChange
        // takes. The same body is repeated for all three buttons, so chekedChange tells them apart
        // by view id.
        target.chekedChange(finder.<RadioButton>castParam(button, "onCheckedChanged", 0, "chekedChange", 0), isChecked);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_used, "field 'rbUsed' and method 'chekedChange'");
    target.rbUsed = finder.castView(view, R.id.rb_used, "field 'rbUsed'", RadioButton.class);
    rbUsedView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.chekedChange(finder.<RadioButton>castParam(button, "onCheckedChanged", 0, "chekedChange", 0), isChecked);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_outtime, "field 'rbOuttime' and method 'chekedChange'");
    target.rbOuttime = finder.castView(view, R.id.rb_outtime, "field 'rbOuttime'", RadioButton.class);
    rbOuttimeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.chekedChange(finder.<RadioButton>castParam(button, "onCheckedChanged", 0, "chekedChange", 0), isChecked);
      }
    });
    target.segmented = finder.findRequiredViewAsType(source, R.id.segmented, "field 'segmented'", SegmentedGroup.class);
    target.rvPreferentialValid = finder.findRequiredViewAsType(source, R.id.rv_preferential_valid, "field 'rvPreferentialValid'", RecyclerView.class);
    target.rvPreferentialUsed = finder.findRequiredViewAsType(source, R.id.rv_preferential_used, "field 'rvPreferentialUsed'", RecyclerView.class);
    target.rvPreferentialExpire = finder.findRequiredViewAsType(source, R.id.rv_preferential_expire, "field 'rvPreferentialExpire'", RecyclerView.class);
    target.swip = finder.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rlToolbar = null;
    target.rbUse = null;
    target.rbUsed = null;
    target.rbOuttime = null;
    target.segmented = null;
    target.rvPreferentialValid = null;
    target.rvPreferentialUsed = null;
    target.rvPreferentialExpire = null;
    target.swip = null;

    // Listeners are removed through the views kept at bind time, so they can no longer call close
    // or chekedChange on the old target.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ((CompoundButton) rbUseView).setOnCheckedChangeListener(null);
    rbUseView = null;
    ((CompoundButton) rbUsedView).setOnCheckedChangeListener(null);
    rbUsedView = null;
    ((CompoundButton) rbOuttimeView).setOnCheckedChangeListener(null);
    rbOuttimeView = null;

    this.target = null;
  }
}
