// Stand-in for com.luck.picture.lib.PictureSelector (LuckSiege PictureSelector 2.x API), written from this
// app's callers: starts the system's picker through PictureSelectionModel and turns the picker's
// result intent (content/file Uri, or a camera thumbnail) into LocalMedia with a readable file path.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts pickers through PictureSelectionModel and turns the returned intent into LocalMedia,
 * copying content Uris and camera thumbnails into the picture_selector cache folder. create() must
 * run before any picked file is copied, since the copy uses the Context saved there.
 */
public final class PictureSelector {

    /** 复制选到的图片时要用的 Context（create 时记下） */
    private static Context appContext;
    /** 拍照结果的保存格式 */
    static String imageFormat = ".jpg";

    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    Activity getActivity() {
        return mActivity;
    }

    /**
     * 取出选图结果；content:// 的图片先复制到缓存目录，getCompressPath() 总是可读的本地文件。
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // The library reads a serialized selection list from a result extra. This stub instead
        // tries ClipData first, then the data Uri, then a thumbnail Bitmap.
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                Uri uri = clipData.getItemAt(i).getUri();
                if (uri != null) {
                    result.add(toLocalMedia(uri));
                }
            }
        } else if (data.getData() != null) {
            result.add(toLocalMedia(data.getData()));
        } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            // 拍照且未指定输出文件时，相机只返回缩略图
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            try {
                File file = newCacheFile(imageFormat);
                try (OutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(PictureMimeType.PNG.equals(imageFormat) ? Bitmap.CompressFormat.PNG
                            : Bitmap.CompressFormat.JPEG, 100, out);
                }
                result.add(new LocalMedia(file.getAbsolutePath()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private static LocalMedia toLocalMedia(Uri uri) {
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            return new LocalMedia(uri.getPath());
        }
        String type = appContext.getContentResolver().getType(uri);
        String extension = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        String copyPath = null;
        try {
            File file = newCacheFile(extension == null ? ".jpg" : "." + extension);
            try (InputStream in = appContext.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
            copyPath = file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new LocalMedia(copyPath);
    }

    private static File newCacheFile(String suffix) throws IOException {
        File dir = new File(appContext.getCacheDir(), "picture_selector");
        dir.mkdirs();
        return File.createTempFile("IMG_", suffix, dir);
    }
}
