/*
 * Looks up the views of the maker-center "my" screen inside source and stores each one in the
 * matching field of target. It also attaches debounced click listeners that forward taps on four
 * rows to login, myOrder, myZuoping and myQianbao on target. The constructor does every lookup at
 * once, and unbind undoes them. unbind may be called only once, because it clears target and
 * throws on any later call. The four clicked views are kept in private fields so unbind can detach
 * their listeners after the target's fields are nulled.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.taltafen.lhcz.rongzhuangw.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MackerCenterMyActivity_ViewBinding<T extends MackerCenterMyActivity> implements Unbinder {
  /**
   * Held so unbind can clear the target's fields; unbind sets it to null, which is how a second
   * unbind is detected.
   */
  protected T target;

  /**
   * Kept apart from target.rlLogin so the listener can still be removed in unbind after that field
   * has been cleared.
   */
  private View rlLoginView;

  private View llMyOrderView;

  private View llMyZuopingView;

  private View llMyQianbaoView;

  /**
   * Every lookup is required: a missing id makes the Finder throw, and the quoted description
   * names the field and method in its message. Construction therefore stops at the first absent
   * view.
   */
  public MackerCenterMyActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.ivLeft = finder.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = finder.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = finder.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlToolbar = finder.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.ciPortrait = finder.findRequiredViewAsType(source, R.id.ci_portrait, "field 'ciPortrait'", CircleImageView.class);
    target.tvLogin = finder.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    View view;
    // The same View is fetched once and used both as the field value, through castView to check
    // its type, and as the click source, so the field and the listener always refer to one view.
    view = finder.findRequiredView(source, R.id.rl_login, "field 'rlLogin' and method 'login'");
    target.rlLogin = finder.castView(view, R.id.rl_login, "field 'rlLogin'", LinearLayout.class);
    rlLoginView = view;
    // The listener captures the final target parameter rather than this.target, so it keeps
    // calling login until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_order, "field 'llMyOrder' and method 'myOrder'");
    target.llMyOrder = finder.castView(view, R.id.ll_my_order, "field 'llMyOrder'", LinearLayout.class);
    llMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_zuoping, "field 'llMyZuoping' and method 'myZuoping'");
    target.llMyZuoping = finder.castView(view, R.id.ll_my_zuoping, "field 'llMyZuoping'", LinearLayout.class);
    llMyZuopingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myZuoping();
      }
    });
    target.tvRedTip = finder.findRequiredViewAsType(source, R.id.tv_red_tip, "field 'tvRedTip'", TextView.class);
    target.llMyPingjia = finder.findRequiredViewAsType(source, R.id.ll_my_pingjia, "field 'llMyPingjia'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.ll_my_qianbao, "field 'llMyQianbao' and method 'myQianbao'");
    target.llMyQianbao = finder.castView(view, R.id.ll_my_qianbao, "field 'llMyQianbao'", LinearLayout.class);
    llMyQianbaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myQianbao();
      }
    });
    target.tvAbout = finder.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", TextView.class);
    target.tvLink = finder.findRequiredViewAsType(source, R.id.tv_link, "field 'tvLink'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails here instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rlToolbar = null;
    target.ciPortrait = null;
    target.tvLogin = null;
    target.rlLogin = null;
    target.llMyOrder = null;
    target.llMyZuoping = null;
    target.tvRedTip = null;
    target.llMyPingjia = null;
    target.llMyQianbao = null;
    target.tvAbout = null;
    target.tvLink = null;

    // Listeners are removed because each anonymous listener holds target; if they stayed, the
    // views would keep the activity reachable.
    rlLoginView.setOnClickListener(null);
    rlLoginView = null;
    llMyOrderView.setOnClickListener(null);
    llMyOrderView = null;
    llMyZuopingView.setOnClickListener(null);
    llMyZuopingView = null;
    llMyQianbaoView.setOnClickListener(null);
    llMyQianbaoView = null;

    this.target = null;
  }
}
