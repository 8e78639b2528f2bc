package com.taltafen.lhcz.rongzhuangw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.taltafen.lhcz.rongzhuangw.controller.activity.MainActivity;
import com.taltafen.lhcz.rongzhuangw.controller.fragment.HomeFragmentV3;
import com.taltafen.lhcz.rongzhuangw.entity.Package;
import com.taltafen.lhcz.rongzhuangw.utils.Storage;

import host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J1: the app starts from its launcher, stores the package list and opens the home tab. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStoresPackagesAndOpensHomeTab() {
        MainActivity main = AppHost.launch();
        String stored = new Storage(main).get("package_info");
        Package[] packages = new Gson().fromJson(stored, Package[].class);
        assertTrue(packages.length > 0);
        AppHost.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("home") != null);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("home") instanceof HomeFragmentV3);
        assertTrue(main.findViewById(R.id.tv_home).isSelected());
        assertFalse(main.findViewById(R.id.tv_my).isSelected());
        assertEquals(packages.length, new Gson().fromJson(stored, Package[].class).length);
    }
}
