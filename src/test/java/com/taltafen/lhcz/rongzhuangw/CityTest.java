/*
 * Covers three ways the home screen's city label gets its value: from the device position through
 * the geocoder, from the stored city when location providers are off, and from the city picker's
 * result. DeviceGeocoder replaces Geocoder for the whole class through @Config, and its static
 * addresses list is the answer to every lookup. Storage holds the state the tests share with the
 * app: tests seed current_city before launch, then read current_city, addr and city_id afterwards.
 * Permissions and provider states are set on Robolectric's shadows before AppHost.launch, so they
 * are in place when the main screen starts.
 */
package com.taltafen.lhcz.rongzhuangw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taltafen.lhcz.rongzhuangw.controller.activity.MainActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.PickerCityActivity;
import com.taltafen.lhcz.rongzhuangw.utils.Storage;

import host.AppHost;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Locate the city (the device's location and geocoder played by Robolectric), pick a city. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CityTest.DeviceGeocoder.class)
public class CityTest {

    /** The device's geocoder: answers every position with the addresses a test gives it. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Shared by every Geocoder the app creates; it starts as an empty list, so a lookup finds
         * no address unless a test assigns one.
         */
        static List<Address> addresses = new ArrayList<>();

        /**
         * Answering true keeps the geocoder path open for any code that checks isPresent first.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return addresses;
        }
    }

    @Test
    public void locatesCityFromDevicePosition() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = app.getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Address address = new Address(Locale.CHINA);
        address.setLocality("杭州市");
        address.setAdminArea("浙江省");
        address.setAddressLine(0, "浙江省杭州市西湖区文三路90号");
        // Assigned before launch so that the first lookup already sees this one address.
        DeviceGeocoder.addresses = java.util.Collections.singletonList(address);

        MainActivity main = AppHost.launch();
        View home = HomeTest.home(main);
        TextView city = home.findViewById(R.id.tv_left);
        // Before any position arrives, the label shows the locating prompt from resources.
        assertEquals(app.getString(R.string.tip_location_main), city.getText().toString());
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.27);
        here.setLongitude(120.15);
        // Feeds the position to the shadowed LocationManager; the coordinates only trigger the
        // lookup, because the geocoder ignores them.
        shadowOf(manager).simulateLocation(here);
        // The geocoder gives the locality 杭州市, but the label and current_city hold 杭州, so the
        // trailing 市 is dropped; the full address line is stored under addr.
        AppHost.waitUntil(() -> "杭州".contentEquals(city.getText()));
        Storage storage = new Storage(main);
        assertEquals("杭州", storage.get("current_city"));
        assertEquals("浙江省杭州市西湖区文三路90号", storage.get("addr"));
    }

    @Test
    public void locationOffShowsStoredCityAndSaysSo() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = app.getSystemService(LocationManager.class);
        // Turning off both GPS and network means no position can arrive, and the stored city
        // seeded next gives the label something to fall back to.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        new Storage(app).set("current_city", "上海");
        MainActivity main = AppHost.launch();
        View home = HomeTest.home(main);
        assertEquals("上海", ((TextView) home.findViewById(R.id.tv_left)).getText().toString());
        // The snackbar text view exists only while a snackbar is shown, so a non-null result is
        // the signal; its text must equal the error_location_city string.
        AppHost.waitUntil(() -> snackbar(main) != null);
        assertEquals(app.getString(R.string.error_location_city), snackbar(main));
        // the page still loads
        assertEquals("咨询电话:  400-000-0000", ((TextView) home.findViewById(R.id.tv_city_phone)).getText().toString());
    }

    @Test
    public void pickedCityComesBackToHome() {
        Application app = RuntimeEnvironment.getApplication();
        new Storage(app).set("current_city", "杭州");
        MainActivity main = AppHost.launch();
        View home = HomeTest.home(main);
        TextView city = home.findViewById(R.id.tv_left);
        assertEquals("杭州", city.getText().toString());

        // a city from the list: its name and id come back
        Intent pick = AppHost.startedBy(city::performClick);
        assertEquals(PickerCityActivity.class.getName(), pick.getComponent().getClassName());
        PickerCityActivity picker = AppHost.open(pick);
        RecyclerView cities = picker.findViewById(R.id.rv_city);
        AppHost.rowWith(cities, R.id.tv_city_head, "全部城市");
        // Checks the adapter's full item count, header rows included, once the 全部城市 head has been
        // found.
        assertEquals(2 + 1 + 10, cities.getAdapter().getItemCount());
        // Picking 上海 finishes the picker; returnResult hands its result to main, which then shows
        // 上海 and stores that city's id, 6 here.
        AppHost.rowWith(cities, R.id.tv_city_child, "上海").performClick();
        assertTrue(picker.isFinishing());
        AppHost.returnResult(main, pick, picker);
        assertEquals("上海", city.getText().toString());
        assertEquals("6", new Storage(app).get("city_id"));

        // leaving the list without a choice changes nothing
        Intent look = AppHost.startedBy(() -> home.findViewById(R.id.iv_left).performClick());
        PickerCityActivity left = AppHost.open(look);
        left.findViewById(R.id.iv_left).performClick();
        AppHost.returnResult(main, look, left);
        assertEquals("上海", city.getText().toString());

        // the located city: the stored one is shown again
        Intent back = AppHost.startedBy(city::performClick);
        PickerCityActivity again = AppHost.open(back);
        AppHost.rowWith(again.findViewById(R.id.rv_city), R.id.tv_city_head, "当前定位");
        AppHost.rowWith(again.findViewById(R.id.rv_city), R.id.tv_city_child, "杭州").performClick();
        // The located-city row answers with result code 101, not the list pick's result, and main
        // then shows 杭州 again.
        assertEquals(101, shadowOf(again).getResultCode());
        AppHost.returnResult(main, back, again);
        assertEquals("杭州", city.getText().toString());
        // main must stay open after handling this result.
        assertFalse(main.isFinishing());
    }

    /**
     * Looks up the design library's snackbar text view; null means no snackbar is showing,
     * otherwise its text is returned.
     */
    static String snackbar(Activity activity) {
        TextView text = activity.findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }
}
