/*
 * Connects the order-list activity's annotated fields to views looked up by id, and wires the back
 * arrow's click to its back method. The constructor does every lookup at once and requires each
 * view to exist. unbind undoes this work and may run only once.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.taltafen.lhcz.rongzhuangw.R;

public class MackerCenterOrderListActivity_ViewBinding<T extends MackerCenterOrderListActivity> implements Unbinder {
    protected T target;
    /**
     * Kept only so that unbind can remove the click listener set on the back arrow.
     */
    private View backView;

    public MackerCenterOrderListActivity_ViewBinding(final T target, Finder finder, Object obj) {
        this.target = target;
        // The back arrow is looked up once and serves both the ivLeft field and the click
        // listener.
        View findRequiredView = finder.findRequiredView(obj, R.id.iv_left, "field 'ivLeft' and method 'back'");
        target.ivLeft = finder.castView(findRequiredView, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        this.backView = findRequiredView;
        // Clicks go through DebouncingOnClickListener, which drops rapid repeat taps before it
        // calls back().
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.back();
            }
        });
        target.tvLeft = finder.findRequiredViewAsType(obj, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvTitle = finder.findRequiredViewAsType(obj, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = finder.findRequiredViewAsType(obj, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.rlToolbar = finder.findRequiredViewAsType(obj, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        target.rvOrder = finder.findRequiredViewAsType(obj, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
        target.swip = finder.findRequiredViewAsType(obj, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        T t = this.target;
        // A null target means unbind has already run, so a second call throws.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.ivLeft = null;
        t.tvLeft = null;
        t.tvTitle = null;
        t.ivRight = null;
        t.rlToolbar = null;
        t.rvOrder = null;
        t.swip = null;
        // Removing the listener drops its reference to the activity along with the cleared fields.
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.target = null;
    }
}
