// Stand-in for com.youth.banner.BannerConfig (youth5201314 Banner 1.4.x API), written from this app's callers.
package com.youth.banner;

public class BannerConfig {
    /** 指示器居中 */
    public static final int CENTER = 6;
}
