/*
 * Stand-in for the app's own server: the operations of its lists.php (cuisines, provinces per
 * country, activities, foods and activities with their kcal, hints, live cards), read from the data
 * files, and the pages the live cards open (live.php?id=...).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;

final class ListOps {

    private final Catalog cat;
    private final Map<String, Integer> hintsGiven = new HashMap<>();   // per token (or "" without one)

    ListOps(Catalog cat) {
        this.cat = cat;
    }

    JsonObject handle(StubServer.Req r, String baseUrl) {
        switch (r.act) {
            case "getCuisinesList": return ok(cat.cuisines);
            case "getStatesPerCountry": return provinces(r);
            case "getActivitiesList": return ok(activities());
            case "getKcalFoodList": return foods();
            case "getKcalActivitiesList": return kcalActivities();
            case "getRandomHint": return hint(r);
            case "getLiveInfo": return live(baseUrl);
            default: return null;
        }
    }

    private JsonObject provinces(StubServer.Req r) {
        String country = r.text("country_code");
        Map<String, String> byCode = country == null ? null : cat.provinces.get(country.toUpperCase());
        Map<String, String> sorted = new LinkedHashMap<>();
        if (byCode != null) {
            TreeMap<String, String> byName = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            byCode.forEach((code, name) -> byName.put(name, code));
            byName.forEach((name, code) -> sorted.put(code, name));
        }
        return ok(sorted);
    }

    /** The activities file without the server-only MET values. */
    private JsonObject activities() {
        JsonObject out = cat.activities.deepCopy();
        for (String part : new String[]{"daily", "weekly"})
            for (JsonElement e : out.getAsJsonArray(part)) {
                JsonObject o = e.getAsJsonObject();
                o.remove("met");
                if (o.has("activities") && o.get("activities").isJsonArray())
                    for (JsonElement a : o.getAsJsonArray("activities")) a.getAsJsonObject().remove("met");
            }
        return out;
    }

    private JsonObject foods() {
        JsonArray list = new JsonArray();
        for (Catalog.Food f : cat.foods)
            list.add(obj("id", f.id(), "name", f.name(), "kcal", String.valueOf(Math.round(f.kcal100()))));
        return ok(obj("list", list));
    }

    /** fact = kcal burned per minute by a person of the reference weight (settings) at the activity's MET. */
    private JsonObject kcalActivities() {
        double weight = cat.number("referenceWeightKg");
        JsonArray list = new JsonArray();
        for (Catalog.KcalActivity a : cat.kcalActivities)
            list.add(obj("id", a.id(), "name", a.name(), "fact", Math.round(a.met() * weight / 60.0 * 100) / 100.0));
        return ok(obj("list", list));
    }

    /** The hints in turn, each caller (token) from the first one. */
    private JsonObject hint(StubServer.Req r) {
        String key = r.str("userToken") == null ? "" : r.str("userToken");
        int n = hintsGiven.merge(key, 1, Integer::sum) - 1;
        JsonObject h = cat.hints.get(n % cat.hints.size()).getAsJsonObject();
        return ok(obj("text", h.get("text").getAsString(), "imgUrl", null, "imgId", h.get("imgId").getAsString()));
    }

    private JsonObject live(String baseUrl) {
        JsonArray list = new JsonArray();
        for (JsonElement e : cat.live) {
            JsonObject c = e.getAsJsonObject();
            String id = c.get("id").getAsString();
            list.add(obj("id", id, "url", baseUrl + "live.php?id=" + id, "card_title", c.get("card_title").getAsString(),
                    "card_img", c.get("card_img").getAsString(), "section_name", c.get("section_name").getAsString()));
        }
        return ok(obj("list", list));
    }

    /** The page a live card opens, or null for an unknown id. */
    String livePage(String id) {
        for (JsonElement e : cat.live) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("id").getAsString().equals(id))
                return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(c.get("card_title").getAsString())
                        + "</title></head><body><h1>" + escape(c.get("card_title").getAsString()) + "</h1><p>"
                        + escape(c.get("body").getAsString()) + "</p></body></html>";
        }
        return null;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
