/*
 * Walks the "my" tab's project entries into the project list, then a project's follow-up screen
 * with its steps and entries, and the full-screen photo viewer. followUp signs in, opens the list,
 * taps the first row's detail and waits until the follow-up screen shows the package name and its
 * first entry. rows waits until the list holds exactly two projects with both rows bound. The
 * lists fill asynchronously, so tests wait with waitUntil or by idling the main looper before they
 * read views. icon reads which drawable resource a step's marker was made from, to tell the
 * checked step from the others.
 */
package com.taltafen.lhcz.rongzhuangw;

import static host.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltafen.lhcz.rongzhuangw.controller.activity.ImageBrowseActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.LoginActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.MyFactoryDetailActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.MyProjectActivity;
import com.taltafen.lhcz.rongzhuangw.http.RetrofitManager;

import host.AppHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My projects, a project's follow-up, follow-up photos full screen. */
@RunWith(RobolectricTestRunner.class)
public class ProjectTest {

    /** Both project entries of the my tab open the project list; opening it clears the site messages. */
    @Test
    public void bothEntriesListProjectsAndClearSiteMessages() {
        AppHost.logIn(1, "13800000000", "abc12345");
        Activity main = AppHost.myTab();
        AppHost.tap(main.findViewById(R.id.ll_my_factory));
        // Both entries must start MyProjectActivity: the first is checked only by class, the
        // second is followed and inspected.
        assertEquals(MyProjectActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        // clearMessage calls are counted before the list opens; after settling exactly one more
        // must have been made.
        int clears = AppHost.server().calls("clearMessage");
        AppHost.tap(main.findViewById(R.id.ll_my_process));
        Activity list = AppHost.follow();
        RecyclerView rv = rows(list);
        assertEquals("我的工程", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        View first = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("简约舒适套餐", text(first, R.id.tv_package));
        assertEquals("合同价:62211元", text(first, R.id.tv_money));
        assertEquals("2024-01-11", text(first, R.id.tv_time));
        assertEquals("89㎡", text(first, R.id.tv_area));
        assertEquals("李设计", text(first, R.id.tv_designer));
        // The second project has no start date and shows 暂定 instead.
        assertEquals("暂定", text(rv.findViewHolderForAdapterPosition(1).itemView, R.id.tv_time));

        AppHost.settle();
        assertEquals(clears + 1, AppHost.server().calls("clearMessage"));
        // Reads the message counts straight through RetrofitManager with the same session token,
        // to show the server's engineering message count is now "0".
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "1");
        map.put("userTel", "13800000000");
        map.put("token", AppHost.server().sessionToken("u13800000000"));
        assertEquals("0", RetrofitManager.getInstance().getMessage(map).blockingFirst().getInfos().getMessage_Engineering());
    }

    /** Not logged in: the project entry asks to log in first and opens the login screen. */
    @Test
    public void notLoggedInAsksToLogIn() {
        Activity main = AppHost.myTab();
        AppHost.tap(main.findViewById(R.id.ll_my_process));
        // Without login the entry shows a log-in-first toast and starts LoginActivity instead of
        // the list.
        assertEquals("请先登陆～", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
    }

    /** A row's detail opens the follow-up with the project's info, its steps and the first step's entries. */
    @Test
    public void followUpShowsStepsAndEntries() {
        Activity follow = followUp();
        assertEquals("工程跟进", text(follow, R.id.tv_title));
        assertEquals("89㎡", text(follow, R.id.tv_area));
        assertEquals("合同价 :62211元", text(follow, R.id.tv_monney));
        assertEquals("李设计", text(follow, R.id.tv_designer));
        assertEquals("张工长", text(follow, R.id.tv_jianshi));
        RecyclerView steps = follow.findViewById(R.id.rv_process);
        // The project has five steps, and the first step's entries are shown on open.
        assertEquals(5, ((BaseQuickAdapter) steps.getAdapter()).getData().size());
        RecyclerView entries = follow.findViewById(R.id.rv_steps);
        View entry = entries.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("开工交底", text(entry, R.id.tv_process));
        assertEquals("2024-01-11", text(entry, R.id.tv_date));
        assertEquals("业主、设计师、工长现场交底", text(entry, R.id.tv_detail));
        // The first entry carries two photos in its image grid.
        assertEquals(2, ((RecyclerView) entry.findViewById(R.id.rv_nineimage)).getAdapter().getItemCount());

        steps.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The second step has two entries, so waiting for a row at position 1 ensures the new list
        // is bound before it is read.
        AppHost.waitUntil(() -> entries.findViewHolderForAdapterPosition(1) != null);
        assertEquals("水电开槽", text(entries.findViewHolderForAdapterPosition(0).itemView, R.id.tv_process));
        assertEquals("水电验收", text(entries.findViewHolderForAdapterPosition(1).itemView, R.id.tv_process));
    }

    /** Tapping the step already shown changes nothing; a step without entries shows none. */
    @Test
    public void sameStepKeepsEntriesEmptyStepShowsNone() {
        Activity follow = followUp();
        RecyclerView steps = follow.findViewById(R.id.rv_process);
        BaseQuickAdapter entries = (BaseQuickAdapter) ((RecyclerView) follow.findViewById(R.id.rv_steps)).getAdapter();
        // The data object is kept to check by identity that tapping the selected step again does
        // not replace the entries.
        Object shown = entries.getData();
        steps.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown == entries.getData());
        // The fourth step has no entries: the data becomes empty but a row still appears at
        // position 0, holding exactly one view with the no-record text.
        steps.findViewHolderForAdapterPosition(3).itemView.performClick();
        RecyclerView rv = follow.findViewById(R.id.rv_steps);
        AppHost.waitUntil(() -> entries.getData().isEmpty() && rv.findViewHolderForAdapterPosition(0) != null);
        ArrayList<View> none = new ArrayList<>();
        rv.findViewHolderForAdapterPosition(0).itemView.findViewsWithText(none, "该阶段暂无施工记录", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, none.size());
    }

    /** With the selected first step scrolled out of sight, tapping another step moves the check to it. */
    @Test
    public void stepTappedWhileSelectedIsOffScreen() {
        Activity follow = followUp();
        RecyclerView steps = follow.findViewById(R.id.rv_process);
        // Scrolling 1000 pixels right takes step 0 off screen, so its view holder is null when
        // step 2 is tapped; after scrolling back step 0 must show radio_enable and step 2
        // radio_cheked.
        steps.scrollBy(1000, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(steps.findViewHolderForAdapterPosition(0));
        steps.findViewHolderForAdapterPosition(2).itemView.performClick();
        RecyclerView entries = follow.findViewById(R.id.rv_steps);
        AppHost.waitUntil(() -> entries.findViewHolderForAdapterPosition(0) != null
                && "防水施工".equals(text(entries.findViewHolderForAdapterPosition(0).itemView, R.id.tv_process)));
        steps.scrollBy(-1000, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.radio_enable, icon(steps, 0));
        assertEquals(R.drawable.radio_cheked, icon(steps, 2));
    }

    /** Tapping a follow-up photo shows the photos full screen from that one; a tap on a photo closes it. */
    @Test
    public void photosFullScreenFromTappedOne() {
        Activity follow = followUp();
        RecyclerView grid = ((RecyclerView) follow.findViewById(R.id.rv_steps)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.rv_nineimage);
        // Tapping the second photo opens the viewer at item 1 with hint "2/2" and both photo paths
        // in grid order.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent started = AppHost.nextStarted();
        assertEquals(ImageBrowseActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Arrays.asList("/Uploads/follow/1.jpg", "/Uploads/follow/2.jpg"), started.getStringArrayListExtra("images"));
        Activity browse = AppHost.open(started);
        ViewPager vp = browse.findViewById(R.id.viewpager);
        assertEquals(1, vp.getCurrentItem());
        assertEquals("2/2", text(browse, R.id.hint));
        vp.setCurrentItem(0);
        // Pages are found by their position tag, so waiting for tag 0 ensures the first page
        // exists before its image is clicked.
        AppHost.waitUntil(() -> vp.findViewWithTag(0) != null);
        assertEquals("1/2", text(browse, R.id.hint));
        vp.findViewWithTag(0).findViewById(R.id.image).performClick();
        assertTrue(browse.isFinishing());
    }

    /** Logs in, opens the project list and taps the first project's detail, as a user does. */
    private static Activity followUp() {
        AppHost.signedIn("1", "13800000000", "张先生");
        Activity main = AppHost.myTab();
        AppHost.tap(main.findViewById(R.id.ll_my_factory));
        RecyclerView rv = rows(AppHost.follow());
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_detail).performClick();
        Intent started = AppHost.nextStarted();
        assertEquals(MyFactoryDetailActivity.class.getName(), started.getComponent().getClassName());
        // The detail intent carries the project id and its image path.
        assertEquals("1", started.getStringExtra("id"));
        assertEquals("/Uploads/project/1.jpg", started.getStringExtra("image"));
        Activity follow = AppHost.open(started);
        RecyclerView entries = follow.findViewById(R.id.rv_steps);
        AppHost.waitUntil(() -> "简约舒适套餐".equals(text(follow, R.id.tv_package))
                && entries.findViewHolderForAdapterPosition(0) != null);
        return follow;
    }

    /**
     * Gets the bitmap's source resource id through Robolectric's shadow; it needs the row bound
     * and a BitmapDrawable, else it throws.
     */
    private static int icon(RecyclerView steps, int position) {
        ImageView icon = steps.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_process);
        return shadowOf(((BitmapDrawable) icon.getDrawable()).getBitmap()).getCreatedFromResId();
    }

    /**
     * Callers may read positions 0 and 1 directly afterwards; with any count other than two
     * projects the wait cannot succeed.
     */
    static RecyclerView rows(Activity list) {
        RecyclerView rv = list.findViewById(R.id.rv_project);
        AppHost.waitUntil(() -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() == 2
                && rv.findViewHolderForAdapterPosition(1) != null);
        return rv;
    }

}
