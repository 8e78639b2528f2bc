/*
 * Exercises booking a package and the user's package orders. The package page's reserve button
 * opens a discount sheet when logged in and starts login when not. The chosen discount sets the
 * sheet's price, and the pay button opens the order confirmation screen. The order list shows
 * buttons that depend on each order's status, and the detail screen loads an order by id.
 * Confirming a store visit goes through a dialog, after which the list shows the new status.
 */
package com.taltafen.lhcz.rongzhuangw;

import static host.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltafen.lhcz.rongzhuangw.controller.activity.ConfirmOrderActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.LoginActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.MainActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.MyOrderActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.MyOrderDetailActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.PackageActivity;

import host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Reserve a package, my package orders and an order's detail, confirm a store visit. */
@RunWith(RobolectricTestRunner.class)
public class PackageOrderTest {

    /** PackageActivity as ChoosePackageActivity's reserve button opens it, its discounts loaded. */
    private static PackageActivity packagePage(String id, String title) {
        // Passes id and title as extras, then settles so the discounts are loaded before reserve
        // is tapped.
        PackageActivity page = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), PackageActivity.class)
                .putExtra("id", id).putExtra("title", title));
        AppHost.settle();
        return page;
    }

    @Test
    public void reserveWithoutLoginAsksToLogIn() {
        AppHost.server();
        AppHost.tap(packagePage("1", "简约舒适套餐").findViewById(R.id.ll_reserve));
        // Without a login, the toast comes first and the next started screen is LoginActivity.
        AppHost.waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LoginActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
    }

    @Test
    public void reserveCreatesOrderWithChosenDiscount() {
        String tel = AppHost.registerNewUser("abc12345");
        // A new, logged-in user, so reserve opens the sheet instead of asking to log in.
        AppHost.logIn(1, tel, "abc12345");
        AppHost.tap(packagePage("1", "简约舒适套餐").findViewById(R.id.ll_reserve));
        Dialog sheet = ShadowDialog.getLatestDialog();
        ViewGroup tags = sheet.findViewById(R.id.id_flowlayout);
        // The seeded package offers two discounts. Each tag is a group whose first child holds its
        // label.
        assertEquals(2, tags.getChildCount());
        assertEquals("优惠2：300元定金", ((TextView) ((ViewGroup) tags.getChildAt(1)).getChildAt(0)).getText().toString());
        // Worked numbers: the sheet opens at 599 and picking the second tag changes it to 649. The
        // confirmation screen then shows 649 per square metre and 699 in its tv_youhui.
        assertEquals("599", text(sheet, R.id.tv_youhui));
        tags.getChildAt(1).performClick();
        assertEquals("649", text(sheet, R.id.tv_youhui));
        AppHost.tap(sheet.findViewById(R.id.btn_pay));
        Intent next = AppHost.nextStarted();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        ConfirmOrderActivity confirm = AppHost.open(next);
        AppHost.settle();
        // The chosen discount's deposit, 300, becomes the amount to pay.
        assertEquals("300", text(confirm, R.id.tv_money));
        assertEquals("简约舒适套餐", text(confirm, R.id.tv_order_name));
        assertEquals("¥649元/m²", text(confirm, R.id.tv_order_money));
        assertEquals("699", text(confirm, R.id.tv_youhui));
        // The tip names the logged-in phone, so the freshly registered number must appear in it.
        assertTrue(text(confirm, R.id.tv_tip).contains(tel));
    }

    @Test
    public void reserveOfUnknownPackageShowsServerMessage() {
        AppHost.signedIn("1", "13800000000", "张先生");
        // Unknown id 99 still opens the sheet. The refusal comes from the server once pay is
        // tapped.
        AppHost.tap(packagePage("99", "不存在的套餐").findViewById(R.id.ll_reserve));
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay));
        AppHost.settle();
        assertEquals("套餐不存在", ShadowToast.getTextOfLatestToast());
        // A null here shows that the refusal started no confirmation screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void myOrdersListAndDetail() {
        AppHost.signedIn("1", "13800000000", "张先生");
        MainActivity main = AppHost.myTab();
        MyOrderActivity orders = AppHost.open(AppHost.startedBy(() -> AppHost.tap(main.findViewById(R.id.ll_my_order))));
        // Rows are found by order number, not by position, so the order of the seeded list does
        // not matter.
        View row = AppHost.rowWith(orders.findViewById(R.id.rv_order), R.id.tv_order_number, "20240101120000001");
        assertEquals("简约舒适套餐", text(row, R.id.tv_order_name));
        assertEquals("待支付", text(row, R.id.tv_order_status));
        assertEquals("500", text(row, R.id.tv_money));
        // An unpaid order offers pay and hides store-visit confirmation; the paid order in the
        // last test shows the reverse.
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_pay).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.btn_confirm).getVisibility());
        AppHost.tap(row.findViewById(R.id.btn_detail));
        MyOrderDetailActivity detail = AppHost.follow();
        // Waits for the detail screen's own request to fill the order number before checking the
        // other fields.
        AppHost.waitUntil(() -> text(detail, R.id.tv_ordernumber).equals("20240101120000001"));
        assertEquals("简约舒适套餐", text(detail, R.id.tv_ordername));
        assertEquals("500", text(detail, R.id.tv_money));
        assertEquals("13800000000", text(detail, R.id.tv_phone));
        assertEquals("张先生", text(detail, R.id.tv_username));
        assertEquals("待支付", text(detail, R.id.tv_orderstatus));
        assertEquals("599", text(detail, R.id.tv_youhui));
    }

    @Test
    public void orderDetailWithoutOrderIdSaysSo() {
        AppHost.signedIn("1", "13800000000", "张先生");
        // Opened with no order id extra at all, and the screen reports that by toast.
        AppHost.open(new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailActivity.class));
        AppHost.waitUntil(() -> "找不到订单号".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void confirmStoreVisitOfPaidOrder() {
        AppHost.signedIn("1", "13800000000", "张先生");
        MyOrderActivity orders = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class));
        RecyclerView list = orders.findViewById(R.id.rv_order);
        View row = AppHost.rowWith(list, R.id.tv_order_number, "20240102120000002");
        assertEquals("已支付", text(row, R.id.tv_order_status));
        assertEquals(View.GONE, row.findViewById(R.id.btn_pay).getVisibility());
        AppHost.tap(row.findViewById(R.id.btn_confirm));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确认到店？", text(ask, R.id.content_text));
        AppHost.tap(ask.findViewById(R.id.confirm_button));
        AppHost.waitUntil(() -> "确认到店成功".equals(ShadowToast.getTextOfLatestToast()));
        // After confirming, the row is found again by its new status and checked to be the same
        // order, now without the confirm button.
        View reloaded = AppHost.rowWith(list, R.id.tv_order_status, "已到店");
        assertEquals("20240102120000002", text(reloaded, R.id.tv_order_number));
        assertEquals(View.GONE, reloaded.findViewById(R.id.btn_confirm).getVisibility());
    }
}
