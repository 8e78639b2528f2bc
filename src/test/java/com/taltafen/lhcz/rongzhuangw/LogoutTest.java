/*
 * Logs in ahead of time with AppHost.logIn and opens the account screen from the my tab or from
 * the maker page. It taps logout and checks three things: the screen finishes with LOGOUT_SUCESS,
 * the matching Storage keys are gone, and the caller's label goes back to the log-in prompt once
 * the result is delivered. A user logout also removes the saved address id and the push alias,
 * while a maker logout is checked only for the enter_ keys.
 */
package com.taltafen.lhcz.rongzhuangw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.taltafen.lhcz.rongzhuangw.app.Constans;
import com.taltafen.lhcz.rongzhuangw.controller.activity.MainActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.UserCenterActivity;
import com.taltafen.lhcz.rongzhuangw.utils.Storage;
import com.umeng.message.PushAgent;

import host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Log out from the account screen, as a user from the my tab and as a maker from the maker "my" page. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    /**
     * Both pages show the account name, or the log-in prompt when logged out, in tv_login.
     */
    private static String label(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_login)).getText().toString();
    }

    @Test
    public void userLogsOutAndTheMyTabAsksToLogIn() {
        // A first argument of 1 logs in as a user; the maker test passes 0, the same value the
        // maker page sends as user_type.
        AppHost.logIn(1, "13800000000", "abc12345");
        MainActivity main = AppHost.myTab();
        Storage storage = new Storage(main);
        // addressId is set by hand so the test can see that logout removes it too.
        storage.set("addressId", "1");
        assertEquals("张先生", label(main));
        assertTrue(PushAgent.getInstance(main).hasAlias("taltafen1", "taltafen"));

        main.findViewById(R.id.rl_login).performClick();
        Intent started = AppHost.nextStarted();
        Activity center = AppHost.open(started);
        assertTrue(center instanceof UserCenterActivity);
        // A user sees the address entry; a maker, in the next test, sees neither it nor the info
        // entry.
        assertEquals(View.VISIBLE, center.findViewById(R.id.ll_my_address).getVisibility());
        center.findViewById(R.id.btn_logout).performClick();
        // Unlike login, logout finishes within the click, so no wait is needed before these
        // checks.
        assertTrue(center.isFinishing());
        assertEquals(Constans.LOGOUT_SUCESS, shadowOf(center).getResultCode());
        // The key is passed as the assertion message, so a failure names the key that survived.
        for (String key : new String[]{"token", "user_id", "user_tel", "user_name", "addressId", "has_alias"}) {
            assertFalse(key, storage.has(key));
        }
        assertFalse(PushAgent.getInstance(main).hasAlias("taltafen1", "taltafen"));

        // The label resets only once the account screen's result reaches main.
        AppHost.returnResult(main, started, center);
        assertEquals("点击登陆示例平台账号", label(main));
    }

    @Test
    public void makerLogsOutAndTheMakerPageAsksToLogIn() {
        AppHost.logIn(0, "13900000000", "abc12345");
        MainActivity main = AppHost.myTab();
        main.findViewById(R.id.ci_portrait).performClick();
        Activity maker = AppHost.follow();
        assertEquals("李设计", label(maker));

        maker.findViewById(R.id.rl_login).performClick();
        Intent started = AppHost.nextStarted();
        // The maker page opens the account screen with user_type 0, as it does the login screen.
        assertEquals(0, started.getIntExtra("user_type", 1));
        Activity center = AppHost.open(started);
        assertEquals(View.GONE, center.findViewById(R.id.ll_my_address).getVisibility());
        assertEquals(View.GONE, center.findViewById(R.id.ll_my_info).getVisibility());
        center.findViewById(R.id.btn_logout).performClick();
        assertTrue(center.isFinishing());
        assertEquals(Constans.LOGOUT_SUCESS, shadowOf(center).getResultCode());
        Storage storage = new Storage(main);
        for (String key : new String[]{"enter_token", "enter_id", "enter_tel", "enter_name", "enter_type"}) {
            assertFalse(key, storage.has(key));
        }

        AppHost.returnResult(maker, started, center);
        assertEquals("点击登陆示例平台账号", label(maker));
    }
}
