package com.mivolix.carpool.rentcar;

import android.content.Intent;

import com.ab.util.AbSharedUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mivolix.carpool.AppTestBase;
import com.mivolix.carpool.rentcar.bean.result.CommitOrderResult;
import com.mivolix.carpool.rentcar.bean.result.GetCarListResult;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;


/** A renter signed in, the seeded 大众朗逸 online at 200 a day, and the platform's settings on the phone. */
public abstract class RenterTestBase extends AppTestBase {
    /**
     * The server's rows, so properties set on them change what the server returns.
     */
    protected JsonObject renter;
    protected JsonObject car;

    @Before
    public void aRenterAndACarOnline() throws Exception {
        renter = signIn("13600000001");
        car = server.where("car", "carName", "大众朗逸").get(0);
        car.addProperty("carStatus", 1);
        car.addProperty("dayPrice", 200);
        // Stored where the app's screens read the platform settings from.
        AbSharedUtil.putString(RuntimeEnvironment.getApplication(), "systeminfo", call("zuche/getsysteminfo").toString());
    }

    /** The car as the car list hands it on. */
    protected GetCarListResult.DataEntity carInfo() throws Exception {
        // Only the first page is searched, so the car must be on it.
        for (JsonElement listed : call("zuche/getcarlist", "pageNo", "1").getAsJsonArray("data")) {
            if (listed.getAsJsonObject().get("carId").getAsInt() == car.get("carId").getAsInt()) {
                return new Gson().fromJson(listed, GetCarListResult.DataEntity.class);
            }
        }
        // The car was not on the first page of the list.
        throw new AssertionError("the car is not listed");
    }

    /**
     * The renter's order of the car for two days (the first from day 1 to day 3, each next one three
     * days later), made on the server, then moved to the status.
     */
    protected JsonObject order(int status) throws Exception {
        // Orders are three days apart so their days never overlap: with no orders it is days 1 to
        // 3, with one order days 4 to 6.
        int first = 1 + 3 * server.table("order").size();
        JsonObject commit = new JsonObject();
        commit.addProperty("userId", renter.get("userId").getAsInt());
        commit.addProperty("carId", car.get("carId").getAsInt());
        commit.addProperty("takeTime", day(first) + " 10:00");
        commit.addProperty("repayTime", day(first + 2) + " 10:00");
        commit.addProperty("duration", "2天");
        // 2 days at 200 = 400; with the 40 fee and the 1000 deposit, 1440 in all.
        commit.addProperty("rentFee", 400);
        commit.addProperty("platServiceFee", 40);
        commit.addProperty("foregift", 1000);
        commit.addProperty("allCost", 1440);
        // The field is spelled orderStauts, as the server uses it.
        commit.addProperty("orderStauts", 1);
        JsonObject order = server.find("order", "orderNumber",
                call("zuche/addorder", "gsonStr", commit.toString()).getAsJsonObject("data").get("orderNumber").getAsString());
        // Set directly on the server row once the order exists.
        order.addProperty("orderStauts", status);
        return order;
    }

    /** An Intent to the screen with the order under "orderInfo", as the order list hands it on. */
    protected static Intent withOrder(Class<?> screen, JsonObject order) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("orderInfo", new Gson().fromJson(order, CommitOrderResult.DataEntity.class));
    }
}
