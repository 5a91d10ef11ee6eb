/*
 * Opens both about screens. The carpool one must show its title and a built-in picture. The rental
 * one must show its title and load its picture from the address stored under "aboutImg".
 */
package com.mivolix.carpool.rentcar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ImageView;
import android.widget.TextView;

import com.ab.util.AbSharedUtil;
import com.mivolix.carpool.R;
import com.mivolix.carpool.ServerTestBase;
import com.mivolix.carpool.carpool.activity.AboutCarpoolActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AboutActivityTest extends ServerTestBase {
    @Test
    public void bothAboutScreensShowTheirTitleAndPicture() {
        AboutCarpoolActivity carpool = Robolectric.setupActivity(AboutCarpoolActivity.class);
        assertEquals("关于我们", ((TextView) carpool.findViewById(R.id.tv_head_title)).getText().toString());
        assertNotNull(((ImageView) carpool.findViewById(R.id.iv_about_carpool)).getDrawable());

        // The rental screen reads its picture address from this shared-preferences key, so the key
        // is written before the screen opens.
        AbSharedUtil.putString(RuntimeEnvironment.getApplication(), "aboutImg", "http://203.0.113.10:8888/files/about.png");
        AboutActivity rent = Robolectric.setupActivity(AboutActivity.class);
        assertEquals("关于畅游租车", ((TextView) rent.findViewById(R.id.tv_head_title)).getText().toString());
        ImageView about = rent.findViewById(R.id.iv_about);
        // The picture arrives asynchronously; a width of 64 checks that the drawn image is the one
        // served for that address.
        waitFor(() -> about.getDrawable() != null);
        assertEquals(64, about.getDrawable().getIntrinsicWidth());
    }
}
