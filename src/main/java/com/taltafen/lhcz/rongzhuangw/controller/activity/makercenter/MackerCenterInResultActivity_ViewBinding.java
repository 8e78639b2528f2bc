/*
 * Binds the toolbar views and the next button of MackerCenterInResultActivity and sends taps on
 * both the left icon and the button to close(). unbind() nulls the fields and removes both
 * listeners.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.taltafen.lhcz.rongzhuangw.R;

// Generated code from Butter Knife. Do not modify!
public class MackerCenterInResultActivity_ViewBinding<T extends MackerCenterInResultActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is kept so that unbind() can remove its listener.
   */
  private View view2131689944;

  private View view2131689687;

  public MackerCenterInResultActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the layout lacks this view.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'close'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view2131689944 = view;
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
    // A second clickable view, bound the same way as the left icon and forwarding to the same
    // close().
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'close'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131689687 = view;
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
    // A second call to unbind() throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rlToolbar = null;
    target.btnNext = null;

    view2131689944.setOnClickListener(null);
    view2131689944 = null;
    view2131689687.setOnClickListener(null);
    view2131689687 = null;

    // Clearing target last is what makes the check above fail on any later unbind().
    this.target = null;
  }
}
