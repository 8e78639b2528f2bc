/*
 * Robolectric tests for the main screen's home and my tabs, run against the canned data behind
 * AppHost. They check banner, list and flipper counts, headline paging as the page scrolls, pull
 * to refresh, failed loads and no network. They also check the intents started by the banner,
 * rows, nav grid and hotline, and open WebActivity and DesignerDetailActivity from some of those
 * intents. Most tests start with home(), which waits until the first index data and headlines are
 * shown. Intents are caught with AppHost.startedBy or nextStarted before being opened with
 * AppHost.open.
 */
package com.taltafen.lhcz.rongzhuangw;

import static host.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltafen.lhcz.rongzhuangw.controller.activity.ChoosePackageActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.DesignerDetailActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.MainActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.WebActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter.MackerCenterCleanerListActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter.MackerCenterRepairListActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter.MakerCenterDesignerListActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter.MakerCenterWorkerListActivity;
import com.taltafen.lhcz.rongzhuangw.entity.HeadLines;
import com.taltafen.lhcz.rongzhuangw.entity.HomeV3;
import com.taltafen.lhcz.rongzhuangw.utils.Storage;
import com.youth.banner.Banner;

import host.AppHost;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Home page, nav grid, hotline, information pages, featured designer. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Prefix of the web page urls the home tab builds for headlines, cases and the free design
     * entries. Other entry points expect other hosts, so not every url in these tests uses it.
     */
    private static final String SITE = "https://www.decor-site.example/index.php/Home/M/";

    @Test
    public void homeShowsIndexPagesHeadlinesAndRefreshes() {
        MainActivity main = AppHost.launch();
        View home = home(main);
        // pager() lays the banner out first, because the ViewPager has no child pages until then.
        assertEquals(3, pager(home.findViewById(R.id.banner)).getAdapter().getCount());
        assertEquals(2, count(home, R.id.rv_designer));
        assertEquals(2, count(home, R.id.rv_demo));
        // Six nav entries: in the nav grid test rows 0 to 3 open screens, row 4 opens a web page
        // and row 5 has an unknown action.
        assertEquals(6, count(home, R.id.rv_navigation));
        assertEquals(3, count(home, R.id.rv_partners));
        ViewFlipper flipper = home.findViewById(R.id.vf);
        assertEquals(5, flipper.getChildCount());
        assertEquals("家装头条第25期：小户型如何显大", ((TextView) flipper.getChildAt(0)).getText().toString());
        // The hotline label is the prefix plus two spaces plus the number. The same number is
        // stored under "company_phone", and the hotline test later dials it.
        assertEquals("咨询电话:  400-000-0000", text(home, R.id.tv_city_phone));
        assertEquals("400-000-0000", new Storage(main).get("company_phone"));
        RecyclerView news = home.findViewById(R.id.rv_news);
        // The first headline page holds ten rows.
        assertEquals(10, news.getAdapter().getItemCount());

        // the bottom of the page loads the next ten, then the last five, then says it is the end
        NestedScrollView scroll = home.findViewById(R.id.scollView);
        TextView load = home.findViewById(R.id.tv_load);
        AppHost.scrollToBottom(scroll);
        // Reaching the bottom appends the next ten and hides the loading text once the page has
        // arrived.
        AppHost.waitUntil(() -> news.getAdapter().getItemCount() == 20 && load.getVisibility() == View.GONE);
        // Index 10 is the first row of the second page, so its aid shows which page was appended.
        assertEquals("15", headlines(news).get(10).getAid());
        // The back-to-top button is shown once the page has scrolled.
        assertEquals(View.VISIBLE, home.findViewById(R.id.fa_btn).getVisibility());
        // Each pass scrolls to the top first so the next scroll reaches the bottom again. One pass
        // loads the last five and the rest should only show the end text.
        for (int i = 0; i < 5; i++) {
            scroll.scrollTo(0, 0);
            AppHost.scrollToBottom(scroll);
            AppHost.settle();
        }
        assertEquals("到底了～", load.getText().toString());
        Set<String> aids = new HashSet<>();
        for (HeadLines h : headlines(news)) {
            aids.add(h.getAid());
        }
        // 25 distinct aids and 25 rows means no page was appended twice, even after reaching the
        // end several times.
        assertEquals(25, aids.size());
        assertEquals(25, news.getAdapter().getItemCount());
        home.findViewById(R.id.fa_btn).performClick();
        // The back-to-top button scrolls the NestedScrollView back to zero.
        assertEquals(0, scroll.getScrollY());

        // pull to refresh reloads the page and starts the headlines over
        SwipeRefreshLayout swip = home.findViewById(R.id.swip);
        AppHost.pullToRefresh(swip);
        // A refresh goes back to the first ten rows and stops the spinner.
        AppHost.waitUntil(() -> news.getAdapter().getItemCount() == 10 && !swip.isRefreshing());
        AppHost.scrollToBottom(scroll);
        AppHost.waitUntil(() -> news.getAdapter().getItemCount() == 20);
        // Paging restarts too: the next bottom scroll appends the same second page as before.
        assertEquals("15", headlines(news).get(10).getAid());
    }

    @Test
    public void failedHeadlinesSaySo() {
        String offline = RuntimeEnvironment.getApplication().getString(R.string.error_internet);
        // Makes the next getHeadlines call fail, so the first headline load shows the
        // error_internet toast.
        AppHost.server().failNext("getHeadlines");
        View home = home(AppHost.launch());
        assertTrue(ShadowToast.showedToast(offline));

        // a failed next page says so, hides the loading row, and the next try loads it
        ShadowToast.reset();
        // Fails the following getHeadlines call too, which is the next page this time.
        AppHost.server().failNext("getHeadlines");
        RecyclerView news = home.findViewById(R.id.rv_news);
        NestedScrollView scroll = home.findViewById(R.id.scollView);
        AppHost.scrollToBottom(scroll);
        AppHost.waitUntil(() -> ShadowToast.showedToast(offline));
        assertEquals(View.GONE, home.findViewById(R.id.tv_load).getVisibility());
        // Both the loading text and the progress row are hidden after the failure, so the page
        // does not stay stuck in a loading state.
        assertEquals(View.GONE, home.findViewById(R.id.pull_to_refresh_load_progress).getVisibility());
        scroll.scrollTo(0, 0);
        AppHost.scrollToBottom(scroll);
        // The retry gets to 20 rows, so a failed page is not counted as loaded.
        AppHost.waitUntil(() -> news.getAdapter().getItemCount() == 20);
    }

    @Test
    public void homeEntriesOpenPackageOrInformationPages() {
        MainActivity main = AppHost.launch();
        View home = home(main);
        ViewPager banner = pager(home.findViewById(R.id.banner));
        // The first banner page opens the package screen with id "1" and no title extra. The
        // second opens a web page with its full url and a null title.
        Intent pack = AppHost.startedBy(() -> banner.getChildAt(0).performClick());
        assertEquals(ChoosePackageActivity.class.getName(), pack.getComponent().getClassName());
        assertEquals("1", pack.getStringExtra("id"));
        assertNull(pack.getStringExtra("title"));
        Intent link = AppHost.startedBy(() -> banner.getChildAt(1).performClick());
        assertWeb(link, null, "https://www.home-decor.example/index.php/Home/M/bao");

        ViewFlipper flipper = home.findViewById(R.id.vf);
        // The flipper's first headline and the first news row both lead to aid 25 under SITE.
        assertWeb(AppHost.startedBy(() -> flipper.getChildAt(0).performClick()), "装修资讯", SITE + "news/aid/25");
        assertWeb(AppHost.startedBy(() -> AppHost.clickRow(home.findViewById(R.id.rv_demo), 1)),
                "客户案例", SITE + "onlineshow/idd/2");
        assertWeb(AppHost.startedBy(() -> AppHost.clickRow(home.findViewById(R.id.rv_news), 0)),
                "家装头条", SITE + "news/aid/25");
        assertWeb(AppHost.startedBy(() -> home.findViewById(R.id.ll_near_construction_site).performClick()),
                "案例", SITE + "online");
        // The home ad and the measurement row lead to the same free design page.
        Intent free = AppHost.startedBy(() -> home.findViewById(R.id.iv_home_ad).performClick());
        assertWeb(free, "免费设计方案", SITE + "bao");
        assertWeb(AppHost.startedBy(() -> home.findViewById(R.id.rl_measurement).performClick()), "免费设计方案", SITE + "bao");

        // the page shows its title, loads its url, and the back arrow closes it
        WebActivity web = AppHost.open(free);
        assertEquals("免费设计方案", text(web, R.id.tv_title));
        assertEquals(SITE + "bao", AppHost.loadedUrl(web));
        web.findViewById(R.id.iv_left).performClick();
        assertTrue(web.isFinishing());
        // Lets the finish and the return to the main screen go through before the dialog checks.
        AppHost.settle();

        // modules not yet open say so
        home.findViewById(R.id.ll_city_partners).performClick();
        // alertWith polls the shown dialogs, because the alert may appear after the click returns.
        AlertDialog soon = alertWith("城市合伙人模块尚未开通");
        assertEquals("即将上线", shadowOf(soon).getTitle().toString());
        home.findViewById(R.id.ll_household).performClick();
        assertNotNull(alertWith("家居软装模块尚未开通"));
    }

    @Test
    public void myTabInformationPagesOpenWithTitleAndUrl() {
        MainActivity main = AppHost.myTab();
        View my = AppHost.tab(main, "my");
        // The my tab pages use a different host from SITE.
        String base = "https://www.homedecor.example/index.php/Home/M/";
        assertWeb(AppHost.startedBy(() -> my.findViewById(R.id.tv_about).performClick()), "关于我们", base + "we");
        assertWeb(AppHost.startedBy(() -> my.findViewById(R.id.tv_evaluation).performClick()), "服务评价", base + "pj");
        Intent contact = AppHost.startedBy(() -> my.findViewById(R.id.tv_link).performClick());
        assertWeb(contact, "联系我们", base + "tel");
        WebActivity web = AppHost.open(contact);
        assertEquals("联系我们", text(web, R.id.tv_title));
        assertEquals(base + "tel", AppHost.loadedUrl(web));
    }

    @Test
    public void navGridOpensNamedScreensWebPageOrSaysNotAvailable() {
        MainActivity main = AppHost.launch();
        View home = home(main);
        RecyclerView nav = home.findViewById(R.id.rv_navigation);
        Class<?>[] screens = {MakerCenterDesignerListActivity.class, MakerCenterWorkerListActivity.class,
                MackerCenterCleanerListActivity.class, MackerCenterRepairListActivity.class};
        String[] names = {"找设计师", "找工人", "家庭保洁", "房屋维修"};
        // Rows 0 to 3 start implicit intents: the action is "taltafen" plus the screen's simple
        // class name, and the package manager resolves it to that class. MATCH_DEFAULT_ONLY only
        // matches filters that declare the default category.
        for (int i = 0; i < screens.length; i++) {
            final int row = i;
            Intent open = AppHost.startedBy(() -> AppHost.clickRow(nav, row));
            assertEquals("taltafen" + screens[i].getSimpleName(), open.getAction());
            assertEquals(names[i], open.getStringExtra("title"));
            assertEquals(screens[i].getName(), main.getPackageManager()
                    .resolveActivity(open, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
        }
        Activity designers = AppHost.open(AppHost.startedBy(() -> AppHost.clickRow(nav, 0)));
        assertTrue(designers instanceof MakerCenterDesignerListActivity);
        ((HomeV3.AppNavBean) ((BaseQuickAdapter<?, ?>) nav.getAdapter()).getData().get(0)).setCustom("{\"from\":\"\"}");
        assertEquals("", AppHost.startedBy(() -> AppHost.clickRow(nav, 0)).getStringExtra("from"));

        // Row 4 uses the web page action and carries its title and url as extras.
        Intent free = AppHost.startedBy(() -> AppHost.clickRow(nav, 4));
        assertEquals("taltafenWebActivity", free.getAction());
        assertEquals("免费设计", free.getStringExtra("title"));
        assertEquals("https://www.home-decor.example/index.php/Home/M/bao", free.getStringExtra("url"));
        assertTrue(AppHost.open(free) instanceof WebActivity);

        // an action this app version lacks
        Application app = RuntimeEnvironment.getApplication();
        // Clears the queued intents so the null check below only sees what row 5 started.
        AppHost.dropStarted();
        AppHost.clickRow(nav, 5);
        // An action the app does not handle shows this alert and starts nothing.
        assertNotNull(alertWith("此功能尚未开通，或者您的App版本过低\n请检查并升级App"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void hotlineDialsStoredCompanyPhone() {
        MainActivity main = AppHost.launch();
        View home = home(main);
        // The home hotline icon opens a sheet first; the my tab icon dials straight away.
        home.findViewById(R.id.iv_right).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        TextView call = sheet.findViewById(R.id.tv_call1);
        assertEquals("服务热线：400-000-0000", call.getText().toString());
        // Calling dials the stored number with ACTION_DIAL and closes the sheet.
        Intent dial = AppHost.startedBy(call::performClick);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
        assertFalse(sheet.isShowing());

        main.findViewById(R.id.tv_my).performClick();
        View my = AppHost.tab(main, "my");
        Intent dialMy = AppHost.startedBy(() -> my.findViewById(R.id.iv_right).performClick());
        assertEquals(Intent.ACTION_DIAL, dialMy.getAction());
        assertEquals("tel:400-000-0000", dialMy.getDataString());
    }

    @Test
    public void withNoNetworkHotlineAndRefreshSaySo() {
        Application app = RuntimeEnvironment.getApplication();
        // With no active network info the app sees no connection.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        MainActivity main = AppHost.launch();
        View home = AppHost.tab(main, "home");
        AppHost.settle();
        // Clears anything queued at launch so the null check below only covers the hotline tap.
        AppHost.dropStarted();
        home.findViewById(R.id.iv_right).performClick();
        AppHost.settle();
        // With no network there is no stored phone, so the tap only shows a toast.
        assertEquals("未获取到电话信息", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        // pulling to refresh with no network says so and stops the spinner
        SwipeRefreshLayout swip = home.findViewById(R.id.swip);
        AppHost.pullToRefresh(swip);
        // Refreshing offline shows the error_internet toast straight away and stops the spinner.
        assertEquals(app.getString(R.string.error_internet), ShadowToast.getTextOfLatestToast());
        assertFalse(swip.isRefreshing());
    }

    @Test
    public void featuredDesignerPageFromHome() {
        MainActivity main = AppHost.launch();
        View home = home(main);
        // The first featured designer row opens the detail screen with id "1".
        Intent open = AppHost.startedBy(() -> AppHost.clickRow(home.findViewById(R.id.rv_designer), 0));
        assertEquals(DesignerDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("id"));
        DesignerDetailActivity page = AppHost.open(open);
        // The detail text arrives after the screen opens, so the test waits for the name to
        // appear.
        AppHost.waitUntil(() -> "李设计".equals(text(page, R.id.tv_position)));
        assertEquals("首席设计师从业十年，擅长现代简约与北欧风格。", text(page, R.id.tv_content));
        RecyclerView demos = page.findViewById(R.id.rv_demo);
        assertEquals(2, demos.getAdapter().getItemCount());
        // Both the case rows and the sign-up button open web pages with an empty title.
        assertWeb(AppHost.startedBy(() -> AppHost.clickRow(demos, 0)), "",
                "https://www.decor.example/index.php/Home/M/onlineshow/idd/1");
        assertWeb(AppHost.startedBy(() -> page.findViewById(R.id.btn_baoming).performClick()), "",
                "https://www.decor.example/index.php/Home/M/bao");

        // a designer no longer featured: no profile, the cases still show
        DesignerDetailActivity gone = AppHost.open(new Intent(main, DesignerDetailActivity.class).putExtra("id", "99"));
        RecyclerView goneDemos = gone.findViewById(R.id.rv_demo);
        AppHost.waitUntil(() -> goneDemos.getAdapter().getItemCount() == 2);
        assertEquals("", text(gone, R.id.tv_position));
    }

    /** The home tab's view once getNewIndex and the first headlines are shown. */
    static View home(MainActivity main) {
        // Waits for both the designer list and the headline list, then settles so the other lists
        // and the flipper are filled as well.
        View home = AppHost.tab(main, "home");
        AppHost.waitUntil(() -> count(home, R.id.rv_designer) > 0 && count(home, R.id.rv_news) > 0);
        AppHost.settle();
        return home;
    }

    private static ViewPager pager(Banner banner) {
        // The banner's first child is its ViewPager.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        if (pager.getChildCount() == 0) {
            // Pages only become child views after layout, so an empty pager is measured and laid
            // out at a fixed 1080 by 400.
            banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
            banner.layout(0, 0, 1080, 400);
        }
        return pager;
    }

    @SuppressWarnings("unchecked")
    private static List<HeadLines> headlines(RecyclerView news) {
        return ((BaseQuickAdapter<HeadLines, ?>) news.getAdapter()).getData();
    }

    private static int count(View root, int id) {
        RecyclerView list = root.findViewById(id);
        // A list with no adapter yet counts as 0, so waitUntil can poll before the data arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static void assertWeb(Intent intent, String title, String url) {
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        // Passing null as the title checks that the extra is absent.
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(url, intent.getStringExtra("url"));
    }

    private static AlertDialog alertWith(String message) {
        // A one-element array lets the lambda hand the match back, because a lambda cannot assign
        // a local variable.
        AlertDialog[] found = new AlertDialog[1];
        AppHost.waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof AlertDialog && d.isShowing()
                        && message.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))) {
                    found[0] = (AlertDialog) d;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}
