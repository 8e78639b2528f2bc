// Stand-in for com.github.chrisbanes.photoview.PhotoView (PhotoView 2.x API), written from this app's
// callers: the ImageView used in the image browser's pages (taps come from PhotoViewAttacher).
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public PhotoView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }
}
