/*
 * Part of the server stand-in (see Server): the rent-car side as renters use it - the platform's
 * settings and clock, the cars online (paged, or filtered by type, price and free days), ordering
 * a car, and what a renter does with an order: cancel, pay in store or through Alipay (the app
 * reports Alipay's paid answer: alipaynotify), comment, delete. Orders go in RentCarOwner's table
 * "order" (rows of CommitOrderResult.DataEntity's fields), comments in "zuche_comment"; the
 * owner's screens read both through RentCarOwner.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class RentCarRenter {
    /** Cars on one page of getcarlist. */
    static final int PAGE = 10;

    static void register(final Server server) {
        server.endpoints.put("zuche/getsysteminfo", request -> {
            JsonObject info = server.data.getAsJsonObject("systemInfo").deepCopy();
            for (String page : new String[]{"ownerKnow", "tenantKnow", "rentalProcess", "insuranceClaims", "installPathForAndroid"}) {
                info.addProperty(page, server.base + "/" + info.get(page).getAsString());
            }
            JsonArray data = new JsonArray();
            data.add(info);
            return Server.ok("获取成功", data);
        });
        server.endpoints.put("zuche/getsystemtime", request -> Server.ok("获取成功", System.currentTimeMillis()));
        server.endpoints.put("zuche/getcarlist", request -> {
            List<JsonObject> online = online(server);
            int from = Math.max(request.i("pageNo") - 1, 0) * PAGE;
            JsonArray page = new JsonArray();
            for (int i = from; i < Math.min(from + PAGE, online.size()); i++) {
                page.add(RentCarOwner.view(server, online.get(i)));
            }
            return Server.ok(page.size() == 0 ? "没有更多车辆" : "获取成功", page);
        });
        server.endpoints.put("zuche/searchcarlist", request -> {
            JsonObject filter = request.gson();
            List<String> types = Arrays.asList(filter.get("carType").getAsString().split(","));
            double low = filter.get("lowPrice").getAsDouble();
            double high = filter.get("highPrice").getAsDouble();
            String take = filter.get("takeTime").getAsString();
            String repay = filter.get("repayTime").getAsString();
            JsonArray found = new JsonArray();
            for (JsonObject car : online(server)) {
                double price = car.get("dayPrice").getAsDouble();
                if ((types.get(0).isEmpty() || types.contains(car.get("carType").getAsString()))
                        && price >= low && (high == 0 || price <= high)
                        && (take.isEmpty() || repay.isEmpty() || busyDay(server, car.get("carId").getAsInt(), take, repay) == null)) {
                    found.add(RentCarOwner.view(server, car));
                }
            }
            return found.size() == 0 ? Server.fail("没有符合条件的车辆") : Server.ok("获取成功", found);
        });
        server.endpoints.put("zuche/addorder", request -> {
            JsonObject order = request.gson();
            JsonObject car = server.find("car", "carId", order.get("carId").getAsInt());
            JsonObject renter = server.user(order.get("userId").getAsInt());
            if (renter == null || car == null || car.get("carStatus").getAsInt() != 1) {
                return Server.fail("该车辆已下架，请选择其它车辆");
            }
            String busy = busyDay(server, car.get("carId").getAsInt(), order.get("takeTime").getAsString(), order.get("repayTime").getAsString());
            if (busy != null) {
                return Server.fail(busy + "该车不可租，请重新选择时间");
            }
            Date now = new Date();
            order.addProperty("signTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
            order.addProperty("rentName", renter.get("nickName").getAsString());
            order.addProperty("carOwnerTel", server.user(car.get("userId").getAsInt()).get("userAccount").getAsString());
            for (String key : new String[]{"carName", "carImage1", "output", "carTrans", "loadPeopleCount"}) {
                order.add(key, car.get(key));
            }
            server.insert("order", "orderId", order);
            order.addProperty("orderNumber", new SimpleDateFormat("yyyyMMddHHmmss").format(now) + order.get("orderId").getAsInt());
            RentAccount.notice(server, car.get("userId").getAsInt(), 2, "您的车辆" + car.get("carName").getAsString() + "有新订单：" + order.get("orderNumber").getAsString());
            return Server.ok("下单成功", order);
        });
        server.endpoints.put("zuche/deleteOrder", request -> {
            JsonObject order = server.find("order", "orderId", request.i("orderId"));
            if (order == null || order.get("orderStauts").getAsInt() != 1) {
                return Server.fail("订单已支付或不存在，不能取消");
            }
            server.table("order").remove(order);
            return Server.ok("取消成功");
        });
        server.endpoints.put("zuche/toShop", request -> pay(server, request.s("orderNumber"), 2));
        server.endpoints.put("zuche/payorder", request -> {
            JsonObject order = server.find("order", "orderNumber", request.s("orderNumber"));
            if (order == null || order.get("orderStauts").getAsInt() != 1) {
                return Server.fail("订单已支付或不存在");
            }
            // Alipay's own order string carries the merchant's signature (sign and sign_type).
            // This one holds only out_trade_no, total_fee and subject, unsigned.
            return Server.ok("请使用支付宝支付", "out_trade_no=" + order.get("orderNumber").getAsString()
                    + "&total_fee=" + order.get("allCost").getAsDouble() + "&subject=租车订单");
        });
        // the app reports Alipay's paid answer with the trade number and amount
        server.endpoints.put("zuche/alipaynotify", request -> {
            // Alipay sends its paid notice from its own servers, signed, for the merchant to
            // verify. Here the fields are taken as the app sends them. An unknown out_trade_no
            // skips the amount check, and pay then answers that the order is paid or absent.
            JsonObject order = server.find("order", "orderNumber", request.s("out_trade_no"));
            if (order != null && Math.abs(order.get("allCost").getAsDouble() - request.d("total_fee")) > 0.001) {
                return Server.fail("支付金额不符");
            }
            return pay(server, request.s("out_trade_no"), 1);
        });
        server.endpoints.put("zuche/updateOrderStatus", request -> {
            JsonObject order = server.find("order", "orderNumber", request.s("orderNumber"));
            int to = request.i("orderStatus");
            // a paid order (2) may be cancelled (6); a commented one (5) deleted from the renter's list (8)
            if (order == null || !(to == 6 && order.get("orderStauts").getAsInt() == 2 || to == 8 && order.get("orderStauts").getAsInt() == 5)) {
                return Server.fail("订单状态已变化，请刷新");
            }
            order.addProperty("orderStauts", to);
            return Server.ok("操作成功");
        });
        server.endpoints.put("zuche/addcomment", request -> {
            JsonObject comment = request.gson();
            JsonObject order = server.find("order", "orderId", comment.get("orderId").getAsInt());
            if (order == null || order.get("orderStauts").getAsInt() != 4 || order.get("userId").getAsInt() != comment.get("userId").getAsInt()) {
                return Server.fail("该订单不能评价");
            }
            server.insert("zuche_comment", "commentId", comment);
            order.addProperty("orderStauts", 5);
            return Server.ok("评价成功");
        });
        server.endpoints.put("zuche/addadvise", request -> {
            JsonObject advise = request.gson();
            if (server.user(advise.get("userId").getAsInt()) == null) {
                return Server.fail("用户不存在");
            }
            server.insert("zuche_advise", "adviseId", advise);
            return Server.ok("提交成功，感谢您的反馈");
        });
    }

    /** The unpaid order is paid (status 2, awaiting pick-up): payType 1 through Alipay, 2 in store. */
    static JsonObject pay(Server server, String orderNumber, int payType) {
        JsonObject order = server.find("order", "orderNumber", orderNumber);
        if (order == null || order.get("orderStauts").getAsInt() != 1) {
            return Server.fail("订单已支付或不存在");
        }
        order.addProperty("orderStauts", 2);
        order.addProperty("type", payType);
        order.addProperty("payTime", Server.now("yyyy-MM-dd HH:mm:ss"));
        return Server.ok(payType == 2 ? "已选择到店支付" : "支付成功");
    }

    private static List<JsonObject> online(Server server) {
        return server.where("car", "carStatus", 1);
    }

    /** The first day from take to repay (dates or "yyyy-MM-dd HH:mm") that the car is off or rented, or null. */
    private static String busyDay(Server server, int carId, String take, String repay) throws Exception {
        for (JsonObject day : RentCarOwner.usedDays(server, carId)) {
            String date = day.get("dateTime").getAsString();
            if (date.compareTo(take.substring(0, 10)) >= 0 && date.compareTo(repay.substring(0, 10)) <= 0) {
                return date;
            }
        }
        return null;
    }
}
