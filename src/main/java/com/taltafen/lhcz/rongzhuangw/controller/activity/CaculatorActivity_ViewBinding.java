/*
 * Wires CaculatorActivity's views and click handlers. The constructor looks up each required view
 * in the source, stores it in the activity's package-visible fields and routes three views' clicks
 * to back, choosePackage and calculate. unbind reverses all of it and may run only once.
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

public class CaculatorActivity_ViewBinding<T extends CaculatorActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are also kept here, so that unbind can still remove their listeners after
   * it has nulled the target's fields.
   */
  private View ivLeftView;

  private View tvChoosePackageView;

  private View btnCalculateView;

  public CaculatorActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id; the description string names the field
    // and method in that message.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'back'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener runs doClick only for the first click in a frame, across all such
    // listeners, so a quick second tap on any bound view is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_choose_package, "field 'tvChoosePackage' and method 'choosePackage'");
    target.tvChoosePackage = finder.castView(view, R.id.tv_choose_package, "field 'tvChoosePackage'", TextView.class);
    tvChoosePackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.choosePackage();
      }
    });
    target.etArea = finder.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_calculate, "field 'btnCalculate' and method 'calculate'");
    target.btnCalculate = finder.castView(view, R.id.btn_calculate, "field 'btnCalculate'", Button.class);
    btnCalculateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.calculate();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvChoosePackage = null;
    target.etArea = null;
    target.btnCalculate = null;

    // Clearing the listeners drops the anonymous listeners that hold the target, so the views no
    // longer keep the activity reachable.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvChoosePackageView.setOnClickListener(null);
    tvChoosePackageView = null;
    btnCalculateView.setOnClickListener(null);
    btnCalculateView = null;

    this.target = null;
  }
}
