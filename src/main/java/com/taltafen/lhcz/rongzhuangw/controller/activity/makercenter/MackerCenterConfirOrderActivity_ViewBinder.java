/*
 * A ViewBinder whose bind method only builds a MackerCenterConfirOrderActivity_ViewBinding for the
 * target; that class does all the view lookup and click wiring.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MackerCenterConfirOrderActivity_ViewBinder implements ViewBinder<com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter.MackerCenterConfirOrderActivity> {
    @Override
    public Unbinder bind(final Finder finder, com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter.MackerCenterConfirOrderActivity target, Object source) {
        return new com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter.MackerCenterConfirOrderActivity_ViewBinding<>(target, finder, source);
    }

}
