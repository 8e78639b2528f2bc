/*
 * Robolectric tests that drive the my-orders list and the payment screen for a designer booking,
 * checking both what the screens show and what the server then holds. Each test signs in and
 * creates a booking with AppHost.bookSeedDesigner, whose argument sets the starting state; the
 * assertions show 1 waiting for confirmation, 2 advance due, 3 in progress and 5 delivered. It
 * then opens the list through row, acts on the row's buttons, and reads the stored trade back
 * through onServer or the wallet API.
 */
package com.taltafen.lhcz.rongzhuangw;

import static host.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.taltafen.lhcz.rongzhuangw.app.Constans;
import com.taltafen.lhcz.rongzhuangw.controller.activity.MyOrderActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter.MackerCenterConfirOrderActivity;
import com.taltafen.lhcz.rongzhuangw.entity.MyTrade;
import com.taltafen.lhcz.rongzhuangw.http.RetrofitManager;

import host.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My service bookings (cancel, detail, confirm received), paying a service booking. */
@RunWith(RobolectricTestRunner.class)
public class BookingOrderTest {

    /**
     * Set by row and read afterwards, so checks made after an action look at the same list that
     * was opened.
     */
    private MyOrderActivity orders;
    private RecyclerView list;

    @Before
    public void signIn() {
        AppHost.signedIn("1", "13800000000", "张先生");
    }

    /** The trade as the server now holds it. */
    private static MyTrade onServer(String tradeId) {
        // Asks the server directly and blocks, so the result reflects stored state whatever the
        // screen shows.
        for (MyTrade t : RetrofitManager.getInstance().myTrade(AppHost.seedUser()).blockingFirst().getInfos()) {
            if (tradeId.equals(t.getTrade_id())) {
                return t;
            }
        }
        // Fails the test with the trade id when the seeded user has no such trade.
        throw new AssertionError(tradeId);
    }

    /** Opens my orders and returns the booking's row. */
    private View row(String tradeId) {
        // Each call opens a fresh activity, so the list loads the current server state.
        orders = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class));
        list = orders.findViewById(R.id.rv_enter_order);
        return AppHost.rowWith(list, R.id.tv_order_number, tradeId);
    }

    /** Taps the row's button, then 确认 in the question it asks, and waits for the toast. */
    private static void tapAndConfirm(View button, String toast) {
        // Cleared first so that waitUntil cannot match a toast left by an earlier step.
        ShadowToast.reset();
        AppHost.tap(button);
        // The button opens a question dialog, and only 确认 in that dialog sends the request.
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
        AppHost.waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void bookingShowsDetailAndIsCancelled() {
        String tradeId = AppHost.bookSeedDesigner(1);
        View row = row(tradeId);
        assertEquals("等待确认", text(row, R.id.tv_order_status));
        assertEquals("设计师-李设计", text(row, R.id.tv_shejishi_name));
        assertEquals("面积90㎡", text(row, R.id.tv_mianji));

        Intent detail = AppHost.startedBy(() -> AppHost.tap(row.findViewById(R.id.btn_detail)));
        // The detail screen must be opened as user type 1.
        assertEquals(1, detail.getIntExtra("user_type", 0));
        Activity page = AppHost.open(detail);
        View shown = page.getWindow().getDecorView();
        assertEquals(tradeId, text(shown, R.id.tv_ordernumber));
        assertEquals("等待确认", text(shown, R.id.tv_status));
        assertEquals("两室一厅", text(shown, R.id.tv_house_type));
        assertEquals("90㎡", text(shown, R.id.tv_mj));

        tapAndConfirm(row.findViewById(R.id.btn_cancel), "取消成功");
        // The list updates the row in place after the cancel, and the server stores status 9.
        assertEquals("已取消", text(AppHost.rowWith(list, R.id.tv_order_number, tradeId), R.id.tv_order_status));
        assertEquals("9", onServer(tradeId).getTrade_status());
    }

    @Test
    public void cancelAfterTheDesignerQuotedIsRefused() {
        String tradeId = AppHost.bookSeedDesigner(1);
        View row = row(tradeId);
        // 列表打开后设计师报了价
        AppHost.quoteSeedTrade(tradeId);
        // The list was loaded before the quote, so the cancel goes out against a trade the server
        // has already moved on; the server refuses it.
        tapAndConfirm(row.findViewById(R.id.btn_cancel), "订单状态已变化，请刷新");
        // The row is left as it was and keeps the status shown when the list opened, while the
        // server holds status 2.
        assertEquals("等待确认", text(AppHost.rowWith(list, R.id.tv_order_number, tradeId), R.id.tv_order_status));
        assertEquals("2", onServer(tradeId).getTrade_status());
    }

    @Test
    public void confirmReceivedFinishesTradeAndPaysTheDesigner() {
        String tradeId = AppHost.bookSeedDesigner(5);
        // The seeded maker's wallet is read before and after, so the payout can be measured.
        String before = RetrofitManager.getInstance().wallet(AppHost.seedMaker()).blockingFirst()
                .getInfos().getAccount_info().getAccount_balance();
        View row = row(tradeId);
        assertEquals("已交付", text(row, R.id.tv_order_status));
        assertEquals("实付金额：3000.00元", text(row, R.id.tv_sfje));
        tapAndConfirm(row.findViewById(R.id.btn_qrsh), "确认成功");
        View done = AppHost.rowWith(list, R.id.tv_order_number, tradeId);
        assertEquals("已完成", text(done, R.id.tv_order_status));
        assertEquals(View.GONE, done.findViewById(R.id.btn_qrsh).getVisibility());
        assertEquals("6", onServer(tradeId).getTrade_status());
        String after = RetrofitManager.getInstance().wallet(AppHost.seedMaker()).blockingFirst()
                .getInfos().getAccount_info().getAccount_balance();
        // Balances are compared as doubles with a 0.001 tolerance, and the rise must equal the
        // 3000 paid.
        assertEquals(Double.parseDouble(before) + 3000, Double.parseDouble(after), 0.001);
    }

    /** Taps 去支付 on the booking's row and opens the payment screen it starts. */
    private MackerCenterConfirOrderActivity pay(String tradeId, String status, String money) {
        View row = row(tradeId);
        assertEquals(status, text(row, R.id.tv_order_status));
        // Checks the extras the payment screen receives, then opens it with them.
        Intent started = AppHost.startedBy(() -> AppHost.tap(row.findViewById(R.id.btn_qzf)));
        assertEquals(money, started.getStringExtra("money"));
        assertEquals(tradeId, started.getStringExtra("trade_id"));
        assertEquals("设计师", started.getStringExtra("trade_type"));
        assertEquals("李设计", started.getStringExtra("name"));
        MackerCenterConfirOrderActivity confirm = AppHost.open(started);
        assertEquals(money, text(confirm, R.id.tv_money));
        return confirm;
    }

    @Test
    public void advanceWithAlipayStaysUnpaid() {
        String tradeId = AppHost.bookSeedDesigner(2);
        MackerCenterConfirOrderActivity confirm = pay(tradeId, "预付款待支付", "500.00");
        ShadowToast.reset();
        // Pays with the method the screen starts with; the test waits for any toast, then checks
        // that it reports failure and that the trade stays at status 2.
        AppHost.tap(confirm.findViewById(R.id.ll_pay));
        AppHost.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(confirm.isFinishing());
        assertEquals("2", onServer(tradeId).getTrade_status());
    }

    @Test
    public void finalPaymentWithWeChatComesBackThroughEntryScreen() {
        String tradeId = AppHost.bookSeedDesigner(3);
        MackerCenterConfirOrderActivity confirm = pay(tradeId, "进行中", "2500.00");
        // The WeChat reply is simulated twice through AppHost: cancel (-2) keeps the screen open,
        // and success (0) sets the PAY_SUCESS result and finishes it.
        AppHost.payWithWeChat(confirm, false);
        AppHost.weChatAnswers(-2, false);
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertFalse(confirm.isFinishing());
        AppHost.weChatAnswers(0, false);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Constans.PAY_SUCESS, shadowOf(confirm).getResultCode());
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void payingWithNoMethodChosenIsRefused() {
        String tradeId = AppHost.bookSeedDesigner(2);
        MackerCenterConfirOrderActivity confirm = pay(tradeId, "预付款待支付", "500.00");
        // Calls to both pay endpoints are counted before and after, proving that no request was
        // sent.
        int asked = AppHost.server().calls("tradeUserPay") + AppHost.server().calls("tradeWxAppPay");
        // The test expects this tap to leave no payment method selected.
        AppHost.tap(confirm.findViewById(R.id.cb_ali));
        AppHost.tap(confirm.findViewById(R.id.ll_pay));
        AppHost.waitUntil(() -> "请选择支付方式".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(asked, AppHost.server().calls("tradeUserPay") + AppHost.server().calls("tradeWxAppPay"));
    }
}
