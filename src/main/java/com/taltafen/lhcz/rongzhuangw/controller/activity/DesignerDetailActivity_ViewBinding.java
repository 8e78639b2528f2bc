/*
 * Wires DesignerDetailActivity's fields to views in its layout and routes clicks on two of them to
 * the activity's back and baoMing methods. The constructor looks up every view through the Finder,
 * and it fails if a required id is absent. It keeps the two clickable views so that unbind can
 * detach their listeners. unbind must follow construction and may run only once: it nulls the
 * activity fields, clears both listeners and drops the target, so a second call throws.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.taltafen.lhcz.rongzhuangw.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DesignerDetailActivity_ViewBinding<T extends DesignerDetailActivity> implements Unbinder {
  /**
   * Stays non-null from construction until unbind, and its null value is what marks the bindings
   * as cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener placed on the back image.
   */
  private View view2131689944;

  private View view2131689676;

  public DesignerDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'back'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view2131689944 = view;
    // The debouncing listener drops taps that arrive before it re-enables itself, so a quick
    // double tap runs back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.tvLeft = finder.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = finder.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvPosition = finder.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_baoming, "field 'btnBaoming' and method 'baoMing'");
    target.btnBaoming = finder.castView(view, R.id.btn_baoming, "field 'btnBaoming'", Button.class);
    view2131689676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.baoMing();
      }
    });
    target.rvDemo = finder.findRequiredViewAsType(source, R.id.rv_demo, "field 'rvDemo'", RecyclerView.class);
    target.ivAvatar = finder.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because the first one clears the target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvPosition = null;
    target.btnBaoming = null;
    target.rvDemo = null;
    target.ivAvatar = null;
    target.tvContent = null;

    // Removing the listeners breaks the link from these views back to the activity that the
    // anonymous listeners hold.
    view2131689944.setOnClickListener(null);
    view2131689944 = null;
    view2131689676.setOnClickListener(null);
    view2131689676 = null;

    this.target = null;
  }
}
