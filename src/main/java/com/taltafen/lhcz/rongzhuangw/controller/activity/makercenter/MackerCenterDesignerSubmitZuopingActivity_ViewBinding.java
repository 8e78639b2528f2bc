/*
 * Connects the submit activity to its layout. The constructor looks up each required view by id,
 * casts it and stores it in the activity's field. For six clickable views it also installs a
 * debounced listener that calls the matching activity method. Each clickable view is also kept in
 * a private field so unbind can later detach its listener. unbind may run only once after the
 * constructor: it clears the activity's fields, removes the listeners and drops the target, and a
 * second call throws.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.taltafen.lhcz.rongzhuangw.R;

/**
 * Holds the activity until unbind and is null afterwards, which is how a repeated unbind is
 * detected.
 */
public class MackerCenterDesignerSubmitZuopingActivity_ViewBinding<T extends MackerCenterDesignerSubmitZuopingActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the activity's fields so unbind can still reach each clickable view to remove
   * its listener.
   */
  private View ivLeftView;

  private View tvAddressView;

  private View tvFangwuleixingView;

  private View tvTimeView;

  private View tvShangchaungView;

  private View btnSubmitView;

  /**
   * Every lookup is required. If an id is missing from the source, or a view has an unexpected
   * type, the finder throws, and the quoted description names the field or method involved. A
   * layout change that drops or retypes one of these ids therefore fails here at construction.
   */
  public MackerCenterDesignerSubmitZuopingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // This is a two-step lookup for views that get a click handler: the raw view is kept in a
    // private field and the cast result goes to the activity.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'back'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener drops a click that arrives while a previous one is still pending, so
    // a fast double tap calls target.back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Plain fields with no handler use the single typed lookup and are not kept by the binding.
    target.tvLeft = finder.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = finder.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlToolbar = finder.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'showAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAddress();
      }
    });
    target.etRoomsName = finder.findRequiredViewAsType(source, R.id.et_rooms_name, "field 'etRoomsName'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_fangwuleixing, "field 'tvFangwuleixing' and method 'chooseHouseType'");
    target.tvFangwuleixing = finder.castView(view, R.id.tv_fangwuleixing, "field 'tvFangwuleixing'", TextView.class);
    tvFangwuleixingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseHouseType();
      }
    });
    target.llField = finder.findRequiredViewAsType(source, R.id.ll_field, "field 'llField'", LinearLayout.class);
    target.etWorksName = finder.findRequiredViewAsType(source, R.id.et_works_name, "field 'etWorksName'", EditText.class);
    target.etNotes = finder.findRequiredViewAsType(source, R.id.et_notes, "field 'etNotes'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'chooseTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseTime();
      }
    });
    target.etMianji = finder.findRequiredViewAsType(source, R.id.et_mianji, "field 'etMianji'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_shangchuang, "field 'tvshangchaung' and method 'shangchaung'");
    target.tvshangchaung = finder.castView(view, R.id.tv_shangchuang, "field 'tvshangchaung'", TextView.class);
    tvShangchaungView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shangchaung();
      }
    });
    target.rvPic = finder.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    // The submit button routes to target.submit(), and the debounce keeps a quick double tap from
    // firing it twice before the first click is processed.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'submit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once target has been cleared, any further unbind call throws here, so callers must unbind
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields lets the views be released even if the activity object
    // outlives its layout.
    target.ivLeft = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlToolbar = null;
    target.tvAddress = null;
    target.etRoomsName = null;
    target.tvFangwuleixing = null;
    target.llField = null;
    target.etWorksName = null;
    target.etNotes = null;
    target.tvTime = null;
    target.etMianji = null;
    target.tvshangchaung = null;
    target.rvPic = null;
    target.btnSubmit = null;

    // Each listener is an anonymous class that holds target, so removing it stops the view from
    // holding the activity; the view reference is dropped afterwards.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvFangwuleixingView.setOnClickListener(null);
    tvFangwuleixingView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvShangchaungView.setOnClickListener(null);
    tvShangchaungView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    // Cleared last; this marks the binding as spent for the check at the top.
    this.target = null;
  }
}
