/*
 * Exercises the main screen's bottom tabs, leaving the app with two back presses, state kept
 * across recreation, and the bottom sheet of packages on the main and package screens. Tab
 * fragments are looked up by the tags home, offer and my. A switch is checked by the new fragment
 * being visible and the old one being hidden, not removed. The local tap and back helpers idle the
 * main looper after each event so that posted work runs before the next check. The package tests
 * also edit the stored package list: an empty list leaves only the cancel row, and a removed key
 * opens no sheet at all.
 */
package com.taltafen.lhcz.rongzhuangw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltafen.lhcz.rongzhuangw.controller.activity.ChoosePackageActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.MainActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.OtherActivity;
import com.taltafen.lhcz.rongzhuangw.controller.fragment.MyFragmentV3;
import com.taltafen.lhcz.rongzhuangw.controller.fragment.OfferFragment;
import com.taltafen.lhcz.rongzhuangw.utils.Storage;

import host.AppHost;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Main tabs and leaving with two back presses, the package sheet and switching packages. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    @Test
    public void tabsSwitchAndTwoBackPressesLeave() {
        MainActivity main = AppHost.launch();
        FragmentManager fm = main.getSupportFragmentManager();
        AppHost.waitUntil(() -> fm.findFragmentByTag("home") != null);
        Fragment home = fm.findFragmentByTag("home");
        tap(main, R.id.tv_offer);
        assertTrue(fm.findFragmentByTag("offer") instanceof OfferFragment);
        assertTrue(fm.findFragmentByTag("offer").isVisible());
        // Hidden rather than destroyed, because the same home instance is expected back later.
        assertTrue(home.isHidden());
        assertTrue(main.findViewById(R.id.tv_offer).isSelected());
        assertFalse(main.findViewById(R.id.tv_home).isSelected());
        tap(main, R.id.tv_my);
        assertTrue(fm.findFragmentByTag("my") instanceof MyFragmentV3);
        assertTrue(fm.findFragmentByTag("my").isVisible());
        assertTrue(fm.findFragmentByTag("offer").isHidden());
        tap(main, R.id.tv_home);
        // assertSame shows the home fragment was reused, not rebuilt, on return.
        assertSame(home, fm.findFragmentByTag("home"));
        assertTrue(home.isVisible());
        assertTrue(fm.findFragmentByTag("my").isHidden());
        assertTrue(main.findViewById(R.id.tv_home).isSelected());

        // one press warns; after three seconds a press only warns again
        back(main);
        // The warning appears as a snackbar, read through the helper in CityTest.
        AppHost.waitUntil(() -> CityTest.snackbar(main) != null);
        assertEquals("再按一次退出应用", CityTest.snackbar(main));
        assertFalse(main.isFinishing());
        // 3100 ms moves the clock past the three-second window, so the next press counts as a
        // first press again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        back(main);
        assertFalse(main.isFinishing());

        // a second press within three seconds closes the screen and ends the process
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // The status goes into the message so the catch can check that the app exits with
                // status 0.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            back(main);
            fail("the app did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restored in finally, so later tests run under the previous manager even if an
            // assertion fails.
            System.setSecurityManager(before);
        }
        assertTrue(main.isFinishing());
    }

    @Test
    public void rebuiltScreenKeepsTheChosenTab() {
        AppHost.server();
        // Built directly instead of through launch, so that recreate can be called on the
        // controller.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        tap(screen.get(), R.id.tv_my);
        // recreate destroys and rebuilds the activity, so the checks below need the chosen tab
        // restored from saved state.
        screen.recreate();
        AppHost.settle();
        assertTrue(screen.get().findViewById(R.id.tv_my).isSelected());
        assertTrue(screen.get().getSupportFragmentManager().findFragmentByTag("my").isVisible());
        assertTrue(screen.get().getSupportFragmentManager().findFragmentByTag("home").isHidden());
    }

    @Test
    public void packageSheetOpensOpenPackagesAndSwitches() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = AppHost.launch();
        AppHost.settle();
        tap(main, R.id.tv_package);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        LinearLayout rows = sheet.findViewById(R.id.ll_bottom_sheet);
        // Three packages and then the cancel row, in this order.
        assertEquals(List.of("简约舒适套餐", "品质臻选套餐", "别墅定制套餐", "取消"), texts(rows));

        // a closed package says so and opens nothing
        AppHost.dropStarted();
        // Row 2 is a package that is not open yet: the sheet stays up and nothing starts.
        rows.getChildAt(2).performClick();
        assertEquals("套餐尚未开通,敬请期待!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(sheet.isShowing());

        Intent open = AppHost.startedBy(() -> rows.getChildAt(0).performClick());
        assertFalse(sheet.isShowing());
        assertEquals(ChoosePackageActivity.class.getName(), open.getComponent().getClassName());
        // The first row passes id 1 with its title, and the package page loads the URL for that
        // id.
        assertEquals("1", open.getStringExtra("id"));
        assertEquals("简约舒适套餐", open.getStringExtra("title"));
        ChoosePackageActivity choose = AppHost.open(open);
        assertEquals("简约舒适套餐", ((TextView) choose.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("https://www.home-decor.example/index.php/Home/M/Index/id/1", AppHost.loadedUrl(choose));

        // switching package on the package page
        tap(choose, R.id.ll_otherpackage);
        Dialog other = ShadowDialog.getLatestDialog();
        LinearLayout choices = other.findViewById(R.id.ll_bottom_sheet);
        // The package page's sheet has its own list, with an entry the main sheet does not show.
        assertEquals(List.of("简约舒适套餐", "品质臻选套餐", "局部改造", "别墅定制套餐", "取消"), texts(choices));
        // Choosing row 1 swaps the title and reloads the page for id 2 on the same screen, and the
        // reserve button then carries the new id and title.
        choices.getChildAt(1).performClick();
        assertFalse(other.isShowing());
        assertEquals("品质臻选套餐", ((TextView) choose.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("https://www.home-decor.example/index.php/Home/M/Index/id/2", AppHost.loadedUrl(choose));
        Intent reserve = AppHost.startedBy(() -> tap(choose, R.id.ll_reserve));
        assertEquals("2", reserve.getStringExtra("id"));
        assertEquals("品质臻选套餐", reserve.getStringExtra("title"));

        // the cancel row closes the sheet
        tap(main, R.id.tv_package);
        Dialog again = ShadowDialog.getLatestDialog();
        LinearLayout list = again.findViewById(R.id.ll_bottom_sheet);
        // The cancel row is the last child, whatever the number of package rows above it.
        list.getChildAt(list.getChildCount() - 1).performClick();
        assertFalse(again.isShowing());
    }

    @Test
    public void noStoredPackagesNoSheet() {
        MainActivity main = AppHost.launch();
        AppHost.settle();
        // Removed after settling, so the launch has already had its chance to write the key.
        new Storage(main).remove("package_info");
        Dialog before = ShadowDialog.getLatestDialog();
        tap(main, R.id.tv_package);
        // The latest dialog is unchanged, meaning no sheet opened.
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void rebuiltOtherScreenKeepsOneFragment() {
        ActivityController<OtherActivity> screen = Robolectric.buildActivity(OtherActivity.class).setup();
        screen.recreate();
        AppHost.settle();
        // A rebuilt screen must restore its fragment rather than add a second one beside it.
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void emptyStoredPackagesSheetOnlyCancels() {
        MainActivity main = AppHost.launch();
        AppHost.settle();
        // Unlike the removed key above, an empty JSON array still opens the sheet, with only its
        // cancel row.
        new Storage(main).set("package_info", "[]");
        tap(main, R.id.tv_package);
        assertEquals(List.of("取消"), texts(ShadowDialog.getLatestDialog().findViewById(R.id.ll_bottom_sheet)));
        // Opened with the id and title extras, the same ones the main sheet passes.
        ChoosePackageActivity choose = AppHost.open(new Intent(main, ChoosePackageActivity.class)
                .putExtra("id", "1").putExtra("title", "简约舒适套餐"));
        tap(choose, R.id.ll_otherpackage);
        assertEquals(List.of("取消"), texts(ShadowDialog.getLatestDialog().findViewById(R.id.ll_bottom_sheet)));
    }

    /** Taps a view bound with ButterKnife and lets the screen settle, as between two real taps. */
    private static void tap(android.app.Activity activity, int id) {
        AppHost.tap(activity.findViewById(id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void back(MainActivity main) {
        // Only the key-down event is sent; the idle that follows lets the handler's posted work
        // run before any check.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> texts(LinearLayout rows) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Each row is cast to TextView, so a row of any other view type would fail here.
            texts.add(((TextView) rows.getChildAt(i)).getText().toString());
        }
        return texts;
    }
}
