/*
 * Builds a car with two photos, a special price on one day, a no-rent day, one comment and an
 * order, then opens the car details screen from a car-info extra. It checks the screen's header
 * texts, photo counter and price calendar. It then follows the screen's three exits: tapping a
 * photo opens the full-screen pager on the same photo, the comment button opens the full comment
 * list, and renting through the confirm dialog opens the order screen.
 */
package com.mivolix.carpool.rentcar.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.ab.util.AbSharedUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.RenterTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class UserCarDetailsActivityTest extends RenterTestBase {
    @Test
    public void showsTheCarsPhotosCommentsAndPriceCalendarThenLeadsToTheOrder() throws Exception {
        JsonArray photos = new JsonArray();
        photos.add("files/car_langyi.png");
        photos.add("files/car_kaluola.png");
        car.add("itemImage", photos);
        JsonObject special = new JsonObject();
        special.addProperty("dateTime", day(5));
        special.addProperty("price", 300);
        car.getAsJsonArray("carPricelist").add(special);
        call("zuche/setcaroff", "carId", car.get("carId").getAsString(), "itemTime", day(4));
        JsonObject comment = new JsonObject();
        comment.addProperty("carId", car.get("carId").getAsInt());
        comment.addProperty("userId", renter.get("userId").getAsInt());
        // This single comment's score of 4 is what the screen must turn into the 80% rating
        // checked below.
        comment.addProperty("commentScore1", 4);
        comment.addProperty("commentContent1", "车很干净");
        server.insert("zuche_comment", "commentId", comment);
        // The rented label on day 1 checked below is expected to come from this order.
        order(2);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserCarDetailsActivity.class).putExtra("carInfo", carInfo());
        UserCarDetailsActivity screen = Robolectric.buildActivity(UserCarDetailsActivity.class, intent).setup().get();
        assertEquals("￥200/今日", text(screen, R.id.tv_user_car_details_price));
        assertEquals("张师傅", text(screen, R.id.tv_user_car_details_user_name));
        assertEquals("1条车友评价", text(screen, R.id.tv_user_car_details_comment_count));
        assertEquals("80％", text(screen, R.id.tv_user_car_details_haopingdu));
        assertEquals("1 / 2", text(screen, R.id.tv_user_car_details_imgs_count));
        // The calendar's labels arrive after the screen loads, so the test waits until the no-rent
        // dates are saved to preferences before reading any day.
        waitFor(() -> AbSharedUtil.getString(screen, "noRentDate") != null);
        assertEquals("￥300", dayShows(screen, R.id.main_dp, day(5)));
        assertEquals("已租", dayShows(screen, R.id.main_dp, day(1)));
        assertEquals("不可租", dayShows(screen, R.id.main_dp, day(4)));

        ViewPager pager = screen.findViewById(R.id.viewpager_user_car_details);
        // Moving the pager to the second photo must update the counter to 2 of 2. The image pager
        // then gets the full photo list, whose second URL joins the server's base address with the
        // stored path.
        pager.setCurrentItem(1);
        assertEquals("2 / 2", text(screen, R.id.tv_user_car_details_imgs_count));
        click(pager.getChildAt(0));
        ImagePagerActivity photo = next(screen, ImagePagerActivity.class);
        List<String> urls = photo.getIntent().getStringArrayListExtra("image_urls");
        assertEquals("http://203.0.113.10:8888/files/car_kaluola.png", urls.get(1));
        assertEquals("2 / 2", text(photo, R.id.tv_image_pager_indicator));

        click(screen.findViewById(R.id.btn_user_car_details_look_all_comment));
        AllCarCommentActivity comments = next(screen, AllCarCommentActivity.class);
        assertEquals("车很干净", text(row(comments.findViewById(R.id.lv_car_all_comment), 0), R.id.tv_user_comment_car_content));

        click(screen.findViewById(R.id.btn_user_car_details_rent_car));
        // Renting first shows a confirm dialog, and its OK button leads on to the order screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok_no_rent_date));
        next(screen, CommitOrderActivity.class);
    }
}
