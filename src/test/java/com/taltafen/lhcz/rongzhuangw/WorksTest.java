package com.taltafen.lhcz.rongzhuangw;

import static host.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taltafen.lhcz.rongzhuangw.app.Constans;
import com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter.MackerCenterDesignerSubmitZuopingActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter.MackerCenterDesignerZuoPingListActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter.MakerCenterDesignerCaseActivity;
import com.taltafen.lhcz.rongzhuangw.entity.ZuoPing;
import com.taltafen.lhcz.rongzhuangw.http.RetrofitManager;

import host.AppHost;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My works (list, open, delete), publishing or editing a work. */
@RunWith(RobolectricTestRunner.class)
public class WorksTest {

    private MackerCenterDesignerZuoPingListActivity works;
    private RecyclerView list;

    @Before
    public void signIn() {
        AppHost.logIn(0, "13900000000", "abc12345");
        works = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), MackerCenterDesignerZuoPingListActivity.class));
        list = works.findViewById(R.id.rv_zuoping);
        AppHost.settle();
    }

    private static List<ZuoPing> onServer() {
        return RetrofitManager.getInstance().designerWorks(AppHost.seedMaker()).blockingFirst().getInfos();
    }

    private void tapDeleteAndConfirm(String name) {
        AppHost.tap(AppHost.rowWith(list, R.id.tv_works_name, name).findViewById(R.id.tv_delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
    }

    @Test
    public void worksAreListedOpenedAndDeleted() {
        String name = "待删作品" + System.nanoTime();
        String id = AppHost.server().addWork("1", name);
        AppHost.pullToRefresh(works.findViewById(R.id.swip));
        AppHost.settle();
        List<ZuoPing> held = onServer();
        int shown = held.size();
        assertEquals(shown, list.getAdapter().getItemCount());
        View row = AppHost.rowWith(list, R.id.tv_works_name, "阳光花园两居室");
        assertEquals("面积：" + held.get(0).getMj() + "㎡", ((TextView) row.findViewById(R.id.tv_mj)).getText().toString());
        Intent open = AppHost.startedBy(row::performClick);
        assertEquals(MakerCenterDesignerCaseActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("worksId"));

        tapDeleteAndConfirm(name);
        assertEquals(shown - 1, list.getAdapter().getItemCount());
        for (ZuoPing z : onServer()) {
            assertFalse(id.equals(z.getId()));
        }
    }

    @Test
    public void deletingAWorkAlreadyGoneSaysFailed() {
        String name = "已删作品" + System.nanoTime();
        String id = AppHost.server().addWork("1", name);
        AppHost.pullToRefresh(works.findViewById(R.id.swip));
        AppHost.settle();
        int shown = list.getAdapter().getItemCount();
        java.util.Map<String, String> m = AppHost.seedMaker();
        m.put("workID", id);
        RetrofitManager.getInstance().deleteDworks(m).blockingFirst();
        ShadowToast.reset();
        tapDeleteAndConfirm(name);
        assertEquals("删除失败", ShadowToast.getTextOfLatestToast());
        assertEquals(shown, list.getAdapter().getItemCount());
    }

    @Test
    public void publishedWorkReachesTheListAndItsPage() throws IOException {
        Intent started = AppHost.startedBy(() -> AppHost.tap(works.findViewById(R.id.tv_right)));
        assertEquals(Constans.FABU_ZUOPING, started.getIntExtra("caozuo_type", 0));
        MackerCenterDesignerSubmitZuopingActivity form = AppHost.open(started);
        assertEquals("发布作品", text(form, R.id.tv_title));
        ShadowToast.reset();
        AppHost.tap(form.findViewById(R.id.btn_submit));
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());

        String name = "新作品" + System.nanoTime();
        AppHost.type(form, R.id.et_works_name, name);
        AppHost.type(form, R.id.et_rooms_name, "三室两厅");
        AppHost.type(form, R.id.et_mianji, "120");
        AppHost.type(form, R.id.et_notes, "南北通透");
        AppHost.pickAddress(form);
        AppHost.tap(form.findViewById(R.id.tv_fangwuleixing));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        assertEquals(Constans.HOUSE_TYPE[0], text(form, R.id.tv_fangwuleixing));
        AppHost.tap(form.findViewById(R.id.tv_time));
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.waitUntil(() -> !text(form, R.id.tv_time).isEmpty());
        ShadowToast.reset();
        AppHost.tap(form.findViewById(R.id.btn_submit));
        assertEquals("请上传作品图片", ShadowToast.getTextOfLatestToast());

        Intent pick = AppHost.startedBy(() -> AppHost.tap(form.findViewById(R.id.tv_shangchuang)));
        File file = new File(form.getCacheDir(), "work.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        AppHost.settle();
        RecyclerView pics = form.findViewById(R.id.rv_pic);
        assertEquals(1, pics.getAdapter().getItemCount());
        AppHost.tap(form.findViewById(R.id.btn_submit));
        AppHost.settle();
        assertEquals(201, shadowOf(form).getResultCode());

        AppHost.returnResult(works, started, form);
        AppHost.settle();
        MakerCenterDesignerCaseActivity page = AppHost.open(
                AppHost.startedBy(AppHost.rowWith(list, R.id.tv_works_name, name)::performClick));
        AppHost.settle();
        assertEquals(name, text(page, R.id.tv_works_name));
        assertEquals(text(form, R.id.tv_address), text(page, R.id.tv_city));
        assertEquals("三室两厅     设计风格：" + Constans.HOUSE_TYPE[0] + "   面积120㎡", text(page, R.id.tv_info));
        assertEquals("设计时间：" + text(form, R.id.tv_time), text(page, R.id.tv_time));
        assertEquals("作品简介：南北通透", text(page, R.id.tv_brief));
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    /** Adds a work on the server, taps 修改 on its row and returns the started form's intent. */
    private Intent edit(String name) {
        String id = AppHost.server().addWork("1", name);
        AppHost.pullToRefresh(works.findViewById(R.id.swip));
        AppHost.settle();
        Intent started = AppHost.startedBy(() -> AppHost.tap(
                AppHost.rowWith(list, R.id.tv_works_name, name).findViewById(R.id.tv_xiugai)));
        assertEquals(Constans.XIUGAI_ZUOPING, started.getIntExtra("caozuo_type", 0));
        assertEquals(id, started.getStringExtra("workID"));
        return started;
    }

    private static MackerCenterDesignerSubmitZuopingActivity form(Intent started, String name) {
        MackerCenterDesignerSubmitZuopingActivity form = AppHost.open(started);
        AppHost.settle();
        assertEquals("修改作品", text(form, R.id.tv_title));
        assertEquals(name, text(form, R.id.et_works_name));
        return form;
    }

    @Test
    public void editedNameReachesTheList() {
        String name = "待改作品" + System.nanoTime();
        Intent started = edit(name);
        MackerCenterDesignerSubmitZuopingActivity form = form(started, name);
        java.util.Map<String, String> m = Collections.singletonMap("worksId", started.getStringExtra("workID"));
        int pics = RetrofitManager.getInstance().designerCase(m).blockingFirst().getInfos().getPic().size();
        assertEquals(pics, ((RecyclerView) form.findViewById(R.id.rv_pic)).getAdapter().getItemCount());
        AppHost.type(form, R.id.et_works_name, name + "改");
        AppHost.tap(form.findViewById(R.id.btn_submit));
        AppHost.settle();
        assertEquals(201, shadowOf(form).getResultCode());
        AppHost.returnResult(works, started, form);
        AppHost.settle();
        AppHost.rowWith(list, R.id.tv_works_name, name + "改");
        assertEquals(onServer().size(), list.getAdapter().getItemCount());
    }

    @Test
    public void editingAWorkGoneFromTheServerShowsItsMessage() {
        String name = "将删作品" + System.nanoTime();
        Intent started = edit(name);
        MackerCenterDesignerSubmitZuopingActivity form = form(started, name);
        java.util.Map<String, String> m = AppHost.seedMaker();
        m.put("workID", started.getStringExtra("workID"));
        RetrofitManager.getInstance().deleteDworks(m).blockingFirst();
        ShadowToast.reset();
        AppHost.tap(form.findViewById(R.id.btn_submit));
        AppHost.settle();
        assertEquals("作品不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }
}
