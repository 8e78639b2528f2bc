/*
 * Creates the binding for the order-list activity. bind passes the activity, the finder and the
 * source object to MackerCenterOrderListActivity_ViewBinding, which does all the lookups.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MackerCenterOrderListActivity_ViewBinder implements ViewBinder<MackerCenterOrderListActivity> {
    @Override
    public Unbinder bind(Finder finder, MackerCenterOrderListActivity mackerCenterOrderListActivity, Object obj) {
        return new MackerCenterOrderListActivity_ViewBinding<>(mackerCenterOrderListActivity, finder, obj);
    }
}
