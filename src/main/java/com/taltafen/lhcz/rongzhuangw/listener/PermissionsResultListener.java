/*
 * Callback pair reporting whether a requested permission was denied or granted.
 */
package com.taltafen.lhcz.rongzhuangw.listener;

public interface PermissionsResultListener {
    void onPermissionDenied();
    void onPermissionGranted();
}
