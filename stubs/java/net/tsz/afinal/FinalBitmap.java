/*
 * Stand-in for afinal's FinalBitmap (no registry serves afinal), written from its callers in the
 * older version: display() loads the picture at the URL, or at a local file path, into the
 * ImageView through AndBase's AbImageLoader (on a worker thread, through the carpool.server setting).
 */
package net.tsz.afinal;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ab.image.AbImageLoader;

public class FinalBitmap {
    private final Context context;

    private FinalBitmap(Context context) {
        this.context = context;
    }

    public static FinalBitmap create(Context context) {
        return new FinalBitmap(context);
    }

    public void display(View view, String url) {
        AbImageLoader.getInstance(context).display((ImageView) view, url.startsWith("/") ? "file://" + url : url);
    }
}
