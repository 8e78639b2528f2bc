/*
 * Drives the designer part of the makers center: the list with paging, pull-to-refresh, search and
 * the space filter; a profile with works and reviews tabs; the case page of one work; and the
 * booking form, used both by a guest and by a signed-in user. Helpers open the list by its intent
 * action, open a profile from a list row, confirm a booking's success dialog and read designer 1's
 * orders back from the server. Bookings are verified on the server through RetrofitManager, so the
 * form, the test server and the maker's order list must agree. Two tests cover failure paths: a
 * profile destroyed before its answer arrives, and a case page that fails to load.
 */
package com.taltafen.lhcz.rongzhuangw;

import static host.AppHost.text;
import static host.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.taltafen.lhcz.rongzhuangw.controller.activity.MainActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter.MackerCenterYuYueDesignerActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter.MakerCenterDesignerCaseActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter.MakerCenterDesignerDetailActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter.MakerCenterDesignerListActivity;
import com.taltafen.lhcz.rongzhuangw.entity.EnterOrder;
import com.taltafen.lhcz.rongzhuangw.http.RetrofitManager;
import com.taltafen.lhcz.rongzhuangw.utils.Storage;

import host.AppHost;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Designers list, a designer's profile, works and case page, book a designer. */
@RunWith(RobolectricTestRunner.class)
public class DesignerTest {

    /**
     * Item count of the RecyclerView with that id; throws a NullPointerException if the view or
     * its adapter is missing.
     */
    private static int rows(Activity a, int id) {
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }

    private static Intent listIntent() {
        // Touches AppHost.server before the intent is built, as the list's requests go to it.
        AppHost.server();
        return new Intent("taltafenMakerCenterDesignerListActivity").setPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /** Opens a designer's profile from the list row of that designer. */
    private static Activity profileOf(String name) {
        Activity list = AppHost.open(listIntent());
        AppHost.rowWith(list.findViewById(R.id.rv_designer), R.id.tv_name, name).performClick();
        Activity profile = AppHost.follow();
        // The name field showing the designer's name is the test's sign that the profile data has
        // arrived.
        AppHost.waitUntil(() -> name.equals(text(profile, R.id.tv_name)));
        return profile;
    }

    @Test
    public void homeNavOpensDesignersThatPageRefreshSearchAndFilter() {
        MainActivity main = AppHost.launch();
        AppHost.rowWith(main.findViewById(R.id.rv_navigation), R.id.tv_title, "找设计师").performClick();
        Intent started = AppHost.nextStarted();
        assertEquals("taltafenMakerCenterDesignerListActivity", started.getAction());
        MakerCenterDesignerListActivity list = AppHost.open(started);
        assertEquals("创客会展中心-设计师", text(list, R.id.tv_title));
        // The first page holds 10 of the 12 seeded designers.
        AppHost.waitUntil(() -> rows(list, R.id.rv_designer) == 10);
        AppHost.rowWith(list.findViewById(R.id.rv_designer), R.id.tv_name, "李设计");
        TextView from = ((RecyclerView) list.findViewById(R.id.rv_designer)).getChildAt(0).findViewById(R.id.tv_enter_from);
        // The first row's line joins city and number of works; the runs of spaces are part of the
        // expected text.
        assertEquals("所在城市  上海     作品3套", from.getText().toString());

        // 滑到底：下一页追加剩下的 2 位；再滑只提示到底
        NestedScrollView scroll = list.findViewById(R.id.scollView);
        AppHost.scrollToBottom(scroll);
        // The second page adds the other two designers, for 12 in all; reaching the bottom again
        // only sets the end label 到底了～, with a tilde, unlike the 到底了 after a search.
        AppHost.waitUntil(() -> rows(list, R.id.rv_designer) == 12);
        AppHost.settle();
        AppHost.scrollToBottom(scroll);
        assertEquals("到底了～", text(list, R.id.tv_load));

        // 下拉刷新回到第一页
        SwipeRefreshLayout swip = list.findViewById(R.id.swip);
        // The list scrolls back to the top before the pull, and the refresh must end with the
        // first 10 rows back and the spinner stopped.
        scroll.scrollTo(0, 0);
        AppHost.pullToRefresh(swip);
        AppHost.waitUntil(() -> rows(list, R.id.rv_designer) == 10 && !swip.isRefreshing());

        // 搜索
        EditText search = list.findViewById(R.id.search_edit);
        search.setText("王");
        // Typing alone shows the clear button; the search itself runs on the IME search action.
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_search_clear).getVisibility());
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.waitUntil(() -> rows(list, R.id.rv_designer) == 1);
        AppHost.rowWith(list.findViewById(R.id.rv_designer), R.id.tv_name, "王设计");
        // A result shorter than a page shows the 到底了 end label at once.
        assertEquals("到底了", text(list, R.id.tv_load));
        // 同一行先显示 1 套作品的设计师、再显示 3 套的：三张缩略图都在
        search.setText("赵");
        // The same row shows 赵设计 and then 李设计, so a reused row must bring up the second and third
        // thumbnails for three works.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.rowWith(list.findViewById(R.id.rv_designer), R.id.tv_name, "赵设计");
        search.setText("李");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View li = AppHost.rowWith(list.findViewById(R.id.rv_designer), R.id.tv_name, "李设计");
        assertEquals(View.VISIBLE, li.findViewById(R.id.iv_pic2).getVisibility());
        assertEquals(View.VISIBLE, li.findViewById(R.id.iv_pic3).getVisibility());
        // 再换成没有作品的设计师：不留上一位的图
        search.setText("钱");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View qian = AppHost.rowWith(list.findViewById(R.id.rv_designer), R.id.tv_name, "钱设计");
        // 钱设计 has no works, so the first thumbnail must be empty and not keep the previous
        // designer's image.
        assertNull(((ImageView) qian.findViewById(R.id.iv_pic1)).getDrawable());
        AppHost.tap(list.findViewById(R.id.tv_search_clear));
        // The clear button empties the search text and then hides itself.
        assertEquals("", search.getText().toString());
        assertEquals(View.GONE, list.findViewById(R.id.tv_search_clear).getVisibility());

        // 抽屉里的擅长空间筛选
        AppHost.tap(list.findViewById(R.id.tv_choose_sckj));
        // The 餐厅 space filter in the drawer leaves four designers, 钱设计 among them.
        AppHost.rowWith(list.findViewById(R.id.rv_sckj), R.id.tv_sckj, "餐厅").performClick();
        AppHost.waitUntil(() -> rows(list, R.id.rv_designer) == 4);
        AppHost.rowWith(list.findViewById(R.id.rv_designer), R.id.tv_name, "钱设计");

        // 搜不到的词：列表清空、提示到底
        search.setText("不存在的设计师");
        // An unmatched term empties the list and sets the end label.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.waitUntil(() -> rows(list, R.id.rv_designer) == 0);
        assertEquals("到底了", text(list, R.id.tv_load));
    }

    @Test
    public void profileShowsWorksAndTheCasePageBooksThatDesigner() {
        Activity profile = profileOf("李设计");
        assertEquals("¥ 60-170", text(profile, R.id.tv_money));
        assertEquals("别墅豪宅,会所", text(profile, R.id.tv_sckj_name));
        // This designer has three works in the works list.
        AppHost.waitUntil(() -> rows(profile, R.id.rv) == 3);
        android.support.design.widget.TabLayout tab = profile.findViewById(R.id.tab);
        // The reviews tab hides the works list and shows the review view; going back to the first
        // tab shows the works again.
        tab.getTabAt(1).select();
        assertEquals(View.GONE, profile.findViewById(R.id.rv).getVisibility());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.tb_pingjia).getVisibility());
        tab.getTabAt(0).select();
        assertEquals(View.VISIBLE, profile.findViewById(R.id.rv).getVisibility());

        // 作品 → 案例页
        AppHost.rowWith(profile.findViewById(R.id.rv), R.id.tv_works_name, "滨江一号三居").performClick();
        Intent caseIntent = AppHost.nextStarted();
        // A works row passes the work's id as the worksId string extra; 滨江一号三居 has id 2.
        assertEquals("2", caseIntent.getStringExtra("worksId"));
        MakerCenterDesignerCaseActivity page = AppHost.open(caseIntent);
        AppHost.waitUntil(() -> "滨江一号三居".equals(text(page, R.id.tv_works_name)));
        assertEquals("北京", text(page, R.id.tv_city));
        // The info line joins rooms, style and area with fixed spacing, here 3室2厅2卫, 简约风格 and
        // 120㎡.
        assertEquals("3室2厅2卫     设计风格：简约风格   面积120㎡", text(page, R.id.tv_info));
        assertEquals(3, rows(page, R.id.rv));

        // 案例页的预约交出设计师的 id 和名字
        AppHost.tap(page.findViewById(R.id.btn_sheji));
        Intent book = AppHost.nextStarted();
        // The case page's booking intent opens the form and carries the designer's id, name and
        // phone from the case data.
        assertEquals(MackerCenterYuYueDesignerActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("1", book.getStringExtra("enter_id"));
        assertEquals("李设计", book.getStringExtra("enter_name"));
        assertEquals("13900000000", book.getStringExtra("enter_tel"));
        // The sign-in happens after the intent is built and before the form opens, so the form
        // opens as user 1 and the order below carries that user's phone.
        AppHost.signedIn("1", "13800000000", "张先生");
        Activity form = AppHost.open(book);
        assertEquals("李设计", text(form, R.id.tv_name));
        AppHost.pickAddress(form);
        // The field row opens an AlertDialog of house types, and item 0 is picked.
        AppHost.tap(form.findViewById(R.id.ll_field));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        type(form, R.id.et_mianji, "80");
        String name = "案例客" + new Random().nextInt(1000000);
        type(form, R.id.et_name, name);
        AppHost.tap(form.findViewById(R.id.btn_yuyue));
        confirmBooked(form);
        // Designer 1's orders hold this booking under the signed-in user's phone.
        assertEquals("13800000000", tradeOfDesigner1(name).getUser_tel());

        // 资料页的预约带上费用和擅长空间
        AppHost.tap(profile.findViewById(R.id.btn_sheji));
        Intent fromProfile = AppHost.nextStarted();
        // From the profile, the intent also carries the fee text and spaces shown there.
        assertEquals("1", fromProfile.getStringExtra("enter_id"));
        assertEquals("¥ 60-170", fromProfile.getStringExtra("money"));
        assertEquals("别墅豪宅,会所", fromProfile.getStringExtra("sckj"));
        assertEquals("13900000000", fromProfile.getStringExtra("enter_tel"));
    }

    @Test
    public void aProfileLeftBeforeItLoadsDoesNotCrashWhenTheAnswerComes() {
        List<Throwable> crashes = new ArrayList<>();
        // Uncaught exceptions on this thread go into crashes instead of ending the run, so a crash
        // from a late answer is recorded; the previous handler is restored in finally.
        Thread.UncaughtExceptionHandler was = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            synchronized (AppHost.server()) {
                // The profile goes through setup, pause, stop and destroy while the server's
                // monitor is held, so it is gone before its answer is handled; settle then runs
                // whatever work is left.
                Robolectric.buildActivity(MakerCenterDesignerDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                        MakerCenterDesignerDetailActivity.class).putExtra("enter_id", "1")).setup().pause().stop().destroy();
            }
            AppHost.settle();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(was);
        }
        // Comparing to "[]" puts any caught throwables into the failure message.
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void aCaseThatDoesNotLoadCannotBeBooked() {
        AppHost.server();
        Activity page = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), MakerCenterDesignerCaseActivity.class)
                .putExtra("worksId", "999"));
        // The case for worksId 999 fails to load with the 加载出错了 toast; booking then shows the
        // missing-designer-id toast and starts no activity.
        AppHost.waitUntil(() -> "加载出错了".equals(ShadowToast.getTextOfLatestToast()));
        AppHost.tap(page.findViewById(R.id.btn_sheji));
        assertEquals("未获取到设计师ID，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Confirms the success alert of a booking and returns its text. */
    static String confirmBooked(Activity form) {
        // Waits until the latest dialog is a SweetAlertDialog of the success type.
        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlerType() == SweetAlertDialog.SUCCESS_TYPE);
        SweetAlertDialog done = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the alert must finish the form with result code 4.
        done.findViewById(R.id.confirm_button).performClick();
        assertTrue(form.isFinishing());
        assertEquals(4, shadowOf(form).getResultCode());
        return done.getContentText();
    }

    /** The trade booked under the name, as designer 1 sees it in the maker's orders. */
    private static EnterOrder tradeOfDesigner1(String name) {
        // Reads the seed maker's orders; the loop keeps the last order with a matching customer
        // name, where tradeOfUser1 keeps the first, and the test fails if none matches.
        List<EnterOrder> orders = RetrofitManager.getInstance().enterOrder(AppHost.seedMaker()).blockingFirst().getInfos();
        EnterOrder trade = null;
        for (EnterOrder o : orders) {
            if (name.equals(o.getTuser_name())) {
                trade = o;
            }
        }
        assertNotNull(trade);
        return trade;
    }

    @Test
    public void guestBooksADesignerAndTheMakerSeesTheTrade() {
        // 存着空的 user_id 仍是游客
        new Storage(RuntimeEnvironment.getApplication()).set("user_id", "");
        // user_id was set to an empty string just before this, so the booking runs as a guest.
        Activity profile = profileOf("李设计");
        AppHost.tap(profile.findViewById(R.id.btn_sheji));
        MackerCenterYuYueDesignerActivity form = AppHost.follow();
        assertEquals("¥ 60-170", text(form, R.id.tv_money));
        // The form shows the fee passed from the profile and, for a guest, the phone and SMS row.
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_phone_sms).getVisibility());

        AppHost.pickAddress(form);
        AppHost.tap(form.findViewById(R.id.ll_field));
        AlertDialog kinds = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 2 of the house type dialog is 办公空间; it shows in tv_fangwuleixing and ends up in the
        // order's house_type.
        kinds.getListView().performItemClick(null, 2, 2);
        assertEquals("办公空间", text(form, R.id.tv_fangwuleixing));
        type(form, R.id.et_mianji, "95");
        String name = "设计客" + new Random().nextInt(1000000);
        type(form, R.id.et_name, name);
        type(form, R.id.et_notes, "想要简约");

        // 手机号格式不对：不发短信
        type(form, R.id.et_phone, "12345");
        // A malformed number, five digits here, is refused before any code is sent.
        AppHost.tap(form.findViewById(R.id.tv_sms));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // The same number from AppHost.newPhone is used both for the SMS request and for reading
        // back its code.
        String tel = AppHost.newPhone("135");
        type(form, R.id.et_phone, tel);
        AppHost.tap(form.findViewById(R.id.tv_sms));
        AppHost.waitUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.findViewById(R.id.tv_sms).isClickable());
        String code = AppHost.server().lastSmsCode(tel);
        assertNotNull(code);

        // 没填验证码
        AppHost.tap(form.findViewById(R.id.btn_yuyue));
        // The missing code makes the form refuse.
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_sms, code);
        AppHost.tap(form.findViewById(R.id.btn_yuyue));
        assertEquals("预约成功，设计师将会尽快和您联系!", confirmBooked(form));

        // 创客（设计师 1）的订单里有这笔预约
        EnterOrder trade = tradeOfDesigner1(name);
        // The guest's order carries the phone number typed on the form.
        assertEquals(tel, trade.getUser_tel());
        assertEquals("1", trade.getTrade_type());
        assertEquals("设计师", trade.getTrade_type_name());
        // No street was typed, so citychoice is just the picked province-city-district.
        assertEquals("北京市-北京市-东城区", trade.getCitychoice());
        assertEquals("办公空间", trade.getHouse_type());
        assertEquals("95", trade.getHouse_mj());
        assertEquals("想要简约", trade.getNotes());
        // A fresh booking has trade status 1.
        assertEquals("1", trade.getTrade_status());
    }

    @Test
    public void aWrongSmsCodeDoesNotBook() {
        Activity profile = profileOf("王设计");
        AppHost.tap(profile.findViewById(R.id.btn_sheji));
        MackerCenterYuYueDesignerActivity form = AppHost.follow();
        AppHost.pickAddress(form);
        AppHost.tap(form.findViewById(R.id.ll_field));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        type(form, R.id.et_mianji, "60");
        type(form, R.id.et_name, "错码客");
        type(form, R.id.et_phone, AppHost.newPhone("135"));
        type(form, R.id.et_sms, "000000x");
        AppHost.tap(form.findViewById(R.id.btn_yuyue));
        // A code the server did not send for that number gets the 预约失败 toast, and the form stays
        // open.
        AppHost.waitUntil(() -> "预约失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
    }
}
