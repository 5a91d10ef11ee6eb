/*
 * Part of the server stand-in (see Server): applications to become a carpool passenger
 * (authcustom) or owner (authcarowner), and the messages the platform sends to a user. The
 * stand-in plays the staff who review applications: a complete one is accepted at once (status 2,
 * which the app learns when it next loads the user) and the user gets a message saying so.
 */
package server;

import com.google.gson.JsonObject;

import java.util.List;

class Verification {
    static void register(final Server server) {
        server.endpoints.put("pinche/authcustom", request -> {
            JsonObject user = server.user(request.i("userId"));
            if (user == null || empty(request.s("customName")) || empty(request.s("customIdentiyId"))) {
                return Server.fail("请填写完整的认证信息");
            }
            user.addProperty("customName", request.s("customName"));
            user.addProperty("customIdentiyId", request.s("customIdentiyId"));
            user.addProperty("customStatus", 2);
            message(server, user, "乘客认证", "您的乘客认证已审核通过，现在可以发布拼车需求了。");
            return Server.ok("认证申请已提交");
        });
        server.endpoints.put("pinche/authcarowner", request -> {
            JsonObject user = server.user(request.i("userId"));
            List<String> files = request.files.get("file");
            if (user == null || files == null || files.size() < 2 || empty(request.s("carBrand_p"))) {
                return Server.fail("请上传驾驶证和行驶证并填写车辆品牌");
            }
            user.addProperty("jiashizhengImage", files.get(0));
            user.addProperty("xingshizhengImage", files.get(1));
            if (files.size() > 2) {
                user.addProperty("carImage", files.get(2));
            }
            user.addProperty("carBrand_p", request.s("carBrand_p"));
            user.addProperty("carOwnerStatus", 2);
            message(server, user, "车主认证", "您的车主认证已审核通过，现在可以发布拼车线路了。");
            return Server.ok("认证申请已提交");
        });
        server.endpoints.put("pinche/getmessagelist", request -> {
            JsonObject user = server.userByPhone(request.s("userAccount"));
            List<JsonObject> messages = user == null ? null : server.where("message", "userId", user.get("userId").getAsInt());
            return messages == null || messages.isEmpty() ? Server.fail("暂无消息") : Server.ok("获取成功", Server.array(messages));
        });
    }

    /** Sends the user a message, kept as {messageId, userId, title, content, createTime}. */
    static void message(Server server, JsonObject user, String title, String content) {
        JsonObject message = new JsonObject();
        message.addProperty("userId", user.get("userId").getAsInt());
        message.addProperty("title", title);
        message.addProperty("content", content);
        message.addProperty("createTime", Server.now("yyyy-MM-dd HH:mm"));
        server.insert("message", "messageId", message);
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
