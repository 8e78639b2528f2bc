// Stand-in for com.github.chrisbanes.photoview.OnPhotoTapListener (PhotoView 2.x API), written from this app's callers.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    /**
     * x、y 为点击处在图片控件宽、高中的比例（0~1）。
     */
    void onPhotoTap(ImageView view, float x, float y);
}
