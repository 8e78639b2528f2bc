/*
 * Covers what happens when the app starts: the application object's setup, the package list saved
 * to storage, the home tab being chosen, and behaviour with no network. It also drives the upgrade
 * dialog through to a download request, push messages being shown and clicked, the start-up notice
 * shown once per title, and the promotional pop-up with its banner. Several tests make the AppHost
 * server fail or count calls by endpoint name, then wait on toasts, dialogs or pop-up windows,
 * because these appear some time after launch. Dialogs are found by title through the two helpers
 * at the end, which scan every shown dialog rather than only the latest one.
 */
package com.taltafen.lhcz.rongzhuangw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.taltafen.lhcz.rongzhuangw.app.RZWApplication;
import com.taltafen.lhcz.rongzhuangw.controller.activity.DesignerDetailActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.MainActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.MyOrderActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.WebActivity;
import com.taltafen.lhcz.rongzhuangw.controller.fragment.HomeFragmentV3;
import com.taltafen.lhcz.rongzhuangw.entity.Package;
import com.taltafen.lhcz.rongzhuangw.utils.CrashHandler;
import com.taltafen.lhcz.rongzhuangw.utils.Storage;
import com.tencent.bugly.beta.Beta;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;
import com.youth.banner.Banner;

import host.AppHost;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/** Start, upgrade, push, start-up notice and activity pop-up. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStoresPackagesAndOpensHomeTab() {
        MainActivity main = AppHost.launch();
        Application app = RuntimeEnvironment.getApplication();
        // RZWApplication.onCreate ran to its end: Bugly, instance, crash handler, push handler
        assertEquals(app, RZWApplication.getInstance());
        assertEquals(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        // Bugly shows its upgrade prompt only on activities in this list, so MainActivity must be
        // in it.
        assertTrue(Beta.canShowUpgradeActs.contains(MainActivity.class));
        String stored = new Storage(main).get("package_info");
        // The stored value is a JSON array, and parsing it as Package[] checks its shape as well
        // as its count and first name.
        Package[] packages = new Gson().fromJson(stored, Package[].class);
        assertEquals(4, packages.length);
        assertEquals("简约舒适套餐", packages[0].getTaocan_name());
        AppHost.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("home") != null);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("home") instanceof HomeFragmentV3);
        assertTrue(main.findViewById(R.id.tv_home).isSelected());
        assertFalse(main.findViewById(R.id.tv_my).isSelected());
    }

    @Test
    public void offlineStartWarnsButStillOpensHome() {
        Application app = RuntimeEnvironment.getApplication();
        // A null active network is how the connectivity check sees the device as offline.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        MainActivity main = AppHost.launch();
        // Two toasts are expected: the first right at launch, the second only after a request
        // fails, hence the wait.
        assertTrue(ShadowToast.showedToast("网络未连接"));
        AppHost.waitUntil(() -> ShadowToast.showedToast(app.getString(R.string.error_internet)));
        assertTrue(main.findViewById(R.id.tv_home).isSelected());
        // No company phone is stored when the start-up requests cannot run.
        assertFalse(new Storage(main).has("company_phone"));
    }

    @Test
    public void upgradeDialogLayoutHasBuglyViewsAndUpdateEnqueuesApk() {
        MainActivity main = AppHost.launch();
        assertEquals(R.layout.update_dialog, Beta.upgradeDialogLayoutId);
        View layout = LayoutInflater.from(main).inflate(Beta.upgradeDialogLayoutId, null);
        // Bugly fills its upgrade dialog by finding these view tags, so the custom layout must
        // carry every one of them.
        for (String tag : new String[]{"beta_title", "beta_upgrade_info", "beta_upgrade_feature",
                "beta_cancel_button", "beta_confirm_button"}) {
            assertNotNull(tag, layout.findViewWithTag(tag));
        }
        main.showdialog("1.1 新版本");
        AlertDialog update = dialogTitled("版本更新");
        assertEquals("1.1 新版本", shadowOf(update).getMessage().toString());
        // The dialog cannot be cancelled, so its buttons are the only way out.
        assertFalse(shadowOf(update).isCancelable());
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowDownloadManager downloads = shadowOf(main.getSystemService(DownloadManager.class));
        // The request is waited for rather than checked at once, and exactly one is expected.
        AppHost.waitUntil(() -> downloads.getRequestCount() == 1);
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals("https://www.homedecor.example/app/rzw.apk", request.getUri().toString());
        assertEquals("版本更新", request.getTitle().toString());
        assertEquals("application/vnd.android.package-archive", request.getMimeType().toString());
        // Only the end of the destination is checked: the file must be saved as rzw.apk.
        assertTrue(request.getDestination().toString().endsWith("/rzw.apk"));
    }

    @Test
    public void deliveredPushIsShownAndReloadsMessages() {
        AppHost.signedIn("1", "13800000000", "张先生");
        AppHost.launch();
        AppHost.settle();
        Application app = RuntimeEnvironment.getApplication();
        // Counted after settling, so the check below separates the reload that the push causes
        // from the loads made at start.
        int loads = AppHost.server().calls("getMessage");
        UMessage msg = new UMessage();
        msg.title = "工程进度";
        msg.text = "您的工地已开工";
        // The push goes straight to the agent; one more getMessage call and a posted notification
        // are expected in return.
        PushAgent.getInstance(app).deliver(app, msg);
        AppHost.settle();
        assertEquals(loads + 1, AppHost.server().calls("getMessage"));
        // Takes the first posted notification, so this check relies on no earlier notification
        // being posted in this test.
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("工程进度", shadowOf(shown).getContentTitle().toString());
    }

    @Test
    public void pushClickOpensNamedActivityWithExtrasOrWebPage() {
        AppHost.launch();
        Application app = RuntimeEnvironment.getApplication();
        UMessage msg = new UMessage();
        msg.after_open = "go_activity";
        msg.activity = DesignerDetailActivity.class.getName();
        msg.extra = Collections.singletonMap("id", "2");
        // The go_activity action names its target by class name, and each extra entry becomes an
        // intent extra.
        Intent opened = AppHost.startedBy(() -> PushAgent.getInstance(app).click(app, msg));
        assertEquals(DesignerDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("2", opened.getStringExtra("id"));
        // The click starts the activity from the application context rather than an activity, and
        // Android then requires the new-task flag.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        DesignerDetailActivity designer = AppHost.open(opened);
        TextView name = designer.findViewById(R.id.tv_position);
        // The name appearing shows that the detail screen loaded using the id from the extras.
        AppHost.waitUntil(() -> "王设计".contentEquals(name.getText()));

        // a message without extras opens its activity with none
        UMessage bare = new UMessage();
        bare.after_open = "go_activity";
        bare.activity = MyOrderActivity.class.getName();
        Intent plain = AppHost.startedBy(() -> PushAgent.getInstance(app).click(app, bare));
        assertEquals(MyOrderActivity.class.getName(), plain.getComponent().getClassName());
        // getExtras returns null when no extra was ever put, so even an empty bundle would fail
        // here.
        assertNull(plain.getExtras());

        UMessage link = new UMessage();
        link.after_open = "go_url";
        link.url = "https://www.home-decor.example/index.php/Home/M/bao";
        // go_url opens the web screen with the link instead of a named activity.
        Intent web = AppHost.startedBy(() -> PushAgent.getInstance(app).click(app, link));
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        WebActivity page = AppHost.open(web);
        assertEquals(link.url, AppHost.loadedUrl(page));
    }

    @Test
    public void noticeShownOncePerNewTitleThenActivityPopUp() {
        Application app = RuntimeEnvironment.getApplication();
        // A different title is stored beforehand, so the server's notice counts as new and must be
        // shown.
        new Storage(app).set("notice_message_title", "国庆放假通知");
        MainActivity main = AppHost.launch();
        // Waits for the pop-up first; the notice dialog is then waited for separately by its
        // title.
        AppHost.waitUntil(() -> shadowOf(app).getLatestPopupWindow() != null);
        AlertDialog notice = dialogTitled("春节放假通知");
        assertEquals("1月28日至2月4日客服暂停服务;\n2月5日起恢复正常;\n紧急事务请拨打400-000-0000",
                shadowOf(notice).getMessage().toString());
        // The shown title replaces the stored one, and this is what keeps it from showing on the
        // next launch.
        assertEquals("春节放假通知", new Storage(main).get("notice_message_title"));

        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        Banner ads = pop.getContentView().findViewById(R.id.iv_activity_dialog);
        ViewPager pages = (ViewPager) ads.getChildAt(0);
        // The banner's ViewPager holds two pages from the server's list of promotions.
        assertEquals(2, pages.getAdapter().getCount());
        Intent web = AppHost.startedBy(() -> pages.getChildAt(0).performClick());
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.home-decor.example/index.php/Home/M/bao", web.getStringExtra("url"));
        // Clicking a banner page opens its link and also closes the pop-up.
        assertFalse(pop.isShowing());

        // the same notice is not shown again; the pop-up is, and its close button closes it
        int shown = ShadowDialog.getShownDialogs().size();
        MainActivity again = AppHost.launch();
        // A new pop-up window object marks that the second launch's start-up requests have
        // completed.
        AppHost.waitUntil(() -> shadowOf(app).getLatestPopupWindow() != pop);
        // An unchanged count of shown dialogs shows that the notice with the same title was
        // skipped.
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        PopupWindow second = shadowOf(app).getLatestPopupWindow();
        second.getContentView().findViewById(R.id.iv_activity_dismiss).performClick();
        assertFalse(second.isShowing());
        assertTrue(again.findViewById(R.id.tv_home).isSelected());
    }

    @Test
    public void failedStartUpNoticeOrPopUpSaysSo() {
        Application app = RuntimeEnvironment.getApplication();
        String offline = app.getString(R.string.error_internet);
        // Each pass fails one start-up endpoint, and the screen must report the network error yet
        // still land on the home tab.
        for (String failing : new String[]{"getNoticeMessage", "getNewActivityAD"}) {
            // Resetting toasts keeps the wait below from passing on the previous pass's toast, and
            // dropStarted likewise keeps the passes apart.
            ShadowToast.reset();
            AppHost.dropStarted();
            AppHost.server().failNext(failing);
            MainActivity main = AppHost.launch();
            AppHost.waitUntil(() -> ShadowToast.showedToast(offline));
            assertTrue(main.findViewById(R.id.tv_home).isSelected());
        }
    }

    private static AlertDialog dialogTitled(String title) {
        // Polls until a matching dialog exists, then looks it up again to return it.
        AppHost.waitUntil(() -> find(title) != null);
        return find(title);
    }

    private static AlertDialog find(String title) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // String.valueOf turns a null title into the text null rather than throwing, so
            // untitled dialogs are just skipped.
            if (d instanceof AlertDialog && title.equals(String.valueOf(shadowOf((AlertDialog) d).getTitle()))) {
                return (AlertDialog) d;
            }
        }
        // Null means no shown alert dialog has this title yet.
        return null;
    }
}
