/*
 * Part of the back-end stand-in (see Backend): the brand tab's categories and goods, and the share
 * material of the circle tab (video goods by category, promotion videos), paged.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static backend.Backend.list;
import static backend.Backend.page;
import static backend.Backend.reply;
import static backend.Backend.route;

class Brands {

    /** The goods sorted by their sales, most sold first. */
    static JsonArray bestSelling() {
        return Search.find(list("goods"), "", "1", false, "2");
    }

    static JsonArray first(JsonArray items, int n) {
        return page(items, 1, n);
    }

    static void register() {
        route("/index/Brand/types", r -> reply(200, "", list("brand_types")));
        route("/index/Brand/day", r -> reply(200, "", Catalogue.goodsList(r, first(bestSelling(), 10))));
        route("/index/Brand/shop", r -> reply(200, "", Catalogue.goodsList(r, first(Search.find(list("goods"), "", "2", false, "6"), 3))));
        route("/index/Circle/goods", r -> {
            JsonArray videos = new JsonArray();
            for (JsonElement e : Catalogue.inCategory(r.get("cate_id"))) {
                if (e.getAsJsonObject().has("video_url")) videos.add(e);
            }
            return Catalogue.goodsPage(r, videos, r.getInt("page", 1));
        });
        route("/index/Circle/videos", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : page(list("promo_videos"), r.getInt("page", 1), Catalogue.PAGE_SIZE)) {
                JsonObject v = e.getAsJsonObject().deepCopy();
                for (String field : new String[]{"pict_url", "video_url", "link"}) v.addProperty(field, r.abs(v.get(field).getAsString()));
                out.add(v);
            }
            return reply(200, "", out);
        });
    }
}
