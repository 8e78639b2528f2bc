/*
 * Drives the project camera screen under Robolectric. Each test signs in, goes from the my tab
 * into the project list and taps one row's camera button through the camera helper, which also
 * checks the intent that tap starts. The first test then reads the screen's private player, and
 * the SDK singleton, by reflection through field; the second checks that the player stays null.
 * Row 0 is expected to open project "1" and row 1 project "2", so the tests depend on the order of
 * rows from the test server.
 */
package com.taltafen.lhcz.rongzhuangw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taltafen.lhcz.rongzhuangw.controller.activity.YingShiActivity;
import com.videogo.openapi.EZOpenSDK;

import host.AppHost;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The live site camera of a project. */
@RunWith(RobolectricTestRunner.class)
public class CameraTest {

    /** A project's camera button plays its camera with the key from the server and shows the pan-tilt area. */
    @Test
    public void cameraPlaysWithServerKey() throws Exception {
        Activity cam = camera(0, "1");
        // Waits for the pan-tilt area to become visible, the signal that the screen has finished
        // setting up, before it reads any views or the player.
        AppHost.waitUntil(() -> cam.findViewById(R.id.rl_ptz).getVisibility() == View.VISIBLE);
        assertEquals("工地直播", ((TextView) cam.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, cam.findViewById(R.id.rl_empty_view).getVisibility());
        // The player is a private field, so field reads it; deviceSerial and cameraNo are the
        // values the screen gave it, and playing shows that playback was started.
        Object player = field(cam, "player");
        assertEquals("C00000001", field(player, "deviceSerial"));
        assertEquals(1, field(player, "cameraNo"));
        assertEquals(true, field(player, "playing"));
        // Reads the access token on the SDK singleton as well, so the test checks the key the
        // screen handed to the SDK and not just to the player.
        assertEquals("at.stub.0001", field(EZOpenSDK.getInstance(), "accessToken"));
        // Tapping the back arrow must finish the activity at once; isFinishing is checked straight
        // after the tap.
        AppHost.tap(cam.findViewById(R.id.iv_left));
        assertTrue(cam.isFinishing());
    }

    /** A project without a camera: the empty view shows and nothing plays. */
    @Test
    public void projectWithoutCameraShowsEmptyView() throws Exception {
        Activity cam = camera(1, "2");
        AppHost.waitUntil(() -> cam.findViewById(R.id.rl_empty_view).getVisibility() == View.VISIBLE);
        // settle runs pending work after the empty view appears, so a player created by later work
        // would still fail the null check.
        AppHost.settle();
        assertEquals(View.GONE, cam.findViewById(R.id.rl_ptz).getVisibility());
        assertNull(field(cam, "player"));
    }

    /** Logs in, opens the project list from the my tab and taps the row's camera button. */
    private static Activity camera(int row, String id) {
        AppHost.signedIn("1", "13800000000", "张先生");
        Activity main = AppHost.myTab();
        AppHost.tap(main.findViewById(R.id.ll_my_process));
        RecyclerView rv = ProjectTest.rows(AppHost.follow());
        // row is an adapter position; findViewHolderForAdapterPosition returns null for a row that
        // has no bound holder, and this line would then throw a NullPointerException.
        rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_yingshiyun).performClick();
        Intent started = AppHost.nextStarted();
        assertEquals(YingShiActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(id, started.getStringExtra("engineering_id"));
        return AppHost.open(started);
    }

    /**
     * Looks only at fields declared on the object's own runtime class; getDeclaredField does not
     * search superclasses, so an inherited field throws NoSuchFieldException.
     */
    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
