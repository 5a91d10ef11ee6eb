/*
 * Part of the server stand-in (see Server): the carpool routes - the platform's route list (from
 * data.json), the rides that owners publish on a route (pinche_carroute) and the ride requests of
 * passengers (pinche_customroute), their history, the passengers' pick-up addresses, and what
 * makes an order: a passenger's booking of seats on an owner's ride, or an owner's invitation of a
 * passenger's request. Both kinds of order are rows of pinche_order (see Orders).
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

class Routes {
    static final String CAR_ROUTES = "pinche_carroute";
    static final String CUSTOM_ROUTES = "pinche_customroute";
    static final String ADDRESSES = "pinche_rideaddress";

    static void register(final Server server) {
        server.endpoints.put("pinche/getroutelist", request -> Server.ok("获取成功", server.data.getAsJsonArray("routeList")));

        server.endpoints.put("pinche/caraddroute", request -> publish(server, request.gson(), CAR_ROUTES, "carRouteId"));
        server.endpoints.put("pinche/customaddroute", request -> publish(server, request.gson(), CUSTOM_ROUTES, "customRouteId"));

        server.endpoints.put("pinche/getcarroutelist", request -> {
            List<JsonObject> found = new ArrayList<JsonObject>();
            for (JsonObject ride : live(server, CAR_ROUTES, "routeId", request.i("routeId"))) {
                if (ride.get("isReturn").getAsInt() == request.i("isReturn") && ride.get("remainSeat").getAsInt() > 0) {
                    JsonObject row = ride.deepCopy();
                    copy(server.user(ride.get("userId").getAsInt()), row, "name", "userAccount", "carImage", "carBrand_p", "finishOrderCount");
                    found.add(row);
                }
            }
            return found.isEmpty() ? Server.fail("该路线暂无车主发布拼车") : Server.ok("获取成功", Server.array(found));
        });
        server.endpoints.put("pinche/getcustomroutelist", request -> {
            List<JsonObject> found = new ArrayList<JsonObject>();
            for (JsonObject ask : live(server, CUSTOM_ROUTES, "routeId", request.i("routeId"))) {
                if (ask.get("isReturn").getAsInt() == request.i("isReturn") && !Orders.taken(server, ask)) {
                    JsonObject row = ask.deepCopy();
                    copy(server.user(ask.get("userId").getAsInt()), row, "name", "userAccount", "photoImage", "finishPincheCount");
                    JsonObject invitation = Orders.invitation(server, ask, request.i("carUserId"));
                    row.addProperty("status", invitation == null ? 0 : 1);
                    row.addProperty("requestId", invitation == null ? 0 : invitation.get("requestId").getAsInt());
                    found.add(row);
                }
            }
            return found.isEmpty() ? Server.fail("该路线暂无乘客发布拼车") : Server.ok("获取成功", Server.array(found));
        });

        server.endpoints.put("pinche/getcarhisroute", request -> history(server, CAR_ROUTES, request.i("userId")));
        server.endpoints.put("pinche/getcustomhisroute", request -> history(server, CUSTOM_ROUTES, request.i("userId")));
        server.endpoints.put("pinche/deletehisroute", request -> {
            JsonObject route = published(server, request.i("routeId"), request.i("type"));
            if (route == null) {
                return Server.fail("线路不存在");
            }
            route.addProperty("deleted", true);
            return Server.ok("删除成功");
        });
        server.endpoints.put("pinche/easypush", request -> {
            JsonObject route = published(server, request.i("routeId"), request.i("type"));
            JsonObject platform = route == null ? null : platformRoute(server, route.get("routeId").getAsInt());
            if (platform == null) {
                return Server.fail("线路不存在");
            }
            JsonObject data = platform.deepCopy();
            data.addProperty("isReturn", route.get("isReturn").getAsInt());
            return Server.ok("获取成功", data);
        });

        server.endpoints.put("pinche/addrideaddress", request -> {
            if (server.user(request.i("userId")) == null) {
                return Server.fail("用户不存在");
            }
            JsonObject address = new JsonObject();
            address.addProperty("userId", request.i("userId"));
            address.addProperty("address", request.s("address"));
            server.insert(ADDRESSES, "addressId", address);
            return Server.ok("添加成功");
        });
        server.endpoints.put("pinche/getrideaddress", request -> {
            List<JsonObject> found = server.where(ADDRESSES, "userId", request.i("userId"));
            return found.isEmpty() ? Server.fail("暂无等车地址") : Server.ok("获取成功", Server.array(found));
        });
        server.endpoints.put("pinche/delrideaddress", request ->
                server.table(ADDRESSES).remove(server.find(ADDRESSES, "addressId", request.i("addressId")))
                        ? Server.ok("删除成功") : Server.fail("地址不存在"));

        server.endpoints.put("pinche/customaddorder", request -> {
            JsonObject booking = request.gson();
            JsonObject ride = server.find(CAR_ROUTES, "carRouteId", booking.get("carRouteId").getAsInt());
            int customId = booking.get("customId").getAsInt();
            int seats = booking.get("seatCount").getAsInt();
            JsonObject address = server.find(ADDRESSES, "addressId", booking.get("addressId").getAsInt());
            if (ride == null || ride.has("deleted")) {
                return Server.fail("该拼车已取消");
            }
            if (ride.get("userId").getAsInt() == customId) {
                return Server.fail("不能拼自己的车");
            }
            if (seats < 1 || seats > ride.get("remainSeat").getAsInt()) {
                return Server.fail("剩余座位不足");
            }
            if (address == null || address.get("userId").getAsInt() != customId) {
                return Server.fail("请选择等车地址");
            }
            booking.addProperty("userId", ride.get("userId").getAsInt());
            booking.addProperty("customRouteId", 0);
            return Server.ok("下单成功", Orders.create(server, booking).get("orderNumber").getAsString());
        });
        server.endpoints.put("pinche/carrequestcustom", request -> {
            JsonObject invitation = request.gson();
            JsonObject ask = server.find(CUSTOM_ROUTES, "customRouteId", invitation.get("customRouteId").getAsInt());
            int ownerId = invitation.get("userId").getAsInt();
            if (ask == null || ask.has("deleted") || Orders.taken(server, ask)) {
                return Server.fail("该乘客已拼到车");
            }
            if (ask.get("userId").getAsInt() == ownerId) {
                return Server.fail("不能邀请自己");
            }
            if (Orders.invitation(server, ask, ownerId) != null) {
                return Server.fail("您已邀请过该乘客");
            }
            invitation.addProperty("carRouteId", 0);
            invitation.addProperty("travelFee", ask.get("travelFee").getAsDouble());
            return Server.ok("邀请成功", Orders.create(server, invitation).get("requestId").getAsInt());
        });
        server.endpoints.put("pinche/carcancelrequestcustom", request -> {
            JsonObject invitation = server.find(Orders.ORDERS, "requestId", request.i("requestId"));
            if (invitation == null || invitation.get("carRouteId").getAsInt() != 0) {
                return Server.fail("邀请不存在");
            }
            if (invitation.get("status").getAsInt() == 2) {
                return Server.fail("乘客已付款，不能取消邀请");
            }
            server.table(Orders.ORDERS).remove(invitation);
            return Server.ok("已取消邀请");
        });
    }

    /** Keeps a ride or request that a user publishes, with its route's level and insurance rate. */
    private static JsonObject publish(Server server, JsonObject route, String table, String idKey) throws Exception {
        JsonObject platform = platformRoute(server, route.get("routeId").getAsInt());
        if (server.user(route.get("userId").getAsInt()) == null || platform == null) {
            return Server.fail("线路不存在");
        }
        int level = platform.get("level").getAsInt();
        String start = route.get("startTime").getAsString();
        route.addProperty("level", level);
        route.addProperty("safePrice", platform.get("safePrice").getAsDouble());
        route.addProperty("endTime", level == 3 ? later(start, 4) : start);
        if (route.has("totalSeat")) {
            route.addProperty("remainSeat", route.get("totalSeat").getAsInt());
        }
        server.insert(table, idKey, route);
        return Server.ok("发布成功");
    }

    /** The time, in the app's "yyyy-MM-dd HH:mm", so many days on (a weekly ride runs to Friday). */
    private static String later(String time, int days) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(format.parse(time));
        calendar.add(Calendar.DATE, days);
        return format.format(calendar.getTime());
    }

    static JsonObject platformRoute(Server server, int routeId) {
        for (JsonElement route : server.data.getAsJsonArray("routeList")) {
            if (route.getAsJsonObject().get("routeId").getAsInt() == routeId) {
                return route.getAsJsonObject();
            }
        }
        return null;
    }

    /** A published ride (type 1) or request (type 2), as the history screens name them. */
    private static JsonObject published(Server server, int id, int type) {
        JsonObject route = type == 1 ? server.find(CAR_ROUTES, "carRouteId", id) : server.find(CUSTOM_ROUTES, "customRouteId", id);
        return route == null || route.has("deleted") ? null : route;
    }

    /** The rows not deleted whose field holds the value, newest first. */
    private static List<JsonObject> live(Server server, String table, String key, int value) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject row : server.where(table, key, value)) {
            if (!row.has("deleted")) {
                found.add(row);
            }
        }
        Collections.reverse(found);
        return found;
    }

    private static JsonObject history(Server server, String table, int userId) {
        List<JsonObject> found = live(server, table, "userId", userId);
        return found.isEmpty() ? Server.fail("暂无发布的线路") : Server.ok("获取成功", Server.array(found));
    }

    static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String key : keys) {
            to.add(key, from.get(key));
        }
    }
}
