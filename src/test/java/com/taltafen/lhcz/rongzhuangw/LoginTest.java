/*
 * Drives the login screen under Robolectric from the two places that open it, the main screen's my
 * tab and the maker "my" page. It then checks what a successful login leaves in Storage, on the
 * push agent and on the calling screen's label. Each test taps an entry, keeps the started Intent,
 * opens it as an activity and types credentials through submit. It waits for the screen to finish
 * before reading the result code. The result reaches the caller only through AppHost.returnResult,
 * so label checks must come after that call. Failed logins are followed through the server's
 * running count in toasts and the ll_code row that appears at the third.
 */
package com.taltafen.lhcz.rongzhuangw;

import static host.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.taltafen.lhcz.rongzhuangw.app.Constans;
import com.taltafen.lhcz.rongzhuangw.controller.activity.LoginActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.MainActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter.MackerCenterMyActivity;
import com.taltafen.lhcz.rongzhuangw.utils.Storage;
import com.umeng.message.PushAgent;

import host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/** Log in as a user from the my tab and as a maker from the maker "my" page; wrong passwords. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Types both fields and clicks login in one go. It does not wait for the reply, so callers
     * follow it with waitUntil or settle before asserting on anything the reply changes. It
     * returns the same activity it was given.
     */
    private static Activity submit(Activity login, String tel, String password) {
        type(login, R.id.et_username, tel);
        type(login, R.id.et_pwd, password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void userLogsInFromMyTabAndTheTabShowsTheName() {
        MainActivity main = AppHost.myTab();
        main.findViewById(R.id.rl_login).performClick();
        // The click only records a start request. The login screen exists once this Intent is
        // opened, and the same Intent is kept so the result can be returned to main afterwards.
        Intent started = AppHost.nextStarted();
        Activity login = AppHost.open(started);
        assertTrue(login instanceof LoginActivity);
        // From the my tab the register link is shown; the maker path in the next test expects it
        // GONE.
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_regist).getVisibility());

        submit(login, "13800000000", "abc12345");
        // The login reply is handled asynchronously, and finishing is the sign that it was
        // handled. The result code means nothing before this point.
        AppHost.waitUntil(login::isFinishing);
        assertEquals(Constans.LOGIN_SUCESS, shadowOf(login).getResultCode());
        Storage storage = new Storage(main);
        assertEquals("1", storage.get("user_id"));
        assertEquals("13800000000", storage.get("user_tel"));
        assertEquals("张先生", storage.get("user_name"));
        // The stored token must equal the one the fake server issued for this account key, so it
        // has to come from the login reply.
        assertEquals(AppHost.server().sessionToken("u13800000000"), storage.get("token"));
        assertEquals("true", storage.get("has_alias"));
        // The alias is checked on the push agent itself, not only through the has_alias flag
        // above.
        assertTrue(PushAgent.getInstance(main).hasAlias("taltafen1", "taltafen"));

        // Hands the login's result to main. The my tab relabels itself with the stored name only
        // after this.
        AppHost.returnResult(main, started, login);
        assertEquals("张先生", ((TextView) main.findViewById(R.id.tv_login)).getText().toString());
    }

    @Test
    public void makerLogsInFromMakerPageAndThePageShowsTheName() {
        MainActivity main = AppHost.myTab();
        main.findViewById(R.id.ci_portrait).performClick();
        Activity maker = AppHost.follow();
        assertTrue(maker instanceof MackerCenterMyActivity);
        maker.findViewById(R.id.rl_login).performClick();
        Intent started = AppHost.nextStarted();
        // user_type 0 marks a maker login. The default of 1 makes the check fail if the extra is
        // missing.
        assertEquals(0, started.getIntExtra("user_type", 1));
        Activity login = AppHost.open(started);
        assertEquals(View.GONE, login.findViewById(R.id.tv_regist).getVisibility());

        // 输错一次：服务器的提示，验证码行仍隐藏；再输对即登录
        submit(login, "13900000000", "wrong-pass");
        // String.valueOf turns "no toast yet" into the text "null", so the wait keeps polling
        // instead of throwing.
        AppHost.waitUntil(() -> "密码错误，已连续输错1次".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.GONE, login.findViewById(R.id.ll_code).getVisibility());
        // One failure neither shows the code row nor closes the screen.
        assertFalse(login.isFinishing());

        submit(login, "13900000000", "abc12345");
        AppHost.waitUntil(login::isFinishing);
        assertEquals(Constans.LOGIN_SUCESS, shadowOf(login).getResultCode());
        Storage storage = new Storage(maker);
        assertEquals("1", storage.get("enter_id"));
        assertEquals("13900000000", storage.get("enter_tel"));
        assertEquals("李设计", storage.get("enter_name"));
        assertEquals(AppHost.server().sessionToken("e13900000000"), storage.get("enter_token"));
        assertEquals("/Uploads/designer/1.jpg", storage.get("enter_thum"));
        assertEquals("1", storage.get("enter_type"));
        // A maker login writes only enter_ keys. The user token must stay absent, so the two
        // sessions do not mix.
        assertFalse(storage.has("token"));

        AppHost.returnResult(maker, started, login);
        assertEquals("李设计", ((TextView) maker.findViewById(R.id.tv_login)).getText().toString());
    }

    @Test
    public void thirdWrongPasswordShowsTheCaptchaRow() {
        // A freshly registered user keeps these counts independent of other tests, so the expected
        // toasts can start at 1.
        String tel = AppHost.registerNewUser("abc123");
        Activity login = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // showedToast looks at every toast shown, not just the latest, so each count message is
        // found even if another toast follows it. The code row stays hidden for the first two
        // failures.
        for (int i = 1; i <= 2; i++) {
            String message = "密码错误，已连续输错" + i + "次";
            submit(login, tel, "wrong-pass");
            AppHost.waitUntil(() -> ShadowToast.showedToast(message));
            assertEquals(View.GONE, login.findViewById(R.id.ll_code).getVisibility());
        }
        submit(login, tel, "wrong-pass");
        AppHost.waitUntil(() -> ShadowToast.showedToast("密码错误，已连续输错3次"));
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_code).getVisibility());
        // At the third failure the latest toast is the app's error_pwd_inputtooerror string, shown
        // after the server's count message.
        assertEquals(login.getString(R.string.error_pwd_inputtooerror), ShadowToast.getTextOfLatestToast());

        // 验证码行出现后，不填验证码连正确密码也不放行；填上即登录
        submit(login, tel, "abc123");
        // Nothing is expected to happen here, so settle runs pending work instead of waiting for a
        // condition. Then the screen is checked to be still open.
        AppHost.settle();
        assertFalse(login.isFinishing());
        // Only the code is typed. The username and password fields keep what submit typed, so a
        // plain click retries with the code added.
        type(login, R.id.et_code, "1234");
        login.findViewById(R.id.btn_login).performClick();
        AppHost.waitUntil(login::isFinishing);
        assertEquals(tel, new Storage(login).get("user_tel"));
    }
}
