// Stand-in for com.luck.picture.lib.config.PictureMimeType (LuckSiege PictureSelector 2.x API), written from
// this app's callers.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    /** 拍照保存的图片格式 */
    public static final String PNG = ".png";

    private static final int TYPE_IMAGE = 1;

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
