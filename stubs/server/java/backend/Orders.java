/*
 * Part of the back-end stand-in (see Backend): commission orders of the user and their team with
 * filters, sorting, order-number search and paging; the user's own orders; sales orders by type.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static backend.Backend.find;
import static backend.Backend.list;
import static backend.Backend.page;
import static backend.Backend.reply;
import static backend.Backend.route;

class Orders {

    static Set<String> ids(List<JsonObject> users) {
        Set<String> out = new HashSet<>();
        for (JsonObject u : users) out.add(u.get("id").getAsString());
        return out;
    }

    /**
     * The commission orders a tab shows: type "1" the direct members', "3" the members they
     * invited, "2" the settled ones, else all of the user's and the team's; user_type "2" the
     * team's in the fans' form. order "1" newest first, "2" settled first, "3" highest commission.
     */
    static JsonObject taoOrders(Backend.Request r) {
        JsonObject user = Accounts.user(r);
        if (user == null) return Accounts.notLoggedIn();
        Set<String> direct = ids(Money.invitees(user)), second = ids(Money.secondLevel(user));
        Set<String> shown = new HashSet<>();
        boolean fans = "2".equals(r.get("user_type"));
        if ("1".equals(r.get("type"))) shown.addAll(direct);
        else if ("3".equals(r.get("type"))) shown.addAll(second);
        else {
            shown.addAll(direct);
            shown.addAll(second);
            if (!fans) shown.add(user.get("id").getAsString());
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : list("tao_orders")) {
            JsonObject o = e.getAsJsonObject();
            if (!shown.contains(o.get("user").getAsString())) continue;
            if ("2".equals(r.get("type")) && !"3".equals(o.get("tk_status").getAsString())) continue;
            if (!r.get("order_sn").isEmpty() && !o.get("trade_id").getAsString().contains(r.get("order_sn"))) continue;
            found.add(o);
        }
        Comparator<JsonObject> newest = Comparator.comparing(o -> o.get("tk_create_time").getAsString());
        switch (r.get("order")) {
            case "2":
                found.sort(Comparator.<JsonObject, Boolean>comparing(o -> !"3".equals(o.get("tk_status").getAsString())).thenComparing(newest.reversed()));
                break;
            case "3":
                found.sort(Comparator.comparingDouble((JsonObject o) -> Double.parseDouble(o.get("commission").getAsString())).reversed());
                break;
            default:
                found.sort(newest.reversed());
        }
        JsonArray out = new JsonArray();
        for (JsonObject o : found) {
            JsonObject row = o.deepCopy();
            if (fans) {
                JsonObject from = find("users", "id", o.get("user").getAsString());
                row.add("order_sn", o.get("trade_id"));
                row.add("name", from.get("nickname"));
                row.add("amount_pay", o.get("alipay_total_price"));
                row.add("re_money", o.get("commission"));
                row.add("add_time", o.get("tk_create_time"));
                row.addProperty("order_state", "3".equals(o.get("tk_status").getAsString()) ? "已结算" : "未结算");
            }
            out.add(row);
        }
        return reply(200, "", page(out, r.getInt("page", 1), Catalogue.PAGE_SIZE));
    }

    static void register() {
        route("/index/Order/tao", Orders::taoOrders);
        route("/index/Order/mine", r -> {
            JsonObject user = Accounts.user(r);
            if (user == null) return Accounts.notLoggedIn();
            JsonArray mine = new JsonArray();
            for (JsonElement e : list("my_orders")) {
                JsonObject o = e.getAsJsonObject();
                if (!o.get("user").getAsString().equals(user.get("id").getAsString())) continue;
                JsonObject row = o.deepCopy();
                row.addProperty("pict_url", r.abs(o.get("pict_url").getAsString()));
                mine.add(row);
            }
            return reply(200, "", page(mine, r.getInt("page", 1), Catalogue.PAGE_SIZE));
        });
        route("/index/Order/sales", r -> {
            JsonObject user = Accounts.user(r);
            if (user == null) return Accounts.notLoggedIn();
            JsonObject result = new JsonObject();
            for (String group : new String[]{"selfpdd", "selftb", "selfjd", "p2_jd", "p2_tb", "p2_pdd"}) result.add(group, new JsonArray());
            for (JsonElement e : list("sales")) {
                JsonObject o = e.getAsJsonObject();
                if (!o.get("user").getAsString().equals(user.get("id").getAsString())) continue;
                String type = r.get("type"), level = o.get("level").getAsString();
                if ("2".equals(type) && !level.equals("self") || "3".equals(type) && !level.equals("p2")
                        || "4".equals(type) && !o.get("state").getAsString().equals("done")) continue;
                JsonObject row = o.deepCopy();
                row.addProperty("pict_url", r.abs(o.get("pict_url").getAsString()));
                result.getAsJsonArray((level.equals("self") ? "self" : "p2_") + o.get("platform").getAsString()).add(row);
            }
            return reply(200, "", result);
        });
    }
}
