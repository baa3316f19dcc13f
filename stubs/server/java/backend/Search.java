/*
 * Part of the back-end stand-in (see Backend): keyword search over the goods, by platform, with
 * a coupon-only filter, sorting and paging.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.Backend.list;
import static backend.Backend.page;
import static backend.Backend.reply;
import static backend.Backend.route;

class Search {

    static double num(JsonObject g, String field) {
        return Double.parseDouble(g.get(field).getAsString());
    }

    /** Whether a goods is on the platform of a search tab: 1 Taobao, 2 with a coupon, 3 PDD, 4 JD, 5 all. */
    static boolean onPlatform(JsonObject g, String platform) {
        String type = g.get("goods_type").getAsString();
        switch (platform) {
            case "1":
                return type.equals("0") || type.equals("1");
            case "2":
                return num(g, "coupon_money") > 0;
            case "3":
                return type.equals("2");
            case "4":
                return type.equals("3");
            default:
                return true;
        }
    }

    /**
     * The goods whose title holds the keyword (all for an empty one), on the platform, sorted:
     * "2"/"salse_desc" sales down, "3"/"salse_asc" up, "4"/"price_desc" price down, "5"/"price_asc"
     * up, "6"/"couponamount_desc" coupon down, "7"/"couponamount_asc" up, "new" newest first;
     * anything else keeps the catalogue's order.
     */
    static JsonArray find(JsonArray from, String keyword, String platform, boolean couponOnly, String sort) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : from) {
            JsonObject g = e.getAsJsonObject();
            if (!g.get("title").getAsString().toLowerCase().contains(keyword.trim().toLowerCase())) continue;
            if (!onPlatform(g, platform) || couponOnly && num(g, "coupon_money") <= 0) continue;
            found.add(g);
        }
        Comparator<JsonObject> order = null;
        switch (sort) {
            case "2": case "salse_desc": case "3": case "salse_asc":
                order = Comparator.comparingDouble(g -> num(g, "month_sales"));
                break;
            case "4": case "price_desc": case "5": case "price_asc":
                order = Comparator.comparingDouble(g -> num(g, "coupon_price"));
                break;
            case "6": case "couponamount_desc": case "7": case "couponamount_asc":
                order = Comparator.comparingDouble(g -> num(g, "coupon_money"));
                break;
            case "new":
                order = Comparator.comparingDouble(g -> -num(g, "num_iid"));
                break;
        }
        if (order != null) {
            boolean down = sort.equals("2") || sort.equals("4") || sort.equals("6") || sort.endsWith("_desc");
            found.sort(down ? order.reversed() : order);
        }
        JsonArray out = new JsonArray();
        for (JsonObject g : found) out.add(g);
        return out;
    }

    static void register() {
        route("/index/Search/goods", r -> Catalogue.goodsPage(r, find(list("goods"), r.get("keyword"), r.get("goods_type"),
                "true".equals(r.get("has_coupon")), r.get("sort")), r.getInt("page", 1)));
        route("/index/Search/tb", r -> Catalogue.goodsPage(r, find(list("goods"), r.get("keyword"),
                "pinduoduo".equals(r.get("shoptype")) ? "3" : "1", false, r.get("type")), r.getInt("page", 1)));
        route("/index/Goods/list", r -> Catalogue.goodsPage(r, find(Catalogue.inCategory(r.get("cate_id")), r.get("keyword"),
                r.get("goods_type"), false, r.get("sort")), r.getInt("page", 1)));
        route("/index/Goods/jd", r -> {
            JsonArray jd = new JsonArray();
            for (JsonElement e : page(find(list("goods"), r.get("keyword"), "4", false, r.get("sort")), r.getInt("page", 1), Catalogue.PAGE_SIZE)) {
                JsonObject g = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("imageurl", r.abs(g.get("pict_url").getAsString()));
                o.add("skuName", g.get("title"));
                o.add("wlPrice", g.get("coupon_price"));
                o.add("pcPrice", g.get("price"));
                o.add("inOrderCount", g.get("month_sales"));
                o.add("skuId", g.get("num_iid"));
                JsonObject coupon = new JsonObject();
                coupon.add("discount", g.get("coupon_money"));
                coupon.add("link", g.get("coupon_click_url"));
                JsonArray coupons = new JsonArray();
                coupons.add(coupon);
                o.add("couponList", coupons);
                jd.add(o);
            }
            return reply(200, "", jd);
        });
    }
}
