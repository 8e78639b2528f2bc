/*
 * Checks the maker-center wallet screens against the server's own data: balance, frozen amount,
 * total, withdrawal rows and detail entries. Each test signs in first, reads the expected figures
 * through RetrofitManager with the seeded maker's parameters, and compares them with what the
 * screens show. The withdraw helper fills in the amount, phone and name and resets toasts before
 * tapping, so each check reads the toast of its own attempt. A successful withdrawal returns a
 * result to the wallet screen, which must then move 100 from balance to frozen and add a row in
 * progress.
 */
package com.taltafen.lhcz.rongzhuangw;

import static host.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taltafen.lhcz.rongzhuangw.app.Constans;
import com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter.MackerCenterTiXianActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter.MackerCenterWalletActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter.MackerCenterWalletMXActivity;
import com.taltafen.lhcz.rongzhuangw.entity.Wallet;
import com.taltafen.lhcz.rongzhuangw.entity.WalletDetail;
import com.taltafen.lhcz.rongzhuangw.http.RetrofitManager;
import com.taltafen.lhcz.rongzhuangw.utils.Storage;

import host.AppHost;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The wallet, withdrawing money, the wallet's details. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Before
    public void signIn() {
        // Runs before every test, so each one opens the wallet screens already signed in.
        AppHost.logIn(0, "13900000000", "abc12345");
    }

    private static Wallet.AccountInfoBean account() {
        // blockingFirst waits for the observable's first emission, so the figures are known before
        // the screen opens.
        return RetrofitManager.getInstance().wallet(AppHost.seedMaker()).blockingFirst().getInfos().getAccount_info();
    }

    private static String total(Wallet.AccountInfoBean a) {
        // BigDecimal addition keeps the exact decimal digits, where adding doubles can leave a
        // tail such as 0.1 + 0.2 giving 0.30000000000000004.
        return new BigDecimal(a.getAccount_balance()).add(new BigDecimal(a.getAccount_frozen())).toString();
    }

    /** A designer order of 987654.32 is paid and received, so the wallet holds a six-figure balance. */
    @Test
    public void totalKeepsTheCentsOfASixFigureBalance() {
        // The order is booked, its final fee set, then it is paid, delivered and received, in that
        // order; the wallet is checked only after the last step.
        String tradeId = AppHost.bookSeedDesigner(3);
        Map<String, String> m = AppHost.seedMaker();
        m.put("trade_id", tradeId);
        m.put("final_fee", "987154.32");
        RetrofitManager.getInstance().changeFeeFinal(m).blockingFirst();
        // Marks the trade paid on the server between changing the fee and confirming delivery.
        AppHost.server().tradePaid(tradeId);
        RetrofitManager.getInstance().confirmDelivery(m).blockingFirst();
        Map<String, String> u = AppHost.seedUser();
        u.put("tradeId", tradeId);
        RetrofitManager.getInstance().confirmReceived(u).blockingFirst();
        assertEquals(total(account()), text(wallet(), R.id.tv_zongzichang));
    }

    private static MackerCenterWalletActivity wallet() {
        // Settles after opening, so the screen's wallet request has completed before any text is
        // read.
        MackerCenterWalletActivity w = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), MackerCenterWalletActivity.class));
        AppHost.settle();
        return w;
    }

    private static int rows(RecyclerView list) {
        // Counts adapter items rather than child views, so rows that are off screen still count.
        return list.getAdapter().getItemCount();
    }

    @Test
    public void walletShowsBalanceFrozenAndWithdrawals() {
        Wallet held = RetrofitManager.getInstance().wallet(AppHost.seedMaker()).blockingFirst().getInfos();
        Wallet.AccountInfoBean a = held.getAccount_info();
        int withdrawals = held.getTixian().size();
        MackerCenterWalletActivity w = wallet();
        assertEquals(a.getAccount_balance(), text(w, R.id.tv_collecting_amount));
        assertEquals(a.getAccount_frozen(), text(w, R.id.tv_Amount_frozen));
        assertEquals(total(a), text(w, R.id.tv_zongzichang));
        RecyclerView list = w.findViewById(R.id.rv_ali_count);
        assertEquals(withdrawals, rows(list));
        // A seeded withdrawal of 500.00 is expected among the rows, shown as already withdrawn.
        View seeded = AppHost.rowWith(list, R.id.tv_money, "500.00");
        assertEquals("已提现", ((TextView) seeded.findViewById(R.id.tv_status)).getText().toString());
    }

    /** Opens 提现 from the wallet; returns its intent. */
    private static Intent tixian(MackerCenterWalletActivity w) {
        return AppHost.startedBy(() -> AppHost.tap(w.findViewById(R.id.tv_tixian)));
    }

    private static void withdraw(Activity t, String amount, String phone) {
        AppHost.type(t, R.id.et_txje, amount);
        AppHost.type(t, R.id.et_phone, phone);
        AppHost.type(t, R.id.et_name, "李设计");
        ShadowToast.reset();
        AppHost.tap(t.findViewById(R.id.btn_tixian));
    }

    @Test
    public void withdrawalIsSubmittedAndWalletReloads() {
        MackerCenterWalletActivity w = wallet();
        String balance = text(w, R.id.tv_collecting_amount);
        String frozen = text(w, R.id.tv_Amount_frozen);
        RecyclerView list = w.findViewById(R.id.rv_ali_count);
        int before = rows(list);
        Intent started = tixian(w);
        MackerCenterTiXianActivity t = AppHost.open(started);
        AppHost.settle();
        assertEquals(balance, text(t, R.id.tv_money));
        withdraw(t, "100", "13900000000");
        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.content_text) != null
                && "申请提现提交成功，请等待工作人员审核。".equals(
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content_text)).getText().toString()));
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
        // This result code marks a successful withdrawal, and returnResult then hands it back to
        // the wallet screen.
        assertEquals(Constans.TIXIAN_SUCESS, shadowOf(t).getResultCode());
        AppHost.returnResult(w, started, t);
        AppHost.settle();
        // Compared as doubles within 0.001, so formatting such as trailing zeros does not matter.
        assertEquals(Double.parseDouble(balance) - 100, Double.parseDouble(text(w, R.id.tv_collecting_amount)), 0.001);
        assertEquals(Double.parseDouble(frozen) + 100, Double.parseDouble(text(w, R.id.tv_Amount_frozen)), 0.001);
        assertEquals(before + 1, rows(list));
        View first = AppHost.rowWith(list, R.id.tv_status, "提现中");
        assertEquals("100.00", ((TextView) first.findViewById(R.id.tv_money)).getText().toString());
        // The server returns the balance with two decimals, so the expected value is built with
        // %.2f, for example 350.5 - 100 giving 250.50.
        assertEquals(String.format("%.2f", Double.parseDouble(balance) - 100), account().getAccount_balance());
    }

    @Test
    public void withdrawalAboveBalanceOrToBadPhoneIsRefused() {
        MackerCenterWalletActivity w = wallet();
        MackerCenterTiXianActivity t = AppHost.open(tixian(w));
        AppHost.settle();
        int sent = AppHost.server().calls("doWithdrawals");
        double balance = Double.parseDouble(text(t, R.id.tv_money));
        withdraw(t, "", "13900000000");
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        // The cast to long truncates and one is added, so the amount always exceeds a fractional
        // balance, for example 350.75 becomes 351.
        withdraw(t, String.valueOf((long) balance + 1), "13900000000");
        assertEquals("提现金额大于可提现金额！", ShadowToast.getTextOfLatestToast());
        // Seven digits is too short to be a phone number.
        withdraw(t, "1", "1390000");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // None of the three refused attempts reached the withdrawal endpoint.
        assertEquals(sent, AppHost.server().calls("doWithdrawals"));
        assertFalse(t.isFinishing());
    }

    @Test
    public void detailsListEveryEntry() {
        List<WalletDetail> held = RetrofitManager.getInstance().walletDetailed(AppHost.seedMaker()).blockingFirst().getInfos();
        MackerCenterWalletActivity w = wallet();
        Activity mx = AppHost.open(AppHost.startedBy(() -> AppHost.tap(w.findViewById(R.id.tv_mingxi))));
        AppHost.settle();
        assertEquals("明细", text(mx, R.id.tv_title));
        RecyclerView list = mx.findViewById(R.id.rv);
        assertEquals(held.size(), rows(list));
        // The 500 withdrawal appears in the details as a negative amount, with its type and
        // payment method.
        View row = AppHost.rowWith(list, R.id.tv_money, "-500.00");
        assertEquals("提现", ((TextView) row.findViewById(R.id.tv_fee_type_name)).getText().toString());
        assertEquals("银行卡", ((TextView) row.findViewById(R.id.tv_paytype)).getText().toString());
    }

    @Test
    public void detailsWithStaleSessionShowServerMessage() {
        // Replaces the session token with one the server rejects, so the details request fails
        // with the server's own message.
        new Storage(RuntimeEnvironment.getApplication()).set("enter_token", "stale");
        AppHost.open(new Intent(RuntimeEnvironment.getApplication(), MackerCenterWalletMXActivity.class));
        AppHost.waitUntil(() -> "登录信息已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
    }
}
