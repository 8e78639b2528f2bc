/*
 * Connects a MyFragmentV3 instance to the views found under a source object, and sends clicks on
 * eleven of those views to the fragment's handler methods. The constructor looks up each id
 * through the Finder and stores the typed view in the fragment's field. For each clickable view it
 * also keeps a private reference and installs a debouncing listener. unbind reverses all of this,
 * and it can run only once for each binding; after it the fragment's seventeen view fields are
 * null again.
 */
package com.taltafen.lhcz.rongzhuangw.controller.fragment;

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

/**
 * Binds MyFragmentV3's views and wires their clicks. myFactory's @OnClick ids are
 * R.id.ll_my_factory and R.id.ll_my_process (both pinned in res/values/public.xml).
 */
public class MyFragmentV3_ViewBinding<T extends MyFragmentV3> implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Private copies of each clickable view. unbind clears the fragment's own fields before it
   * detaches the listeners, so without these copies the listeners could not be reached and
   * removed.
   */
  private View ivRightView;

  private View ciPortraitView;

  private View llMyOrderView;

  private View llMyProcessView;

  private View llMyWarrantyView;

  private View tvMyPreferentialView;

  private View rlLoginView;

  private View llMyFactoryView;

  private View tvEvaluationView;

  private View tvAboutView;

  private View tvLinkView;

  /**
   * If an id is missing from source, or is found with a different view class, the Finder throws an
   * error quoting the description string. The layout must therefore contain all seventeen ids,
   * with matching classes, before the fragment can be bound.
   */
  public MyFragmentV3_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view. It holds the found view just long enough to cast it,
    // remember it and attach its listener.
    View view;
    target.ivLeft = finder.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = finder.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Clickable views are first found without a type, so the same reference can be cast into the
    // fragment field and also kept in the private field for unbind.
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'callService'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while another debounced click
    // is still pending, so a quick double tap runs callService only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures target, which is why unbind must remove the listener; otherwise
        // the view would keep the fragment reachable.
        target.callService();
      }
    });
    target.rlToolbar = finder.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.ci_portrait, "field 'ciPortrait' and method 'enterlogin'");
    target.ciPortrait = finder.castView(view, R.id.ci_portrait, "field 'ciPortrait'", CircleImageView.class);
    ciPortraitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.enterlogin();
      }
    });
    target.tvLogin = finder.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_my_order, "field 'llMyOrder' and method 'myOrder'");
    target.llMyOrder = finder.castView(view, R.id.ll_my_order, "field 'llMyOrder'", LinearLayout.class);
    llMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myOrder();
      }
    });
    // Both ll_my_process here and ll_my_factory below call myFactory, so the two rows behave the
    // same. Giving them different actions means changing one of these two listeners.
    view = finder.findRequiredView(source, R.id.ll_my_process, "field 'llMyProcess' and method 'myFactory'");
    target.llMyProcess = finder.castView(view, R.id.ll_my_process, "field 'llMyProcess'", LinearLayout.class);
    llMyProcessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myFactory();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_warranty, "field 'llMyWarranty' and method 'myWarranty'");
    target.llMyWarranty = finder.castView(view, R.id.ll_my_warranty, "field 'llMyWarranty'", LinearLayout.class);
    llMyWarrantyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myWarranty();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_preferential, "field 'tvMyPreferential' and method 'preferential'");
    target.tvMyPreferential = finder.castView(view, R.id.tv_my_preferential, "field 'tvMyPreferential'", TextView.class);
    tvMyPreferentialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.preferential();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_login, "field 'rlLogin' and method 'login'");
    target.rlLogin = finder.castView(view, R.id.rl_login, "field 'rlLogin'", LinearLayout.class);
    rlLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.login();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_factory, "field 'llMyFactory' and method 'myFactory'");
    target.llMyFactory = finder.castView(view, R.id.ll_my_factory, "field 'llMyFactory'", LinearLayout.class);
    llMyFactoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myFactory();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_evaluation, "field 'tvEvaluation' and method 'evalution'");
    target.tvEvaluation = finder.castView(view, R.id.tv_evaluation, "field 'tvEvaluation'", TextView.class);
    tvEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.evalution();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_about, "field 'tvAbout' and method 'about'");
    target.tvAbout = finder.castView(view, R.id.tv_about, "field 'tvAbout'", TextView.class);
    tvAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.about();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_link, "field 'tvLink' and method 'link'");
    target.tvLink = finder.castView(view, R.id.tv_link, "field 'tvLink'", TextView.class);
    tvLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.link();
      }
    });
    // Bound without a listener, so the fragment only reads or updates this view.
    target.tvRedTip = finder.findRequiredViewAsType(source, R.id.tv_red_tip, "field 'tvRedTip'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the null check and the clearing below both work on one value.
    T target = this.target;
    // A second unbind call throws instead of quietly doing nothing, so callers must unbind exactly
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's view fields lets the old view tree be collected even if the fragment
    // object outlives it. Fragment code that reads these fields after unbind gets null.
    target.ivLeft = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rlToolbar = null;
    target.ciPortrait = null;
    target.tvLogin = null;
    target.llMyOrder = null;
    target.llMyProcess = null;
    target.llMyWarranty = null;
    target.tvMyPreferential = null;
    target.rlLogin = null;
    target.llMyFactory = null;
    target.tvEvaluation = null;
    target.tvAbout = null;
    target.tvLink = null;
    target.tvRedTip = null;

    // Each listener is removed before its view reference is dropped, because the listener's inner
    // class holds target.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ciPortraitView.setOnClickListener(null);
    ciPortraitView = null;
    llMyOrderView.setOnClickListener(null);
    llMyOrderView = null;
    llMyProcessView.setOnClickListener(null);
    llMyProcessView = null;
    llMyWarrantyView.setOnClickListener(null);
    llMyWarrantyView = null;
    tvMyPreferentialView.setOnClickListener(null);
    tvMyPreferentialView = null;
    rlLoginView.setOnClickListener(null);
    rlLoginView = null;
    llMyFactoryView.setOnClickListener(null);
    llMyFactoryView = null;
    tvEvaluationView.setOnClickListener(null);
    tvEvaluationView = null;
    tvAboutView.setOnClickListener(null);
    tvAboutView = null;
    tvLinkView.setOnClickListener(null);
    tvLinkView = null;

    // Cleared last, so the guard above only trips after every field has been released.
    this.target = null;
  }
}
