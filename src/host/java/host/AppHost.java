package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Robolectric as the app's host. Starts the back-end stand-in (stubs/server) on loopback, points the
 * app at it through the system property rzw.api.base, and launches the app from its launcher
 * activity as a tap on its icon does, following each screen it starts. The README's start command
 * runs main(); the tests use the same helpers.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    private static StubServer server;

    /** One server per JVM: RetrofitManager reads the base URL once, when it is first loaded. */
    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start(Integer.getInteger("rzw.stub.port", 0));
            System.setProperty("rzw.api.base", server.baseUrl());
        }
        return server;
    }

    /** Runs the main looper, letting background requests finish, until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the next activity the app starts and returns its intent. */
    public static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * ButterKnife's DebouncingOnClickListener takes one click per main-looper turn and re-enables
     * clicks from a runnable it posts; a test that ends right after a click drops that runnable with
     * its looper, which would leave every click of the next test ignored.
     */
    private static void enableClicks() {
        try {
            java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Creates, starts and resumes the activity the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        enableClicks();
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent() != null
                    ? intent.getComponent().getClassName()
                    : RuntimeEnvironment.getApplication().getPackageManager()
                            .resolveActivity(intent, 0).activityInfo.name);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until no request of the app has been in flight for a short spell and its answer is handled. */
    public static void settle() {
        okhttp3.Dispatcher d = com.taltafen.lhcz.rongzhuangw.http.RetrofitManager.getmOkHttpClient().dispatcher();
        int[] quiet = {0};
        waitUntil(() -> (quiet[0] = d.runningCallsCount() == 0 ? quiet[0] + 1 : 0) >= 5);
    }

    /** Waits until the server has had a call of the endpoint beyond the count before, then settles on its answer. */
    public static void answered(String call, int before) {
        waitUntil(() -> server().calls(call) > before);
        settle();
    }

    /** Hands the result the finished screen set back to the caller that started it with the intent. */
    public static void returnResult(Activity caller, Intent started, Activity finished) {
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the text into the EditText with the id, as a user does. */
    public static void type(Activity activity, int id, String text) {
        ((android.widget.EditText) activity.findViewById(id)).setText(text);
    }

    /** The text the TextView with the id under the root shows. */
    public static String text(android.view.View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    /** The text the TextView with the id on the screen shows. */
    public static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text the TextView with the id in the dialog shows. */
    public static String text(android.app.Dialog dialog, int id) {
        return ((android.widget.TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Taps the view with the id and waits until the app shows the toast. */
    public static void clickUntilToast(Activity a, int id, String toast) {
        a.findViewById(id).performClick();
        waitUntil(() -> toast.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /** A random mobile number: the prefix (its first three digits) and eight random digits. */
    public static String newPhone(String prefix) {
        return prefix + String.format("%08d", new java.util.Random().nextInt(100000000));
    }

    /** Registers a new phone number through the register screen and returns it. */
    public static String registerNewUser(String password) {
        String tel = newPhone("137");
        int asked = server().calls("randomCode");
        Activity a = open(new Intent(RuntimeEnvironment.getApplication(),
                com.taltafen.lhcz.rongzhuangw.controller.activity.RegistActivity.class));
        answered("randomCode", asked);
        type(a, com.taltafen.lhcz.rongzhuangw.R.id.et_username, tel);
        type(a, com.taltafen.lhcz.rongzhuangw.R.id.et_code, "1234");
        a.findViewById(com.taltafen.lhcz.rongzhuangw.R.id.tv_sms).performClick();
        waitUntil(() -> server.lastSmsCode(tel) != null);
        type(a, com.taltafen.lhcz.rongzhuangw.R.id.et_sms, server.lastSmsCode(tel));
        type(a, com.taltafen.lhcz.rongzhuangw.R.id.et_pwd, password);
        type(a, com.taltafen.lhcz.rongzhuangw.R.id.et_repwd, password);
        a.findViewById(com.taltafen.lhcz.rongzhuangw.R.id.btn_login).performClick();
        waitUntil(a::isFinishing);
        return tel;
    }

    /** Logs in through the login screen (user_type 1 user, 0 maker); the session lands in Storage. */
    public static void logIn(int userType, String tel, String password) {
        server();
        Activity a = open(new Intent(RuntimeEnvironment.getApplication(),
                com.taltafen.lhcz.rongzhuangw.controller.activity.LoginActivity.class).putExtra("user_type", userType));
        type(a, com.taltafen.lhcz.rongzhuangw.R.id.et_username, tel);
        type(a, com.taltafen.lhcz.rongzhuangw.R.id.et_pwd, password);
        a.findViewById(com.taltafen.lhcz.rongzhuangw.R.id.btn_login).performClick();
        waitUntil(a::isFinishing);
    }

    /** Stores the session keys LoginActivity stores after a successful user login. */
    public static void signedIn(String userId, String tel, String name) {
        server();
        com.taltafen.lhcz.rongzhuangw.utils.Storage s =
                new com.taltafen.lhcz.rongzhuangw.utils.Storage(RuntimeEnvironment.getApplication());
        s.set("user_id", userId);
        s.set("user_tel", tel);
        s.set("user_name", name);
        s.set("token", server.sessionToken("u" + tel));
        s.set("has_alias", "true");
    }

    /** Waits until the list shows a row whose TextView with the id reads the text, and returns the row. */
    public static android.view.View rowWith(android.support.v7.widget.RecyclerView list, int id, String text) {
        android.view.View[] row = new android.view.View[1];
        waitUntil(() -> {
            list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(20000, android.view.View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20000);
            for (int i = 0; i < list.getChildCount(); i++) {
                android.widget.TextView t = list.getChildAt(i).findViewById(id);
                if (t != null && text.contentEquals(t.getText())) {
                    row[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return row[0];
    }

    /**
     * Taps a view as a user does, a frame after any earlier tap: ButterKnife's click listeners ignore a
     * tap until the frame of the previous one has run (its static flag, which a test that ends right
     * after a tap leaves set, since the next test starts with a fresh looper).
     */
    public static void tap(android.view.View view) {
        shadowOf(Looper.getMainLooper()).idle();
        enableClicks();
        view.performClick();
    }

    /** Taps the row at the position of a list, laying the list out first as the screen would. */
    public static void clickRow(android.support.v7.widget.RecyclerView list, int position) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Pulls the list down as a user does to refresh it: the layout tells its listener. */
    public static void pullToRefresh(android.support.v4.widget.SwipeRefreshLayout swipe) {
        try {
            java.lang.reflect.Field f = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            swipe.setRefreshing(true);
            ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Scrolls a scroll view to the very bottom of its content, as a user's fling does. */
    public static void scrollToBottom(android.support.v4.widget.NestedScrollView scroll) {
        scroll.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 1080, 800);
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - 800);
    }

    /** Taps the view showing exactly the text inside the dialog's window. */
    public static void clickText(android.app.Dialog dialog, String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** Launches the app and taps the "my" tab; returns MainActivity showing it. */
    public static <T extends Activity> T myTab() {
        T main = launch();
        tap(main.findViewById(com.taltafen.lhcz.rongzhuangw.R.id.tv_my));
        waitUntil(() -> main.findViewById(com.taltafen.lhcz.rongzhuangw.R.id.ll_my_warranty) != null);
        return main;
    }

    /** Waits until the main screen's tab with the tag has its fragment and view, and returns the view. */
    public static android.view.View tab(android.support.v4.app.FragmentActivity main, String tag) {
        android.support.v4.app.FragmentManager fm = main.getSupportFragmentManager();
        waitUntil(() -> fm.findFragmentByTag(tag) != null && fm.findFragmentByTag(tag).getView() != null);
        return fm.findFragmentByTag(tag).getView();
    }

    /** Picks the first province, city and district in the form's address picker. */
    public static void pickAddress(Activity form) {
        tap(form.findViewById(com.taltafen.lhcz.rongzhuangw.R.id.tv_address));
        waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()
                && !(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof cn.pedant.SweetAlert.SweetAlertDialog));
        clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog(), "确定");
        org.junit.Assert.assertEquals("北京市-北京市-东城区", text(form, com.taltafen.lhcz.rongzhuangw.R.id.tv_address));
    }

    /** Follows the next activity the app starts. */
    public static <T extends Activity> T follow() {
        return open(nextStarted());
    }

    /** Taps the launcher icon: the launcher activity, followed to the screen it opens. */
    public static <T extends Activity> T launch() {
        server();
        Application app = RuntimeEnvironment.getApplication();
        Intent icon = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(icon);
        return follow();
    }

    /** Runs a user action and returns the intent of the activity it starts (earlier starts are dropped). */
    public static Intent startedBy(Runnable action) {
        dropStarted();
        action.run();
        return nextStarted();
    }

    /** Drops the activities the app started so far, as if each had been seen. */
    public static void dropStarted() {
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // 丢弃此前启动的
        }
    }

    /** The url the screen's X5 WebView (id webview) last loaded. */
    public static String loadedUrl(Activity activity) {
        com.tencent.smtt.sdk.WebView web = activity.findViewById(com.taltafen.lhcz.rongzhuangw.R.id.webview);
        return shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl();
    }

    /** The seed maker's (enter_id 1, 13900000000) session values, as its screens send them. */
    public static java.util.Map<String, String> seedMaker() {
        java.util.Map<String, String> m = new java.util.HashMap<>();
        m.put("enter_id", "1");
        m.put("token", server().sessionToken("e13900000000"));
        m.put("enter_tel", "13900000000");
        return m;
    }

    /** The seed user's (user_id 1, 13800000000) session values, as its screens send them. */
    public static java.util.Map<String, String> seedUser() {
        java.util.Map<String, String> m = new java.util.HashMap<>();
        m.put("user_id", "1");
        m.put("user_tel", "13800000000");
        m.put("token", server().sessionToken("u13800000000"));
        return m;
    }

    /**
     * The seed user (13800000000) books the seed designer (enter_id 1) as the booking screen sends it, and
     * the trade is walked on the server to the status: 2 the designer quotes 3000 with 500 advance, 3 the
     * advance is paid, 4 the rest is paid, 5 the designer delivers. Returns the trade_id.
     */
    public static String bookSeedDesigner(int status) {
        server();
        com.taltafen.lhcz.rongzhuangw.http.RZWApiServer api = com.taltafen.lhcz.rongzhuangw.http.RetrofitManager.getInstance();
        java.util.Map<String, String> m = new java.util.HashMap<>();
        m.put("user_id", "1");
        m.put("user_tel", "13800000000");
        m.put("Tuser_name", "张先生");
        m.put("enter_id", "1");
        m.put("enter_tel", "13900000000");
        m.put("trade_type", "1");
        m.put("trade_type_name", "设计师");
        m.put("citychoice", "上海市-上海市-浦东新区");
        m.put("notes", "现代简约");
        m.put("house_type", "两室一厅");
        m.put("house_mj", "90");
        String tradeId = api.bespeakEnter(m).blockingFirst().getInfos();
        if (status >= 2) {
            quoteSeedTrade(tradeId);
        }
        if (status >= 3) {
            server.tradePaid(tradeId);
        }
        if (status >= 4) {
            server.tradePaid(tradeId);
        }
        if (status >= 5) {
            java.util.Map<String, String> d = seedMaker();
            d.put("trade_id", tradeId);
            api.confirmDelivery(d).blockingFirst();
        }
        return tradeId;
    }

    /** The seed designer (enter_id 1) quotes the trade on the server: 3000 with 500 advance. */
    public static void quoteSeedTrade(String tradeId) {
        server();
        com.taltafen.lhcz.rongzhuangw.http.RZWApiServer api = com.taltafen.lhcz.rongzhuangw.http.RetrofitManager.getInstance();
        java.util.Map<String, String> q = seedMaker();
        for (com.taltafen.lhcz.rongzhuangw.entity.EnterOrder o : api.enterOrder(seedMaker()).blockingFirst().getInfos()) {
            if (tradeId.equals(o.getTrade_id())) {
                q.put("Tid", o.getId());
            }
        }
        q.put("ckNotD", "0");
        q.put("advance", "500");
        q.put("trade_fee", "3000");
        api.tradeConfirm(q).blockingFirst();
    }

    /**
     * Chooses WeChat on the payment screen, pays, and waits until the SDK was asked (it answers false: no
     * WeChat here). With onlyIfUnchecked the WeChat box is tapped only when it is not already chosen (as on
     * a second payment from the same screen); otherwise it is tapped as on a freshly opened screen.
     */
    public static void payWithWeChat(Activity confirm, boolean onlyIfUnchecked) {
        if (!onlyIfUnchecked
                || !((android.widget.CheckBox) confirm.findViewById(com.taltafen.lhcz.rongzhuangw.R.id.cb_wx)).isChecked()) {
            tap(confirm.findViewById(com.taltafen.lhcz.rongzhuangw.R.id.cb_wx));
        }
        org.robolectric.shadows.ShadowLog.reset();
        tap(confirm.findViewById(com.taltafen.lhcz.rongzhuangw.R.id.ll_pay));
        waitUntil(() -> org.robolectric.shadows.ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(l -> l.msg.startsWith("sendReq")));
    }

    /**
     * WeChat answers: its SDK starts our wxapi.WXPayEntryActivity with the pay result in the intent, by
     * startActivity when direct (launchMode 0), else by the SDK's default route (a PendingIntent).
     */
    public static void weChatAnswers(int errCode, boolean direct) {
        Application app = RuntimeEnvironment.getApplication();
        com.tencent.mm.opensdk.modelpay.PayResp resp = new com.tencent.mm.opensdk.modelpay.PayResp();
        resp.errCode = errCode;
        android.os.Bundle bundle = new android.os.Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        com.tencent.mm.opensdk.channel.MMessageActV2.Args args = new com.tencent.mm.opensdk.channel.MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.bundle = bundle;
        if (direct) {
            args.launchMode = 0;
        }
        com.tencent.mm.opensdk.channel.MMessageActV2.send(app, args);
        Activity entry = follow();
        waitUntil(entry::isFinishing);
    }

    @Test
    public void start() {
        Activity shown = launch();
        waitUntil(() -> visibleFragment(shown) != null);
        System.out.println("App started at " + server.baseUrl() + ": " + shown.getClass().getSimpleName()
                + " shows " + visibleFragment(shown).getClass().getSimpleName());
    }

    private static Fragment visibleFragment(Activity activity) {
        for (Fragment f : ((AppCompatActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty("rzw.stub.port", args[0]);
        }
        Result result = JUnitCore.runClasses(AppHost.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
