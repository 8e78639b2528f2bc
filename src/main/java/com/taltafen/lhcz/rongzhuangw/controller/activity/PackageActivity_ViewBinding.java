/*
 * Fills PackageActivity's view fields and wires its click and checked handlers for ButterKnife,
 * keeping each listened-to view so unbind can detach it again. The constructor does all the
 * lookups in one pass, and unbind reverses them. Every lookup is required, so a layout that lacks
 * one of these ids fails at bind time rather than leaving a null field.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.taltafen.lhcz.rongzhuangw.R;
import com.tencent.smtt.sdk.WebView;

public class PackageActivity_ViewBinding<T extends PackageActivity> implements Unbinder {
  protected T target;

  /**
   * This field and the five below it keep the views that get listeners, so unbind can clear those
   * listeners after the activity's own fields are nulled.
   */
  private View view2131689813;

  private View view2131689820;

  private View view2131689821;

  private View view2131689815;

  private View view2131689816;

  private View view2131689817;

  public PackageActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'close'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131689813 = view;
    // The debouncing listener drops rapid repeated taps and forwards one click to the activity's
    // close method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.mWebView = finder.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    view = finder.findRequiredView(source, R.id.ll_other_package, "field 'llOtherPackage' and method 'showPackage'");
    target.llOtherPackage = finder.castView(view, R.id.ll_other_package, "field 'llOtherPackage'", LinearLayout.class);
    view2131689820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPackage();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_reserve, "field 'llReserve' and method 'reserve'");
    target.llReserve = finder.castView(view, R.id.ll_reserve, "field 'llReserve'", LinearLayout.class);
    view2131689821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reserve();
      }
    });
    target.pb = finder.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    // The three radio buttons share the same changed method; it tells them apart by view id, and
    // castParam turns the CompoundButton into the RadioButton that changed expects.
    view = finder.findRequiredView(source, R.id.rb_package, "method 'changed'");
    view2131689815 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.changed(finder.<RadioButton>castParam(p0, "onCheckedChanged", 0, "changed", 0), p1);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_detail, "method 'changed'");
    view2131689816 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.changed(finder.<RadioButton>castParam(p0, "onCheckedChanged", 0, "changed", 0), p1);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_configuration, "method 'changed'");
    view2131689817 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.changed(finder.<RadioButton>castParam(p0, "onCheckedChanged", 0, "changed", 0), p1);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.mWebView = null;
    target.llOtherPackage = null;
    target.llReserve = null;
    target.pb = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity after unbinding.
    view2131689813.setOnClickListener(null);
    view2131689813 = null;
    view2131689820.setOnClickListener(null);
    view2131689820 = null;
    view2131689821.setOnClickListener(null);
    view2131689821 = null;
    ((CompoundButton) view2131689815).setOnCheckedChangeListener(null);
    view2131689815 = null;
    ((CompoundButton) view2131689816).setOnCheckedChangeListener(null);
    view2131689816 = null;
    ((CompoundButton) view2131689817).setOnCheckedChangeListener(null);
    view2131689817 = null;

    this.target = null;
  }
}
