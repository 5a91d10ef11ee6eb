/*
 * Part of the server stand-in (see Server): the carpool orders, one table pinche_order for both
 * kinds. A booking (carRouteId > 0) is made unpaid (status 1) by a passenger on an owner's ride;
 * an invitation (carRouteId 0, customRouteId > 0) is made by an owner on a passenger's request
 * (status 1, invited). Each row has a requestId and an orderNumber.
 * Statuses, as the app's order screens read them:
 *   booking:    1 unpaid, 2 paid, 3 arrived, 4 commented, 5 cancelled by the owner, 6 by the passenger;
 *   invitation: 1 invited, 2 paid, 3 refused, 4 arrived, 5 commented, 6 cancelled by the owner, 7 by the passenger.
 * An order is paid from the passenger's wallet (Wallet.move), or through Alipay: then the pay
 * endpoint answers the order string for the Alipay SDK, and the order is paid only when the app
 * reports a paid answer with the trade number and amount (alipaynotify).
 */
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class Orders {
    static final String ORDERS = "pinche_order";

    static void register(final Server server) {
        server.endpoints.put("pinche/cargetunfinish", request -> list(server, request.i("userId"), false));
        server.endpoints.put("pinche/cargetfinish", request -> list(server, request.i("userId"), true));
        Server.Endpoint pay = request -> {
            JsonObject order = server.find(ORDERS, "orderNumber", request.s("orderNumber"));
            String refusal = unpayable(server, order);
            if (refusal != null) {
                return Server.fail(refusal);
            }
            double fee = order.get("totalFee").getAsDouble();
            if (request.i("payType") == 1) {
                return Server.ok("请使用支付宝支付", "out_trade_no=" + order.get("orderNumber").getAsString()
                        + "&total_fee=" + fee + "&subject=拼车订单");
            }
            int customId = order.get("customId").getAsInt();
            if (server.user(customId).get("totalFee_p").getAsDouble() < fee) {
                return Server.fail("您的余额不足，无法支付订单.");
            }
            Wallet.move(server, customId, "拼车支付", -fee);
            paid(server, order, 2);
            return Server.ok("支付成功");
        };
        server.endpoints.put("pinche/custompayorder1", pay);
        server.endpoints.put("pinche/custompayorder", pay);
        server.endpoints.put("pinche/alipaynotify", request -> {
            String tradeNumber = String.valueOf(request.s("out_trade_no"));
            JsonObject order = server.find(ORDERS, "orderNumber", tradeNumber.split("-")[0]);
            String refusal = unpayable(server, order);
            if (refusal != null || Math.abs(order.get("totalFee").getAsDouble() - request.d("total_fee")) > 0.001) {
                return Server.fail(refusal != null ? refusal : "支付金额不符");
            }
            paid(server, order, 1);
            return Server.ok("支付成功");
        });
        server.endpoints.put("pinche/updateorderstatus", request -> {
            JsonObject order = server.find(ORDERS, "requestId", request.i("requestId"));
            int status = request.i("status");
            if (order == null || !moves(order).contains(status)) {
                return Server.fail("订单状态已变化，请刷新");
            }
            boolean booking = booking(order);
            order.addProperty("status", status);
            if (status == (booking ? 3 : 4)) {
                count(server.user(order.get("userId").getAsInt()), "finishOrderCount");
                count(server.user(order.get("customId").getAsInt()), "finishPincheCount");
            } else if (status != 3) { // a cancel of a paid order (3 here is a refused invitation, never paid)
                Wallet.move(server, order.get("customId").getAsInt(), "拼车订单取消退款", order.get("totalFee").getAsDouble());
                if (booking) {
                    JsonObject ride = server.find(Routes.CAR_ROUTES, "carRouteId", order.get("carRouteId").getAsInt());
                    ride.addProperty("remainSeat", ride.get("remainSeat").getAsInt() + order.get("seatCount").getAsInt());
                }
            }
            return Server.ok("操作成功");
        });
        // Registered after Comments, which keeps the comments: a comment is on an arrived order, by
        // its passenger, and the order is then commented.
        final Server.Endpoint keepComment = server.endpoints.get("pinche/addcomment");
        server.endpoints.put("pinche/addcomment", request -> {
            JsonObject order = server.find(ORDERS, "requestId", request.i("requestId"));
            if (order == null || order.get("customId").getAsInt() != request.i("userId") || order.get("status").getAsInt() != (booking(order) ? 3 : 4)) {
                return Server.fail("该订单不能评价");
            }
            JsonObject reply = keepComment.handle(request);
            if (reply.get("status").getAsBoolean()) {
                order.addProperty("status", booking(order) ? 4 : 5);
            }
            return reply;
        });
        server.endpoints.put("pinche/delcustomorder", request -> {
            JsonObject order = server.find(ORDERS, "orderNumber", request.s("orderNumber"));
            if (order == null || !(finished(order) || booking(order) && order.get("status").getAsInt() == 1)) {
                return Server.fail("订单进行中，不能删除");
            }
            server.table(ORDERS).remove(order);
            return Server.ok("删除成功");
        });
    }

    private static boolean booking(JsonObject order) {
        return order.get("carRouteId").getAsInt() != 0;
    }

    private static boolean finished(JsonObject order) {
        return order.get("status").getAsInt() >= (booking(order) ? 3 : 4);
    }

    /** The statuses the order may go to from where it is. */
    private static List<Integer> moves(JsonObject order) {
        int status = order.get("status").getAsInt();
        if (status == 1) {
            return booking(order) ? Collections.<Integer>emptyList() : Arrays.asList(3);
        }
        return status != 2 ? Collections.<Integer>emptyList() : booking(order) ? Arrays.asList(3, 5, 6) : Arrays.asList(4, 6, 7);
    }

    private static void count(JsonObject user, String key) {
        user.addProperty(key, user.get(key).getAsInt() + 1);
    }

    /** Why the order can't be paid now, or null. */
    private static String unpayable(Server server, JsonObject order) {
        if (order == null) {
            return "订单不存在";
        }
        if (order.get("status").getAsInt() != 1) {
            return "订单已支付或已失效";
        }
        JsonObject ride = server.find(Routes.CAR_ROUTES, "carRouteId", order.get("carRouteId").getAsInt());
        return ride != null && ride.get("remainSeat").getAsInt() < order.get("seatCount").getAsInt() ? "剩余座位不足" : null;
    }

    /** The order is paid: a booking takes its seats; an invitation's request is taken, so the others on it are refused. */
    private static void paid(Server server, JsonObject order, int payType) {
        order.addProperty("status", 2);
        order.addProperty("payType", payType);
        if (booking(order)) {
            JsonObject ride = server.find(Routes.CAR_ROUTES, "carRouteId", order.get("carRouteId").getAsInt());
            ride.addProperty("remainSeat", ride.get("remainSeat").getAsInt() - order.get("seatCount").getAsInt());
        } else {
            for (JsonObject other : server.where(ORDERS, "customRouteId", order.get("customRouteId").getAsInt())) {
                if (other.get("status").getAsInt() == 1) {
                    other.addProperty("status", 3);
                }
            }
        }
    }

    /**
     * The user's orders, as passenger or owner, unfinished or finished, with what the order screens
     * show of the ride or request, the owner and the passenger; invitations on one request come
     * together. A refused invitation stays in its owner's unfinished list.
     */
    private static JsonObject list(Server server, int userId, boolean done) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject order : server.table(ORDERS)) {
            boolean owner = order.get("userId").getAsInt() == userId;
            int status = order.get("status").getAsInt();
            boolean open = booking(order) ? status == 2 : status == 1 || status == 2 || status == 3 && owner;
            if ((owner || order.get("customId").getAsInt() == userId) && (done ? finished(order) : open)) {
                found.add(view(server, order));
            }
        }
        Collections.sort(found, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                int byRequest = a.get("customRouteId").getAsInt() - b.get("customRouteId").getAsInt();
                return byRequest != 0 ? byRequest : a.get("requestId").getAsInt() - b.get("requestId").getAsInt();
            }
        });
        return found.isEmpty() ? Server.fail("暂无订单") : Server.ok("获取成功", Server.array(found));
    }

    private static JsonObject view(Server server, JsonObject order) {
        JsonObject row = order.deepCopy();
        JsonObject route;
        JsonObject platform;
        if (booking(order)) {
            route = server.find(Routes.CAR_ROUTES, "carRouteId", order.get("carRouteId").getAsInt());
            Routes.copy(route, row, "originCar", "terminiCar");
            row.add("seatPrice", route.get("advisePrice"));
            row.add("address", server.find(Routes.ADDRESSES, "addressId", order.get("addressId").getAsInt()).get("address"));
            platform = Routes.platformRoute(server, route.get("routeId").getAsInt());
        } else {
            route = server.find(Routes.CUSTOM_ROUTES, "customRouteId", order.get("customRouteId").getAsInt());
            Routes.copy(route, row, "originCustom", "terminiCustom", "totalPeople");
            platform = Routes.platformRoute(server, route.get("routeId").getAsInt());
            row.add("seatPrice", platform.get("seatPrice"));
        }
        Routes.copy(route, row, "startTime", "endTime", "level", "routeId", "safePrice");
        Routes.copy(platform, row, "origin", "termini");
        JsonObject owner = server.user(order.get("userId").getAsInt());
        Routes.copy(owner, row, "name", "userAccount", "carImage", "carBrand_p", "finishOrderCount");
        row.add("userPhotoImage", owner.get("photoImage"));
        JsonObject passenger = server.user(order.get("customId").getAsInt());
        row.add("customName", passenger.get("name"));
        row.add("customPhotoImage", passenger.get("photoImage"));
        row.add("finishPincheCount", passenger.get("finishPincheCount"));
        return row;
    }

    /** Keeps a new order and gives it its order number. */
    static JsonObject create(Server server, JsonObject order) {
        if (!order.has("orderTime")) {
            order.addProperty("orderTime", Server.now("yyyy-MM-dd HH:mm:ss"));
        }
        server.insert(ORDERS, "requestId", order);
        order.addProperty("orderNumber", Server.now("yyyyMMddHHmmss") + order.get("requestId").getAsInt());
        return order;
    }

    /** Whether the passenger's request has been taken: an invitation on it is paid, or the ride is done. */
    static boolean taken(Server server, JsonObject ask) {
        for (JsonObject order : server.where(ORDERS, "customRouteId", ask.get("customRouteId").getAsInt())) {
            int status = order.get("status").getAsInt();
            if (status == 2 || status == 4 || status == 5) {
                return true;
            }
        }
        return false;
    }

    /** The owner's invitation on the passenger's request that is still waiting for the passenger, or null. */
    static JsonObject invitation(Server server, JsonObject ask, int ownerId) {
        for (JsonObject order : server.where(ORDERS, "customRouteId", ask.get("customRouteId").getAsInt())) {
            if (order.get("userId").getAsInt() == ownerId && order.get("status").getAsInt() == 1) {
                return order;
            }
        }
        return null;
    }
}
