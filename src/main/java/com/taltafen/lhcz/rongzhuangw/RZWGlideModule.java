/*
 * Sets up Glide's app-wide module so that images loaded from a GlideUrl go over the same
 * OkHttpClient the API calls use, and so share its cookies.
 */
package com.taltafen.lhcz.rongzhuangw;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.taltafen.lhcz.rongzhuangw.http.RetrofitManager;

import java.io.InputStream;

/**
 * Glide 配置，生成 GlideApp。图片请求走 RetrofitManager 的 OkHttpClient，与接口共用 Cookie（验证码图片与会话绑定）。
 */
@GlideModule
public final class RZWGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // replace removes Glide's default loaders for this model and data pair, so no image
        // request falls back to a client without the shared cookies.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(RetrofitManager.getmOkHttpClient()));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from also looking for modules declared in the manifest.
        return false;
    }
}
