package com.mivolix.carpool.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.ab.util.AbSharedUtil;
import com.mivolix.carpool.AppTestBase;
import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

public class JpushMessageReceiverTest extends AppTestBase {
    private static void push(String extras) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .addCategory(RuntimeEnvironment.getApplication().getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, extras));
        waitFor(() -> true);
    }

    @Test
    public void aPushMarksTheRedDotsItNames() throws Exception {
        signIn("13800000071");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(View.INVISIBLE, home.findViewById(R.id.btn_home_3).getVisibility());

        push("{\"zuche\":{\"owner\":\"7\",\"platform\":\"1\"}}");
        assertEquals(View.INVISIBLE, home.findViewById(R.id.btn_home_2).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.btn_home_3).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.btn_home_4).getVisibility());
        assertEquals("7", pref("owner"));

        push("{\"pinche\":{\"pc_order\":1,\"pc_yq\":12,\"pc_pc\":\"\",\"pc_message\":\"1\"}}");
        assertEquals(1, AbSharedUtil.getInt(home, "pc_order"));
        assertEquals(12, AbSharedUtil.getInt(home, "pc_yq"));
        assertTrue(AbSharedUtil.getBoolean(home, "pc_message", false));
        assertEquals(View.VISIBLE, home.findViewById(R.id.btn_home_3).getVisibility());
    }
}
