/*
 * Part of the server stand-in (see Server): the rent-car side's own account endpoints - the
 * wallet (balance in the user's "totalFee", income and expense lines, withdrawals), the Alipay
 * accounts and bank cards to withdraw to, the profile (nickname, sex, avatar) and the user's
 * notices. Its tables carry the prefix "zuche_", apart from the carpool server's.
 * Income lines are the platform's, booked with book() in the server's state; a withdrawal books an
 * expense line. Other endpoints send notices through notice().
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

public class RentAccount {
    static void register(final Server server) {
        server.endpoints.put("zuche/getwalletinfo", request -> {
            int userId = request.i("userId");
            JsonObject user = server.user(userId);
            if (user == null) {
                return Server.fail("用户不存在");
            }
            List<JsonObject> lines = server.where("zuche_inout", "userId", userId);
            double income = 0;
            for (JsonObject line : lines) {
                income += line.get("shouOrZhi").getAsInt() == 1 ? line.get("price").getAsDouble() : 0;
            }
            double takeout = 0;
            for (JsonObject takeCash : server.where("zuche_takecash", "userId", userId)) {
                takeout += takeCash.get("takeCashNumber").getAsDouble();
            }
            JsonObject wallet = new JsonObject();
            wallet.add("totalFee", user.get("totalFee"));
            wallet.addProperty("totalIncome", income);
            wallet.addProperty("totalTakeout", takeout);
            wallet.add("inoutList", newestFirst(lines));
            return Server.ok("获取成功", wallet);
        });
        server.endpoints.put("zuche/getalipaylist", request -> {
            List<JsonObject> rows = server.where("zuche_alipay", "userId", request.i("userId"));
            return rows.isEmpty() ? Server.fail("暂无支付宝账号") : Server.ok("获取成功", Server.array(rows));
        });
        server.endpoints.put("zuche/getbankcardlist", request -> {
            List<JsonObject> rows = server.where("zuche_bankcard", "userId", request.i("userId"));
            return rows.isEmpty() ? Server.fail("暂无银行卡") : Server.ok("获取成功", Server.array(rows));
        });
        server.endpoints.put("zuche/addalipay", request -> {
            if (server.user(request.i("userId")) == null || request.s("alipayNumber") == null) {
                return Server.fail("添加失败");
            }
            JsonObject alipay = new JsonObject();
            alipay.addProperty("userId", request.i("userId"));
            alipay.addProperty("alipayNumber", request.s("alipayNumber"));
            server.insert("zuche_alipay", "alipayId", alipay);
            return Server.ok("添加成功");
        });
        server.endpoints.put("zuche/addbankcard", request -> {
            JsonObject card = request.gson();
            if (server.user(card.get("userId").getAsInt()) == null) {
                return Server.fail("添加失败");
            }
            server.insert("zuche_bankcard", "bankcardId", card);
            return Server.ok("添加成功");
        });
        server.endpoints.put("zuche/deleteAlipayOrbankCard", request -> {
            String table = request.i("type") == 1 ? "zuche_alipay" : "zuche_bankcard";
            JsonObject row = server.find(table, request.i("type") == 1 ? "alipayId" : "bankcardId", request.i("id"));
            if (row == null) {
                return Server.fail("账号不存在");
            }
            server.table(table).remove(row);
            return Server.ok("删除成功");
        });
        server.endpoints.put("zuche/signtakecash", request -> {
            JsonObject apply = request.gson();
            int userId = apply.get("userId").getAsInt();
            JsonObject user = server.user(userId);
            double amount = apply.get("takeCashNumber").getAsDouble();
            if (user == null || amount <= 0) {
                return Server.fail("提现金额有误");
            }
            if (amount > user.get("totalFee").getAsDouble()) {
                return Server.fail("余额不足");
            }
            boolean alipay = apply.get("takeCashType").getAsInt() == 1;
            JsonObject account = alipay ? server.find("zuche_alipay", "alipayId", apply.get("aliPayId").getAsInt())
                    : server.find("zuche_bankcard", "bankcardId", apply.get("bankcardId").getAsInt());
            if (account == null || account.get("userId").getAsInt() != userId) {
                return Server.fail("提现账号不存在");
            }
            server.insert("zuche_takecash", "takeCashId", apply);
            book(server, userId, amount, 0);
            return Server.ok("申请提现成功");
        });
        server.endpoints.put("zuche/updateuserinfo_s", request -> updateUser(server, request));
        server.endpoints.put("zuche/updateuserinfo", request -> updateUser(server, request));
        server.endpoints.put("zuche/getNotice", request -> {
            JsonObject user = server.userByPhone(request.s("userAccount"));
            if (user == null) {
                return Server.fail("用户不存在");
            }
            return Server.ok("获取成功", newestFirst(server.where("zuche_notice", "userId", user.get("userId").getAsInt())));
        });
    }

    /** Nickname and sex, and the avatar when a file came with the request; replies with the user. */
    private static JsonObject updateUser(Server server, Server.Request request) {
        JsonObject user = server.user(request.i("userId"));
        if (user == null) {
            return Server.fail("用户不存在");
        }
        user.addProperty("nickName", request.s("nickName"));
        user.addProperty("sex", request.i("sex"));
        if (request.file("file") != null) {
            user.addProperty("picture", request.file("file"));
        }
        return Server.ok("修改成功", user);
    }

    /**
     * Adds an income (shouOrZhi 1) or expense (0) line to the user's rent-car wallet and moves the
     * balance by the amount.
     */
    public static void book(Server server, int userId, double price, int shouOrZhi) {
        JsonObject user = server.user(userId);
        JsonObject line = new JsonObject();
        line.addProperty("userId", userId);
        line.addProperty("dateTime", Server.now("yyyy-MM-dd HH:mm:ss"));
        line.addProperty("price", price);
        line.addProperty("shouOrZhi", shouOrZhi);
        server.insert("zuche_inout", "inoutId", line);
        user.addProperty("totalFee", user.get("totalFee").getAsDouble() + (shouOrZhi == 1 ? price : -price));
    }

    /** Sends the user a notice: type 1 renter, 2 owner, any other the platform's. */
    public static void notice(Server server, int userId, int type, String content) {
        JsonObject notice = new JsonObject();
        notice.addProperty("userId", userId);
        notice.addProperty("type", type);
        notice.addProperty("content", content);
        notice.addProperty("createTime", Server.now("yyyy-MM-dd HH:mm:ss"));
        server.insert("zuche_notice", "noticeId", notice);
    }

    private static JsonArray newestFirst(List<JsonObject> rows) {
        Collections.reverse(rows);
        return Server.array(rows);
    }
}
