/*
 * Part of the back-end stand-in (see Backend): the user's balances, withdrawals that lower them,
 * records, the savings pot, profile writes, the team and its ranking, levels and the app version.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import static backend.Backend.find;
import static backend.Backend.list;
import static backend.Backend.page;
import static backend.Backend.reply;
import static backend.Backend.reply2;
import static backend.Backend.route;

class Money {
    /** The user field holding each withdrawal kind's balance. */
    static String balanceField(String kind) {
        switch (kind) {
            case "commission":
                return "gold_money";
            case "recharge":
                return "recharge_money";
            case "offline":
                return "offline_money";
            default:
                return "store_money";
        }
    }

    /** The records a record list type shows: 4 shop withdrawals, 5 commission, 9 offline, 8 recharges. */
    static String recordKind(String type) {
        switch (type) {
            case "4":
                return "shop";
            case "9":
                return "offline";
            case "8":
                return "recharge_in";
            default:
                return "commission";
        }
    }

    static BigDecimal amount(JsonObject o, String field) {
        return new BigDecimal(o.get(field).getAsString()).setScale(2, RoundingMode.DOWN);
    }

    static JsonObject info(JsonObject user, String kind) {
        JsonObject rules = Backend.data.getAsJsonObject("withdraw");
        JsonObject o = new JsonObject();
        o.add("content", rules.get("content"));
        o.add("tixian_content", rules.get("tixian_content"));
        o.add("minimum", rules.get("minimum"));
        o.add("tixian_shouxufei", rules.get("fee"));
        o.addProperty("gold", amount(user, balanceField(kind)).toPlainString());
        o.add("ali_account", user.get("ali_account"));
        o.add("name", user.get("real_name"));
        o.addProperty("is_gold_money", amount(user, balanceField(kind)).toPlainString());
        o.add("is_not_gold_money", user.get("ready_rebate"));
        return o;
    }

    /** A withdrawal: within the balance and above the minimum it lowers the balance and is recorded. */
    static JsonObject withdraw(Backend.Request r, String kind) {
        JsonObject user = Accounts.user(r);
        if (user == null) return Accounts.notLoggedIn();
        BigDecimal gold;
        try {
            gold = new BigDecimal(r.get("gold").trim());
        } catch (NumberFormatException e) {
            return reply2(400, "请输入正确的金额", null);
        }
        if (r.get("name").trim().isEmpty() || r.get("ali_account").trim().isEmpty()) return reply2(400, "请完善信息", null);
        if (kind.equals("commission") && find("users", "inviter", user.get("invitation").getAsString()) == null) {
            return reply2(500, "邀请一位好友注册后即可提现，现在去邀请好友？", null);
        }
        BigDecimal minimum = new BigDecimal(Backend.data.getAsJsonObject("withdraw").get("minimum").getAsString());
        if (gold.compareTo(minimum) < 0) return reply2(400, "单笔提现不少于" + minimum + "元", null);
        String field = balanceField(kind);
        BigDecimal balance = amount(user, field);
        if (gold.compareTo(balance) > 0) return reply2(400, "可提现余额不足", null);
        BigDecimal left = balance.subtract(gold);
        user.addProperty(field, left.toPlainString());
        user.addProperty("ali_account", r.get("ali_account").trim());
        user.addProperty("real_name", r.get("name").trim());
        JsonObject record = new JsonObject();
        record.add("user", user.get("id"));
        record.addProperty("kind", kind.equals("recharge") ? "commission" : kind);
        record.addProperty("createtime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        record.addProperty("title", "提现申请");
        record.addProperty("intro", "提现到支付宝 " + gold.setScale(2, RoundingMode.DOWN) + "元");
        record.addProperty("money", "-" + gold.setScale(2, RoundingMode.DOWN));
        JsonArray records = new JsonArray();
        records.add(record);
        records.addAll(list("records"));
        Backend.data.add("records", records);
        JsonObject result = new JsonObject();
        result.addProperty("gold", left.toPlainString());
        return reply2(200, "提现申请已提交", result);
    }

    static JsonArray records(JsonObject user, String kind) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list("records")) {
            JsonObject record = e.getAsJsonObject();
            if (record.get("user").getAsString().equals(user.get("id").getAsString()) && record.get("kind").getAsString().equals(kind)) out.add(record);
        }
        return out;
    }

    /** Users invited by the one given. */
    static List<JsonObject> invitees(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list("users")) {
            if (e.getAsJsonObject().get("inviter").getAsString().equals(user.get("invitation").getAsString())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    static List<JsonObject> secondLevel(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject direct : invitees(user)) out.addAll(invitees(direct));
        return out;
    }

    static JsonObject member(Backend.Request r, JsonObject u, JsonObject inviter) {
        JsonObject m = new JsonObject();
        m.addProperty("weixin_avatar", r.abs(u.get("avatar").getAsString()));
        m.addProperty("avatar", r.abs(u.get("avatar").getAsString()));
        m.add("nickname", u.get("nickname"));
        m.add("add_time", u.has("add_time") ? u.get("add_time") : new com.google.gson.JsonPrimitive(""));
        m.add("prevtime", m.get("add_time"));
        m.add("level_name", u.get("grade_name"));
        m.addProperty("fans", String.valueOf(invitees(u).size()));
        m.add("momey", u.get("gold_money"));
        m.add("re_nickname", inviter.get("nickname"));
        m.add("mobile", u.get("mobile"));
        m.add("self_order_num", u.has("self_order_num") ? u.get("self_order_num") : new com.google.gson.JsonPrimitive("0"));
        m.add("weixin_user", u.get("weixin_user"));
        m.add("weixin_erweima", u.get("weixin_erweima"));
        return m;
    }

    static JsonArray members(Backend.Request r, JsonObject user, List<JsonObject> users) {
        JsonArray out = new JsonArray();
        for (JsonObject u : users) out.add(member(r, u, find("users", "invitation", u.get("inviter").getAsString())));
        return out;
    }

    static void register() {
        route("/index/Money/tx_info", r -> {
            JsonObject user = Accounts.user(r);
            if (user == null) return Accounts.notLoggedIn();
            return reply(200, "", info(user, "1".equals(r.get("type")) ? "recharge" : "commission"));
        });
        route("/index/Money/tx_info2", r -> {
            JsonObject user = Accounts.user(r);
            if (user == null) return Accounts.notLoggedIn();
            return reply(200, "", info(user, "2".equals(r.get("type")) ? "offline" : "shop"));
        });
        route("/index/Money/kit", r -> withdraw(r, "1".equals(r.get("type")) ? "recharge" : "commission"));
        route("/index/Money/kit2", r -> withdraw(r, "2".equals(r.get("type")) ? "offline" : "shop"));
        route("/index/Money/records", r -> {
            JsonObject user = Accounts.user(r);
            if (user == null) return Accounts.notLoggedIn();
            return reply(200, "", page(records(user, recordKind(r.get("type"))), r.getInt("page", 1), Catalogue.PAGE_SIZE));
        });
        route("/index/Money/pot", r -> {
            JsonObject user = Accounts.user(r);
            if (user == null) return Accounts.notLoggedIn();
            JsonObject pot = Backend.data.getAsJsonObject("pot").deepCopy();
            pot.add("red", user.get("store_money"));
            pot.add("red_money", user.get("store_rebate"));
            pot.add("red_account_gold", user.get("store_total"));
            pot.add("gold", user.get("gold_money"));
            pot.add("account_gold", user.get("gold_total"));
            pot.add("gold_money", user.get("ready_rebate"));
            return reply(200, "", pot);
        });
        route("/index/Money/pot_details", r -> {
            JsonObject user = Accounts.user(r);
            if (user == null) return Accounts.notLoggedIn();
            String kind = "2".equals(r.get("type")) ? "shop" : "commission";
            JsonArray data = records(user, kind);
            data.addAll(records(user, kind + "_in"));
            JsonObject result = new JsonObject();
            result.add("data", data);
            return reply(200, "", result);
        });
        route("/index/Goods/loves", r -> {
            JsonObject user = Accounts.user(r);
            if (user == null) return Accounts.notLoggedIn();
            JsonArray loves = new JsonArray();
            for (JsonElement id : Trade.array(user, "loves")) loves.add(find("goods", "num_iid", id.getAsString()));
            return reply(200, "", Catalogue.goodsList(r, page(loves, r.getInt("page", 1), Catalogue.PAGE_SIZE)));
        });
        route("/index/User/nick_name", r -> {
            JsonObject user = Accounts.user(r);
            if (user == null) return Accounts.notLoggedIn();
            String text = r.get("nick_name").trim();
            if (text.isEmpty()) return reply2(400, "请输入昵称", null);
            JsonObject result = new JsonObject();
            String field = "2".equals(r.get("type")) ? "weixin_user" : "nickname";
            user.addProperty(field, text);
            result.addProperty("1".equals(r.get("type")) || r.get("type").isEmpty() ? "nick_name" : "weixin_user", text);
            return reply2(200, "修改成功", result);
        });
        route("/index/User/avatar", r -> {
            JsonObject user = Accounts.user(r);
            if (user == null) return Accounts.notLoggedIn();
            byte[] picture = r.files.get("avatar");
            if (picture == null || picture.length == 0) return reply2(400, "请选择图片", null);
            boolean qr = "2".equals(r.get("type"));
            // Only the upload's length is kept, inside the path; the bytes themselves are dropped,
            // so later reads of that path get Catalogue's colour square rather than the picture
            // the user chose, which the real back end would keep and serve.
            String path = "/static/" + (qr ? "qr_" : "avatar_") + user.get("id").getAsString() + "_" + picture.length + ".png";
            user.addProperty(qr ? "weixin_erweima" : "avatar", path);
            JsonObject result = new JsonObject();
            result.addProperty(qr ? "weixin_erweima" : "avatar", r.abs(path));
            return reply2(200, "上传成功", result);
        });
        route("/index/User/alipay", r -> {
            JsonObject user = Accounts.user(r);
            if (user == null) return Accounts.notLoggedIn();
            if (r.get("name").trim().isEmpty() || r.get("ali_account").trim().isEmpty()) return reply2(400, "请完善信息", null);
            user.addProperty("real_name", r.get("name").trim());
            user.addProperty("ali_account", r.get("ali_account").trim());
            return reply2(200, "绑定成功", null);
        });
        route("/index/User/bind_wx", r -> {
            JsonObject user = Accounts.user(r);
            if (user == null) return Accounts.notLoggedIn();
            if (r.get("code").isEmpty()) return reply2(400, "微信授权失败", null);
            // The union id is made from the hash of the code the app sent, with no call to WeChat;
            // a real back end exchanges that authorisation code with WeChat's OAuth service to
            // learn the user's union id.
            user.addProperty("unionid", "wx_" + Integer.toHexString(r.get("code").hashCode()));
            return reply2(200, "绑定成功", null);
        });
        route("/index/Team/vip_list", r -> {
            JsonObject user = Accounts.user(r);
            if (user == null) return Accounts.notLoggedIn();
            List<JsonObject> direct = invitees(user), second = secondLevel(user);
            List<JsonObject> shown = "3".equals(r.get("type")) ? direct : "1".equals(r.get("type")) ? second : new ArrayList<>(direct);
            if ("2".equals(r.get("type"))) shown.addAll(second);
            JsonObject result = new JsonObject();
            result.addProperty("re_num", String.valueOf(direct.size()));
            result.addProperty("two_num", String.valueOf(second.size()));
            result.add("money", user.get("area_money"));
            result.add("data", page(members(r, user, shown), r.getInt("page", 1), Catalogue.PAGE_SIZE));
            return reply(200, "", result);
        });
        route("/index/Team/my_team_list_new", r -> teamPage(r, false));
        route("/index/team/TeamMembers", r -> teamPage(r, true));
        route("/index/Team/search", r -> {
            JsonObject user = Accounts.user(r);
            if (user == null) return Accounts.notLoggedIn();
            List<JsonObject> team = invitees(user);
            team.addAll(secondLevel(user));
            for (JsonObject u : team) {
                if (!r.get("keyword").isEmpty() && (u.get("nickname").getAsString().contains(r.get("keyword")) || u.get("mobile").getAsString().equals(r.get("keyword")))) {
                    JsonObject found = new JsonObject();
                    found.addProperty("avatar", r.abs(u.get("avatar").getAsString()));
                    found.add("name", u.get("nickname"));
                    found.add("level_name", u.get("grade_name"));
                    found.addProperty("people", String.valueOf(invitees(u).size()));
                    found.add("upper", find("users", "invitation", u.get("inviter").getAsString()).get("nickname"));
                    return reply(200, "", found);
                }
            }
            return reply(404, "未找到该用户", null);
        });
        route("/index/Team/rank", r -> {
            List<JsonObject> users = new ArrayList<>();
            for (JsonElement e : list("users")) users.add(e.getAsJsonObject());
            users.sort((a, b) -> amount(b, "gold_money").compareTo(amount(a, "gold_money")));
            JsonArray data = new JsonArray();
            for (JsonObject u : users.subList(0, Math.min(20, users.size()))) {
                JsonObject row = new JsonObject();
                row.addProperty("avatar", r.abs(u.get("avatar").getAsString()));
                row.add("nickname", u.get("nickname"));
                row.add("level_name", u.get("grade_name"));
                row.add("money", u.get("gold_money"));
                data.add(row);
            }
            JsonObject result = new JsonObject();
            result.add("data", data);
            return reply(200, "", result);
        });
        route("/index/User/levels", r -> reply(200, "", list("levels")));
        route("/index/Share/poster", r -> {
            JsonObject user = Accounts.user(r);
            if (user == null) return Accounts.notLoggedIn();
            JsonObject result = new JsonObject();
            result.addProperty("url", r.abs(Backend.data.get("poster").getAsString()));
            result.addProperty("value", r.base() + "/index/user/invite?code=" + user.get("invitation").getAsString());
            return reply(200, "", result);
        });
        route("/index/System/version", r -> {
            JsonObject version = Backend.data.getAsJsonObject("app_version");
            String asked = r.get("versions");
            boolean current = asked.matches("\\d+") ? Integer.parseInt(asked) >= version.get("code").getAsInt()
                    : asked.equals(version.get("name").getAsString());
            JsonObject o = reply(current ? 200 : 201, current ? "已是最新版本" : "发现新版本", null);
            o.addProperty("down_link", r.abs(version.get("download").getAsString()));
            o.addProperty("qianggeng", "0");
            o.addProperty("qianggeng_info", version.get("content").getAsString());
            return o;
        });
        route("/index/System/control", r -> {
            JsonObject version = Backend.data.getAsJsonObject("app_version");
            JsonObject o = new JsonObject();
            o.addProperty("UpdateStatus", r.getInt("versions", 0) < version.get("code").getAsInt() ? 1 : 0);
            o.add("VersionName", version.get("name"));
            o.add("ModifyContent", version.get("content"));
            o.addProperty("DownloadUrl", r.abs(version.get("download").getAsString()));
            return o;
        });
    }

    /** A page of the user's direct members, or of the members they invited. */
    static JsonObject teamPage(Backend.Request r, boolean second) {
        JsonObject user = Accounts.user(r);
        if (user == null) return Accounts.notLoggedIn();
        return reply(200, "", page(members(r, user, second ? secondLevel(user) : invitees(user)), r.getInt("page", 1), Catalogue.PAGE_SIZE));
    }
}
