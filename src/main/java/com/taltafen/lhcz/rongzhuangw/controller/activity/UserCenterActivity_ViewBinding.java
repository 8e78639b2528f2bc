/*
 * Connects UserCenterActivity to its layout. The constructor finds each required view, stores it
 * in the activity's matching field, and attaches debounced click listeners that call close,
 * address, info, amendPwd and logout. The five clickable views are also kept here so unbind can
 * detach their listeners. unbind nulls every bound field and listener and then drops the target,
 * so it works once and a second call throws IllegalStateException.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.taltafen.lhcz.rongzhuangw.R;

public class UserCenterActivity_ViewBinding<T extends UserCenterActivity> implements Unbinder {
  protected T target;

  /**
   * Holds one view that was given a click listener in the constructor, so unbind can remove it;
   * the five such fields are set together and cleared together.
   */
  private View view2131689944;

  private View view2131689843;

  private View view2131689845;

  private View view2131689846;

  private View view2131689847;

  public UserCenterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view: the same lookup fills the activity field and receives the
    // listener.
    View view;
    // findRequiredView throws if the layout lacks this id, and the description string names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'close'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view2131689944 = view;
    // DebouncingOnClickListener drops repeated taps that arrive before it re-enables itself, which
    // helps keep a quick double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    // Views without handlers use findRequiredViewAsType, which looks up and casts in one step.
    target.tvLeft = finder.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = finder.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlToolbar = finder.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.tv_my_address, "field 'tvMyAddress' and method 'address'");
    target.tvMyAddress = finder.castView(view, R.id.tv_my_address, "field 'tvMyAddress'", TextView.class);
    view2131689843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.address();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_info, "field 'tvMyInfo' and method 'info'");
    target.tvMyInfo = finder.castView(view, R.id.tv_my_info, "field 'tvMyInfo'", TextView.class);
    view2131689845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.info();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_pwd, "field 'tvMyPwd' and method 'amendPwd'");
    target.tvMyPwd = finder.castView(view, R.id.tv_my_pwd, "field 'tvMyPwd'", TextView.class);
    view2131689846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.amendPwd();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'logout'");
    target.btnLogout = finder.castView(view, R.id.btn_logout, "field 'btnLogout'", Button.class);
    view2131689847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llMyAddress = finder.findRequiredViewAsType(source, R.id.ll_my_address, "field 'llMyAddress'", LinearLayout.class);
    target.llMyInfo = finder.findRequiredViewAsType(source, R.id.ll_my_info, "field 'llMyInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rlToolbar = null;
    target.tvMyAddress = null;
    target.tvMyInfo = null;
    target.tvMyPwd = null;
    target.btnLogout = null;
    target.tvRight = null;
    target.llMyAddress = null;
    target.llMyInfo = null;

    // Listeners are removed so the views no longer reference the activity through the anonymous
    // classes that capture target.
    view2131689944.setOnClickListener(null);
    view2131689944 = null;
    view2131689843.setOnClickListener(null);
    view2131689843 = null;
    view2131689845.setOnClickListener(null);
    view2131689845 = null;
    view2131689846.setOnClickListener(null);
    view2131689846 = null;
    view2131689847.setOnClickListener(null);
    view2131689847 = null;

    this.target = null;
  }
}
