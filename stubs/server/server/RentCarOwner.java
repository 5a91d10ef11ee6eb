/*
 * Part of the server stand-in (see Server): the rent-car side's cars and what their owners set -
 * status, daily and special prices, no-rent dates, description and notice - and the orders on a
 * car. The platform's cars come from data.json's "cars", each under its owner's account
 * ("owner": the account's phone); they start offline, with no price, description or notice.
 * Table "car" holds them (carPricelist: the special prices), "caroff" the no-rent dates
 * {carId, dateTime, type 0}, "order" the renters' orders (rows of CommitOrderResult.DataEntity's
 * fields: userId is the renter's; orderStauts 1 to 3 are open and their days count as rented).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

class RentCarOwner {
    static void register(final Server server) {
        for (JsonElement seeded : server.data.getAsJsonArray("cars")) {
            JsonObject car = seeded.getAsJsonObject().deepCopy();
            car.addProperty("userId", server.userByPhone(car.remove("owner").getAsString()).get("userId").getAsInt());
            car.addProperty("carStatus", 0);
            car.addProperty("dayPrice", 0);
            car.addProperty("carDesc", "");
            car.addProperty("carRentKnow", "");
            car.add("carPricelist", new JsonArray());
            server.insert("car", "carId", car);
        }
        server.endpoints.put("zuche/getcardetail", request -> {
            List<JsonObject> cars = new ArrayList<JsonObject>();
            for (JsonObject car : server.where("car", "userId", request.i("userId"))) {
                cars.add(view(server, car));
            }
            return cars.isEmpty() ? Server.fail("您还没有车辆") : Server.ok("获取成功", Server.array(cars));
        });
        server.endpoints.put("zuche/getcarinfo", request -> {
            JsonObject car = server.find("car", "carId", request.i("carId"));
            return car == null ? Server.fail("车辆不存在") : Server.ok("获取成功", view(server, car));
        });
        server.endpoints.put("zuche/getcaruselist", request -> {
            int carId = request.i("carId");
            return server.find("car", "carId", carId) == null ? Server.fail("车辆不存在")
                    : Server.ok("获取成功", Server.array(usedDays(server, carId)));
        });
        server.endpoints.put("zuche/setcaronoff", request -> set(server, request.i("carId"), "carStatus", request.i("carStatus")));
        server.endpoints.put("zuche/setcarprice", request -> set(server, request.i("carId"), "dayPrice", request.i("dayPrice")));
        server.endpoints.put("zuche/setcardesc", request -> set(server, request.i("carId"), "carDesc", request.s("carDesc")));
        server.endpoints.put("zuche/setcarRentKnow", request -> set(server, request.i("carId"), "carRentKnow", request.s("carRentKnow")));
        server.endpoints.put("zuche/setcarspecprice", request -> {
            JsonObject prices = request.gson();
            JsonObject car = server.find("car", "carId", prices.get("carId").getAsInt());
            if (car == null) {
                return Server.fail("车辆不存在");
            }
            JsonArray list = car.getAsJsonArray("carPricelist");
            for (JsonElement item : prices.getAsJsonArray("itemPrice")) {
                String date = item.getAsJsonObject().get("dateTime").getAsString();
                JsonObject entry = null;
                for (JsonElement old : list) {
                    if (old.getAsJsonObject().get("dateTime").getAsString().equals(date)) {
                        entry = old.getAsJsonObject();
                    }
                }
                if (entry == null) {
                    entry = new JsonObject();
                    entry.addProperty("carId", car.get("carId").getAsInt());
                    entry.addProperty("dateTime", date);
                    list.add(entry);
                }
                entry.addProperty("price", item.getAsJsonObject().get("price").getAsInt());
            }
            return Server.ok("设置成功");
        });
        server.endpoints.put("zuche/setcaroff", request -> {
            int carId = request.i("carId");
            if (server.find("car", "carId", carId) == null) {
                return Server.fail("车辆不存在");
            }
            for (String date : items(request.s("itemTime"))) {
                if (offDay(server, carId, date) == null) {
                    JsonObject off = new JsonObject();
                    off.addProperty("carId", carId);
                    off.addProperty("dateTime", date);
                    off.addProperty("type", 0);
                    server.table("caroff").add(off);
                }
            }
            return Server.ok("设置成功");
        });
        server.endpoints.put("zuche/deleteCarOff", request -> {
            for (String date : items(request.s("itemTime"))) {
                server.table("caroff").remove(offDay(server, request.i("carId"), date));
            }
            return Server.ok("取消成功");
        });
        server.endpoints.put("zuche/getnofinishorderlist", request -> {
            List<String> statuses = items(request.s("orderStatus"));
            List<JsonObject> orders = new ArrayList<JsonObject>();
            for (JsonObject order : server.table("order")) {
                boolean mine = request.i("rentuserId") != 0 ? order.get("userId").getAsInt() == request.i("rentuserId")
                        : order.get("carId").getAsInt() == request.i("caruserId");
                if (mine && statuses.contains(order.get("orderStauts").getAsString())) {
                    JsonObject row = order.deepCopy();
                    JsonObject renter = server.user(order.get("userId").getAsInt());
                    row.add("nickName", renter.get("nickName"));
                    row.add("userAccount", renter.get("userAccount"));
                    orders.add(row);
                }
            }
            return orders.isEmpty() ? Server.fail("暂无订单") : Server.ok("获取成功", Server.array(orders));
        });
    }

    /** The car's no-rent days (type 0) and the days of its open orders (type 1, rented). */
    static List<JsonObject> usedDays(Server server, int carId) throws ParseException {
        List<JsonObject> dates = new ArrayList<JsonObject>(server.where("caroff", "carId", carId));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        for (JsonObject order : server.where("order", "carId", carId)) {
            int status = order.get("orderStauts").getAsInt();
            if (status < 1 || status > 3) {
                continue;
            }
            Calendar day = Calendar.getInstance();
            day.setTime(format.parse(order.get("takeTime").getAsString()));
            Date last = format.parse(order.get("repayTime").getAsString());
            for (; !day.getTime().after(last); day.add(Calendar.DATE, 1)) {
                JsonObject rented = new JsonObject();
                rented.addProperty("carId", carId);
                rented.addProperty("dateTime", format.format(day.getTime()));
                rented.addProperty("type", 1);
                dates.add(rented);
            }
        }
        return dates;
    }

    /**
     * The car as the app reads it: with today's special price (0 for none), its accepted orders,
     * its owner's nickname and avatar, its photos and the renters' comments (commentRate: the
     * average car score as a percentage).
     */
    static JsonObject view(Server server, JsonObject car) {
        JsonObject view = car.deepCopy();
        String today = Server.now("yyyy-MM-dd");
        int price = 0;
        for (JsonElement entry : car.getAsJsonArray("carPricelist")) {
            if (entry.getAsJsonObject().get("dateTime").getAsString().equals(today)) {
                price = entry.getAsJsonObject().get("price").getAsInt();
            }
        }
        view.addProperty("price", price);
        int accepted = 0;
        for (JsonObject order : server.where("order", "carId", car.get("carId").getAsInt())) {
            int status = order.get("orderStauts").getAsInt();
            if (status >= 2 && status <= 5) {
                accepted++;
            }
        }
        view.addProperty("orderCount", accepted);
        view.addProperty("acceptOrderCount", accepted);
        JsonObject owner = server.user(car.get("userId").getAsInt());
        view.add("nickName", owner.get("nickName"));
        view.add("picture", owner.get("picture"));
        if (!view.has("itemImage")) {
            JsonArray photos = new JsonArray();
            photos.add(car.get("carImage1"));
            view.add("itemImage", photos);
        }
        JsonArray comments = new JsonArray();
        int scores = 0;
        for (JsonObject comment : server.where("zuche_comment", "carId", car.get("carId").getAsInt())) {
            JsonObject row = comment.deepCopy();
            row.add("nickName", server.user(comment.get("userId").getAsInt()).get("nickName"));
            comments.add(row);
            scores += comment.get("commentScore1").getAsInt();
        }
        view.add("commentlist", comments);
        view.addProperty("commentRate", comments.size() == 0 ? 0 : scores * 20 / comments.size());
        return view;
    }

    private static JsonObject set(Server server, int carId, String key, Object value) {
        JsonObject car = server.find("car", "carId", carId);
        if (car == null) {
            return Server.fail("车辆不存在");
        }
        if (value instanceof Number) {
            car.addProperty(key, (Number) value);
        } else {
            car.addProperty(key, (String) value);
        }
        return Server.ok("设置成功");
    }

    /** The items of a list the app sends as "a, b, c". */
    private static List<String> items(String list) {
        return Arrays.asList(list.trim().split("\\s*,\\s*"));
    }

    private static JsonObject offDay(Server server, int carId, String date) {
        for (JsonObject off : server.where("caroff", "carId", carId)) {
            if (off.get("dateTime").getAsString().equals(date)) {
                return off;
            }
        }
        return null;
    }
}
