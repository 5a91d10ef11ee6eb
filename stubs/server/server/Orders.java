/*
 * Part of the server stand-in (see Server): the carpool orders, one table pinche_order for both
 * kinds. A booking (carRouteId > 0) is made unpaid (status 1) by a passenger on an owner's ride;
 * an invitation (carRouteId 0, customRouteId > 0) is made by an owner on a passenger's request
 * (status 1, invited). Each row has a requestId and an orderNumber.
 */
package server;

import com.google.gson.JsonObject;

class Orders {
    static final String ORDERS = "pinche_order";

    /** Keeps a new order and gives it its order number. */
    static JsonObject create(Server server, JsonObject order) {
        if (!order.has("orderTime")) {
            order.addProperty("orderTime", Routes.now("yyyy-MM-dd HH:mm:ss"));
        }
        server.insert(ORDERS, "requestId", order);
        order.addProperty("orderNumber", Routes.now("yyyyMMddHHmmss") + order.get("requestId").getAsInt());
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
