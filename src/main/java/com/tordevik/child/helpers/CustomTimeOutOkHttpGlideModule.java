/*
 * Sets up the app-wide Glide instance by sending network image loads through an OkHttpClient with
 * long timeouts and giving Glide a large disk cache in the app's internal cache directory. Glide
 * calls registerComponents and applyOptions while it builds its singleton, so a change here
 * affects every image load in the app.
 */
package com.tordevik.child.helpers;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.annotation.GlideModule;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

import okhttp3.OkHttpClient;

@GlideModule
public class CustomTimeOutOkHttpGlideModule extends AppGlideModule {


    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // A slow server may take up to 150 seconds to accept the connection and then up to 160
        // seconds between reads before the image load fails.
        builder.connectTimeout(150, TimeUnit.SECONDS);
        builder.readTimeout(160, TimeUnit.SECONDS);

        // GlideUrl requests are loaded through OkHttp with the longer timeouts above
        registry.replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(builder.build()));
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 200 MB disk cache
        int diskCacheSize = 1024 * 1024 *200;
        // 1024 * 1024 * 200 is 209,715,200 bytes, well inside int range. Once the cache is full,
        // Glide evicts the least recently used entries.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, diskCacheSize));
    }
}
