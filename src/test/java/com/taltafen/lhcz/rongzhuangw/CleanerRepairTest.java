/*
 * Tests the cleaner and repairman lists, their profiles and the booking form against the test
 * server from AppHost.server. list opens a list by its intent action and waits for its three
 * seeded rows. withTenMore adds ten copies of one maker so that paging has a second page, and
 * aFailedNextPageSaysSo makes that page's request fail once. Bookings are checked afterwards by
 * reading the seed user's trades back through RetrofitManager with tradeOfUser1, so server state
 * links the form to the checks. Customer names get a random suffix so that lookup by name finds
 * this run's trade.
 */
package com.taltafen.lhcz.rongzhuangw;

import static host.AppHost.text;
import static host.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter.MackerCenterRepairDetailActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter.MackerCenterYuYueCleanerActivity;
import com.taltafen.lhcz.rongzhuangw.entity.MyTrade;
import com.taltafen.lhcz.rongzhuangw.http.RetrofitManager;
import com.taltafen.lhcz.rongzhuangw.utils.Storage;

import host.AppHost;

import java.util.Random;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Cleaners list and profile, book a cleaner (guest) or a repairman (signed in), repairmen list and profile. */
@RunWith(RobolectricTestRunner.class)
public class CleanerRepairTest {

    /**
     * Calls AppHost.server before the activity opens, so its requests reach the test server from
     * the first one; the implicit intent is limited to the app's package by setPackage.
     */
    private static Activity list(String action, String title) {
        AppHost.server();
        Activity list = AppHost.open(new Intent(action).setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        assertEquals(title, text(list, R.id.tv_title));
        // Three rows is the seeded size of both lists; a different seed count makes this wait
        // fail.
        AppHost.waitUntil(() -> ((RecyclerView) list.findViewById(R.id.rv_designer)).getAdapter().getItemCount() == 3);
        return list;
    }

    /** Opens the list with 10 more makers like the one with the id (13 in all) at its first page of 10, and runs the test on it. */
    static void withTenMore(String enterId, String action, Consumer<Activity> test) throws Exception {
        // copyEnter returns an AutoCloseable, so try-with-resources closes the extra copies when
        // the block ends, even if the test throws.
        try (AutoCloseable more = AppHost.server().copyEnter(enterId, 10)) {
            Activity list = AppHost.open(new Intent(action).setPackage(RuntimeEnvironment.getApplication().getPackageName()));
            // The first page shows 10 of the 13 makers, which leaves 3 for the next page.
            AppHost.waitUntil(() -> ((RecyclerView) list.findViewById(R.id.rv_designer)).getAdapter().getItemCount() == 10);
            test.accept(list);
        }
    }

    /** The next page fails: the loading row goes away and the user is told. */
    static void aFailedNextPageSaysSo(Activity list, String endpoint) {
        // failNext targets the endpoint's next call, which is the page request that the scroll
        // below triggers.
        AppHost.server().failNext(endpoint);
        AppHost.scrollToBottom(list.findViewById(R.id.scollView));
        // After the network error toast, both the loading spinner and the load label must be
        // hidden.
        AppHost.waitUntil(() -> "网络未连接，请检查网络设置".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, list.findViewById(R.id.pull_to_refresh_load_progress).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.tv_load).getVisibility());
    }

    /** The bookings of seed user 13800000000 as the server holds them, the one with the name. */
    static MyTrade tradeOfUser1(String name) {
        // blockingFirst waits for the first emission of the trades call; the loop returns the
        // first trade whose customer name matches, or null if none does.
        for (MyTrade t : RetrofitManager.getInstance().myTrade(AppHost.seedUser()).blockingFirst().getInfos()) {
            if (name.equals(t.getTuser_name())) {
                return t;
            }
        }
        return null;
    }

    @Test
    public void cleanersSearchAndACleanerShowsTheProfile() {
        Activity list = list("taltafenMackerCenterCleanerListActivity", "创客会展中心-家庭保洁");
        RecyclerView rows = list.findViewById(R.id.rv_designer);
        EditText search = list.findViewById(R.id.search_edit);
        search.setText("月嫂");
        // The search runs on the IME search action, not on text change; 月嫂 narrows the three rows
        // down to one.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        AppHost.rowWith(rows, R.id.tv_name, "安心月嫂").performClick();

        Intent started = AppHost.nextStarted();
        // A row click passes the maker's id as the enter_id string extra; 安心月嫂 has id 18.
        assertEquals("18", started.getStringExtra("enter_id"));
        Activity profile = AppHost.open(started);
        assertEquals("安心月嫂", text(profile, R.id.tv_title));
        assertEquals("月嫂,育儿嫂", text(profile, R.id.tv_sckj_name));
        assertEquals("服务项目：月嫂,育儿嫂", text(profile, R.id.tv_notes));
        AppHost.tap(profile.findViewById(R.id.btn_sheji));
        Intent book = AppHost.nextStarted();
        // The booking intent carries type 3 for cleaning, the service list and the maker's phone
        // number from the profile.
        assertEquals(MackerCenterYuYueCleanerActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("3", book.getStringExtra("type"));
        assertEquals("月嫂,育儿嫂", book.getStringExtra("fwxm"));
        assertEquals("13600000002", book.getStringExtra("enter_tel"));

        // 搜不到
        search.setText("水管");
        // A term with no match empties the list and sets the load label to 到底了.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.waitUntil(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals("到底了", text(list, R.id.tv_load));
    }

    @Test
    public void cleanersNextPageFailsVisiblyAndLoadsOnceWhenReachedTwice() throws Exception {
        withTenMore("16", "taltafenMackerCenterCleanerListActivity", list -> {
            aFailedNextPageSaysSo(list, "baojieList");
            // 下一页还没回来时又滑到底：只请求一次
            NestedScrollView scroll = list.findViewById(R.id.scollView);
            RecyclerView rows = list.findViewById(R.id.rv_designer);
            int calls = AppHost.server().calls("baojieList");
            // The two scrolls to the bottom run while the server's monitor is held; the test
            // relies on this so the second scroll lands before the first page request is answered.
            synchronized (AppHost.server()) {
                scroll.scrollTo(0, 0);
                AppHost.scrollToBottom(scroll);
                scroll.scrollTo(0, 0);
                AppHost.scrollToBottom(scroll);
            }
            AppHost.waitUntil(() -> rows.getAdapter().getItemCount() == 13);
            AppHost.settle();
            assertEquals(13, rows.getAdapter().getItemCount());
            // After settling, the list still holds 13 and exactly one more baojieList call was
            // made, so the second scroll did not start a second request.
            assertEquals(calls + 1, AppHost.server().calls("baojieList"));
        });
    }

    @Test
    public void repairmenNextPageFailsVisibly() throws Exception {
        // The same failure check on the repairmen list, using copies of maker 21 and failing
        // weixiuList.
        withTenMore("21", "taltafenMackerCenterRepairListActivity", list -> aFailedNextPageSaysSo(list, "weixiuList"));
    }

    @Test
    public void aGuestBooksACleanerWithAnSmsCode() {
        // 存着空的 user_id 仍是游客
        new Storage(RuntimeEnvironment.getApplication()).set("user_id", "");
        // user_id was set to an empty string just before this, so the flow below runs as a guest.
        Activity list = list("taltafenMackerCenterCleanerListActivity", "创客会展中心-家庭保洁");
        AppHost.rowWith(list.findViewById(R.id.rv_designer), R.id.tv_name, "好帮手保洁").performClick();
        Activity profile = AppHost.follow();
        AppHost.tap(profile.findViewById(R.id.btn_sheji));
        MackerCenterYuYueCleanerActivity form = AppHost.follow();
        assertEquals("好帮手保洁", text(form, R.id.tv_title));
        assertEquals("日常保洁,擦玻璃", text(form, R.id.tv_sckj_name));
        // With no user id, the form shows the phone and SMS code row.
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_phone_sms).getVisibility());

        // 获取验证码：先空手机号，再用自己的号码
        AppHost.tap(form.findViewById(R.id.tv_sms));
        // An empty phone field stops the code request with a prompt.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_phone, "13800000000");
        AppHost.tap(form.findViewById(R.id.tv_sms));
        AppHost.waitUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // Once a code has been sent, the SMS button is no longer clickable.
        assertFalse(form.findViewById(R.id.tv_sms).isClickable());
        // Reads the code the test server recorded for this number, standing in for the SMS the
        // user would receive.
        String code = AppHost.server().lastSmsCode("13800000000");
        assertNotNull(code);

        AppHost.pickAddress(form);
        type(form, R.id.et_xiangxi_address, "幸福路8号");
        // A suffix below 1000000 makes the name distinct, because tradeOfUser1 returns the first
        // match.
        String name = "保洁客" + new Random().nextInt(1000000);
        type(form, R.id.et_name, name);
        type(form, R.id.et_notes, "周末上门");
        AppHost.tap(form.findViewById(R.id.btn_yuyue));
        // Without the SMS code, the guest form refuses to book.
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_sms, code);
        AppHost.tap(form.findViewById(R.id.btn_yuyue));
        assertEquals("预约成功，设计师将会尽快和您联系!", DesignerTest.confirmBooked(form));

        MyTrade trade = tradeOfUser1(name);
        assertNotNull(trade);
        assertEquals("16", trade.getEnter_id());
        assertEquals("3", trade.getTrade_type());
        assertEquals("保洁", trade.getTrade_type_name());
        // citychoice is the picked province-city-district joined by dashes, followed directly by
        // the street typed: 北京市-北京市-东城区 plus 幸福路8号.
        assertEquals("北京市-北京市-东城区幸福路8号", trade.getCitychoice());
        assertEquals("周末上门", trade.getNotes());
    }

    @Test
    public void repairmenFilterByServiceAndASignedInUserBooksOne() {
        // Signed in as user 1, so the form later hides the phone row and the trade carries user_id
        // 1.
        AppHost.signedIn("1", "13800000000", "张先生");
        Activity list = list("taltafenMackerCenterRepairListActivity", "创客会展中心-房屋维修");
        RecyclerView rows = list.findViewById(R.id.rv_designer);
        AppHost.tap(list.findViewById(R.id.tv_choose_sckj));
        // The drawer's service filter 换锁 leaves one repairman.
        AppHost.rowWith(list.findViewById(R.id.rv_sckj), R.id.tv_sckj, "换锁").performClick();
        AppHost.waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        AppHost.rowWith(rows, R.id.tv_name, "万能修").performClick();

        Intent started = AppHost.nextStarted();
        assertEquals(MackerCenterRepairDetailActivity.class.getName(), started.getComponent().getClassName());
        Activity profile = AppHost.open(started);
        assertEquals("万能修", text(profile, R.id.tv_title));
        assertEquals("北京", text(profile, R.id.tv_address));
        assertEquals("家居杂修,换锁", text(profile, R.id.tv_sckj_name));
        assertEquals("服务项目：家居杂修,换锁", text(profile, R.id.tv_notes));
        ((TabLayout) profile.findViewById(R.id.tab)).getTabAt(1).select();
        // The second tab hides the notes text and shows the review view.
        assertEquals(View.GONE, profile.findViewById(R.id.tv_notes).getVisibility());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.tv_pingjia).getVisibility());

        AppHost.tap(profile.findViewById(R.id.btn_sheji));
        Intent book = AppHost.nextStarted();
        // Type 4 marks a repair booking, where cleaning uses 3.
        assertEquals("4", book.getStringExtra("type"));
        assertEquals("21", book.getStringExtra("enter_id"));
        MackerCenterYuYueCleanerActivity form = AppHost.open(book);
        assertEquals(View.GONE, form.findViewById(R.id.ll_phone_sms).getVisibility());
        // The field row starts a chooser whose int type extra, 4, matches the booking type; the
        // test checks only the intent.
        Intent field = AppHost.startedBy(() -> AppHost.tap(form.findViewById(R.id.ll_field)));
        assertEquals(4, field.getIntExtra("type", 0));
        AppHost.pickAddress(form);
        String name = "维修客" + new Random().nextInt(1000000);
        type(form, R.id.et_name, name);
        // 没填详细地址
        AppHost.tap(form.findViewById(R.id.btn_yuyue));
        // A missing street detail makes the form refuse.
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_xiangxi_address, "和平街1号");
        AppHost.tap(form.findViewById(R.id.btn_yuyue));
        // confirmBooked also checks that the form finished with result code 4.
        DesignerTest.confirmBooked(form);

        MyTrade trade = tradeOfUser1(name);
        assertNotNull(trade);
        assertEquals("21", trade.getEnter_id());
        assertEquals("4", trade.getTrade_type());
        assertEquals("维修", trade.getTrade_type_name());
        // user_id is 1 here, where the guest booking in the other test has none.
        assertEquals("1", trade.getUser_id());
        assertEquals("北京市-北京市-东城区和平街1号", trade.getCitychoice());
    }
}
