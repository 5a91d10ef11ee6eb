/*
 * Stand-in for AndBase's AbImageLoader (with the fork's round and Context overloads): fetches an
 * image over HTTP on a worker thread (the URL passed through the carpool.server setting, as
 * AbHttpUtil does), decodes it near the asked size and sets it on the ImageView, unless the view's
 * tag has since been set to another URL.
 */
package com.ab.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.ab.http.AbHttpUtil;
import com.ab.util.AbImageUtil;

import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AbImageLoader {
    private static AbImageLoader instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService pool = Executors.newFixedThreadPool(3);

    public static AbImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new AbImageLoader();
        }
        return instance;
    }

    public void display(ImageView view, String url) {
        display(view, url, 0, 0, false);
    }

    public void display(Context context, ImageView view, String url) {
        display(view, url, 0, 0, false);
    }

    public void display(ImageView view, String url, int width, int height) {
        display(view, url, width, height, false);
    }

    public void display(final ImageView view, final String url, final int width, final int height, final boolean round) {
        if (url == null) {
            return;
        }
        // Every display downloads the image again, since this stub keeps no memory or disk cache
        // as AndBase's loader does.
        pool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    byte[] data = AbHttpUtil.readAll(new URL(AbHttpUtil.serverUrl(url)).openStream());
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeByteArray(data, 0, data.length, options);
                    options.inSampleSize = 1;
                    while (width > 0 && height > 0 && options.outWidth / (options.inSampleSize * 2) >= width
                            && options.outHeight / (options.inSampleSize * 2) >= height) {
                        options.inSampleSize *= 2;
                    }
                    options.inJustDecodeBounds = false;
                    Bitmap decoded = BitmapFactory.decodeByteArray(data, 0, data.length, options);
                    if (decoded == null) {
                        return;
                    }
                    final Bitmap bitmap = round ? AbImageUtil.toRoundBitmap(decoded) : decoded;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Object tag = view.getTag();
                            if (tag == null || !(tag instanceof String) || tag.equals(url)) {
                                view.setImageBitmap(bitmap);
                            }
                        }
                    });
                } catch (Exception e) {
                    // the view keeps what it showed
                }
            }
        });
    }
}
