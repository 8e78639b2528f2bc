/*
 * Reads a whole file into memory and returns its bytes as one Base64 string with no line breaks,
 * or null for an empty path, a missing file or a read error.
 */
package com.taltafen.lhcz.rongzhuangw.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 图片文件转 Base64
 */
public class Base64Util {

    /**
     * 读取图片文件内容并转为 Base64（NO_WRAP）；路径为空或文件不存在时返回 null
     */
    public static String imageToBase64(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        FileInputStream is = null;
        try {
            is = new FileInputStream(file);
            // The buffer is sized from the file length at the time of the call, and the loop fills
            // it in chunks because one read may return fewer bytes than asked.
            byte[] data = new byte[(int) file.length()];
            int offset = 0;
            int read;
            while (offset < data.length && (read = is.read(data, offset, data.length - offset)) != -1) {
                offset += read;
            }
            // Only the first offset bytes are encoded, so a stream that ends early yields just
            // what was read.
            return Base64.encodeToString(data, 0, offset, Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
