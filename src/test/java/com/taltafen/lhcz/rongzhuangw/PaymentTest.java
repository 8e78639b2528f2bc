/*
 * Exercises the deposit payment screen for the unpaid order UNPAID and for one order that is
 * already paid. The @Before method signs in user 1 first. confirmOrder opens the screen for an
 * order id and settles before the test reads it. A WeChat payment is started by payWithWeChat and
 * ended by weChatAnswers with a code, and the asserted toasts show 0 succeeds, -2 cancels and -1
 * fails. On success the screen returns PAY_SUCESS to the order list, which must then replace its
 * data.
 */
package com.taltafen.lhcz.rongzhuangw;

import static host.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltafen.lhcz.rongzhuangw.app.Constans;
import com.taltafen.lhcz.rongzhuangw.controller.activity.ConfirmOrderActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.MyOrderActivity;

import host.AppHost;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Paying a package order's deposit with Alipay or WeChat. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    /**
     * Id of user 1's unpaid order, whose deposit shows as 500 on the confirm screen.
     */
    private static final String UNPAID = "20240101120000001";

    @Before
    public void signIn() {
        AppHost.signedIn("1", "13800000000", "张先生");
    }

    private static ConfirmOrderActivity confirmOrder(String ordid) {
        ConfirmOrderActivity confirm = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class)
                .putExtra("ordid", ordid));
        // settle lets the order details load before callers read or tap anything.
        AppHost.settle();
        return confirm;
    }

    @Test
    public void weChatPaymentFromMyOrdersSucceedsAndReloadsList() {
        MyOrderActivity orders = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class));
        RecyclerView list = orders.findViewById(R.id.rv_order);
        // The pay button of the row whose order number is UNPAID starts the confirm screen with
        // that id as the ordid extra.
        AppHost.tap(AppHost.rowWith(list, R.id.tv_order_number, UNPAID).findViewById(R.id.btn_pay));
        Intent started = AppHost.nextStarted();
        assertEquals(UNPAID, started.getStringExtra("ordid"));
        ConfirmOrderActivity confirm = AppHost.open(started);
        AppHost.settle();
        assertEquals("500", text(confirm, R.id.tv_money));
        assertEquals("简约舒适套餐", text(confirm, R.id.tv_order_name));
        assertEquals("¥599元/m²", text(confirm, R.id.tv_order_money));
        assertEquals("699", text(confirm, R.id.tv_youhui));
        AppHost.payWithWeChat(confirm, true);
        AppHost.weChatAnswers(0, true);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Constans.PAY_SUCESS, shadowOf(confirm).getResultCode());
        assertTrue(confirm.isFinishing());
        // The current data object is kept so the reload is detected by identity: the wait below
        // ends only when the adapter holds a different list object, not merely equal contents.
        List<?> shown = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        AppHost.returnResult(orders, started, confirm);
        AppHost.waitUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData() != shown);
        assertNotSame(shown, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData());
    }

    @Test
    public void weChatCancelAndFailureKeepOrderOpen() {
        ConfirmOrderActivity confirm = confirmOrder(UNPAID);
        AppHost.payWithWeChat(confirm, true);
        // Cancel and failure both leave the screen open, and a second payment attempt from the
        // same screen is accepted.
        AppHost.weChatAnswers(-2, true);
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        AppHost.payWithWeChat(confirm, true);
        AppHost.weChatAnswers(-1, true);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(confirm.isFinishing());
    }

    @Test
    public void alipayUnpaidSaysPaymentFailed() {
        ConfirmOrderActivity confirm = confirmOrder(UNPAID);
        // Reset so toasts from loading the order cannot satisfy the wait below.
        ShadowToast.reset();
        AppHost.tap(confirm.findViewById(R.id.ll_pay));
        AppHost.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(confirm.isFinishing());
    }

    @Test
    public void payingWithoutMethodAsksForOne() {
        ConfirmOrderActivity confirm = confirmOrder(UNPAID);
        // Alipay is checked when the screen opens, so this tap unchecks it and leaves no method
        // selected.
        AppHost.tap(confirm.findViewById(R.id.cb_ali));
        AppHost.tap(confirm.findViewById(R.id.ll_pay));
        AppHost.waitUntil(() -> "请选择支付方式".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void paidOrderCannotBePaidAgain() {
        // This order is already paid: the screen says so when it opens and again when pay is
        // tapped after the reset.
        ConfirmOrderActivity confirm = confirmOrder("20240102120000002");
        assertEquals("该订单已支付", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        AppHost.tap(confirm.findViewById(R.id.ll_pay));
        AppHost.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该订单已支付", ShadowToast.getTextOfLatestToast());
    }
}
