/*
 * Part of the back-end stand-in (see Backend): the goods detail, favourites, the Taobao
 * authorisation (relation id) and coupon links, and share links.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

import static backend.Backend.find;
import static backend.Backend.list;
import static backend.Backend.reply;
import static backend.Backend.reply2;
import static backend.Backend.route;

class Trade {

    /** The detail shape of a goods: its pictures as a list and its shop as an object. */
    static JsonObject detail(Backend.Request r, JsonObject g) {
        JsonObject o = Catalogue.goods(r, g);
        o.add("pict_url", o.get("small_images"));
        JsonObject shop = new JsonObject();
        shop.addProperty("shop_type", g.get("shop").getAsString());
        shop.add("shop_title", g.get("shop_title"));
        shop.addProperty("type", "B".equals(g.get("shop").getAsString()) ? "天猫" : "淘宝");
        shop.addProperty("pict_url", r.abs(g.get("shop_pict").getAsString()));
        o.add("shop", shop);
        if (g.has("video_url")) o.addProperty("video_url", r.abs(g.get("video_url").getAsString()));
        JsonObject user = Accounts.user(r);
        if (user != null) o.addProperty("share_url", shareUrl(r, user, g.get("num_iid").getAsString()));
        return o;
    }

    static String shareUrl(Backend.Request r, JsonObject user, String numIid) {
        return r.base() + "/index/share/goods?num_iid=" + numIid + "&inviter=" + user.get("invitation").getAsString();
    }

    static JsonArray array(JsonObject o, String name) {
        if (!o.has(name)) o.add(name, new JsonArray());
        return o.getAsJsonArray(name);
    }

    static void register() {
        route("/index/Goods/detail", r -> {
            JsonObject g = find("goods", "num_iid", r.get("num_iid"));
            return g == null ? reply(404, "商品不存在", null) : reply(200, "", detail(r, g));
        });
        route("/index/Goods/love", r -> {
            JsonObject user = Accounts.user(r);
            if (user == null) return Accounts.notLoggedIn();
            JsonElement id = new com.google.gson.JsonPrimitive(r.get("num_iid"));
            if (find("goods", "num_iid", r.get("num_iid")) == null) return reply(404, "商品不存在", null);
            JsonArray loves = array(user, "loves");
            if (loves.contains(id)) {
                loves.remove(id);
                return reply(201, "已取消收藏", null);
            }
            loves.add(id);
            return reply(200, "收藏成功", null);
        });
        route("/index/Tao/relation", r -> {
            JsonObject user = Accounts.user(r);
            if (user == null) return Accounts.notLoggedIn();
            JsonObject result = new JsonObject();
            result.add("relation_id", user.get("relation_id"));
            return reply(200, "", result);
        });
        route("/index/Tao/relation_link", r -> {
            JsonObject user = Accounts.user(r);
            if (user == null) return Accounts.notLoggedIn();
            String openId = r.get("tb_openid");
            JsonObject owner = find("users", "tb_openid", openId);
            if (openId.isEmpty() || owner != null && owner != user) return reply(400, "该淘宝账号已绑定用户", null);
            JsonObject result = new JsonObject();
            result.addProperty("url", r.base() + "/index/Tao/auth?token=" + r.get("token") + "&tb_openid=" + openId);
            return reply(200, "", result);
        });
        route("/index/Tao/auth", r -> {
            JsonObject user = Accounts.user(r);
            if (user == null) return "<html><body><h3>授权失败，请先登录</h3></body></html>";
            user.addProperty("tb_openid", r.get("tb_openid"));
            if (user.get("relation_id").getAsString().isEmpty()) {
                user.addProperty("relation_id", String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits()) % 100000000));
            }
            return "<html><head><title>应用授权</title></head><body><h3>授权成功</h3><p>请返回App继续领券。</p></body></html>";
        });
        route("/index/Tao/zhuanlian", r -> {
            JsonObject user = Accounts.user(r);
            if (user == null) return Accounts.notLoggedIn();
            String relation = user.get("relation_id").getAsString();
            if (relation.isEmpty()) return reply(400, "请先完成淘宝授权", null);
            JsonObject g = find("goods", "num_iid", r.get("num_iid"));
            if (g == null) return reply(404, "商品不存在", null);
            JsonObject result = new JsonObject();
            result.addProperty("coupon_click_url", g.get("coupon_click_url").getAsString() + "&relationId=" + relation);
            return reply(200, "", result);
        });
        route("/index/Share/app", r -> {
            JsonObject user = Accounts.user(r);
            if (user == null) return Accounts.notLoggedIn();
            JsonObject result = new JsonObject();
            if ("2".equals(r.get("type"))) {
                if (find("goods", "num_iid", r.get("num_iid")) == null) return reply2(404, "商品不存在", null);
                result.addProperty("url", shareUrl(r, user, r.get("num_iid")));
            } else {
                result.addProperty("url", r.base() + "/index/user/invite?code=" + user.get("invitation").getAsString());
            }
            return reply2(200, "", result);
        });
        route("/index/Share/count", r -> {
            JsonObject user = Accounts.user(r);
            if (user == null) return Accounts.notLoggedIn();
            user.addProperty("shares", user.has("shares") ? user.get("shares").getAsInt() + 1 : 1);
            return reply(200, "", null);
        });
        route("/index/Tao/shop_key", r -> {
            JsonObject result = new JsonObject();
            result.add("value", Backend.data.get("shop_keys"));
            return reply(200, "", result);
        });
        route("/index/Tao/shop_goods", r -> {
            JsonObject user = Accounts.user(r);
            if (user == null) return Accounts.notLoggedIn();
            if (user.get("relation_id").getAsString().isEmpty()) return reply(401, "请先完成淘宝授权", null);
            JsonObject g = find("goods", "num_iid", r.get("id"));
            return g == null ? reply(404, "该商品暂无优惠", null) : reply(200, "", detail(r, g));
        });
        route("/index/shop/item", r -> {
            JsonObject g = find("goods", "num_iid", r.get("id"));
            if (g == null) return "<html><body><h3>商品不存在</h3></body></html>";
            return "<html><head><title>" + g.get("title").getAsString() + "</title></head><body><h3>" + g.get("title").getAsString()
                    + "</h3><p>¥" + g.get("price").getAsString() + "</p></body></html>";
        });
        route("/index/share/goods", r -> {
            JsonObject g = find("goods", "num_iid", r.get("num_iid"));
            if (g == null) return "<html><body><h3>商品已下架</h3></body></html>";
            return "<html><head><title>" + g.get("title").getAsString() + "</title></head><body><h3>" + g.get("title").getAsString()
                    + "</h3><p>券后价 ¥" + g.get("coupon_price").getAsString() + "</p><p><a href=\"" + g.get("coupon_click_url").getAsString()
                    + "\">领券购买</a></p></body></html>";
        });
        route("/index/user/invite", r -> "<html><head><title>邀请注册</title></head><body><h3>邀请码 " + r.get("code")
                + "</h3><p>注册即可领取全网优惠券。</p></body></html>");
    }
}
