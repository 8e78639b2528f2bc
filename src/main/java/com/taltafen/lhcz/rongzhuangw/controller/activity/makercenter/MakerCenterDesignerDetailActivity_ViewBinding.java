/*
 * Connects MakerCenterDesignerDetailActivity's annotated fields, including the TabLayout, the
 * CircleImageView and the works RecyclerView, to views found by id in the source. Click listeners
 * that call close and goSheJi are attached to iv_left and btn_sheji. Those two views are kept so
 * unbind can detach their listeners. unbind nulls every target field and works only once.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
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

public class MakerCenterDesignerDetailActivity_ViewBinding<T extends MakerCenterDesignerDetailActivity> implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  protected T target;

  /**
   * Holds the iv_left view only so unbind can remove its click listener.
   */
  private View view2131689944;

  private View view2131689712;

  public MakerCenterDesignerDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // If the id is absent, ButterKnife raises an exception; the quoted text appears only in that
    // error message.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'close'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view2131689944 = view;
    // The debouncing listener ignores rapid repeat taps, so close runs once per burst.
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
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_sheji, "field 'btnSheji' and method 'goSheJi'");
    target.btnSheji = finder.castView(view, R.id.btn_sheji, "field 'btnSheji'", Button.class);
    view2131689712 = view;
    // This listener captures target too, so btn_sheji keeps the activity reachable until unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSheJi();
      }
    });
    target.civSjsPic = finder.findRequiredViewAsType(source, R.id.civ_sjs_pic, "field 'civSjsPic'", CircleImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSckjName = finder.findRequiredViewAsType(source, R.id.tv_sckj_name, "field 'tvSckjName'", TextView.class);
    target.tab = finder.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    // The id tb_pingjia is bound to the field tvPingjia, so the field name and the id differ.
    target.tvPingjia = finder.findRequiredViewAsType(source, R.id.tb_pingjia, "field 'tvPingjia'", TextView.class);
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rlToolbar = null;
    target.tvMoney = null;
    target.btnSheji = null;
    target.civSjsPic = null;
    target.tvName = null;
    target.tvSckjName = null;
    target.tab = null;
    target.tvPingjia = null;
    target.rv = null;

    // Removing the listeners releases the target that each anonymous listener holds.
    view2131689944.setOnClickListener(null);
    view2131689944 = null;
    view2131689712.setOnClickListener(null);
    view2131689712 = null;

    this.target = null;
  }
}
