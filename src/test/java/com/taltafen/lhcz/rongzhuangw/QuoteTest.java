/*
 * Drives the app's price quote through two entry points: the calculator screen opened from the
 * home tab, and the form inside the offer tab. Each test acts through AppHost helpers and then
 * checks either the result screen's text or the extras of the intent that the calculate button
 * starts. The third test opens the calculator directly, with no launch of MainActivity first, and
 * expects the calculate button to ask for a package instead of starting anything.
 */
package com.taltafen.lhcz.rongzhuangw;

import static host.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.taltafen.lhcz.rongzhuangw.controller.activity.CaculateResultActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.CaculatorActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.MainActivity;

import host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The calculator from home and the offer tab price a package for an area. */
@RunWith(RobolectricTestRunner.class)
public class QuoteTest {

    @Test
    public void calculatorFromHomeQuotesChosenPackage() {
        MainActivity main = AppHost.launch();
        AppHost.waitUntil(() -> main.findViewById(R.id.rl_calculator) != null);
        CaculatorActivity calc = AppHost.open(AppHost.startedBy(() -> AppHost.tap(main.findViewById(R.id.rl_calculator))));
        assertEquals("简约舒适套餐", text(calc, R.id.tv_choose_package));
        AppHost.tap(calc.findViewById(R.id.tv_choose_package));
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 is the second entry of the picker list, and the label check that follows
        // confirms the choice reached the screen.
        picker.getListView().performItemClick(null, 1, 1);
        assertEquals("品质臻选套餐", text(calc, R.id.tv_choose_package));
        AppHost.type(calc, R.id.et_area, "100");
        AppHost.tap(calc.findViewById(R.id.btn_calculate));
        CaculateResultActivity result = AppHost.follow();
        assertEquals("品质臻选套餐", text(result, R.id.tv_package));
        // The expected total is 100 × 899 = 89900 for this package, written without a decimal
        // part.
        assertEquals("89900", text(result, R.id.tv_money));
        assertEquals("100", text(result, R.id.tv_area));
        AppHost.tap(result.findViewById(R.id.btn_ok));
        assertTrue(result.isFinishing());
    }

    @Test
    public void offerTabQuotesOnlyWithArea() {
        MainActivity main = AppHost.launch();
        AppHost.tap(main.findViewById(R.id.tv_offer));
        View offer = AppHost.tab(main, "offer");
        // Clears intents queued during launch, so the null check below sees only what the tap with
        // an empty area would start.
        AppHost.dropStarted(); // 启动时打开的定位权限页
        AppHost.tap(offer.findViewById(R.id.btn_calculate));
        AppHost.waitUntil(() -> "请输入房屋面积".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ((EditText) offer.findViewById(R.id.et_area)).setText("89.5");
        Intent started = AppHost.startedBy(() -> AppHost.tap(offer.findViewById(R.id.btn_calculate)));
        assertEquals("简约舒适套餐", started.getStringExtra("lmtitle"));
        // 89.5 × 699 = 62560.5, so the money extra keeps one decimal place when the area has one.
        assertEquals("62560.5", started.getStringExtra("money"));
        assertEquals("89.5", started.getStringExtra("area"));
    }

    @Test
    public void calculatorWithoutPackageListAsksForPackage() {
        // Only the server is prepared here, and MainActivity is never launched in this test.
        AppHost.server();
        CaculatorActivity calc = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), CaculatorActivity.class));
        AppHost.type(calc, R.id.et_area, "90");
        AppHost.tap(calc.findViewById(R.id.btn_calculate));
        AppHost.waitUntil(() -> "请选择套餐".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
