/*
 * Pager of zoomable images. Each page is inflated once per position, and Glide loads its image
 * from a fixed host prefix joined to the list's path. Pages are kept in a position-keyed cache, so
 * revisiting a page reattaches the same view instead of inflating and loading again. Tapping a
 * photo finishes the hosting Activity.
 */
package com.taltafen.lhcz.rongzhuangw.adpter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.taltafen.lhcz.rongzhuangw.R;

import java.util.List;

public class ViewPageAdapter extends PagerAdapter {
    private List<String> images;
    private Context context;
    private SparseArray<View> cacheView;
    private ViewGroup containerTemp;

    public ViewPageAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
        // images must be non-null here. The list size is only the cache's initial capacity.
        this.cacheView = new SparseArray<>(images.size());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if(containerTemp==null) {
            containerTemp = container;
        }
        // destroyItem only detaches a page from the container, so a cached view found here already
        // holds its image and listeners.
        View viewPage = cacheView.get(position);
        if(viewPage == null) {
            viewPage = LayoutInflater.from(context).inflate(R.layout.vp_item_image,container,false);
            viewPage.setTag(position);
            PhotoView photoView = viewPage.findViewById(R.id.image);
            // The attacher adds zoom and pan to the PhotoView and also reports taps on the photo.
            PhotoViewAttacher photoViewAttacher = new PhotoViewAttacher(photoView);
            Glide.with(context).load("https://www.home-decor.example"+images.get(position)).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                    // Once the drawable arrives, update() lets the attacher recompute its scaling.
                    // Returning false in both callbacks lets Glide carry on with its normal
                    // handling of the view.
                    photoViewAttacher.update();
                    return false;
                }
            }).into(photoView);
            // The tap handler casts the context to Activity, so the adapter must be built with an
            // Activity or a tap throws ClassCastException.
            photoViewAttacher.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(ImageView view, float x, float y) {
                    ((Activity)context).finish();
                }
            });
            cacheView.put(position, viewPage);
        }
        container.addView(viewPage);
        return viewPage;
    }

    @Override
    public int getCount() {
        return images.size();//设置滚动的长度
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
