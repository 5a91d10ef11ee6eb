/*
 * Part of the server stand-in (see Server): the comments users leave on each other after a
 * carpool, kept per user commented on (toUserId), with the requestId of the ride they are about.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

class Comments {
    static void register(final Server server) {
        server.endpoints.put("pinche/addcomment", request -> {
            JsonObject user = server.user(request.i("userId"));
            String content = request.s("commentContent");
            if (user == null || server.user(request.i("toUserId")) == null) {
                return Server.fail("用户不存在");
            }
            if (content == null || content.trim().isEmpty()) {
                return Server.fail("请输入评价内容");
            }
            JsonObject comment = new JsonObject();
            for (String key : new String[]{"requestId", "userId", "toUserId", "typeId"}) {
                comment.addProperty(key, request.i(key));
            }
            comment.addProperty("commentContent", content);
            comment.addProperty("commentTime", Server.now("yyyy-MM-dd HH:mm"));
            server.insert("comment", "commentId", comment);
            return Server.ok("评价成功");
        });
        server.endpoints.put("pinche/gethiscommentlist", request -> {
            List<JsonObject> comments = server.where("comment", "toUserId", request.i("toUserId"));
            if (comments.isEmpty()) {
                return Server.fail("暂无评价");
            }
            JsonArray rows = new JsonArray();
            for (JsonObject comment : comments) {
                JsonObject row = comment.deepCopy();
                JsonObject author = server.user(comment.get("userId").getAsInt());
                String name = author.get("name").getAsString();
                row.addProperty("name", name.isEmpty() ? author.get("userAccount").getAsString() : name);
                rows.add(row);
            }
            return Server.ok("获取成功", rows);
        });
    }
}
