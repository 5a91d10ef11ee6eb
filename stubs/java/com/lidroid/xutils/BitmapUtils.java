/*
 * Stand-in for xUtils' BitmapUtils, written from its callers in the older version: display()
 * loads the picture into the ImageView through AndBase's AbImageLoader (over HTTP, on a worker
 * thread, through the carpool.server setting), decoded near the configured size. That loader keeps
 * no cache, so the cache settings and clears have nothing to act on.
 */
package com.lidroid.xutils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ab.image.AbImageLoader;

public class BitmapUtils {
    private final Context context;
    private int maxWidth;
    private int maxHeight;

    public BitmapUtils(Context context, String diskCachePath, int memoryCachePercent, int diskCacheSizeMb) {
        this.context = context;
    }

    /**
     * The size is ignored here; xUtils sizes its loading thread pool with it.
     */
    public void configThreadPoolSize(int size) {
    }

    public void configDefaultBitmapMaxSize(int width, int height) {
        maxWidth = width;
        maxHeight = height;
    }

    public void configMemoryCacheEnabled(boolean enabled) {
    }

    public void clearCache() {
    }

    public void clearDiskCache() {
    }

    public void display(View view, String url) {
        AbImageLoader.getInstance(context).display((ImageView) view, url, maxWidth, maxHeight);
    }
}
