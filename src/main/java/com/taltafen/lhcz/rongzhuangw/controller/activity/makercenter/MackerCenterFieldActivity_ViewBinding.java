/*
 * Looks up the activity's toolbar views and list by resource id, stores them in the activity's
 * fields and sends taps on the left icon to close(). unbind() undoes all of this.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.taltafen.lhcz.rongzhuangw.R;

// Generated code from Butter Knife. Do not modify!
public class MackerCenterFieldActivity_ViewBinding<T extends MackerCenterFieldActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind() can detach the click listener from the left icon.
   */
  private View view2131689944;

  public MackerCenterFieldActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the layout lacks this view.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'close'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view2131689944 = view;
    // Taps are forwarded through a debouncing listener to the activity's close().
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
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind() throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rlToolbar = null;
    target.rv = null;

    view2131689944.setOnClickListener(null);
    view2131689944 = null;

    // Clearing target last is what makes the check above fail on any later unbind().
    this.target = null;
  }
}
