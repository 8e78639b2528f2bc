/*
 * Wires a PickerCityActivity's city list, toolbar icons and toolbar texts to the views found in a
 * given source, and undoes that wiring on unbind. The constructor looks up each view by id, stores
 * it in the target's field, and routes taps on the left icon to target.back(). unbind may run only
 * once: after the first call target is null, so a second call throws.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.taltafen.lhcz.rongzhuangw.R;

public class PickerCityActivity_ViewBinding<T extends PickerCityActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still detach the click listener after the target's ivLeft field has been
   * nulled.
   */
  private View ivLeftView;

  public PickerCityActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.rvCity = finder.findRequiredViewAsType(source, R.id.rv_city, "field 'rvCity'", RecyclerView.class);
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'back'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // ButterKnife's debouncing listener drops a tap that arrives before the previous one has been
    // handled, so a quick double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.tvLeft = finder.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = finder.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvCity = null;
    target.ivLeft = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;

    // Detaching the listener removes its reference to the target, so the view can no longer call
    // back() after unbind.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;

    this.target = null;
  }
}
