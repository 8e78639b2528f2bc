/*
 * Drives the cleaner booking form through the field picker twice. Tapping the field row starts the
 * picker with the positions ticked so far, and each row click toggles a tick. Leaving the picker
 * by the back key or the back icon returns result code Constans.CHOOSE_FEILD with the ticked
 * positions, and the form turns them into a comma-joined text. The second pass checks that the
 * positions go back into the picker, so earlier choices reopen ticked.
 */
package com.taltafen.lhcz.rongzhuangw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.taltafen.lhcz.rongzhuangw.app.Constans;
import com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter.MackerCenterFieldActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter.MackerCenterYuYueCleanerActivity;

import host.AppHost;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Pick service fields on the field screen and get them back in the cleaner booking form. */
@RunWith(RobolectricTestRunner.class)
public class FieldPickTest {

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so this only
     * works for rows on screen; positions 0, 2 and 5 are near the top.
     */
    private static boolean ticked(RecyclerView rows, int position) {
        return ((CheckBox) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rb_field)).isChecked();
    }

    @Test
    public void pickedFieldsComeBackToTheFormAndReopenTicked() {
        // Called before any screen opens; the returned value is not used here.
        AppHost.server();
        // 保洁资料页 btn_sheji 发出的意图
        Activity form = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), MackerCenterYuYueCleanerActivity.class)
                .putExtra("enter_id", "17").putExtra("enter_name", "洁净家政").putExtra("fwxm", "深度保洁,新居开荒")
                .putExtra("enter_from", "上海").putExtra("sjs_pic", "/Uploads/cleaner/1.jpg")
                .putExtra("enter_tel", "13600000001").putExtra("type", "3"));

        // On the first tap nothing is picked, so the list extra is present but empty, and the
        // form's "type" string extra "3" reaches the picker as the int 3.
        AppHost.tap(form.findViewById(R.id.ll_field));
        Intent started = AppHost.nextStarted();
        assertEquals(3, started.getIntExtra("type", 0));
        assertTrue(started.getIntegerArrayListExtra("checkedPosition").isEmpty());
        MackerCenterFieldActivity field = AppHost.open(started);
        assertEquals("擅长领域", ((TextView) field.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView rows = field.findViewById(R.id.rv);
        // The picker lists 27 fields; the form's own fwxm extra does not tick any of them.
        assertEquals(27, rows.getAdapter().getItemCount());
        AppHost.clickRow(rows, 0);
        AppHost.clickRow(rows, 2);
        // Clicking position 5 twice ticks it and then unticks it, so only 0 and 2 stay ticked, in
        // the order they were clicked.
        AppHost.clickRow(rows, 5);
        AppHost.clickRow(rows, 5);
        assertTrue(ticked(rows, 0));
        assertFalse(ticked(rows, 5));
        // The hardware back key finishes the picker and sets the result, with no explicit confirm
        // step.
        field.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(field.isFinishing());
        assertEquals(Constans.CHOOSE_FEILD, shadowOf(field).getResultCode());
        assertEquals(Arrays.asList(0, 2), shadowOf(field).getResultIntent().getIntegerArrayListExtra("checkedPosition"));
        // Hands the picker's result to the form's onActivityResult, matched against the intent
        // that started it.
        AppHost.returnResult(form, started, field);
        // Positions [0, 2] map to the field names at those rows, joined by a comma with no space.
        assertEquals("日常保洁,深度保洁", ((TextView) form.findViewById(R.id.tv_fw)).getText().toString());

        // 再次打开：上次选的仍勾着；取消第一项，点返回图标
        AppHost.tap(form.findViewById(R.id.ll_field));
        Intent again = AppHost.nextStarted();
        // The form keeps the returned positions and sends them to the next picker.
        assertEquals(new ArrayList<>(Arrays.asList(0, 2)), again.getIntegerArrayListExtra("checkedPosition"));
        MackerCenterFieldActivity reopened = AppHost.open(again);
        RecyclerView rows2 = reopened.findViewById(R.id.rv);
        // Unticking 0 leaves only 2 ticked, so this shows the reopened picker starts from [0, 2]
        // and not from an empty list.
        AppHost.clickRow(rows2, 0);
        assertFalse(ticked(rows2, 0));
        assertTrue(ticked(rows2, 2));
        // The back icon takes the same result path as the back key.
        AppHost.tap(reopened.findViewById(R.id.iv_left));
        assertEquals(Constans.CHOOSE_FEILD, shadowOf(reopened).getResultCode());
        AppHost.returnResult(form, again, reopened);
        // With one position left the text is a single name with no comma.
        assertEquals("深度保洁", ((TextView) form.findViewById(R.id.tv_fw)).getText().toString());
    }
}
