/*
 * Checks the unread count shown in two badges, one on MainActivity's tab bar and one in the my tab
 * fragment, for a seeded signed-in user. The count must clear after the my projects screen is
 * opened. A failed count request must show the error_internet string, while a request still
 * pending when the screen is destroyed must show nothing. With no login, neither badge appears.
 */
package com.taltafen.lhcz.rongzhuangw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import com.taltafen.lhcz.rongzhuangw.controller.activity.MainActivity;

import host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The unread site-message count on the tab bar and the my tab, cleared by opening my projects. */
@RunWith(RobolectricTestRunner.class)
public class MessageBadgeTest {

    /** The my tab's badge (the tab bar's is the first tv_red_tip in MainActivity's own layout). */
    private static TextView myTabBadge(MainActivity main) {
        // Callers wait until this returns a badge before reading it, since the fragment's view
        // exists only after the tab is shown.
        return main.getSupportFragmentManager().findFragmentByTag("my").getView().findViewById(R.id.tv_red_tip);
    }

    @Test
    public void badgeShowsUnreadSiteMessagesUntilMyProjectsOpened() {
        // seed user 24 has two unread "我的工地" messages and one system message
        AppHost.signedIn("24", "13800000024", "李女士");
        MainActivity main = AppHost.launch();
        TextView tabBadge = main.findViewById(R.id.tv_red_tip);
        AppHost.waitUntil(() -> tabBadge.getVisibility() == View.VISIBLE);
        // The count is 2, so only the site messages count and the system message does not.
        assertEquals("2", tabBadge.getText().toString());
        AppHost.tap(main.findViewById(R.id.tv_my));
        AppHost.tab(main, "my");
        AppHost.waitUntil(() -> myTabBadge(main) != null && myTabBadge(main).getVisibility() == View.VISIBLE);
        assertEquals("2", myTabBadge(main).getText().toString());
        // Opens the my projects screen, then switches to home and back to my, so the badges are
        // read again after that screen was opened.
        AppHost.open(AppHost.startedBy(() -> AppHost.tap(main.findViewById(R.id.ll_my_process))));
        AppHost.settle();
        AppHost.tap(main.findViewById(R.id.tv_home));
        AppHost.tap(main.findViewById(R.id.tv_my));
        AppHost.waitUntil(() -> myTabBadge(main).getVisibility() == View.GONE && tabBadge.getVisibility() == View.GONE);
    }

    @Test
    public void failedCountSaysSoAndALateCountAfterLeavingIsDropped() {
        AppHost.signedIn("24", "13800000024", "李女士");
        String offline = RuntimeEnvironment.getApplication().getString(R.string.error_internet);
        // failNext fails one getMessage call, so a second failNext is needed for the my tab's own
        // request.
        AppHost.server().failNext("getMessage");
        MainActivity main = AppHost.launch();
        AppHost.waitUntil(() -> ShadowToast.showedToast(offline));
        ShadowToast.reset();
        AppHost.server().failNext("getMessage");
        AppHost.tap(main.findViewById(R.id.tv_my));
        AppHost.waitUntil(() -> ShadowToast.showedToast(offline));

        // the screen is left while the my tab's count is still on its way
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        // settle lets the new screen's own count run first, so the request still open at destroy
        // is the one from the tab tap.
        AppHost.settle();
        ShadowToast.reset();
        AppHost.tap(screen.get().findViewById(R.id.tv_my));
        // Adds the my fragment now, so its count request starts before the screen is destroyed.
        screen.get().getSupportFragmentManager().executePendingTransactions();
        screen.pause().stop().destroy();
        AppHost.settle();
        assertFalse(ShadowToast.showedToast(offline));
    }

    @Test
    public void noBadgeWhenNotLoggedIn() {
        MainActivity main = AppHost.launch();
        AppHost.tap(main.findViewById(R.id.tv_my));
        AppHost.tab(main, "my");
        AppHost.waitUntil(() -> myTabBadge(main) != null);
        AppHost.settle();
        // Even after all pending work has settled, both badges stay hidden without a login.
        assertEquals(View.GONE, main.findViewById(R.id.tv_red_tip).getVisibility());
        assertEquals(View.GONE, myTabBadge(main).getVisibility());
    }
}
