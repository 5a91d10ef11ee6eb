package com.mivolix.carpool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.util.AbSharedUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.Server;

/**
 * Starts the server stand-in on a free loopback port for each test and points the app's HTTP and
 * image clients at it through the carpool.server setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected Server server;

    @Before
    public void startServer() throws Exception {
        server = new Server(0);
        System.setProperty("carpool.server", server.base);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Clicks the view as a person would, then lets the main looper run (ButterKnife debounces clicks). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the activity to start the screen, then opens it with the Intent it was given. */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The row the list shows at the position. */
    protected static View row(ListView list, int position) {
        shadowOf(list).populateItems();
        return list.getChildAt(position);
    }

    /** The cell of that date in the calendar of this id. */
    protected static TextView dayCell(Activity activity, int calendarId, String date) {
        return activity.findViewById(calendarId).findViewWithTag(date);
    }

    /** What the calendar shows under the day: its label or price, or "" for nothing. */
    protected static String dayShows(Activity activity, int calendarId, String date) {
        String text = dayCell(activity, calendarId, date).getText().toString();
        return text.contains("\n") ? text.substring(text.indexOf('\n') + 1) : "";
    }

    /** The date this many days from today, as the calendars write it. */
    protected static String day(int fromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, fromToday);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with this text. */
    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(toast()));
    }

    /** A new account on the server, signed in on the app: its fields copied into MyInfo. */
    protected JsonObject signIn(String phone) throws Exception {
        JsonObject user = server.newUser(phone, "123456");
        signIn(user);
        return user;
    }

    protected static void signIn(JsonObject user) throws Exception {
        for (Method method : MyInfo.class.getMethods()) {
            if (method.getName().startsWith("set") && method.getParameterTypes().length == 1) {
                String key = method.getName().substring(3);
                JsonElement value = null;
                for (Map.Entry<String, JsonElement> field : user.entrySet()) {
                    if (field.getKey().equalsIgnoreCase(key)) {
                        value = field.getValue();
                    }
                }
                Class<?> type = method.getParameterTypes()[0];
                if (type == int.class) {
                    method.invoke(null, value == null ? 0 : value.getAsInt());
                } else if (type == double.class) {
                    method.invoke(null, value == null ? 0 : value.getAsDouble());
                } else {
                    method.invoke(null, value == null ? null : value.getAsString());
                }
            }
        }
    }

    /** The server's reply to one call of the endpoint (such as "pinche/login") with these fields, as key, value, ... */
    protected JsonObject call(String endpoint, String... fields) throws Exception {
        Server.Request request = new Server.Request();
        for (int i = 0; i + 1 < fields.length; i += 2) {
            request.fields.put(fields[i], fields[i + 1]);
        }
        return server.endpoints.get(endpoint).handle(request);
    }

    /** Answers the older version's call of this name, such as "login" for carpool-web/app/login.do. */
    protected void answerOld(String name, Server.Endpoint endpoint) {
        server.endpoints.put("/carpool-web/app/" + name + ".do", endpoint);
    }

    /** A reply in the older version's shape: success, msg, and obj and attributes as JSON texts. */
    protected static JsonObject oldReply(boolean success, String msg, String obj, String attributes) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", success);
        reply.addProperty("msg", msg);
        reply.add("obj", JsonParser.parseString(obj));
        reply.add("attributes", JsonParser.parseString(attributes));
        return reply;
    }

    /** Whether the screen shows this text anywhere, its load bar included. */
    protected static boolean shows(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<View>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** The colour of the older version's load bar (LoadToast), which lies over the screen's content. */
    protected static int loadBarColor(Activity screen) {
        ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
        return ((ColorDrawable) decor.getChildAt(decor.getChildCount() - 1).getBackground()).getColor();
    }

    /** The content of the popup the screen showed last. */
    protected static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The platform's route list kept as the splash keeps it: the carpool home's tabs read it. */
    protected void keepRouteList() throws Exception {
        AbSharedUtil.putString(RuntimeEnvironment.getApplication(), "routeList", call("pinche/getroutelist").toString());
    }

    /**
     * Picks a picture in the open picture popup as a person would: its camera or gallery button,
     * the camera's or gallery's result (a real image file), then the result of the system crop as
     * the code reads it, a bitmap of the asked size in the extra "data".
     */
    protected static void pickPicture(Activity activity, boolean camera) throws Exception {
        click(popup().findViewById(camera ? R.id.item_popupwindows_camera : R.id.item_popupwindows_photo));
        ShadowActivity shadow = shadowOf(activity);
        Intent picker = shadow.getNextStartedActivity();
        File image = new File("stubs/server/files/about.png").getAbsoluteFile();
        if (camera) {
            Uri output = picker.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            Files.copy(image.toPath(), new File(output.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            shadow.receiveResult(picker, Activity.RESULT_OK, null);
        } else {
            shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        }
        Intent crop = shadow.getNextStartedActivity();
        Bitmap picked = BitmapFactory.decodeFile(crop.getData().getPath());
        Bitmap cropped = Bitmap.createScaledBitmap(picked, crop.getIntExtra("outputX", 0), crop.getIntExtra("outputY", 0), true);
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
    }
}
