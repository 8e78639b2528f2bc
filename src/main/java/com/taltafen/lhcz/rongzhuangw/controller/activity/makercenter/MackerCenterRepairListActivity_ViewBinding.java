/*
 * Binds the repair-list activity's views and click handlers through ButterKnife's Finder, and
 * later releases them. The constructor looks up each required view by id and stores it, cast, in a
 * field of the target. For five of those views it also keeps a private View reference and installs
 * a DebouncingOnClickListener that forwards the tap to a method on the target. unbind undoes this:
 * it nulls every target field, detaches the five listeners and clears target. A second unbind call
 * therefore throws.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.taltafen.lhcz.rongzhuangw.R;

public class MackerCenterRepairListActivity_ViewBinding<T extends MackerCenterRepairListActivity> implements Unbinder {
    /**
     * Held from construction until unbind; a null value marks the binding as already cleared.
     */
    protected T target;

    /**
     * Views that carry click listeners are kept here so unbind can still detach them after the
     * matching target fields have been nulled.
     */
    private View ivLeftView;
    private View ivBannerView;
    private View tvSearchClearView;
    private View tvChooseSckjView;
    private View tvCloseView;

    public MackerCenterRepairListActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from source, and the description string
        // names the field and method that needed it.
        view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'close'");
        target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        // The anonymous listener captures the constructor's final target parameter, not
        // this.target, so it forwards to the same activity without a field lookup.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
        // Views without a click handler use findRequiredViewAsType, which finds and casts in one
        // step, so no extra View reference is stored for them.
        target.tvLeft = finder.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = finder.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.rlToolbar = finder.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        // The banner image is bound like ivLeft, but its tap forwards to repairIn.
        view = finder.findRequiredView(source, R.id.iv_banner, "field 'ivBanner' and method 'repairIn'");
        target.ivBanner = finder.castView(view, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
        ivBannerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.repairIn();
            }
        });
        target.searchEdit = finder.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
        view = finder.findRequiredView(source, R.id.tv_search_clear, "field 'tvSearchClear' and method 'searchClear'");
        target.tvSearchClear = finder.castView(view, R.id.tv_search_clear, "field 'tvSearchClear'", TextView.class);
        tvSearchClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchClear();
            }
        });
        target.rvDesigner = finder.findRequiredViewAsType(source, R.id.rv_designer, "field 'rvDesigner'", RecyclerView.class);
        target.tvLoad = finder.findRequiredViewAsType(source, R.id.tv_load, "field 'tvLoad'", TextView.class);
        // The field pb is bound to the id pull_to_refresh_load_progress; the field name and the id
        // do not match.
        target.pb = finder.findRequiredViewAsType(source, R.id.pull_to_refresh_load_progress, "field 'pb'", ProgressBar.class);
        target.scollView = finder.findRequiredViewAsType(source, R.id.scollView, "field 'scollView'", NestedScrollView.class);
        target.swip = finder.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
        view = finder.findRequiredView(source, R.id.tv_choose_sckj, "field 'tvChooseSckj' and method 'chooseSckj'");
        target.tvChooseSckj = finder.castView(view, R.id.tv_choose_sckj, "field 'tvChooseSckj'", TextView.class);
        tvChooseSckjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseSckj();
            }
        });
        target.rvSckj = finder.findRequiredViewAsType(source, R.id.rv_sckj, "field 'rvSckj'", RecyclerView.class);
        // tvClose forwards to closeDrawer; the drawer layout it belongs to is bound just below as
        // dlLayout.
        view = finder.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'closeDrawer'");
        target.tvClose = finder.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
        tvCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeDrawer();
            }
        });
        target.dlLayout = finder.findRequiredViewAsType(source, R.id.dl_layout, "field 'dlLayout'", DrawerLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The local copy is checked so a second unbind fails at once instead of writing to a null
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields lets the activity drop every bound view reference.
        target.ivLeft = null;
        target.tvLeft = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.rlToolbar = null;
        target.ivBanner = null;
        target.searchEdit = null;
        target.tvSearchClear = null;
        target.rvDesigner = null;
        target.tvLoad = null;
        target.pb = null;
        target.scollView = null;
        target.swip = null;
        target.tvChooseSckj = null;
        target.rvSckj = null;
        target.tvClose = null;
        target.dlLayout = null;

        // Each listener is removed before its reference is dropped, so a view that outlives the
        // binding no longer calls into the target.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        ivBannerView.setOnClickListener(null);
        ivBannerView = null;
        tvSearchClearView.setOnClickListener(null);
        tvSearchClearView = null;
        tvChooseSckjView.setOnClickListener(null);
        tvChooseSckjView = null;
        tvCloseView.setOnClickListener(null);
        tvCloseView = null;

        // Clearing target is what makes a repeated unbind throw.
        this.target = null;
    }
}
