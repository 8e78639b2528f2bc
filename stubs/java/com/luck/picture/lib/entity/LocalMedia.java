// Stand-in for com.luck.picture.lib.entity.LocalMedia (LuckSiege PictureSelector 2.x API), written from this
// app's callers: one picked picture.
package com.luck.picture.lib.entity;

public class LocalMedia {
    /** 选到的原始位置（文件路径或 content:// 地址） */
    private final String path;
    /** 可直接读取的本地文件路径 */
    private final String compressPath;

    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
