/*
 * Connects ChoosePackageActivity to its layout. The constructor finds each required view by id,
 * stores it in the activity's field and wires three click handlers, and unbind undoes all of it. A
 * Finder lookup throws if a required view is missing or has the wrong type, and the quoted text
 * names the field or method in the error message.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.taltafen.lhcz.rongzhuangw.R;
import com.tencent.smtt.sdk.WebView;

public class ChoosePackageActivity_ViewBinding<T extends ChoosePackageActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are kept here so unbind can remove their listeners: the back icon, the
   * other-package row and the reserve row, in that order.
   */
  private View view2131689944;

  private View view2131689839;

  private View view2131689821;

  public ChoosePackageActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // One lookup serves both the ivLeft field and the close handler, so the view is found once and
    // then cast.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'close'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view2131689944 = view;
    // The debouncing listener drops clicks that follow too quickly after one already handled, so a
    // fast double tap calls close only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.tvLeft = finder.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = finder.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.mWebView = finder.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.textView2 = finder.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.pb = finder.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    view = finder.findRequiredView(source, R.id.ll_otherpackage, "field 'llOtherpackage' and method 'showPackage'");
    target.llOtherpackage = finder.castView(view, R.id.ll_otherpackage, "field 'llOtherpackage'", LinearLayout.class);
    view2131689839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPackage();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_reserve, "field 'llReserve' and method 'reserve'");
    target.llReserve = finder.castView(view, R.id.ll_reserve, "field 'llReserve'", LinearLayout.class);
    view2131689821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reserve();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.mWebView = null;
    target.textView2 = null;
    target.pb = null;
    target.llOtherpackage = null;
    target.llReserve = null;

    // Removing the listeners means the views no longer reach the activity through these handlers.
    view2131689944.setOnClickListener(null);
    view2131689944 = null;
    view2131689839.setOnClickListener(null);
    view2131689839 = null;
    view2131689821.setOnClickListener(null);
    view2131689821 = null;

    this.target = null;
  }
}
