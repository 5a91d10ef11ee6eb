/*
 * Part of the server stand-in (see Server): the carpool wallet - the balance (the user's
 * totalFee_p), top-ups, withdrawals, the withdrawal accounts (bank cards, Alipay accounts) and
 * the statement of money moves. Its tables are named "pinche_...", apart from the rent-car ones.
 * A top-up is a payment: it is credited only when a test has said, through
 * paymentWentThrough, that the payment went through; otherwise it is answered unpaid.
 */
package server;

import com.google.gson.JsonObject;

import java.util.List;

public class Wallet {
    /**
     * The money moves of every user, as recorded, one row each:
     * {detailId, userId, content (what it was), money (+ in / - out), createDatetime}.
     * Other endpoints append to it with move().
     */
    static final String MOVES = "pinche_userdetail";

    static void register(final Server server) {
        server.endpoints.put("pinche/getuserinfo", request -> {
            JsonObject user = server.user(request.i("userId"));
            if (user == null) {
                return Server.fail("用户不存在");
            }
            JsonObject data = user.deepCopy();
            data.remove("password");
            return Server.ok("获取成功", data);
        });
        server.endpoints.put("pinche/getuserdetail", request -> {
            List<JsonObject> moves = server.where(MOVES, "userId", request.i("userId"));
            return moves.isEmpty() ? Server.fail("暂无明细") : Server.ok("获取成功", Server.array(moves));
        });
        server.endpoints.put("pinche/recharge", request -> {
            int userId = request.i("userId");
            double money = request.d("money");
            if (server.user(userId) == null) {
                return Server.fail("用户不存在");
            }
            JsonObject payment = null;
            for (JsonObject row : server.where("pinche_payment", "userId", userId)) {
                if (money > 0 && row.get("money").getAsDouble() == money) {
                    payment = row;
                }
            }
            if (payment == null) {
                return Server.fail("支付未完成，充值失败");
            }
            server.table("pinche_payment").remove(payment);
            move(server, userId, request.i("type") == 2 ? "微信充值" : "QQ钱包充值", money);
            return Server.ok("充值成功");
        });
        server.endpoints.put("pinche/signtakecash", request -> {
            JsonObject cash = request.gson();
            int userId = cash.get("userId").getAsInt();
            double money = cash.get("takeCashNumber").getAsDouble();
            boolean bank = cash.get("takeCashType").getAsInt() == 2;
            JsonObject user = server.user(userId);
            JsonObject account = bank ? server.find("pinche_bankcard", "bankcardId", cash.get("bankcardId").getAsInt())
                    : server.find("pinche_alipay", "alipayId", cash.get("aliPayId").getAsInt());
            if (user == null || account == null || account.get("userId").getAsInt() != userId) {
                return Server.fail("提现账号不存在");
            }
            if (money <= 0 || money > user.get("totalFee_p").getAsDouble()) {
                return Server.fail("余额不足");
            }
            server.insert("pinche_takecash", "takeCashId", cash);
            move(server, userId, bank ? "提现到银行卡" : "提现到支付宝", -money);
            return Server.ok("提现申请已提交");
        });
        server.endpoints.put("pinche/addbankcard", request -> {
            JsonObject card = request.gson();
            if (server.user(card.get("userId").getAsInt()) == null) {
                return Server.fail("用户不存在");
            }
            server.insert("pinche_bankcard", "bankcardId", card);
            return Server.ok("添加成功");
        });
        server.endpoints.put("pinche/addalipay", request -> {
            if (server.user(request.i("userId")) == null) {
                return Server.fail("用户不存在");
            }
            JsonObject alipay = new JsonObject();
            alipay.addProperty("userId", request.i("userId"));
            alipay.addProperty("alipayNumber", request.s("alipayNumber"));
            server.insert("pinche_alipay", "alipayId", alipay);
            return Server.ok("添加成功");
        });
        server.endpoints.put("pinche/getbankcardlist", request -> list(server, "pinche_bankcard", request.i("userId"), "暂无银行卡"));
        server.endpoints.put("pinche/getalipaylist", request -> list(server, "pinche_alipay", request.i("userId"), "暂无支付宝账号"));
        server.endpoints.put("pinche/delbankcard", request -> delete(server, "pinche_bankcard", "bankcardId", request.i("bankcardId")));
        server.endpoints.put("pinche/delalipay", request -> delete(server, "pinche_alipay", "alipayId", request.i("alipayId")));
    }

    /** Called only by tests: the user's payment of this amount went through, so the next top-up of it is credited. */
    public static void paymentWentThrough(Server server, int userId, double money) {
        JsonObject payment = new JsonObject();
        payment.addProperty("userId", userId);
        payment.addProperty("money", money);
        server.insert("pinche_payment", "paymentId", payment);
    }

    /** Records a money move of the user (+ in / - out) and changes the balance by it. */
    public static JsonObject move(Server server, int userId, String content, double money) {
        JsonObject user = server.user(userId);
        user.addProperty("totalFee_p", user.get("totalFee_p").getAsDouble() + money);
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("content", content);
        row.addProperty("money", money);
        row.addProperty("createDatetime", Server.now("yyyy-MM-dd HH:mm:ss"));
        return server.insert(MOVES, "detailId", row);
    }

    private static JsonObject list(Server server, String table, int userId, String none) {
        List<JsonObject> rows = server.where(table, "userId", userId);
        return rows.isEmpty() ? Server.fail(none) : Server.ok("获取成功", Server.array(rows));
    }

    private static JsonObject delete(Server server, String table, String idKey, int id) {
        JsonObject row = server.find(table, idKey, id);
        if (row == null) {
            return Server.fail("账号不存在");
        }
        server.table(table).remove(row);
        return Server.ok("删除成功");
    }
}
