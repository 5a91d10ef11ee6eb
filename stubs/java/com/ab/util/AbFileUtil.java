/* Stand-in for AndBase's AbFileUtil: the download cache folder and reading an asset as text. */
package com.ab.util;

import android.content.Context;

import com.ab.http.AbHttpUtil;

import java.io.File;
import java.io.IOException;

public class AbFileUtil {
    public static String getCacheDownloadDir(Context context) {
        File dir = new File(context.getCacheDir(), "download");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String readAssetsByName(Context context, String name, String encoding) {
        try {
            return new String(AbHttpUtil.readAll(context.getAssets().open(name)), encoding);
        } catch (IOException e) {
            return null;
        }
    }
}
