/*
 * Fills the activity's bound view fields from a source view, hooks five views to the activity's
 * click methods, and undoes all of it in unbind. The constructor finds each view by id through the
 * Finder; views that also get a click handler are kept in fields so that unbind can detach their
 * listeners. Each listener is a DebouncingOnClickListener whose doClick calls the matching
 * activity method, such as tv_address to showAddress. unbind works once only: it clears the
 * target, and a second call throws.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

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

import de.hdodenhof.circleimageview.CircleImageView;

public class MackerCenterYuYueCleanerActivity_ViewBinding<T extends MackerCenterYuYueCleanerActivity> implements Unbinder {
  /**
   * Kept only to be cleared in unbind; null afterwards marks the bindings as gone.
   */
  protected T target;

  /**
   * Each view field here holds a view that got a click listener, so unbind can remove it.
   */
  private View viewIvLeft;

  private View viewTvAddress;

  private View viewLlField;

  private View viewTvSms;

  private View viewBtnYuyue;

  public MackerCenterYuYueCleanerActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and its message names both the field and the
    // method so the error points at what needs the view.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'close'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // The debouncing listener passes clicks to doClick; close finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    // Views with no click handler are found and cast in one step.
    target.tvLeft = finder.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = finder.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlToolbar = finder.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.civSjsPic = finder.findRequiredViewAsType(source, R.id.civ_sjs_pic, "field 'civSjsPic'", CircleImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvEnterFrom = finder.findRequiredViewAsType(source, R.id.tv_enter_from, "field 'tvEnterFrom'", TextView.class);
    target.tvSckjName = finder.findRequiredViewAsType(source, R.id.tv_sckj_name, "field 'tvSckjName'", TextView.class);
    target.tvGongling = finder.findRequiredViewAsType(source, R.id.tv_gongling, "field 'tvGongling'", TextView.class);
    // A tap on the address text reaches showAddress, which may start the city parse first.
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'showAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    viewTvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAddress();
      }
    });
    target.etXiangxiAddress = finder.findRequiredViewAsType(source, R.id.et_xiangxi_address, "field 'etXiangxiAddress'", EditText.class);
    target.tvFw = finder.findRequiredViewAsType(source, R.id.tv_fw, "field 'tvFw'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_field, "field 'llField' and method 'chooseField'");
    target.llField = finder.castView(view, R.id.ll_field, "field 'llField'", LinearLayout.class);
    viewLlField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseField();
      }
    });
    target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etSms = finder.findRequiredViewAsType(source, R.id.et_sms, "field 'etSms'", EditText.class);
    // The SMS label reaches telCode; the activity toggles its clickability during the countdown
    // while this listener stays attached.
    view = finder.findRequiredView(source, R.id.tv_sms, "field 'tvSms' and method 'telCode'");
    target.tvSms = finder.castView(view, R.id.tv_sms, "field 'tvSms'", TextView.class);
    viewTvSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.telCode();
      }
    });
    target.llSms = finder.findRequiredViewAsType(source, R.id.ll_sms, "field 'llSms'", LinearLayout.class);
    target.etNotes = finder.findRequiredViewAsType(source, R.id.et_notes, "field 'etNotes'", EditText.class);
    target.llPhoneSms = finder.findRequiredViewAsType(source, R.id.ll_phone_sms, "field 'llPhoneSms'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btn_yuyue, "field 'btnYuyue' and method 'yuyue'");
    target.btnYuyue = finder.castView(view, R.id.btn_yuyue, "field 'btnYuyue'", Button.class);
    viewBtnYuyue = view;
    // The booking button reaches yuyue, which checks and sends the form.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yuyue();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every bound field so the activity no longer holds the views.
    target.ivLeft = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rlToolbar = null;
    target.civSjsPic = null;
    target.tvName = null;
    target.tvEnterFrom = null;
    target.tvSckjName = null;
    target.tvGongling = null;
    target.tvAddress = null;
    target.etXiangxiAddress = null;
    target.tvFw = null;
    target.llField = null;
    target.etName = null;
    target.etPhone = null;
    target.etSms = null;
    target.tvSms = null;
    target.llSms = null;
    target.etNotes = null;
    target.llPhoneSms = null;
    target.btnYuyue = null;

    // Listeners are removed before the saved views are dropped, so the views stop calling into the
    // activity.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;
    viewLlField.setOnClickListener(null);
    viewLlField = null;
    viewTvSms.setOnClickListener(null);
    viewTvSms = null;
    viewBtnYuyue.setOnClickListener(null);
    viewBtnYuyue = null;

    this.target = null;
  }
}
