package com.taltafen.lhcz.rongzhuangw;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.taltafen.lhcz.rongzhuangw.controller.activity.MainActivity;

import host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J24: the unread site-message count on the tab bar and the my tab, cleared by opening my projects. */
@RunWith(RobolectricTestRunner.class)
public class MessageBadgeTest {

    /** The my tab's badge (the tab bar's is the first tv_red_tip in MainActivity's own layout). */
    private static TextView myTabBadge(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("my").getView().findViewById(R.id.tv_red_tip);
    }

    @Test
    public void badgeShowsUnreadSiteMessagesUntilMyProjectsOpened() {
        // seed user 24 has two unread "我的工地" messages and one system message
        AppHost.signedIn("24", "13800000024", "李女士");
        MainActivity main = AppHost.launch();
        TextView tabBadge = main.findViewById(R.id.tv_red_tip);
        AppHost.waitUntil(() -> tabBadge.getVisibility() == View.VISIBLE);
        assertEquals("2", tabBadge.getText().toString());
        AppHost.tap(main.findViewById(R.id.tv_my));
        AppHost.tab(main, "my");
        AppHost.waitUntil(() -> myTabBadge(main) != null && myTabBadge(main).getVisibility() == View.VISIBLE);
        assertEquals("2", myTabBadge(main).getText().toString());
        AppHost.open(AppHost.startedBy(() -> AppHost.tap(main.findViewById(R.id.ll_my_process))));
        AppHost.settle();
        AppHost.tap(main.findViewById(R.id.tv_home));
        AppHost.tap(main.findViewById(R.id.tv_my));
        AppHost.waitUntil(() -> myTabBadge(main).getVisibility() == View.GONE && tabBadge.getVisibility() == View.GONE);
    }

    @Test
    public void noBadgeWhenNotLoggedIn() {
        MainActivity main = AppHost.launch();
        AppHost.tap(main.findViewById(R.id.tv_my));
        AppHost.tab(main, "my");
        AppHost.waitUntil(() -> myTabBadge(main) != null);
        AppHost.settle();
        assertEquals(View.GONE, main.findViewById(R.id.tv_red_tip).getVisibility());
        assertEquals(View.GONE, myTabBadge(main).getVisibility());
    }
}
