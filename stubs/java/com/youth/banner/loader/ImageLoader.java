// Stand-in for com.youth.banner.loader.ImageLoader (youth5201314 Banner 1.4.x API), written from this app's
// callers: subclasses only implement displayImage(Context, Object, ImageView).
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
