/*
 * Part of the server stand-in (see Server): the carpool account endpoints - SMS codes, register,
 * login, password change and reset, the profile's name, phone, avatar and car, feedback - and the
 * carpool platform's settings (getsystem, from data.json's "carpoolSystem").
 */
package server;

import com.google.gson.JsonObject;

class Account {
    static void register(final Server server) {
        server.endpoints.put("pinche/sendSms", request -> {
            server.sendCode(request.s("userAccount"));
            return Server.ok("验证码已发送");
        });
        server.endpoints.put("pinche/login", request -> {
            JsonObject user = server.userByPhone(request.s("userAccount"));
            if (user == null || !user.get("password").getAsString().equals(request.s("password"))) {
                return Server.fail("账号或密码错误");
            }
            return Server.ok("登录成功", user.deepCopy());
        });
        server.endpoints.put("pinche/register", request -> {
            String phone = request.s("phoneNumber");
            if (server.userByPhone(phone) != null) {
                return Server.fail("该手机号已被注册");
            }
            if (!server.checkCode(phone, request.s("verifiCode"))) {
                return Server.fail("验证码错误");
            }
            server.newUser(phone, request.s("password"));
            return Server.ok("注册成功");
        });
        server.endpoints.put("pinche/resetpassword", request -> {
            JsonObject user = server.userByPhone(request.s("phoneNumber"));
            if (user == null || !user.get("password").getAsString().equals(request.s("oldPassword"))) {
                return Server.fail("原始密码错误");
            }
            user.addProperty("password", request.s("password"));
            return Server.ok("密码修改成功，请重新登录");
        });
        server.endpoints.put("pinche/getsystem", request -> {
            JsonObject system = server.data.getAsJsonObject("carpoolSystem").deepCopy();
            for (String page : new String[]{"customKnow", "carOwnerKnow", "costDescription"}) {
                system.addProperty(page, server.base + "/" + system.get(page).getAsString());
            }
            return Server.ok("获取成功", system);
        });
        server.endpoints.put("pinche/forgetpassword", request -> {
            String phone = request.s("phoneNumber");
            JsonObject user = server.userByPhone(phone);
            if (user == null) {
                return Server.fail("该手机号未注册");
            }
            if (!server.checkCode(phone, request.s("verifiCode"))) {
                return Server.fail("验证码错误");
            }
            if (request.s("password") == null || request.s("password").isEmpty()) {
                return Server.fail("请设置新密码");
            }
            user.addProperty("password", request.s("password"));
            return Server.ok("密码已重置，请用新密码登录");
        });
        server.endpoints.put("pinche/addadvise", request -> {
            JsonObject user = server.user(request.i("userId"));
            if (user == null) {
                return Server.fail("用户不存在");
            }
            JsonObject advise = new JsonObject();
            advise.addProperty("userId", request.i("userId"));
            advise.addProperty("adviseContent", request.s("adviseContent"));
            advise.addProperty("adviseTime", Server.now("yyyy-MM-dd HH:mm:ss"));
            server.insert("advise", "adviseId", advise);
            return Server.ok("提交成功，感谢您的反馈");
        });
        server.endpoints.put("pinche/updateuserinfo_name", request -> {
            JsonObject user = server.user(request.i("userId"));
            if (user == null) {
                return Server.fail("用户不存在");
            }
            user.addProperty("name", request.s("name"));
            return Server.ok("修改成功");
        });
        server.endpoints.put("pinche/updateuserinfo_photoImage", request -> {
            JsonObject user = server.user(request.i("userId"));
            if (user == null || request.file("file") == null) {
                return Server.fail("头像上传失败");
            }
            user.addProperty("photoImage", request.file("file"));
            return Server.ok("头像修改成功", request.file("file"));
        });
        server.endpoints.put("pinche/updateCarInfo_nopic", request -> {
            JsonObject user = server.user(request.i("userId"));
            if (user == null) {
                return Server.fail("用户不存在");
            }
            user.addProperty("carBrand_p", request.s("carBrand_p"));
            return Server.ok("车辆信息修改成功");
        });
        server.endpoints.put("pinche/updateCarInfo", request -> {
            JsonObject user = server.user(request.i("userId"));
            if (user == null || request.file("carImage") == null) {
                return Server.fail("车辆图片上传失败");
            }
            user.addProperty("carImage", request.file("carImage"));
            user.addProperty("carBrand_p", request.s("carBrand_p"));
            return Server.ok("车辆信息修改成功", request.file("carImage"));
        });
        server.endpoints.put("pinche/updateuserinfo_userAccount", request -> {
            JsonObject user = server.user(request.i("userId"));
            String phone = request.s("userAccount");
            if (user == null) {
                return Server.fail("用户不存在");
            }
            if (server.userByPhone(phone) != null) {
                return Server.fail("该手机号已被注册");
            }
            if (!server.checkCode(phone, request.s("smsInfo"))) {
                return Server.fail("验证码错误");
            }
            user.addProperty("userAccount", phone);
            return Server.ok("手机号修改成功");
        });
    }
}
