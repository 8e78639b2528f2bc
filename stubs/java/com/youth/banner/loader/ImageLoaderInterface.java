// Stand-in for com.youth.banner.loader.ImageLoaderInterface (youth5201314 Banner 1.4.x API), written from this
// app's callers: Banner asks it for each page's view, then to show the page's image in that view.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
