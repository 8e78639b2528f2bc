// Stand-in for com.youth.banner.listener.OnBannerListener (youth5201314 Banner 1.4.x API), written from this app's callers.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
