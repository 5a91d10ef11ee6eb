/*
 * Checks that the picture upload and the log upload both report through upLoadFailed when the
 * token is refused. A single callback records each outcome, so two failures are expected and no
 * success.
 */
package com.mivolix.carpool.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Uploads to Qiniu, for the older version's pictures and logs. */
@RunWith(RobolectricTestRunner.class)
public class QN_UploadHelperTest {
    @Test
    public void anUploadQiniuRefusesIsReportedAsFailed() {
        List<String> results = new ArrayList<String>();
        QN_UploadHelper.UploadCallback callback = new QN_UploadHelper.UploadCallback() {
            @Override
            public void upLoadResult(String result) {
                results.add("uploaded");
            }

            @Override
            public void upLoadFailed(String failmsg) {
                results.add("failed");
            }
        };
        // A real PNG file, used for both uploads.
        String picture = new File("stubs/server/files/about.png").getAbsolutePath();
        QN_UploadHelper.upLoadPic("not-a-token", picture, callback);
        QN_UploadHelper.upLoadLog("not-a-token", picture, callback);
        // The main looper is idled only once before the assert, so both callbacks must have been
        // delivered by then.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[failed, failed]", results.toString());
    }
}
