/* Stand-in for AndBase's AbFileUtil: the download cache folder and reading an asset as text. */
package com.ab.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class AbFileUtil {
    public static String getCacheDownloadDir(Context context) {
        File dir = new File(context.getCacheDir(), "download");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String readAssetsByName(Context context, String name, String encoding) {
        try {
            InputStream in = context.getAssets().open(name);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            return bytes.toString(encoding);
        } catch (IOException e) {
            return null;
        }
    }
}
