/*
 * Gets the device position once and turns it into an address for one listener. start checks
 * location permission, picks GPS if it is enabled or else the network provider, and uses the last
 * known position or asks for a single update. The position is then reverse geocoded on a new
 * thread and the result is posted to the main thread. The listener is read when a result is
 * delivered, not when start runs, so setCallBack belongs before start, and a later setCallBack
 * redirects a pending result.
 */
package com.taltafen.lhcz.rongzhuangw.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import com.taltafen.lhcz.rongzhuangw.app.RZWApplication;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 定位：用系统 LocationManager 取 GPS 或网络的最近位置（没有则请求一次定位），
 * 再用 Geocoder 反查地址，结果在主线程通过 LocationCallBack 回调。
 */
public class LocationHelper {

    /** 没有定位权限 */
    public static final int ERROR_PERMISSION = 1;
    /** 没有可用的定位方式 */
    public static final int ERROR_PROVIDER = 2;
    /** 未能解析出地址 */
    public static final int ERROR_ADDRESS = 3;

    /**
     * Created lazily and shared by every caller, so all callers share one callback.
     */
    private static LocationHelper instance;

    private LocationCallBack callBack;

    /**
     * Bound to the main looper, so deliver and any ERROR_ADDRESS report run on the main thread
     * whatever thread called start.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private LocationHelper() {
    }

    public static LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    public void setCallBack(LocationCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * 开始定位
     */
    public void start() {
        Context context = RZWApplication.getInstance();
        // Either fine or coarse permission is enough; ERROR_PERMISSION is reported only when both
        // are missing, synchronously on the caller's thread.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            error(ERROR_PERMISSION);
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        String provider = null;
        // A null LocationManager leaves provider null, which ends in ERROR_PROVIDER.
        if (manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else if (manager != null && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        }
        if (provider == null) {
            error(ERROR_PROVIDER);
            return;
        }
        try {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null) {
                onLocation(location);
            } else {
                // Only onLocationChanged does any work, and it runs on the main looper.
                manager.requestSingleUpdate(provider, new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        onLocation(location);
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {
                    }

                    @Override
                    public void onProviderEnabled(String provider) {
                    }

                    @Override
                    public void onProviderDisabled(String provider) {
                    }
                }, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            // Raised when the granted permission does not cover the chosen provider, for example
            // when only coarse permission is held and GPS was chosen.
            error(ERROR_PERMISSION);
        }
    }

    /**
     * Geocoder 会阻塞，放到子线程反查地址，再回到主线程回调
     */
    private void onLocation(final Location location) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The list is null after an IOException and may be empty; deliver turns both cases
                // into ERROR_ADDRESS.
                final List<Address> addresses = geocode(location);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(location, addresses);
                    }
                });
            }
        }).start();
    }

    private List<Address> geocode(Location location) {
        Geocoder geocoder = new Geocoder(RZWApplication.getInstance(), Locale.CHINA);
        try {
            return geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 回调结果；城市名（locality）放在 street 参数里，首页把它当城市显示
     */
    private void deliver(Location location, List<Address> addresses) {
        // A first address without a locality also counts as a failure, so a successful callback
        // always carries a non-null street.
        if (addresses == null || addresses.size() == 0 || addresses.get(0).getLocality() == null) {
            error(ERROR_ADDRESS);
            return;
        }
        Address address = addresses.get(0);
        // location 为完整地址（取不到时用城市名），detail 为地点名称
        String addr = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : address.getLocality();
        String detail = address.getFeatureName();
        if (callBack != null) {
            // Longitude comes before latitude; province, district, street and town_code receive
            // the admin area, sub-locality, locality and postal code.
            callBack.callBack(addr, detail, location.getLongitude(), location.getLatitude(),
                    address.getAdminArea(), address.getSubLocality(), address.getLocality(), address.getPostalCode());
        }
    }

    private void error(int code) {
        if (callBack != null) {
            callBack.error(code);
        }
    }

    /**
     * 定位结果回调
     */
    public interface LocationCallBack {
        void callBack(String location, String detail, double longitude, double latitude,
                      String province, String district, String street, String town_code);

        void error(int code);
    }
}
