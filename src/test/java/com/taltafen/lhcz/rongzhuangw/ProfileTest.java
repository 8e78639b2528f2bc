/*
 * Covers the shipping-address and personal-info screens reached from the user center, for newly
 * registered users and the account 13800000000. fromUserCenter opens the center, clicks one row,
 * follows the activity it started and settles so the screen's data is loaded before any assert.
 * The address tests save, reopen and edit, to show the server returns what was saved and keeps one
 * addressId. The check tests fill the fields so each failure shows in turn. The name test also
 * passes the info screen's result code back to the center.
 */
package com.taltafen.lhcz.rongzhuangw;

import static host.AppHost.clickUntilToast;
import static host.AppHost.text;
import static host.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.taltafen.lhcz.rongzhuangw.app.Constans;
import com.taltafen.lhcz.rongzhuangw.controller.activity.PersonalInfoActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.ShippingAdressActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.UserCenterActivity;
import com.taltafen.lhcz.rongzhuangw.utils.Storage;

import host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Shipping address and personal info, read and updated from the account screen. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /** 新用户登录后从“我的账户”点开一行 */
    private static Activity fromUserCenter(int row) {
        Activity center = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), UserCenterActivity.class));
        center.findViewById(row).performClick();
        Activity shown = AppHost.follow();
        AppHost.settle();
        return shown;
    }

    private static void fillAddress(Activity a, String name, String tel, String address) {
        type(a, R.id.et_name, name);
        type(a, R.id.et_tel, tel);
        type(a, R.id.et_address, address);
    }

    @Test
    public void newUserSavesAnAddressAndSeesItChanged() {
        String tel = AppHost.registerNewUser("abc123");
        AppHost.logIn(1, tel, "abc123");
        Activity address = fromUserCenter(R.id.tv_my_address);
        assertTrue(address instanceof ShippingAdressActivity);
        // A new user has no address yet, so the receiver field starts empty.
        assertEquals("", text(address, R.id.et_name));
        fillAddress(address, "王收货", "13512345678", "上海市浦东新区世纪大道1号");
        clickUntilToast(address, R.id.btn_save, "保存成功");
        assertTrue(address.isFinishing());
        // Saving stores the address id; it must be non-empty after the first save.
        Storage storage = new Storage(address);
        String id = storage.get("addressId");
        assertNotEquals("", id);

        Activity again = fromUserCenter(R.id.tv_my_address);
        assertEquals("王收货", text(again, R.id.et_name));
        assertEquals("13512345678", text(again, R.id.et_tel));
        assertEquals("上海市浦东新区世纪大道1号", text(again, R.id.et_address));
        type(again, R.id.et_address, "上海市浦东新区世纪大道2号");
        clickUntilToast(again, R.id.btn_save, "保存成功");

        Activity third = fromUserCenter(R.id.tv_my_address);
        assertEquals("上海市浦东新区世纪大道2号", text(third, R.id.et_address));
        // Editing updates the same address rather than adding one, so the stored id is unchanged.
        assertEquals(id, storage.get("addressId"));
    }

    @Test
    public void addressChecksItsFields() {
        AppHost.logIn(1, "13800000000", "abc12345");
        Activity address = fromUserCenter(R.id.tv_my_address);
        // The account 13800000000 already has an address whose receiver is 张先生.
        assertEquals("张先生", text(address, R.id.et_name));
        fillAddress(address, "", "13800000000", "北京");
        // Each fill changes one field: empty name, empty phone, a 7-digit phone, then an address
        // of one space, which is treated as empty.
        clickUntilToast(address, R.id.btn_save, "请输入收货人");
        fillAddress(address, "张先生", "", "北京");
        clickUntilToast(address, R.id.btn_save, "请输入手机号");
        fillAddress(address, "张先生", "1380000", "北京");
        clickUntilToast(address, R.id.btn_save, "请输入正确的手机号");
        fillAddress(address, "张先生", "13800000000", " ");
        clickUntilToast(address, R.id.btn_save, "请输入收货地址");
        assertFalse(address.isFinishing());
    }

    @Test
    public void newUserChangesTheNameWithResult103() {
        String tel = AppHost.registerNewUser("abc123");
        AppHost.logIn(1, tel, "abc123");
        Activity center = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), UserCenterActivity.class));
        center.findViewById(R.id.tv_my_info).performClick();
        // The started intent is kept so returnResult can deliver the info screen's result to the
        // center.
        Intent started = AppHost.nextStarted();
        Activity info = AppHost.open(started);
        AppHost.settle();
        assertTrue(info instanceof PersonalInfoActivity);
        // A new user's name is shown as the phone number, both in the editable name and in the
        // phone label.
        assertEquals(tel, text(info, R.id.et_name));
        assertEquals(tel, text(info, R.id.tv_tel));

        // A name of one space is rejected like an empty one.
        type(info, R.id.et_name, " ");
        clickUntilToast(info, R.id.btn_save, "请输入姓名");
        type(info, R.id.et_name, "王小明");
        clickUntilToast(info, R.id.btn_save, "修改成功");
        assertTrue(info.isFinishing());
        assertEquals(Constans.UPDATE_PERSONAL_INFO_SUCESS, shadowOf(info).getResultCode());
        // The new name is also written to Storage under user_name.
        assertEquals("王小明", new Storage(info).get("user_name"));
        AppHost.returnResult(center, started, info);
        // The center then carries the same code as its own result.
        assertEquals(Constans.UPDATE_PERSONAL_INFO_SUCESS, shadowOf(center).getResultCode());

        Activity again = fromUserCenter(R.id.tv_my_info);
        assertEquals("王小明", text(again, R.id.et_name));
    }
}
