package com.taltafen.lhcz.rongzhuangw.controller.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.taltafen.lhcz.rongzhuangw.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  private View view2131689691;

  private View view2131689650;

  private View view2131689692;

  private View view2131689693;

  public MainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'gotoHome'");
    target.tvHome = finder.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
    view2131689691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoHome();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_package, "field 'tvPackage' and method 'showPackage'");
    target.tvPackage = finder.castView(view, R.id.tv_package, "field 'tvPackage'", TextView.class);
    view2131689650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPackage();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_offer, "field 'tvOffer' and method 'gotoOffer'");
    target.tvOffer = finder.castView(view, R.id.tv_offer, "field 'tvOffer'", TextView.class);
    view2131689692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoOffer();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my, "field 'tvMy' and method 'gotoMy'");
    target.tvMy = finder.castView(view, R.id.tv_my, "field 'tvMy'", TextView.class);
    view2131689693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMy();
      }
    });
    target.fragmentContainer = finder.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.tvRedTip = finder.findRequiredViewAsType(source, R.id.tv_red_tip, "field 'tvRedTip'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHome = null;
    target.tvPackage = null;
    target.tvOffer = null;
    target.tvMy = null;
    target.fragmentContainer = null;
    target.tvRedTip = null;

    view2131689691.setOnClickListener(null);
    view2131689691 = null;
    view2131689650.setOnClickListener(null);
    view2131689650 = null;
    view2131689692.setOnClickListener(null);
    view2131689692 = null;
    view2131689693.setOnClickListener(null);
    view2131689693 = null;

    this.target = null;
  }
}
