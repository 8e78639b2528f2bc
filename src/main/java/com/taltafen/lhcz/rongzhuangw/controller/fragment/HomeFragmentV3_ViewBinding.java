/*
 * Fills the home fragment's view fields from a layout source and routes clicks on eleven of those
 * views to the fragment's handler methods, then undoes all of it in unbind. The constructor looks
 * up each id through the Finder, casts it to the field's type and stores it on the target. For
 * each clickable view it also keeps the view in a private field and attaches a debouncing listener
 * that calls back into the target. unbind may run once, after construction: it nulls every target
 * field, detaches each stored listener and drops the target.
 */
package com.taltafen.lhcz.rongzhuangw.controller.fragment;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.taltafen.lhcz.rongzhuangw.R;
import com.youth.banner.Banner;

/**
 * Generic over T, so the same binding also serves subclasses of HomeFragmentV3, whose inherited
 * fields are filled the same way.
 */
public class HomeFragmentV3_ViewBinding<T extends HomeFragmentV3> implements Unbinder {
  /**
   * The bound fragment; it is set to null at the end of unbind, which is how a second unbind call
   * is detected.
   */
  protected T target;

  /**
   * Each clickable view is kept in a field like this one, beside the target field, so unbind can
   * still detach its listener after the target's field has been nulled.
   */
  private View viewIvLeft;

  private View viewTvLeft;

  private View viewIvRight;

  private View viewLlHousehold;

  private View viewLlNearConstructionSite;

  private View viewLlExperienceStores;

  private View viewLlCityPartners;

  private View viewIvHomeAd;

  private View viewRlMeasurement;

  private View viewRlCalculator;

  private View viewFaBtn;

  /**
   * Every lookup is required: a missing id makes the Finder fail with the quoted field
   * description, and fields assigned before that point stay set.
   */
  public HomeFragmentV3_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvCityPhone = finder.findRequiredViewAsType(source, R.id.tv_city_phone, "field 'tvCityPhone'", TextView.class);
    View view;
    // Clickable views are first fetched as plain Views, so the same View can be cast into the
    // field and also kept for its listener; the description names both the field and the method,
    // so a failure points at both.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'pickCity'");
    // castView reports a view of the wrong type with the field description rather than with a bare
    // ClassCastException.
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // The anonymous listener captures target, so the view keeps the fragment reachable until
    // unbind clears the listener; debouncing drops repeat clicks that arrive before the re-enable
    // posted by the previous click has run, across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pickCity();
      }
    });
    // The text beside the left icon opens the same city picker, so either view triggers pickCity.
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'pickCity'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    viewTvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pickCity();
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'callService'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callService();
      }
    });
    target.rlToolbar = finder.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    // This entry and the two below share unopen, which, unlike the other handlers here, is passed
    // the clicked view.
    view = finder.findRequiredView(source, R.id.ll_household, "field 'llHousehold' and method 'unopen'");
    target.llHousehold = finder.castView(view, R.id.ll_household, "field 'llHousehold'", LinearLayout.class);
    viewLlHousehold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.unopen(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_near_construction_site, "field 'llNearConstructionSite' and method 'site'");
    target.llNearConstructionSite = finder.castView(view, R.id.ll_near_construction_site, "field 'llNearConstructionSite'", LinearLayout.class);
    viewLlNearConstructionSite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.site();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_experience_stores, "field 'llExperienceStores' and method 'unopen'");
    target.llExperienceStores = finder.castView(view, R.id.ll_experience_stores, "field 'llExperienceStores'", LinearLayout.class);
    viewLlExperienceStores = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.unopen(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_city_partners, "field 'llCityPartners' and method 'unopen'");
    target.llCityPartners = finder.castView(view, R.id.ll_city_partners, "field 'llCityPartners'", LinearLayout.class);
    viewLlCityPartners = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.unopen(v);
      }
    });
    // From here the containers, lists, scroll view, progress bar and banner are only assigned;
    // they get no listener and no private view field.
    target.rlDemoMore = finder.findRequiredViewAsType(source, R.id.rl_demo_more, "field 'rlDemoMore'", LinearLayout.class);
    target.rvDemo = finder.findRequiredViewAsType(source, R.id.rv_demo, "field 'rvDemo'", RecyclerView.class);
    target.rlNewsMore = finder.findRequiredViewAsType(source, R.id.rl_news_more, "field 'rlNewsMore'", LinearLayout.class);
    target.rvNews = finder.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
    target.mScollView = finder.findRequiredViewAsType(source, R.id.scollView, "field 'mScollView'", NestedScrollView.class);
    target.tvLoad = finder.findRequiredViewAsType(source, R.id.tv_load, "field 'tvLoad'", TextView.class);
    target.pb = finder.findRequiredViewAsType(source, R.id.pull_to_refresh_load_progress, "field 'pb'", ProgressBar.class);
    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvNavigation = finder.findRequiredViewAsType(source, R.id.rv_navigation, "field 'rvNavigation'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.iv_home_ad, "field 'ivHomeAd' and method 'homeAD'");
    target.ivHomeAd = finder.castView(view, R.id.iv_home_ad, "field 'ivHomeAd'", ImageView.class);
    viewIvHomeAd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.homeAD();
      }
    });
    target.linearLayout = finder.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    // rlMeasurement calls homeAD, the same handler as the ad image above.
    view = finder.findRequiredView(source, R.id.rl_measurement, "field 'rlMeasurement' and method 'homeAD'");
    target.rlMeasurement = finder.castView(view, R.id.rl_measurement, "field 'rlMeasurement'", RelativeLayout.class);
    viewRlMeasurement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.homeAD();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_calculator, "field 'rlCalculator' and method 'rlCalculator'");
    // The field is cast to LinearLayout, so the view with id rl_calculator must be a LinearLayout
    // or a subclass of it.
    target.rlCalculator = finder.castView(view, R.id.rl_calculator, "field 'rlCalculator'", LinearLayout.class);
    viewRlCalculator = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rlCalculator();
      }
    });
    target.vf = finder.findRequiredViewAsType(source, R.id.vf, "field 'vf'", ViewFlipper.class);
    target.rlDesignerMore = finder.findRequiredViewAsType(source, R.id.rl_designer_more, "field 'rlDesignerMore'", LinearLayout.class);
    target.rvDesigner = finder.findRequiredViewAsType(source, R.id.rv_designer, "field 'rvDesigner'", RecyclerView.class);
    target.rvPartners = finder.findRequiredViewAsType(source, R.id.rv_partners, "field 'rvPartners'", RecyclerView.class);
    target.swip = finder.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
    // The floating button is the last required lookup; a click on it calls gotoTop.
    view = finder.findRequiredView(source, R.id.fa_btn, "field 'faBtn' and method 'gotoTop'");
    target.faBtn = finder.castView(view, R.id.fa_btn, "field 'faBtn'", FloatingActionButton.class);
    viewFaBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoTop();
      }
    });
  }

  /**
   * Only the target's fields and the listeners are cleared; the views themselves are otherwise
   * left as they are.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, because the private view fields below would
    // already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any code that reads these fields on the fragment sees null.
    target.tvCityPhone = null;
    target.ivLeft = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rlToolbar = null;
    target.llHousehold = null;
    target.llNearConstructionSite = null;
    target.llExperienceStores = null;
    target.llCityPartners = null;
    target.rlDemoMore = null;
    target.rvDemo = null;
    target.rlNewsMore = null;
    target.rvNews = null;
    target.mScollView = null;
    target.tvLoad = null;
    target.pb = null;
    target.banner = null;
    target.rvNavigation = null;
    target.ivHomeAd = null;
    target.linearLayout = null;
    target.rlMeasurement = null;
    target.rlCalculator = null;
    target.vf = null;
    target.rlDesignerMore = null;
    target.rvDesigner = null;
    target.rvPartners = null;
    target.swip = null;
    target.faBtn = null;

    // Removing each listener breaks the link from the view back to the target that the anonymous
    // listener holds; then the private reference is dropped.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewLlHousehold.setOnClickListener(null);
    viewLlHousehold = null;
    viewLlNearConstructionSite.setOnClickListener(null);
    viewLlNearConstructionSite = null;
    viewLlExperienceStores.setOnClickListener(null);
    viewLlExperienceStores = null;
    viewLlCityPartners.setOnClickListener(null);
    viewLlCityPartners = null;
    viewIvHomeAd.setOnClickListener(null);
    viewIvHomeAd = null;
    viewRlMeasurement.setOnClickListener(null);
    viewRlMeasurement = null;
    viewRlCalculator.setOnClickListener(null);
    viewRlCalculator = null;
    viewFaBtn.setOnClickListener(null);
    viewFaBtn = null;

    // Cleared last, so the guard above trips on any later call.
    this.target = null;
  }
}
