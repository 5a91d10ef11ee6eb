/*
 * Applies for passenger and owner status through the status chooser and the application screen
 * that each row opens. apply sets the shared select field and starts the chosen screen from the
 * chooser's own intent; confirmCommitted needs that field to click the same row again. Each test
 * checks the screen's input checks first, then the committed application. After commit the app's
 * local status becomes 1, the server row gets the submitted data, and a fresh login reply reports
 * the status as 2.
 */
package com.mivolix.carpool.carpool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.mivolix.carpool.R;
import com.mivolix.carpool.ServerTestBase;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

public class SelectRenZhengTypeActivityTest extends ServerTestBase {
    /** The user's status as the app learns it when it next loads the user (the login reply). */
    private int loadedStatus(JsonObject user, String key) throws Exception {
        return call("pinche/login", "userAccount", user.get("userAccount").getAsString(), "password", "123456")
                .getAsJsonObject("data").get(key).getAsInt();
    }

    private SelectRenZhengTypeActivity select;

    /** Opens the chooser and, through one of its rows, the application screen the row starts. */
    private <T extends Activity> T apply(int row, Class<T> screen) {
        select = Robolectric.setupActivity(SelectRenZhengTypeActivity.class);
        click(select.findViewById(row));
        // The screen is built from the intent the row started, so it sees exactly what the chooser
        // passes.
        return Robolectric.buildActivity(screen, shadowOf(select).getNextStartedActivity()).setup().get();
    }

    /** Confirms the dialog that says the application is in, and the chooser's row then says it is pending. */
    private void confirmCommitted(Activity activity, int row) {
        // Waits for a dialog that holds the OK button, not merely for any latest dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok));
        assertTrue(activity.isFinishing());
        click(select.findViewById(row));
        assertEquals("您的申请正在审核中，请耐心等待...", toast());
        // A pending application makes the row show a toast and start no screen.
        assertNull(shadowOf(select).getNextStartedActivity());
    }

    @Test
    public void appliesAsPassengerWithAValidIdNumber() throws Exception {
        JsonObject user = signIn("13800000041");
        RenterRenZhengActivity activity = apply(R.id.rl_select_ren_zheng_renter, RenterRenZhengActivity.class);
        ((EditText) activity.findViewById(R.id.et_renter_ren_zheng_name)).setText("韩梅梅");
        EditText cardId = activity.findViewById(R.id.et_renter_ren_zheng_card_id);
        cardId.setText("110101199003071234");
        click(activity.findViewById(R.id.btn_renter_ren_zheng_commit));
        // The first number fails its check digit and the second names 30 February; each is refused
        // with its own toast.
        assertEquals("身份证号码校验码错误，不是有效的身份证号码", toast());
        cardId.setText("110101199002301233");
        click(activity.findViewById(R.id.btn_renter_ren_zheng_commit));
        assertEquals("身份证号码出生日期无效", toast());
        // Neither rejected number reached the server, so the stored status is still 0.
        assertEquals(0, user.get("customStatus").getAsInt());

        // A final x in lower case passes the check.
        cardId.setText("11010519491231002x");
        click(activity.findViewById(R.id.btn_renter_ren_zheng_commit));
        confirmCommitted(activity, R.id.rl_select_ren_zheng_renter);
        assertEquals(1, MyInfo.getCustomStatus());
        assertEquals("11010519491231002x", user.get("customIdentiyId").getAsString());
        // The login reply reports 2, while the app's own value checked above is 1.
        assertEquals(2, loadedStatus(user, "customStatus"));
    }

    @Test
    public void appliesAsOwnerWithBothLicences() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        JsonObject user = signIn("13800000042");
        OwnerRenZhengActivity activity = apply(R.id.rl_select_ren_zheng_owner, OwnerRenZhengActivity.class);
        ((EditText) activity.findViewById(R.id.et_owner_ren_zheng_car_name)).setText("大众");
        click(activity.findViewById(R.id.iv_owner_ren_zheng_jiashizheng));
        pickPicture(activity, false);
        // Only the first picture has been picked, so the commit asks for the second licence.
        click(activity.findViewById(R.id.btn_owner_ren_zheng_commit));
        assertEquals("请选择您的行驶证", toast());

        click(activity.findViewById(R.id.iv_owner_ren_zheng_xingshizheng));
        pickPicture(activity, true);
        click(activity.findViewById(R.id.btn_owner_ren_zheng_commit));
        confirmCommitted(activity, R.id.rl_select_ren_zheng_owner);
        assertEquals(1, MyInfo.getCarOwnerStatus());
        assertEquals("大众", user.get("carBrand_p").getAsString());
        assertTrue(user.get("xingshizhengImage").getAsString().startsWith("upload/"));
        assertEquals(2, loadedStatus(user, "carOwnerStatus"));
    }
}
