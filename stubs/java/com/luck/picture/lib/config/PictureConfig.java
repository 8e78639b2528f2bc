// Stand-in for com.luck.picture.lib.config.PictureConfig (LuckSiege PictureSelector 2.x API), written from
// this app's callers.
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** 单选 */
    public static final int SINGLE = 1;
    /** 选图结果的 requestCode */
    public static final int CHOOSE_REQUEST = 188;
}
