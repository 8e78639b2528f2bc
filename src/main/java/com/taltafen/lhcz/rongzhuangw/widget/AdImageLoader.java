package com.taltafen.lhcz.rongzhuangw.widget;

import android.content.Context;
import android.widget.ImageView;

import com.taltafen.lhcz.rongzhuangw.GlideApp;
import com.youth.banner.loader.ImageLoader;

/**
 * 活动弹窗广告的图片加载（path 为完整的图片地址）
 */
public class AdImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideApp.with(context).load(path).into(imageView);
    }
}
