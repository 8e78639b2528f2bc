/*
 * ButterKnife binding for the splash screen. The constructor looks up the required welcome layout
 * and stores it on the activity. unbind clears that reference and drops the target, so a second
 * unbind throws.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.taltafen.lhcz.rongzhuangw.R;

public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
  protected T target;

  public SplashActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.activityWelcome = finder.findRequiredViewAsType(source, R.id.activity_welcome, "field 'activityWelcome'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityWelcome = null;

    this.target = null;
  }
}
