/*
 * Checks the index extra that chooses the web screen's page. Indexes 1 to 7 each load the URL
 * saved in preferences under their own key and show their own title, and index 8 loads the bundled
 * service-agreement asset. Indexes 3 and 6 carry the same owner-notice title but read different
 * keys, so a mix-up between them still fails on the URL.
 */
package com.mivolix.carpool.rentcar.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.ab.util.AbSharedUtil;
import com.mivolix.carpool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    @Test
    public void eachIndexOpensItsOwnSavedPageOrTheAgreementAsset() {
        // Keys and titles line up with indexes 1 to 7 at position index - 1; for example, index 3
        // reads ownerKnow.
        String[] keys = {"rentalProcess", "tenantKnow", "ownerKnow", "insuranceClaims", "customKnow", "carOwnerKnow", "feeInfo"};
        String[] titles = {"租车流程", "租客须知", "车主须知", "保险及理赔", "乘客须知", "车主须知", "费用说明"};
        for (int i = 0; i < keys.length; i++) {
            AbSharedUtil.putString(RuntimeEnvironment.getApplication(), keys[i], "http://127.0.0.1:1/files/" + keys[i] + ".html");
        }
        for (int index = 1; index <= 8; index++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("index", index);
            WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
            // Only the URL the WebView was asked to load is compared, not any loaded content.
            String url = shadowOf((WebView) activity.findViewById(R.id.rentWebView)).getLastLoadedUrl();
            String title = ((TextView) activity.findViewById(R.id.tv_head_title)).getText().toString();
            if (index == 8) {
                assertEquals("file:///android_asset/fwxy.html", url);
                assertEquals("服务协议", title);
            } else {
                assertEquals("http://127.0.0.1:1/files/" + keys[index - 1] + ".html", url);
                assertEquals(titles[index - 1], title);
            }
        }
    }
}
