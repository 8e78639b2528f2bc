// Stand-in for com.luck.picture.lib.entity.LocalMedia (LuckSiege PictureSelector 2.x API), written from this
// app's callers: one picked picture.
package com.luck.picture.lib.entity;

public class LocalMedia {
    /** 可直接读取的本地文件路径 */
    private final String compressPath;

    public LocalMedia(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
