/*
 * Covers the maker "my" page and the maker's list of incoming orders. The page sends logged-out
 * taps to a maker login, and once logged in it opens the order, works and wallet screens. Order
 * tests book the seeded designer into a chosen state and find that order's row by trade id. They
 * drive the price or delivery dialog, then check both the redrawn row and the order as the server
 * holds it, read through RetrofitManager. The list field is set by row and reused afterwards, so
 * row must run first in each test. The last test holds the list request on a TestScheduler until
 * the screen is gone.
 */
package com.taltafen.lhcz.rongzhuangw;

import static host.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.taltafen.lhcz.rongzhuangw.controller.activity.LoginActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.UserCenterActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter.MackerCenterDesignerZuoPingListActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter.MackerCenterMyActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter.MackerCenterOrderListActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter.MackerCenterWalletActivity;
import com.taltafen.lhcz.rongzhuangw.entity.EnterOrder;
import com.taltafen.lhcz.rongzhuangw.http.RetrofitManager;

import host.AppHost;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The maker "my" page, incoming service orders (confirm with a fee, change it, deliver, detail). */
@RunWith(RobolectricTestRunner.class)
public class MakerOrderTest {

    /**
     * JUnit makes a fresh instance for each test, so this is null until row runs; rowNow and the
     * delivery wait read it.
     */
    private RecyclerView list;

    /**
     * Gives the class name of the activity a tap on id starts, so an entry's target is checked
     * without opening it.
     */
    private static String started(Activity from, int id) {
        return AppHost.startedBy(() -> AppHost.tap(from.findViewById(id))).getComponent().getClassName();
    }

    @Test
    public void myPageAsksForMakerLoginThenShowsNameAndOpensEntries() {
        Activity main = AppHost.myTab();
        Intent my = AppHost.startedBy(() -> AppHost.tap(main.findViewById(R.id.ci_portrait)));
        MackerCenterMyActivity page = AppHost.open(my);
        assertEquals("点击登陆示例平台账号", text(page.getWindow().getDecorView(), R.id.tv_login));
        // While logged out, each entry shows a toast and starts a maker login (user_type 0)
        // instead of its own screen. The toast is reset first so it belongs to this tap.
        for (int entry : new int[]{R.id.ll_my_order, R.id.ll_my_zuoping, R.id.ll_my_qianbao}) {
            ShadowToast.reset();
            Intent login = AppHost.startedBy(() -> AppHost.tap(page.findViewById(entry)));
            assertEquals("请先登陆～", ShadowToast.getTextOfLatestToast());
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            assertEquals(0, login.getIntExtra("user_type", 1));
        }
        Intent login = AppHost.startedBy(() -> AppHost.tap(page.findViewById(R.id.rl_login)));
        LoginActivity form = AppHost.open(login);
        AppHost.type(form, R.id.et_username, "13900000000");
        AppHost.type(form, R.id.et_pwd, "abc12345");
        AppHost.tap(form.findViewById(R.id.btn_login));
        AppHost.waitUntil(form::isFinishing);
        // The page shows the name only after the login result is handed back to it.
        AppHost.returnResult(page, login, form);
        assertEquals("李设计", text(page.getWindow().getDecorView(), R.id.tv_login));

        assertEquals(MackerCenterOrderListActivity.class.getName(), started(page, R.id.ll_my_order));
        assertEquals(MackerCenterDesignerZuoPingListActivity.class.getName(), started(page, R.id.ll_my_zuoping));
        assertEquals(MackerCenterWalletActivity.class.getName(), started(page, R.id.ll_my_qianbao));
        // Once logged in, the name area opens the account screen rather than login.
        assertEquals(UserCenterActivity.class.getName(), started(page, R.id.rl_login));
        // 再打开“我的”页：已登录，直接显示名字
        MackerCenterMyActivity again = AppHost.open(my);
        assertEquals("李设计", text(again.getWindow().getDecorView(), R.id.tv_login));
    }

    /** The booking's row in the maker's order list (logged in the maker way). */
    private View row(String tradeId) {
        // Logs in as a maker on every call, so tests need not do it before row.
        AppHost.logIn(0, "13900000000", "abc12345");
        Activity orders = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), MackerCenterOrderListActivity.class));
        // Kept so that lookups after an action search this same list.
        list = orders.findViewById(R.id.rv_order);
        return AppHost.rowWith(list, R.id.tv_order_number, tradeId);
    }

    private View rowNow(String tradeId) {
        // settle lets the refresh that follows an action land, so the lookup finds the row as it
        // is now drawn.
        AppHost.settle();
        return AppHost.rowWith(list, R.id.tv_order_number, tradeId);
    }

    /** The trade as the server now holds it. */
    private static EnterOrder onServer(String tradeId) {
        // Reads the seeded maker's orders from the service with blockingFirst, bypassing the
        // screens. An unknown trade id fails the test with that id as the message.
        for (EnterOrder o : RetrofitManager.getInstance().enterOrder(AppHost.seedMaker()).blockingFirst().getInfos()) {
            if (tradeId.equals(o.getTrade_id())) {
                return o;
            }
        }
        throw new AssertionError(tradeId);
    }

    /** Fills the price dialog's fields (null leaves a field as it is) and taps 确认. */
    private static void price(Dialog d, String total, String advance, String last) {
        // A null value skips its field, so the dialog's prefilled text stays. An empty string
        // clears the field, which is how the missing-field toasts are provoked.
        String[] values = {total, advance, last};
        int[] ids = {R.id.et_zongjia, R.id.et_yfk, R.id.et_wk};
        for (int i = 0; i < 3; i++) {
            if (values[i] != null) {
                ((EditText) d.findViewById(ids[i])).setText(values[i]);
            }
        }
        // Reset so the caller reads only the toast caused by this confirm tap.
        ShadowToast.reset();
        AppHost.tap(d.findViewById(R.id.confirm_button));
    }

    @Test
    public void bookingShowsDetailAndIsConfirmedWithFee() {
        // The argument picks the booking's starting state. As the status checks here show, 1 waits
        // for confirmation, 3 has the final fee due and 4 is paid; 2 opens a quote that can still
        // be changed.
        String tradeId = AppHost.bookSeedDesigner(1);
        View row = row(tradeId);
        assertEquals("等待确认", text(row, R.id.tv_order_status));
        Intent detail = AppHost.startedBy(() -> AppHost.tap(row.findViewById(R.id.btn_detail)));
        // A detail opened from the maker list carries user_type 0.
        assertEquals(0, detail.getIntExtra("user_type", 1));
        View shown = AppHost.open(detail).getWindow().getDecorView();
        assertEquals("等待确认", text(shown, R.id.tv_status));
        assertEquals("上海市-上海市-浦东新区", text(shown, R.id.tv_address));

        AppHost.tap(row.findViewById(R.id.btn_confirm));
        // Total and advance are filled in and the final-fee field is left untouched. The server
        // stores both with two decimals, so 3000 becomes 3000.00.
        price(ShadowDialog.getLatestDialog(), "3000", "500", null);
        assertEquals("预付款待支付", text(rowNow(tradeId), R.id.tv_order_status));
        EnterOrder now = onServer(tradeId);
        // Confirmation moves the server status from 1 to 2.
        assertEquals("2", now.getTrade_status());
        assertEquals("3000.00", now.getTrade_fee());
        assertEquals("500.00", now.getAdvance());
    }

    @Test
    public void confirmAsksForTotalAndAdvanceNotAboveIt() {
        String tradeId = AppHost.bookSeedDesigner(1);
        View row = row(tradeId);
        int sent = AppHost.server().calls("tradeConfirm");
        AppHost.tap(row.findViewById(R.id.btn_confirm));
        Dialog d = ShadowDialog.getLatestDialog();
        // Three refusals in turn: empty total, empty advance, then an advance of 500 above a total
        // of 300.
        price(d, "", "", null);
        assertEquals("请填写总价", ShadowToast.getTextOfLatestToast());
        price(d, "3000", "", null);
        assertEquals("请填写预付款", ShadowToast.getTextOfLatestToast());
        price(d, "300", "500", null);
        assertEquals("总价不能少于预付款", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        // An unchanged tradeConfirm count and status 1 show that the refusals happen before any
        // request, and the dialog stays open.
        assertEquals(sent, AppHost.server().calls("tradeConfirm"));
        assertEquals("1", onServer(tradeId).getTrade_status());
    }

    @Test
    public void quoteIsChangedWhileAdvanceIsDue() {
        String tradeId = AppHost.bookSeedDesigner(2);
        View row = row(tradeId);
        AppHost.tap(row.findViewById(R.id.btn_xiugai));
        Dialog d = ShadowDialog.getLatestDialog();
        // The dialog opens prefilled with the current total and advance, as the server formats
        // them.
        assertEquals("3000.00", ((EditText) d.findViewById(R.id.et_zongjia)).getText().toString());
        assertEquals("500.00", ((EditText) d.findViewById(R.id.et_yfk)).getText().toString());
        price(d, "4000", "800", null);
        View now = rowNow(tradeId);
        // The row shows the new amounts without decimals while the server keeps two.
        assertEquals("总费用：4000元", text(now, R.id.tv_zfy));
        assertEquals("800元", text(now, R.id.tv_yfk));
        assertEquals("4000.00", onServer(tradeId).getTrade_fee());
        assertEquals("800.00", onServer(tradeId).getAdvance());
    }

    @Test
    public void finalFeeIsAskedForAndChanged() {
        String tradeId = AppHost.bookSeedDesigner(3);
        View row = row(tradeId);
        assertEquals("尾款待支付", text(row, R.id.tv_order_status));
        AppHost.tap(row.findViewById(R.id.btn_xiugai));
        Dialog d = ShadowDialog.getLatestDialog();
        // Only the final fee is cleared; total and advance keep their prefilled values.
        price(d, null, null, "");
        assertEquals("请填写尾款", ShadowToast.getTextOfLatestToast());
        price(d, null, null, "2000");
        assertEquals("2000.00元", text(rowNow(tradeId), R.id.tv_wk));
        assertEquals("2000.00", onServer(tradeId).getUnpaid_fee());
        // Setting a final fee of 2000 leaves the server total at 2500.00, so the total changes
        // with the final fee.
        assertEquals("2500.00", onServer(tradeId).getTrade_fee());
    }

    @Test
    public void paidTradeIsDelivered() {
        String tradeId = AppHost.bookSeedDesigner(4);
        View row = row(tradeId);
        assertEquals("已付款", text(row, R.id.tv_order_status));
        AppHost.tap(row.findViewById(R.id.btn_confirm_jiaofu));
        // Delivery asks first in a dialog, and its confirm button sends the request.
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
        // The row is looked up again inside the wait because the list redraws after the reply.
        AppHost.waitUntil(() -> "已交稿，等待收货".equals(text(AppHost.rowWith(list, R.id.tv_order_number, tradeId), R.id.tv_order_status)));
        assertEquals("5", onServer(tradeId).getTrade_status());
    }

    /** The list request is held on its scheduler until the screen is closed, then let go. */
    @Test
    public void listAnsweringAfterTheScreenIsClosedLeavesIt() {
        AppHost.logIn(0, "13900000000", "abc12345");
        TestScheduler io = new TestScheduler();
        // Work the app schedules on Schedulers.io() now waits on this TestScheduler until
        // triggerActions runs it.
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        RecyclerView rows;
        try {
            ActivityController<MackerCenterOrderListActivity> c = Robolectric.buildActivity(MackerCenterOrderListActivity.class).setup();
            rows = c.get().findViewById(R.id.rv_order);
            // The screen is destroyed while its list request is still held, and triggerActions
            // releases it only afterwards.
            c.pause().stop().destroy();
            io.triggerActions();
        } finally {
            // Reset in finally so the replaced scheduler cannot leak into other tests, even if
            // setup throws.
            RxJavaPlugins.reset();
        }
        AppHost.settle();
        // The late reply must not fill the destroyed screen's list.
        assertEquals(0, rows.getAdapter().getItemCount());
    }
}
