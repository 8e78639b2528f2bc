/*
 * Drives the forgotten-password and change-password screens for both a user (type 1) and a maker
 * (type 0, the account MAKER), then logs in with the new password to show the server kept it.
 * forgetFirstStep and resetPassword walk the two reset screens in order. The first screen needs a
 * phone number, the captcha "1234" and the SMS code the server last issued for that phone before
 * its next button starts the second screen. The second screen's result code is handed back to the
 * first. amendPwd and change open the change form from the user center and submit it. Tests that
 * alter the maker account set its password back to "abc12345" afterwards.
 */
package com.taltafen.lhcz.rongzhuangw;

import static host.AppHost.clickUntilToast;
import static host.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.taltafen.lhcz.rongzhuangw.app.Constans;
import com.taltafen.lhcz.rongzhuangw.controller.activity.AmendPwdActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.ForgetPwdActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.ForgetPwdSecondActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.LoginActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.UserCenterActivity;
import com.taltafen.lhcz.rongzhuangw.utils.Storage;

import host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Forgotten password in two steps, change password; both for a user and for a maker. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    /**
     * Phone of the maker account, whose password is "abc12345" at the start of each test; every
     * test here that changes it sets it back.
     */
    private static final String MAKER = "13900000000";

    /** 登录页点“忘记密码”，第一步手机号 + 短信码 */
    private static Activity forgetFirstStep(int userType, String tel) {
        // The count of randomCode calls made before the screen opens is passed to answered below,
        // so it waits for the request this new screen makes.
        int asked = AppHost.server().calls("randomCode");
        Activity login = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("user_type", userType));
        // tv_fpwd is the forgot-password link; follow returns the activity it started, which must
        // be the first reset step.
        login.findViewById(R.id.tv_fpwd).performClick();
        Activity first = AppHost.follow();
        assertTrue(first instanceof ForgetPwdActivity);
        AppHost.answered("randomCode", asked);
        type(first, R.id.et_username, tel);
        type(first, R.id.et_code, "1234");
        // Sending the SMS needs the phone and the captcha typed first; after the success toast the
        // send button must stay unclickable.
        clickUntilToast(first, R.id.tv_sms, "发送成功");
        assertFalse(first.findViewById(R.id.tv_sms).isClickable());
        // The SMS code is read back from the server's record for this phone, so no code is
        // hardcoded.
        type(first, R.id.et_sms, AppHost.server().lastSmsCode(tel));
        return first;
    }

    /**
     * next on the first screen starts the second, and that intent is kept so returnResult can
     * deliver the second screen's FORGET_PWD result to the first, which must then be finishing.
     */
    private static void resetPassword(int userType, String tel, String password) {
        Activity first = forgetFirstStep(userType, tel);
        first.findViewById(R.id.btn_next).performClick();
        Intent started = AppHost.nextStarted();
        Activity second = AppHost.open(started);
        assertTrue(second instanceof ForgetPwdSecondActivity);
        type(second, R.id.et_pwd, password);
        type(second, R.id.et_repwd, password);
        clickUntilToast(second, R.id.btn_save, "密码重置成功");
        assertEquals(Constans.FORGET_PWD, shadowOf(second).getResultCode());
        AppHost.returnResult(first, started, second);
        assertTrue(first.isFinishing());
    }

    /**
     * The user_type extra is put only for a maker (0); for a user the intent carries no extra at
     * all.
     */
    private static Activity amendPwd(int userType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserCenterActivity.class);
        if (userType == 0) {
            intent.putExtra("user_type", 0);
        }
        Activity center = AppHost.open(intent);
        center.findViewById(R.id.tv_my_pwd).performClick();
        Activity amend = AppHost.follow();
        assertTrue(amend instanceof AmendPwdActivity);
        return amend;
    }

    /**
     * The new password goes into both fields, so only the old-password check or the server can
     * fail; callers pass the success toast or an error toast.
     */
    private static void change(Activity amend, String oldPwd, String newPwd, String toast) {
        type(amend, R.id.et_oldpwd, oldPwd);
        type(amend, R.id.et_newpwd, newPwd);
        type(amend, R.id.et_newpwd2, newPwd);
        clickUntilToast(amend, R.id.btn_save, toast);
    }

    @Test
    public void userResetsForgottenPasswordAndLogsInWithIt() {
        // registerNewUser returns the new account's phone; its password starts as "abc123".
        String tel = AppHost.registerNewUser("abc123");
        resetPassword(1, tel, "reset-123");
        AppHost.logIn(1, tel, "reset-123");
        assertEquals(tel, new Storage(RuntimeEnvironment.getApplication()).get("user_tel"));
    }

    @Test
    public void makerResetsForgottenPasswordAndLogsInWithIt() {
        resetPassword(0, MAKER, "maker-reset");
        // The finally block restores "abc12345" even when login or the assert fails, so later
        // maker logins still work.
        try {
            AppHost.logIn(0, MAKER, "maker-reset");
            assertEquals("1", new Storage(RuntimeEnvironment.getApplication()).get("enter_id"));
        } finally {
            resetPassword(0, MAKER, "abc12345");
        }
    }

    @Test
    public void forgetPasswordChecksEachStep() {
        int asked = AppHost.server().calls("randomCode");
        Activity first = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), ForgetPwdActivity.class));
        AppHost.answered("randomCode", asked);
        // Checks come in this order: no phone, then a number starting with 2 is rejected as
        // malformed, then SMS without captcha, then next without an SMS code.
        clickUntilToast(first, R.id.btn_next, "请输入手机号");
        type(first, R.id.et_username, "23800000000");
        clickUntilToast(first, R.id.btn_next, "请输入正确的手机号");
        type(first, R.id.et_username, "15000000009");
        clickUntilToast(first, R.id.tv_sms, "请输入图形验证码");
        type(first, R.id.et_code, "1234");
        clickUntilToast(first, R.id.btn_next, "请输入短信验证码");
        // 15000000009 passes the format check but has no account, so sending the SMS is refused.
        clickUntilToast(first, R.id.tv_sms, "该手机号未注册");
        type(first, R.id.et_username, "13800000000");
        type(first, R.id.et_sms, "000000");
        clickUntilToast(first, R.id.btn_next, "短信验证码错误");
        // A wrong SMS code starts no activity, so the user stays on step one.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null);

        // Opened directly, without passing step one, to test the second screen's own checks.
        Activity second = AppHost.open(new Intent(first, ForgetPwdSecondActivity.class));
        type(second, R.id.et_pwd, "abc12");
        // Passwords must be 6 to 20 characters: "abc12" has five and the next string has 21.
        clickUntilToast(second, R.id.btn_save, "请输入不小于6位的密码");
        type(second, R.id.et_pwd, "abcdefghij0123456789x");
        clickUntilToast(second, R.id.btn_save, "密码的长度不能超过20");
        type(second, R.id.et_pwd, "abc123");
        type(second, R.id.et_repwd, "abc124");
        clickUntilToast(second, R.id.btn_save, "两次密码不一致");
        // 没过第一步，服务器不认这次重置
        type(second, R.id.et_repwd, "abc123");
        clickUntilToast(second, R.id.btn_save, "请先验证手机号");
        // The screen stays open after the refusal; only the back arrow finishes it, still with
        // result FORGET_PWD.
        assertFalse(second.isFinishing());
        second.findViewById(R.id.iv_left).performClick();
        assertEquals(Constans.FORGET_PWD, shadowOf(second).getResultCode());
        assertTrue(second.isFinishing());

        // 随机码没取到（请求失败）时点获取验证码：不崩溃，不发空随机码，先去取；取到后再点即发出
        int sent = AppHost.server().calls("forgetPWDTelCode");
        asked = AppHost.server().calls("randomCode");
        // failNext makes the screen's first randomCode request fail, so no code is held when send
        // is tapped.
        AppHost.server().failNext("randomCode");
        Activity early = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), ForgetPwdActivity.class));
        AppHost.answered("randomCode", asked);
        type(early, R.id.et_username, "13800000000");
        type(early, R.id.et_code, "1234");
        early.findViewById(R.id.tv_sms).performClick();
        assertEquals("正在获取随机码，请稍后再试", ShadowToast.getTextOfLatestToast());
        // Waits for the second randomCode call (asked + 1), the retry after the tap; the unchanged
        // forgetPWDTelCode count shows no SMS was sent before it.
        AppHost.answered("randomCode", asked + 1);
        assertEquals(sent, AppHost.server().calls("forgetPWDTelCode"));
        clickUntilToast(early, R.id.tv_sms, "发送成功");
    }

    @Test
    public void userChangesPasswordAndLogsInWithIt() {
        String tel = AppHost.registerNewUser("abc123");
        AppHost.logIn(1, tel, "abc123");
        Activity amend = amendPwd(1);
        change(amend, "abc123", "abc456", "修改成功");
        // Success finishes the form, and logging in with "abc456" shows the server stored it.
        assertTrue(amend.isFinishing());
        AppHost.logIn(1, tel, "abc456");
    }

    @Test
    public void makerChangesPasswordAndBack() {
        AppHost.logIn(0, MAKER, "abc12345");
        Activity amend = amendPwd(0);
        change(amend, "abc12345", "maker-new1", "修改成功");
        assertTrue(amend.isFinishing());
        // 服务器核对原密码：改回时原密码须是刚设的新密码
        Activity back = amendPwd(0);
        change(back, "abc12345", "abc12345", "原密码错误");
        change(back, "maker-new1", "abc12345", "修改成功");
        assertTrue(back.isFinishing());
    }

    @Test
    public void changePasswordChecksItsFields() {
        String tel = AppHost.registerNewUser("abc123");
        AppHost.logIn(1, tel, "abc123");
        Activity amend = amendPwd(1);
        // Checks run in this order: empty old password, a new one under 6 characters, one over 20
        // (21 here), then a confirmation that differs.
        clickUntilToast(amend, R.id.btn_save, "请输入原密码");
        type(amend, R.id.et_oldpwd, "abc123");
        type(amend, R.id.et_newpwd, "abc12");
        clickUntilToast(amend, R.id.btn_save, "请输入不小于6位的新密码");
        type(amend, R.id.et_newpwd, "abcdefghij0123456789x");
        clickUntilToast(amend, R.id.btn_save, "密码的长度不能超过20位");
        type(amend, R.id.et_newpwd, "abc456");
        type(amend, R.id.et_newpwd2, "abc457");
        clickUntilToast(amend, R.id.btn_save, "两次密码不一致");
        // "abc999" passes every local check, so this refusal comes from the server comparing the
        // old password, and the form stays open.
        change(amend, "abc999", "abc456", "原密码错误");
        assertFalse(amend.isFinishing());
    }
}
