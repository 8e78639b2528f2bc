/*
 * Finds every required view of the detail layout in the given source and assigns it to the
 * activity's matching field. It also routes clicks on the back icon to back() through a debouncing
 * listener. unbind() reverses all of this by clearing each field and the listener, and the binding
 * can be cleared only once.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.taltafen.lhcz.rongzhuangw.R;

public class MyFactoryDetailActivity_ViewBinding<T extends MyFactoryDetailActivity> implements Unbinder {
    protected T target;

    /**
     * The back icon is kept here so that unbind() can remove its click listener after the activity
     * field has been cleared.
     */
    private View ivLeftView;

    public MyFactoryDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // A single lookup serves both the field and the click method, so the description passed
        // for a missing view names both.
        view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'back'");
        target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        // The listener holds the final target and calls back() on each click it lets through.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        // Each call fails if the id is missing or the view has another type, with the quoted field
        // name in the message.
        target.tvLeft = finder.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = finder.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.ivBanner = finder.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
        target.tvPackage = finder.findRequiredViewAsType(source, R.id.tv_package, "field 'tvPackage'", TextView.class);
        target.tvArea = finder.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.tvMonney = finder.findRequiredViewAsType(source, R.id.tv_monney, "field 'tvMonney'", TextView.class);
        target.tvDesigner = finder.findRequiredViewAsType(source, R.id.tv_designer, "field 'tvDesigner'", TextView.class);
        target.tvJianshi = finder.findRequiredViewAsType(source, R.id.tv_jianshi, "field 'tvJianshi'", TextView.class);
        target.rvProcess = finder.findRequiredViewAsType(source, R.id.rv_process, "field 'rvProcess'", RecyclerView.class);
        target.rvSteps = finder.findRequiredViewAsType(source, R.id.rv_steps, "field 'rvSteps'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // After the first call this.target is null, so calling unbind() a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivLeft = null;
        target.tvLeft = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.ivBanner = null;
        target.tvPackage = null;
        target.tvArea = null;
        target.tvMonney = null;
        target.tvDesigner = null;
        target.tvJianshi = null;
        target.rvProcess = null;
        target.rvSteps = null;

        // The listener is removed so that the view no longer keeps a reference to the activity
        // through target.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;

        this.target = null;
    }
}
