/*
 * Registers phone numbers through the login screen's register link and checks each validation
 * message the register screen shows. openRegister records how many random-code requests the server
 * has seen before opening the screen, then passes that count to AppHost.answered, so tests
 * continue only after that screen's own request was answered. In the success path the typed SMS
 * code is read back from the server by phone number, and lastSmsCode returning null shows that no
 * code was sent. The third test opens two register screens to show that the newer one's random
 * code makes the older one's captcha stale, and that a retry then fetches a new code and sends.
 */
package com.taltafen.lhcz.rongzhuangw;

import static host.AppHost.clickUntilToast;
import static host.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.taltafen.lhcz.rongzhuangw.controller.activity.LoginActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.RegistActivity;
import com.taltafen.lhcz.rongzhuangw.utils.Storage;

import host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Register a new phone from the login screen with the SMS code the stand-in sent. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private static Activity openRegister() {
        // Taken before the screen opens, so the count singles out the request this screen makes.
        int asked = AppHost.server().calls("randomCode");
        Activity login = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.findViewById(R.id.tv_regist).performClick();
        Activity regist = AppHost.follow();
        assertTrue(regist instanceof RegistActivity);
        AppHost.answered("randomCode", asked);
        return regist;
    }

    @Test
    public void registersWithSixCharacterPasswordAndCanLogIn() {
        String tel = AppHost.newPhone("136");
        Activity regist = openRegister();
        type(regist, R.id.et_username, tel);
        type(regist, R.id.et_code, "1234");
        clickUntilToast(regist, R.id.tv_sms, "发送成功");
        // After a successful send the SMS button stops being clickable, so a second send cannot be
        // fired from it right away.
        assertFalse(regist.findViewById(R.id.tv_sms).isClickable());
        type(regist, R.id.et_sms, AppHost.server().lastSmsCode(tel));
        type(regist, R.id.et_pwd, "abc123");
        type(regist, R.id.et_repwd, "abc123");
        clickUntilToast(regist, R.id.btn_login, "注册成功");
        assertTrue(regist.isFinishing());

        // Logging in with the new credentials shows the account exists, and the stored phone shows
        // the session belongs to it.
        AppHost.logIn(1, tel, "abc123");
        assertEquals(tel, new Storage(regist).get("user_tel"));
    }

    @Test
    public void checksPhoneCodesAndPasswordsBeforeSending() {
        String tel = AppHost.newPhone("136");
        Activity regist = openRegister();
        clickUntilToast(regist, R.id.tv_sms, "请输入手机号");
        // Ten digits, one short of an eleven-digit mobile number, so the format check fires rather
        // than the empty check.
        type(regist, R.id.et_username, "1380000000");
        clickUntilToast(regist, R.id.tv_sms, "请输入正确的手机号");
        type(regist, R.id.et_username, tel);
        clickUntilToast(regist, R.id.tv_sms, "请输入图形验证码");
        clickUntilToast(regist, R.id.btn_login, "请输入图形验证码");
        type(regist, R.id.et_code, "1234");
        clickUntilToast(regist, R.id.btn_login, "请输入短信验证码");
        type(regist, R.id.et_sms, "000000");
        type(regist, R.id.et_pwd, "abc12");
        // Five characters hits the lower bound; the next password has 21 characters, one over the
        // limit of 20.
        clickUntilToast(regist, R.id.btn_login, "请输入不小与6位的密码");
        type(regist, R.id.et_pwd, "abcdefghij0123456789x");
        clickUntilToast(regist, R.id.btn_login, "密码不能超过20位");
        type(regist, R.id.et_pwd, "abc123");
        type(regist, R.id.et_repwd, "abc124");
        clickUntilToast(regist, R.id.btn_login, "两次密码不一致");
        // None of the checks above got as far as sending, since no code is recorded for this
        // phone.
        assertNull(AppHost.server().lastSmsCode(tel));

        // 未发过的短信码由服务器拒绝；已注册的手机号不再发码
        type(regist, R.id.et_repwd, "abc123");
        clickUntilToast(regist, R.id.btn_login, "短信验证码错误");
        assertFalse(regist.isFinishing());
        type(regist, R.id.et_username, "13800000000");
        clickUntilToast(regist, R.id.tv_sms, "该手机号已注册");
    }

    @Test
    public void staleCaptchaGetsANewRandomCodeAndTheRetrySends() {
        String tel = AppHost.newPhone("136");
        Activity first = openRegister();
        openRegister(); // 另一个注册页取了新的随机码，前一页的随之失效
        type(first, R.id.et_username, tel);
        type(first, R.id.et_code, "1234");
        // Counted before the stale send so that answered waits for the fresh random code this
        // failure triggers.
        int asked = AppHost.server().calls("randomCode");
        clickUntilToast(first, R.id.tv_sms, "验证码已失效，请刷新后重试");
        assertNull(AppHost.server().lastSmsCode(tel));
        AppHost.answered("randomCode", asked);
        clickUntilToast(first, R.id.tv_sms, "发送成功");
        assertNotNull(AppHost.server().lastSmsCode(tel));
    }
}
