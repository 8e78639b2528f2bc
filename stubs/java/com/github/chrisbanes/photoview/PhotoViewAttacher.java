// Stand-in for com.github.chrisbanes.photoview.PhotoViewAttacher (PhotoView 2.x API), written from this
// app's callers: shows the image fitted in the view and reports taps on it to an OnPhotoTapListener.
package com.github.chrisbanes.photoview;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Fits the image and reports taps, with none of the library's zooming or panning.
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnClickListener {

    private final ImageView mImageView;
    private OnPhotoTapListener mPhotoTapListener;
    private float mLastX;
    private float mLastY;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mImageView.setOnTouchListener(this);
        mImageView.setOnClickListener(this);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    /**
     * 图片换了之后调用，按新图片重新适配显示。
     */
    public void update() {
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mImageView.requestLayout();
        mImageView.invalidate();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastX = event.getX();
            mLastY = event.getY();
        }
        // 不消费事件，点击仍由 onClick 处理
        return false;
    }

    @Override
    public void onClick(View v) {
        if (mPhotoTapListener == null) {
            return;
        }
        // Fractions are taken over the whole view, whereas the library measures them against the
        // displayed image's rectangle.
        float x = v.getWidth() > 0 ? mLastX / v.getWidth() : 0f;
        float y = v.getHeight() > 0 ? mLastY / v.getHeight() : 0f;
        mPhotoTapListener.onPhotoTap(mImageView, x, y);
    }
}
