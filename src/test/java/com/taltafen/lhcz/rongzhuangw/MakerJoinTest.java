/*
 * Walks the maker-center joining flow. An *In form collects name, phone, address, service field
 * and fields of its own type, and passes them as string extras to the application screen. That
 * screen takes three photos, uploads each as it is picked, and sends the application when
 * submitted. The result screen then finishes, and the returned results finish the application
 * screen and the form in turn. The helpers stand in for the pickers and for button-and-toast
 * steps. Server call counts read before and after a step tie it to the request it made.
 */
package com.taltafen.lhcz.rongzhuangw;

import static host.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;

import com.taltafen.lhcz.rongzhuangw.app.Constans;
import com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter.MackerCenterApplyforActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter.MackerCenterCleanerInActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter.MackerCenterInResultActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter.MackerCenterRepairInActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter.MackerCenterWorkerInActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter.MakerCenterDesignerInActivity;

import host.AppHost;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Joining the maker center: the *In form, the application with three photos, the result screen. */
@RunWith(RobolectricTestRunner.class)
public class MakerJoinTest {

    /** Fills name, phone, address (first in the picker) and field (first in the field screen) of an *In form. */
    private static void fillCommon(Activity form, String phone) {
        AppHost.type(form, R.id.et_name, "周师傅");
        AppHost.type(form, R.id.et_phone, phone);
        AppHost.pickAddress(form);
        // startedBy runs the tap and yields the Intent it started. That Intent is kept so the
        // field screen's result can be routed back to the form.
        Intent started = AppHost.startedBy(() -> AppHost.tap(form.findViewById(R.id.ll_field)));
        Activity field = AppHost.open(started);
        AppHost.clickRow(field.findViewById(R.id.rv), 0);
        // The field screen is left with a back key press rather than a button, and its result is
        // then handed to the form, which shows the choice in tv_field.
        field.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppHost.returnResult(form, started, field);
    }

    /** Picks a photo for the slot: the picker answers with a file Uri of an image in the cache dir. */
    private static void photo(Activity apply, int slot, boolean empty) throws IOException {
        Intent pick = AppHost.startedBy(() -> AppHost.tap(apply.findViewById(slot)));
        // The slot id goes into the name, so the three photos of one test do not overwrite each
        // other.
        File file = new File(apply.getCacheDir(), "photo" + slot + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // With empty set, the file is created with zero bytes. The test expects that file to
            // be reported as a failed upload and the slot to stay unfilled.
            if (!empty) {
                // An 8 by 8 bitmap compressed to JPEG gives a small, real image file.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        // Delivers the file Uri to the application screen as the picker's answer; settle then lets
        // the upload run.
        shadowOf(apply).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        AppHost.settle();
    }

    private static void next(Activity apply, String toast) {
        // The reset makes the wait match a toast from this tap, not one left over from an earlier
        // step.
        ShadowToast.reset();
        AppHost.tap(apply.findViewById(R.id.btn_next));
        AppHost.waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void designerAppliesWithThreePhotosAndResultClosesTheChain() throws IOException {
        AppHost.server();
        String phone = AppHost.newPhone("135");
        Activity form = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), MakerCenterDesignerInActivity.class));
        assertEquals("设计师入驻", text(form, R.id.tv_title));
        fillCommon(form, phone);
        AppHost.type(form, R.id.et_min_fee, "100");
        AppHost.type(form, R.id.et_max_fee, "300");
        Intent applyIntent = AppHost.startedBy(() -> AppHost.tap(form.findViewById(R.id.btn_next)));
        // typeid 1 is the designer form; the other three forms send 2 to 4. The address is the
        // picker's first entry, written province, city and district joined by hyphens.
        assertEquals("1", applyIntent.getStringExtra("typeid"));
        assertEquals("北京市-北京市-东城区", applyIntent.getStringExtra("citychoice"));
        assertEquals(text(form, R.id.tv_field), applyIntent.getStringExtra("sckj_name"));
        assertEquals("300", applyIntent.getStringExtra("max_fee"));

        MackerCenterApplyforActivity apply = AppHost.open(applyIntent);
        assertEquals("周师傅", text(apply, R.id.tv_name));
        // Counts are read before the photos, so the later checks hold whatever calls the server
        // saw earlier.
        int uploads = AppHost.server().calls("uploadImgBase64");
        int applies = AppHost.server().calls("enterApply");
        photo(apply, R.id.iv_zhengmian, false);
        photo(apply, R.id.iv_fangmian, false);
        photo(apply, R.id.iv_benren, false);
        // One upload per photo, each made when it is picked, before anything is submitted.
        assertEquals(uploads + 3, AppHost.server().calls("uploadImgBase64"));
        Intent resultIntent = AppHost.startedBy(() -> AppHost.tap(apply.findViewById(R.id.btn_next)));
        assertEquals(applies + 1, AppHost.server().calls("enterApply"));
        MackerCenterInResultActivity result = AppHost.open(resultIntent);
        // The result screen's button finishes it with ENTER_SUCESS. Passing that back finishes
        // apply with the same code, and passing apply's result back finishes the form, so the
        // chain closes from the inside out.
        AppHost.tap(result.findViewById(R.id.btn_next));
        assertEquals(Constans.ENTER_SUCESS, shadowOf(result).getResultCode());
        AppHost.returnResult(apply, resultIntent, result);
        assertTrue(apply.isFinishing());
        assertEquals(Constans.ENTER_SUCESS, shadowOf(apply).getResultCode());
        AppHost.returnResult(form, applyIntent, apply);
        assertTrue(form.isFinishing());
    }

    @Test
    public void workerCleanerAndRepairFormsCarryTheirFields() {
        AppHost.server();
        Class<?>[] forms = {MackerCenterWorkerInActivity.class, MackerCenterCleanerInActivity.class, MackerCenterRepairInActivity.class};
        String[] titles = {"工人", "保洁", "维修"};
        // Each form follows the same steps. An empty submit is refused, phone 1234 is refused as
        // invalid, then a real phone and notes let it pass. Only the worker form (i == 0) also
        // needs et_gongling.
        for (int i = 0; i < 3; i++) {
            Activity form = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), forms[i]));
            next(form, "请完善信息");
            fillCommon(form, "1234");
            next(form, "请输入正确的手机号");
            AppHost.type(form, R.id.et_phone, AppHost.newPhone("135"));
            AppHost.type(form, R.id.et_notes, "十年经验");
            if (i == 0) {
                next(form, "请完善信息");
                AppHost.type(form, R.id.et_gongling, "10");
            }
            Intent apply = AppHost.startedBy(() -> AppHost.tap(form.findViewById(R.id.btn_next)));
            // typeid is 2, 3 and 4 for worker, cleaner and repair. The chosen field travels under
            // gongzhong for the worker and under fwxm for the other two.
            assertEquals(String.valueOf(i + 2), apply.getStringExtra("typeid"));
            assertEquals(titles[i], apply.getStringExtra("typetitle"));
            assertEquals("十年经验", apply.getStringExtra("notes"));
            assertEquals(text(form, R.id.tv_field), apply.getStringExtra(i == 0 ? "gongzhong" : "fwxm"));
        }
    }

    @Test
    public void missingOrFailedPhotosAreAskedForAndRefusedApplicationSaysSo() throws IOException {
        AppHost.server();
        // 设计师表单发出的意图；这个手机号已是设计师
        MackerCenterApplyforActivity apply = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), MackerCenterApplyforActivity.class)
                .putExtra("typeid", "1").putExtra("typetitle", "设计师").putExtra("enter_name", "李设计")
                .putExtra("citychoice", "北京市-北京市-东城区").putExtra("enter_tel", "13900000000")
                .putExtra("sckj_name", "现代简约").putExtra("min_fee", "100").putExtra("max_fee", "300"));
        // Each submit asks for the first missing photo, in the order front, back, then self
        // portrait.
        next(apply, "请上传身份证正面照");
        photo(apply, R.id.iv_zhengmian, false);
        next(apply, "请上传身份证反面照");
        photo(apply, R.id.iv_fangmian, true);
        // The zero-byte file is refused on upload, so the next submit still asks for the back
        // photo.
        assertEquals("图片上传失败,请重新上传", ShadowToast.getTextOfLatestToast());
        next(apply, "请上传身份证反面照");
        photo(apply, R.id.iv_fangmian, false);
        next(apply, "请上传本人半身照");
        photo(apply, R.id.iv_benren, false);
        // After the ID reset the front photo is asked for again. Once both sides are refilled the
        // portrait is not asked for, so it survived the reset.
        AppHost.tap(apply.findViewById(R.id.tv_chongzhi_idcard));
        next(apply, "请上传身份证正面照");
        photo(apply, R.id.iv_zhengmian, false);
        photo(apply, R.id.iv_fangmian, false);
        // With all photos present the submit reaches the server, and the refused application ends
        // in the screen's failure toast.
        next(apply, "上传失败，请重新尝试");
    }
}
