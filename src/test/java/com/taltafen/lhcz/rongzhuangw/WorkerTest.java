/*
 * Exercises the makers' worker list, a worker's profile and the booking form through AppHost.
 * workers() opens the list by its action string and waits for three rows. The tests then filter by
 * trade and follow a row to the profile and the booking intent, or sign in, fill and send the
 * booking form and look the new trade up on the server. The paging check reuses
 * CleanerRepairTest's helpers.
 */
package com.taltafen.lhcz.rongzhuangw;

import static host.AppHost.text;
import static host.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter.MackerCenterWorkerDetailActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter.MackerCenterYuYueWorkerActivity;
import com.taltafen.lhcz.rongzhuangw.entity.MyTrade;

import host.AppHost;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Workers list and a worker's profile, book a worker. */
@RunWith(RobolectricTestRunner.class)
public class WorkerTest {

    private static Activity workers() {
        // Starts the server first so its base URL is set before the app's HTTP client is loaded.
        AppHost.server();
        // An implicit intent; open resolves it through the package manager, and setPackage limits
        // that to this app.
        Activity list = AppHost.open(new Intent("taltafenMakerCenterWorkerListActivity")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        assertEquals("创客会展中心-工人", text(list, R.id.tv_title));
        // Three rows are what the test expects from the server's unfiltered worker list.
        AppHost.waitUntil(() -> ((RecyclerView) list.findViewById(R.id.rv_designer)).getAdapter().getItemCount() == 3);
        return list;
    }

    @Test
    public void workersFilterByTradeAndAWorkerShowsTheProfile() {
        Activity list = workers();
        RecyclerView rows = list.findViewById(R.id.rv_designer);
        AppHost.tap(list.findViewById(R.id.tv_choose_sckj));
        // rowWith lays the chooser list out, since its rows exist only after layout.
        AppHost.rowWith(list.findViewById(R.id.rv_sckj), R.id.tv_sckj, "木工").performClick();
        // Choosing a trade reloads the list; one worker is expected for this trade.
        AppHost.waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        // The row text keeps the two spaces as the row shows it, since rowWith matches exactly.
        AppHost.rowWith(rows, R.id.tv_sckj_name, "擅长空间  木工").performClick();

        Intent started = AppHost.nextStarted();
        assertEquals("15", started.getStringExtra("enter_id"));
        MackerCenterWorkerDetailActivity profile = AppHost.open(started);
        assertEquals("林师傅", text(profile, R.id.tv_title));
        assertEquals("北京", text(profile, R.id.tv_address));
        assertEquals("木工", text(profile, R.id.tv_sckj_name));
        assertEquals("12", text(profile, R.id.tv_gongling));
        assertEquals("木工，工龄12年，做工细致", text(profile, R.id.tv_notes));
        ((TabLayout) profile.findViewById(R.id.tab)).getTabAt(1).select();
        assertEquals(View.GONE, profile.findViewById(R.id.tv_notes).getVisibility());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.tv_pingjia).getVisibility());

        AppHost.tap(profile.findViewById(R.id.btn_sheji));
        // The booking intent carries the profile's values as extras for the form.
        Intent book = AppHost.nextStarted();
        assertEquals(MackerCenterYuYueWorkerActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("15", book.getStringExtra("enter_id"));
        assertEquals("林师傅", book.getStringExtra("enter_name"));
        assertEquals("木工", book.getStringExtra("gongzhong"));
        assertEquals("12", book.getStringExtra("gongling"));
        assertEquals("13700000002", book.getStringExtra("enter_tel"));

        // 没有人做的工种：列表为空
        AppHost.tap(list.findViewById(R.id.tv_choose_sckj));
        AppHost.rowWith(list.findViewById(R.id.rv_sckj), R.id.tv_sckj, "防水").performClick();
        AppHost.waitUntil(() -> rows.getAdapter().getItemCount() == 0);
    }

    @Test
    public void workersNextPageFailsVisibly() throws Exception {
        // Reuses the shared check for a failed next page on this list and its gongrenList call.
        CleanerRepairTest.withTenMore("13", "taltafenMakerCenterWorkerListActivity", list -> CleanerRepairTest.aFailedNextPageSaysSo(list, "gongrenList"));
    }

    @Test
    public void aSignedInUserBooksAWorker() {
        // Signed in, the form is expected to hide its phone and SMS block.
        AppHost.signedIn("1", "13800000000", "张先生");
        Activity list = workers();
        AppHost.rowWith(list.findViewById(R.id.rv_designer), R.id.tv_name, "张工长").performClick();
        Activity profile = AppHost.follow();
        AppHost.tap(profile.findViewById(R.id.btn_sheji));
        MackerCenterYuYueWorkerActivity form = AppHost.follow();
        assertEquals("工人", text(form, R.id.tv_title));
        assertEquals("张工长", text(form, R.id.tv_name));
        assertEquals("工长", text(form, R.id.tv_sckj_name));
        assertEquals(View.GONE, form.findViewById(R.id.ll_phone_sms).getVisibility());

        // A random name lets the new trade be told apart from earlier trades of user 1 on the same
        // server.
        String name = "工人客" + new Random().nextInt(1000000);
        type(form, R.id.et_name, name);
        // With only a name filled in, the form must refuse and show the incomplete-info toast.
        AppHost.tap(form.findViewById(R.id.btn_yuyue));
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        AppHost.pickAddress(form);
        type(form, R.id.et_notes, "刷墙");
        AppHost.tap(form.findViewById(R.id.btn_yuyue));
        assertEquals("预约成功，工人将会尽快和您联系!", DesignerTest.confirmBooked(form));

        // Looks up user 1's trade by the random name; assertNotNull fails clearly if the booking
        // never reached the server.
        MyTrade trade = CleanerRepairTest.tradeOfUser1(name);
        assertNotNull(trade);
        assertEquals("13", trade.getEnter_id());
        assertEquals("2", trade.getTrade_type());
        assertEquals("工人", trade.getTrade_type_name());
        assertEquals("北京市-北京市-东城区", trade.getCitychoice());
        assertEquals("刷墙", trade.getNotes());
        assertEquals("1", trade.getUser_id());
    }
}
