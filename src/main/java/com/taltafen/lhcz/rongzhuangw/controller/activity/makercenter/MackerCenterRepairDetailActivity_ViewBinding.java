/*
 * Connects the views of a MackerCenterRepairDetailActivity layout to that activity's fields and
 * routes two clicks back into it. The constructor looks up each view by id in the source through
 * the Finder, casts it to the field's type and stores it on the target. The back icon and the
 * design button also get click listeners that call close() and goSheJi(). unbind() reverses this,
 * and a binding can be unbound once: after it clears target, a second unbind() throws.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.taltafen.lhcz.rongzhuangw.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MackerCenterRepairDetailActivity_ViewBinding<T extends MackerCenterRepairDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.ivLeft so unbind() can still detach the listener after the target's
   * fields have been nulled.
   */
  private View ivLeftView;

  private View btnShejiView;

  /**
   * findRequiredView and findRequiredViewAsType fail when the id is absent from source and use the
   * quoted description in the error, so each bound id must exist in the layout.
   */
  public MackerCenterRepairDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'close'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener drops rapid repeat taps before doClick forwards to target.close().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.tvLeft = finder.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = finder.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlToolbar = finder.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.civSjsPic = finder.findRequiredViewAsType(source, R.id.civ_sjs_pic, "field 'civSjsPic'", CircleImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvSckjName = finder.findRequiredViewAsType(source, R.id.tv_sckj_name, "field 'tvSckjName'", TextView.class);
    target.tab = finder.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.tvNotes = finder.findRequiredViewAsType(source, R.id.tv_notes, "field 'tvNotes'", TextView.class);
    target.tvPingjia = finder.findRequiredViewAsType(source, R.id.tv_pingjia, "field 'tvPingjia'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_sheji, "field 'btnSheji' and method 'goSheJi'");
    target.btnSheji = finder.castView(view, R.id.btn_sheji, "field 'btnSheji'", Button.class);
    btnShejiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSheJi();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran, so calling it twice is an error rather than a
    // no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rlToolbar = null;
    target.civSjsPic = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvSckjName = null;
    target.tab = null;
    target.tvNotes = null;
    target.tvPingjia = null;
    target.btnSheji = null;

    // Listeners are removed through the saved View references, so the views stop holding the
    // anonymous listener and, through it, the target.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    btnShejiView.setOnClickListener(null);
    btnShejiView = null;

    this.target = null;
  }
}
