/*
 * Drives the warranty screens under Robolectric through AppHost's helpers: a test either logs in
 * through the login screen or stores a session directly, opens the my tab or the detail screen,
 * then runs the main looper until the server's answers are shown. Each test then checks the shown
 * text and icons against the server's data, checks what a tap starts, or counts the PDF files and
 * downloadPDF calls that a tap causes. The private helpers open a detail screen and wait for it to
 * load, list the downloaded PDFs, pick the newest by name and read which resource an icon was
 * decoded from.
 */
package com.taltafen.lhcz.rongzhuangw;

import static host.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltafen.lhcz.rongzhuangw.controller.activity.LoginActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.WarrantyDetailActivity;

import host.AppHost;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** My warranties and a warranty's detail, the warranty PDF download. */
@RunWith(RobolectricTestRunner.class)
public class WarrantyTest {

    /** The my tab's warranty entry lists the user's warranties; a row's detail marks each guarantee. */
    @Test
    public void listAndDetailMarkGuarantees() {
        // Logging in through the screen stores the session exactly as the app writes it; myTab
        // then launches the app anew with that session.
        AppHost.logIn(1, "13800000000", "abc12345");
        Activity main = AppHost.myTab();
        AppHost.tap(main.findViewById(R.id.ll_my_warranty));
        Activity list = AppHost.follow();
        RecyclerView rv = list.findViewById(R.id.rv_warranty);
        // Both conditions are needed: the adapter gets its data before the RecyclerView lays rows
        // out, and findViewHolderForAdapterPosition returns null for a row not yet laid out.
        AppHost.waitUntil(() -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() == 2
                && rv.findViewHolderForAdapterPosition(1) != null);
        assertEquals("我的保修", text(list, R.id.tv_title));
        // Position 1 is the second of the two warranties.
        android.view.View row = rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("张先生", text(row, R.id.tv_tel));
        assertEquals("合同编号:HT20200002", text(row, R.id.tv_contract_no));
        assertEquals("2020-03-02", text(row, R.id.tv_time));
        assertEquals("北京市海淀区青年公寓1号楼101", text(row, R.id.tv_address));
        assertEquals("林师傅", text(row, R.id.tv_manager));

        row.findViewById(R.id.tv_detail).performClick();
        // nextStarted only reads the started intent, so its component and "id" extra are checked
        // before the detail is opened by hand.
        Intent started = AppHost.nextStarted();
        assertEquals(WarrantyDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra("id"));
        Activity detail = AppHost.open(started);
        // The detail loads asynchronously; the contract number appearing is taken as the sign that
        // its answer has been handled before the other fields are read.
        AppHost.waitUntil(() -> "HT20200002".equals(text(detail, R.id.tv_contract_no)));
        assertEquals("已过期", text(detail, R.id.tv_overall_enable));
        assertEquals("2022-06-30", text(detail, R.id.tv_overall_guarantee_time));
        assertEquals("已过期", text(detail, R.id.tv_hydropower_enable));
        assertEquals("有效", text(detail, R.id.tv_ppr_enable));
        assertEquals("2070-06-30", text(detail, R.id.tv_ppr_guarantee_time));
        // Comparing the resource the bitmap came from checks the image itself, not just the
        // "已过期"/"有效" text beside it.
        assertEquals(R.drawable.marranty_unenable, icon(detail, R.id.iv_overall_enable));
        assertEquals(R.drawable.marranty_unenable, icon(detail, R.id.iv_hydropower_enable));
        assertEquals(R.drawable.marranty_enable, icon(detail, R.id.iv_ppr_enable));
        assertEquals("13800000000", text(detail, R.id.tv_user_tel));
        assertEquals("北京市海淀区青年公寓1号楼101", text(detail, R.id.tv_marranty_address));
        assertEquals("400-000-0000", text(detail, R.id.tv_service_num));
        assertEquals("13700000002", text(detail, R.id.tv_manager_tel));
        assertEquals("2019-11-23", text(detail, R.id.tv_start_time));
        assertEquals("2020-03-02", text(detail, R.id.tv_end_time));
    }

    /** Not logged in: the warranty entry asks to log in first and opens the login screen. */
    @Test
    public void notLoggedInAsksToLogIn() {
        Activity main = AppHost.myTab();
        AppHost.tap(main.findViewById(R.id.ll_my_warranty));
        // The toast is read right after the tap with no wait, so the test expects the login check
        // to run in the click itself, before any request.
        assertEquals("请先登陆～", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
    }

    /** The download button saves the warranty PDF in the external cache folder, no message shown. */
    @Test
    public void downloadSavesPdfToExternalCache() throws Exception {
        // Writes the session keys directly, skipping the login screen.
        AppHost.signedIn("1", "13800000000", "张先生");
        Activity detail = openDetail("1");
        // The external cache folder can already hold PDFs from earlier downloads in the same run,
        // so the test waits for exactly one more than this count.
        int before = pdfs(detail).length;
        int toasts = ShadowToast.shownToastCount();
        AppHost.tap(detail.findViewById(R.id.btn_xiazai));
        AppHost.waitUntil(() -> pdfs(detail).length == before + 1);
        // Waits until no request is in flight, so the file is read only after the download call
        // has ended.
        AppHost.settle();
        // ISO_8859_1 maps each byte to one char, so the binary PDF survives as a string for the
        // prefix and marker checks.
        String pdf = new String(Files.readAllBytes(newest(pdfs(detail)).toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF"));
        assertTrue(pdf.contains("Warranty HT20230001"));
        assertTrue(pdf.trim().endsWith("%%EOF"));
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    /** Download tapped twice at once: the debounced button downloads only one file. */
    @Test
    public void doubleTapDownloadsOnce() {
        AppHost.signedIn("1", "13800000000", "张先生");
        Activity detail = openDetail("2");
        int before = AppHost.server().calls("downloadPDF");
        // Two clicks in one main-looper turn with no idle between: the debounced listener takes
        // the first and ignores the second.
        detail.findViewById(R.id.btn_xiazai).performClick();
        detail.findViewById(R.id.btn_xiazai).performClick();
        AppHost.waitUntil(() -> AppHost.server().calls("downloadPDF") > before);
        AppHost.settle();
        // Settling first means a late second download would already be counted here.
        assertEquals(before + 1, AppHost.server().calls("downloadPDF"));
    }

    /**
     * Opens the detail by its "id" extra and waits until the contract number field holds a value
     * starting with "HT", i.e. the detail answer has been shown.
     */
    private static Activity openDetail(String id) {
        Activity detail = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), WarrantyDetailActivity.class)
                .putExtra("id", id));
        AppHost.waitUntil(() -> text(detail, R.id.tv_contract_no).startsWith("HT"));
        return detail;
    }

    private static File[] pdfs(Activity a) {
        // Matches names of digits followed by "pdf", such as "123pdf"; listFiles returns null when
        // the folder is missing or unreadable, which becomes an empty array.
        File[] files = a.getExternalCacheDir().listFiles((dir, name) -> name.matches("\\d+pdf"));
        return files == null ? new File[0] : files;
    }

    private static File newest(File[] files) {
        // Precondition: files is not empty, else this throws; the caller reaches it only after a
        // new file has appeared.
        File newest = files[0];
        for (File f : files) {
            // Compares names as strings: "200pdf" beats "100pdf", but "99pdf" also beats "100pdf",
            // so this is the newest only while names have equal length.
            if (f.getName().compareTo(newest.getName()) > 0) {
                newest = f;
            }
        }
        return newest;
    }

    /**
     * Throws ClassCastException unless the ImageView holds a BitmapDrawable; Robolectric's shadow
     * bitmap records the resource id it was decoded from.
     */
    private static int icon(Activity a, int id) {
        return shadowOf(((BitmapDrawable) ((ImageView) a.findViewById(id)).getDrawable()).getBitmap()).getCreatedFromResId();
    }

}
