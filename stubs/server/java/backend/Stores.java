/*
 * Part of the back-end stand-in (see Backend): local shops near a position with their distance,
 * a shop's details and comments, the provinces, cities and districts, and store applications.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.Backend.find;
import static backend.Backend.list;
import static backend.Backend.reply;
import static backend.Backend.reply2;
import static backend.Backend.route;

class Stores {
    /** The nine pictures of an application, in the order the app asks for them. */
    static final String[] PHOTOS = {"Identity_card", "after_identity_card", "hand_idcard", "business_license",
            "Industry_license", "shop_door_picture", "shop_environment_picture", "opening_permit", "signature"};

    /** Metres between the request's position (lat, lng) and the shop's, along the earth's surface. */
    static double metres(Backend.Request r, JsonObject shop) {
        double lat1 = Math.toRadians(number(r.get("lat"))), lat2 = Math.toRadians(shop.get("latitude").getAsDouble());
        double dLng = Math.toRadians(shop.get("longitude").getAsDouble() - number(r.get("lng")));
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** True when the request gives a position; the app sends 0, 0 before it has a fix. */
    static boolean located(Backend.Request r) {
        return number(r.get("lat")) != 0 || number(r.get("lng")) != 0;
    }

    /** The shop with its distance from the request's position, as "850m" or "2.4km"; none without a position. */
    static JsonObject withDistance(Backend.Request r, JsonObject shop) {
        double m = metres(r, shop);
        JsonObject out = shop.deepCopy();
        if (!located(r)) return out;
        out.addProperty("juli", m < 1000 ? Math.round(m) + "m" : String.format("%.1fkm", m / 1000));
        return out;
    }

    /** The places directly under the place with the id, searched at every level; none for an unknown id. */
    static JsonArray under(JsonArray places, String id) {
        for (JsonElement e : places) {
            JsonObject place = e.getAsJsonObject();
            if (!place.has("children")) continue;
            if (place.get("id").getAsString().equals(id)) return place.getAsJsonArray("children");
            JsonArray found = under(place.getAsJsonArray("children"), id);
            if (found != null) return found;
        }
        return null;
    }

    static void register() {
        route("/index/Shop/nearby", r -> {
            List<JsonObject> shops = new ArrayList<>();
            for (JsonElement e : list("shops")) shops.add(e.getAsJsonObject());
            if (located(r)) shops.sort(Comparator.comparingDouble(s -> metres(r, s)));
            JsonArray out = new JsonArray();
            for (JsonObject shop : shops) out.add(withDistance(r, shop));
            return reply(200, "", out);
        });
        route("/index/Shop/detail", r -> {
            JsonObject shop = find("shops", "id", r.get("id"));
            JsonArray out = new JsonArray();
            if (shop != null) out.add(withDistance(r, shop));
            return reply(shop == null ? 400 : 200, shop == null ? "该商家不存在" : "", out);
        });
        route("/index/Shop/comments", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : list("shop_comments")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(r.get("id"))) out.add(e);
            }
            return reply(200, "", out);
        });
        Backend.Route places = r -> {
            JsonArray level = r.get("id").isEmpty() ? list("areas") : under(list("areas"), r.get("id"));
            JsonArray out = new JsonArray();
            for (JsonElement e : level == null ? new JsonArray() : level) {
                JsonObject place = new JsonObject();
                place.add("id", e.getAsJsonObject().get("id"));
                place.add("name", e.getAsJsonObject().get("name"));
                out.add(place);
            }
            return reply(200, "", out);
        };
        route("/index/City/sheng", places);
        route("/index/City/shi", places);
        route("/index/City/qu", places);
        route("/index/Shop/apply", r -> {
            JsonObject user = Accounts.user(r);
            if (user == null) return Accounts.notLoggedIn();
            for (String photo : PHOTOS) {
                if (!r.files.containsKey(photo)) return reply2(400, "缺少照片 " + photo, null);
            }
            if (!Accounts.checkCode(r.get("binding_phone"), r.get("captcha"))) return reply2(400, "验证码错误", null);
            JsonObject application = new JsonObject();
            for (Map.Entry<String, String> field : r.params.entrySet()) {
                if (!field.getKey().equals("token")) application.addProperty(field.getKey(), field.getValue());
            }
            for (String photo : PHOTOS) application.addProperty(photo, r.files.get(photo).length);
            application.addProperty("user", user.get("id").getAsString());
            application.addProperty("through_state", "0");
            list("shop_applies").add(application);
            JsonObject result = new JsonObject();
            result.addProperty("through_state", "0");
            return reply2(200, "提交成功，等待审核", result);
        });
    }
}
