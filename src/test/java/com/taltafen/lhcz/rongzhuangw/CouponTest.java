/*
 * Checks the coupon screen reached from the my tab. A signed-in user sees coupons split into
 * valid, used and expired lists, with one list visible at a time and switched by radio buttons; a
 * guest is sent to login with a prompt. Rows are found by their coupon number text, so the checks
 * follow the seeded coupons and not row positions.
 */
package com.taltafen.lhcz.rongzhuangw;

import static host.AppHost.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.taltafen.lhcz.rongzhuangw.controller.activity.LoginActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.MainActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.PreferentialActivity;

import host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My coupons in the valid, used and expired lists. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    @Test
    public void couponsInThreeLists() {
        AppHost.signedIn("1", "13800000000", "张先生");
        MainActivity main = AppHost.myTab();
        // startedBy captures the intent that the tap starts, and open turns it into the coupon
        // activity.
        PreferentialActivity coupons = AppHost.open(AppHost.startedBy(() -> AppHost.tap(main.findViewById(R.id.tv_my_preferential))));
        RecyclerView valid = coupons.findViewById(R.id.rv_preferential_valid);
        RecyclerView used = coupons.findViewById(R.id.rv_preferential_used);
        RecyclerView expired = coupons.findViewById(R.id.rv_preferential_expire);
        View row = AppHost.rowWith(valid, R.id.tv_no, "No.C2024000001");
        // A valid row shows the amount, category and usage rule, with the end date in the date
        // field.
        assertEquals("500", text(row, R.id.tv_money));
        assertEquals("装修抵金券", text(row, R.id.tv_category));
        assertEquals("订单满5000元可用", text(row, R.id.tv_usetext));
        assertEquals("2099-12-31", text(row, R.id.tv_date));
        // Two valid coupons are expected; C2024000004 is usable yet not among them, and appears in
        // the expired list instead.
        assertEquals(2, valid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, valid.getVisibility());
        assertEquals(View.GONE, used.getVisibility());

        AppHost.tap(coupons.findViewById(R.id.rb_used));
        assertEquals(View.VISIBLE, used.getVisibility());
        assertEquals(View.GONE, valid.getVisibility());
        // In the used list, the date field shows 已使用 instead of a date.
        assertEquals("已使用", text(AppHost.rowWith(used, R.id.tv_no, "No.C2024000003"), R.id.tv_date));

        // The expired tab hides the used list and shows 已过期 in place of the date, including for
        // the usable coupon that is past its end date.
        AppHost.tap(coupons.findViewById(R.id.rb_outtime));
        assertEquals(View.VISIBLE, expired.getVisibility());
        assertEquals(View.GONE, used.getVisibility());
        // 可用但已过期限的券（C2024000004）也列在过期里
        assertEquals("已过期", text(AppHost.rowWith(expired, R.id.tv_no, "No.C2024000004"), R.id.tv_date));
    }

    @Test
    public void couponsNeedLogin() {
        MainActivity main = AppHost.myTab();
        Intent login = AppHost.startedBy(() -> AppHost.tap(main.findViewById(R.id.tv_my_preferential)));
        // Without signing in, tapping the entry shows the login prompt toast and starts
        // LoginActivity instead of the coupon screen.
        assertEquals("请先登陆～", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
