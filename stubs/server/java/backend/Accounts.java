/*
 * Part of the back-end stand-in (see Backend): SMS codes, login, registration with an invite code,
 * the user's profile and balances, and the help pages. A token issued at login names the user on
 * every later call.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static backend.Backend.find;
import static backend.Backend.reply;
import static backend.Backend.reply2;
import static backend.Backend.route;

class Accounts {
    static final Map<String, String> codes = new HashMap<>();
    static final Map<String, String> tokens = new HashMap<>();
    private static final Random random = new Random();

    /** The user the request's token names, or null. */
    static JsonObject user(Backend.Request request) {
        String id = tokens.get(request.get("token"));
        return id == null ? null : find("users", "id", id);
    }

    static JsonObject notLoggedIn() {
        return reply2(401, "请先登录", null);
    }

    static void register() {
        route("/index/Login/send_code", r -> {
            String mobile = r.get("mobile");
            if (!mobile.matches("1\\d{10}")) return reply(400, "请输入正确的手机号", null);
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(mobile, code);
            // The code is only printed to the console here; the app's real server sends it to the
            // phone by SMS.
            System.out.println("[SMS] to " + mobile + ": your code is " + code);
            return reply(200, "验证码已发送", null);
        });
        route("/index/Login/login", r -> {
            String mobile = r.get("mobile");
            if (!checkCode(mobile, r.get("code"))) return reply(400, "验证码错误", null);
            JsonObject user = find("users", "mobile", mobile);
            if (user == null) user = newUser(mobile, "");
            return login(user);
        });
        route("/index/Login/register", r -> {
            String mobile = r.get("mobile");
            if (!checkCode(mobile, r.get("code"))) return reply(400, "验证码错误", null);
            if (find("users", "mobile", mobile) != null) return reply(400, "该手机号已注册", null);
            String invite = r.get("invite_code");
            if (!invite.isEmpty() && find("users", "invitation", invite) == null) return reply(400, "邀请码不存在", null);
            return login(newUser(mobile, invite));
        });
        route("/index/User/change_phone", r -> {
            JsonObject user = user(r);
            if (user == null) return notLoggedIn();
            String mobile = r.get("mobile");
            if (!checkCode(mobile, r.get("code"))) return reply2(400, "验证码错误", null);
            if (find("users", "mobile", mobile) != null) return reply2(400, "该手机号已被使用", null);
            user.addProperty("mobile", mobile);
            return reply2(200, "手机号已更换", null);
        });
        route("/index/User/info", r -> {
            JsonObject user = user(r);
            if (user == null) return notLoggedIn();
            JsonObject info = user.deepCopy();
            info.addProperty("me_url", r.base() + "/index/user/invite?code=" + user.get("invitation").getAsString());
            info.addProperty("kefu", r.abs(Backend.data.getAsJsonObject("kefu").get("url").getAsString()));
            info.addProperty("avatar", r.abs(user.get("avatar").getAsString()));
            info.addProperty("weixin_erweima", r.abs(user.get("weixin_erweima").getAsString()));
            info.addProperty("nick_name", user.get("nickname").getAsString());
            info.add("slide", Backend.data.get("slides").deepCopy());
            for (JsonElement slide : info.getAsJsonArray("slide")) {
                JsonObject s = slide.getAsJsonObject();
                s.addProperty("banner", r.abs(s.get("banner").getAsString()));
                s.addProperty("url", r.abs(s.get("url").getAsString()));
            }
            return reply(200, "", info);
        });
        route("/index/Store/remoney", r -> {
            JsonObject user = user(r);
            if (user == null) return notLoggedIn();
            JsonObject result = new JsonObject();
            result.add("money", user.get("store_money"));
            return reply(200, "", result);
        });
        route("/index/System/messages", r -> {
            JsonObject user = user(r);
            JsonArray out = new JsonArray();
            for (JsonElement e : Backend.list("messages")) {
                JsonObject m = e.getAsJsonObject();
                String owner = m.get("user").getAsString();
                boolean mine = owner.isEmpty() || user != null && owner.equals(user.get("id").getAsString());
                if (mine && !(user != null && user.has("deleted") && user.getAsJsonArray("deleted").contains(m.get("id")))) out.add(m);
            }
            return reply(200, "", out);
        });
        route("/index/System/del_message", r -> {
            JsonObject user = user(r);
            if (user == null) return notLoggedIn();
            JsonObject m = find("messages", "id", r.get("id"));
            String owner = m == null ? "" : m.get("user").getAsString();
            if (m == null || !owner.isEmpty() && !owner.equals(user.get("id").getAsString())) return reply2(404, "消息不存在", null);
            if (owner.isEmpty()) {
                if (!user.has("deleted")) user.add("deleted", new JsonArray());
                user.getAsJsonArray("deleted").add(m.get("id"));
            } else {
                Backend.list("messages").remove(m);
            }
            return reply2(200, "已删除", null);
        });
        route("/index/Help/list", r -> {
            JsonArray items = new JsonArray();
            for (JsonElement e : Backend.list("help")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                item.addProperty("link", r.abs(item.get("link").getAsString()));
                items.add(item);
            }
            return reply(200, "", items);
        });
        route("/index/System/kefu", r -> {
            JsonObject kefu = Backend.data.getAsJsonObject("kefu");
            JsonObject result = new JsonObject();
            result.add("weixin_user", kefu.get("weixin_user"));
            result.addProperty("weixin_erweima", r.abs(kefu.get("weixin_erweima").getAsString()));
            return reply(200, "", result);
        });
    }

    static boolean checkCode(String mobile, String code) {
        return !code.isEmpty() && code.equals(codes.get(mobile));
    }

    private static JsonObject login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("id").getAsString());
        codes.remove(user.get("mobile").getAsString());
        JsonObject result = new JsonObject();
        result.addProperty("token", token);
        return reply2(200, "登录成功", result);
    }

    private static JsonObject newUser(String mobile, String inviter) {
        JsonObject user = Backend.data.getAsJsonObject("new_user").deepCopy();
        int id = Backend.list("users").size() + 1;
        user.addProperty("id", String.valueOf(id));
        user.addProperty("mobile", mobile);
        user.addProperty("nickname", "用户" + mobile.substring(7));
        user.addProperty("invitation", "P" + (100000 + id));
        user.addProperty("inviter", inviter);
        Backend.list("users").add(user);
        return user;
    }
}
