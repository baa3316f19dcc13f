/*
 * Part of the back-end stand-in (see Backend): the goods catalogue and the home page's parts
 * (categories, banner, menu, recommendations), goods pages by category, and placeholder pictures.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import static backend.Backend.list;
import static backend.Backend.page;
import static backend.Backend.reply;
import static backend.Backend.route;

class Catalogue {
    static final int PAGE_SIZE = 10;

    /** A goods item as the app reads it: full picture addresses, and love "1" when the user keeps it. */
    static JsonObject goods(Backend.Request r, JsonObject g) {
        JsonObject o = g.deepCopy();
        o.addProperty("pict_url", r.abs(g.get("pict_url").getAsString()));
        o.addProperty("sellerpict", r.abs(g.get("sellerpict").getAsString()));
        o.add("small_images", absAll(r, g.getAsJsonArray("small_images")));
        o.add("contont", absAll(r, g.getAsJsonArray("contont")));
        JsonObject user = Accounts.user(r);
        boolean love = user != null && user.has("loves") && user.getAsJsonArray("loves").contains(g.get("num_iid"));
        o.addProperty("love", love ? "1" : "0");
        return o;
    }

    static JsonArray goodsList(Backend.Request r, JsonArray items) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) out.add(goods(r, e.getAsJsonObject()));
        return out;
    }

    /** A page of goods {code, page (the next one), count (a full page's size), result}. */
    static JsonObject goodsPage(Backend.Request r, JsonArray all, int page) {
        JsonObject o = reply(200, "", goodsList(r, page(all, page, PAGE_SIZE)));
        o.addProperty("page", String.valueOf(page + 1));
        o.addProperty("count", PAGE_SIZE);
        return o;
    }

    static JsonArray absAll(Backend.Request r, JsonArray items) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) out.add(r.abs(e.getAsString()));
        return out;
    }

    /** Items with their picture field, and a type "1" item's web page, made a full address. */
    static JsonArray pictures(Backend.Request r, String name, String field) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty(field, r.abs(o.get(field).getAsString()));
            if (o.has("type") && o.get("type").getAsString().equals("1")) o.addProperty("url", r.abs(o.get("url").getAsString()));
            out.add(o);
        }
        return out;
    }

    static JsonArray inCategory(String cateId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list("goods")) {
            if (cateId.isEmpty() || cateId.equals("0") || e.getAsJsonObject().get("cate_id").getAsString().equals(cateId)) out.add(e);
        }
        return out;
    }

    static void register() {
        route("/index/index/generallyss", r -> reply(200, "", pictures(r, "categories", "pict_url")));
        route("/index/Index/menu", r -> reply(200, "", pictures(r, "menu", "banner")));
        route("/index/Index/tj", r -> reply(200, "", pictures(r, "tj", "banner")));
        route("/index/Index/banner", r -> {
            JsonObject o = reply(200, "", null);
            o.add("data", pictures(r, "banners", "banner"));
            return o;
        });
        route("/index/Spendmoney/home_share_goods_sb", r -> goodsPage(r, list("goods"), r.getInt("page", 1)));
        route("/index/Goods/types", r -> {
            JsonArray types = pictures(r, "categories", "pict_url");
            types.get(0).getAsJsonObject().addProperty("category_name", "全部");
            return reply(200, "", types);
        });
        route("/index/Goods/type_list", r -> {
            JsonObject o = goodsPage(r, Search.find(inCategory(r.get("cate_id")), r.get("keyword"), "5", false, "0"), r.getInt("page", 1));
            o.addProperty("banner", r.base() + "/static/cate_banner" + r.get("cate_id") + ".png");
            return o;
        });
        route("/index/Goods/menu_list", r -> goodsPage(r, Search.find(inCategory(r.get("cate_id")), "",
                menuPlatform(r.get("goods_type")), false, r.get("sort")), r.getInt("page", 1)));
        route("/index/SpendMoney/hdkcategoods", r -> goodsPage(r, inCategory(r.get("cate_id")), r.getInt("page", 1)));
    }

    /** The search platform of a category page's tab: 1 Taobao, 2 JD, 3 (deals) with a coupon, 4 all. */
    static String menuPlatform(String tab) {
        switch (tab) {
            case "1":
                return "1";
            case "2":
                return "4";
            case "3":
                return "2";
            default:
                return "5";
        }
    }

    /** A solid picture for any /static/<name>.png, its colour taken from the name. */
    static byte[] picture(String path) throws Exception {
        BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((path.hashCode() & 0xffff) / 65535f, 0.35f, 0.9f);
        for (int x = 0; x < 120; x++) for (int y = 0; y < 120; y++) image.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
