/*
 * Stand-in for the app's own server: the plain data files it answers from (stubs/server/data/, or
 * the folder named by the system property stubserver.data) — settings, cuisines, provinces,
 * activities, foods with their kcal, recipes, grocery families, hints, live cards and texts.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Catalog {

    record Food(int id, String name, double kcal100, String unit, String family) { }

    record KcalActivity(int id, String name, double met) { }

    record Portion(Food food, double qty) { }

    record Recipe(int id, String slot, String name, Set<String> cuisines, boolean vegetarian,
                  Set<Integer> foods, String video, String text, List<Portion> ingredients, double kcal) { }

    /** One meal of a diet day: its name, the recipe slot it draws from, its share of the day's kcal. */
    record Meal(String name, String slot, String sandwichSlot, double share) { }

    final JsonObject settings;
    final JsonObject cuisines;
    final JsonObject activities;
    final JsonArray families;
    final JsonArray hints;
    final JsonArray live;
    final JsonObject texts;
    final List<Food> foods = new ArrayList<>();
    final Map<String, Food> foodByName = new HashMap<>();
    final List<KcalActivity> kcalActivities = new ArrayList<>();
    final List<Recipe> recipes = new ArrayList<>();
    final Map<Integer, Recipe> recipeById = new HashMap<>();
    final List<Meal> meals = new ArrayList<>();
    final Map<String, Map<String, String>> provinces = new HashMap<>();

    /** stubs/server/data under the working directory, unless the system property stubserver.data names another folder. */
    static Path dataDir() {
        return Paths.get(System.getProperty("stubserver.data", "stubs/server/data")).toAbsolutePath();
    }

    static Catalog load(Path dir) throws IOException {
        if (!Files.isDirectory(dir))
            throw new IOException("data folder not found: " + dir + " (run from the project root or set -Dstubserver.data)");
        return new Catalog(dir);
    }

    private Catalog(Path dir) throws IOException {
        settings = object(dir, "settings.json");
        for (String key : settings.keySet()) {                   // -Dstubserver.<key>=value overrides a plain setting
            String over = System.getProperty("stubserver." + key);
            if (over != null && settings.get(key).isJsonPrimitive()) settings.addProperty(key, over);
        }
        cuisines = object(dir, "cuisines.json");
        activities = object(dir, "activities.json");
        families = object(dir, "families.json").getAsJsonArray("families");
        hints = object(dir, "hints.json").getAsJsonArray("hints");
        live = object(dir, "live.json").getAsJsonArray("cards");
        texts = object(dir, "texts.json");

        for (List<String> r : csv(dir, "foods.csv")) {
            Food f = new Food(Integer.parseInt(r.get(0)), r.get(1), Double.parseDouble(r.get(2)), r.get(3), r.get(4));
            foods.add(f);
            foodByName.put(f.name().toLowerCase(), f);
        }
        for (List<String> r : csv(dir, "kcal_activities.csv"))
            kcalActivities.add(new KcalActivity(Integer.parseInt(r.get(0)), r.get(1), Double.parseDouble(r.get(2))));
        for (List<String> r : csv(dir, "provinces.csv"))
            provinces.computeIfAbsent(r.get(0).toUpperCase(), k -> new LinkedHashMap<>()).put(r.get(1), r.get(2));

        for (JsonElement e : settings.getAsJsonArray("meals")) {
            JsonObject m = e.getAsJsonObject();
            meals.add(new Meal(m.get("name").getAsString(), m.get("slot").getAsString(),
                    m.has("sandwichSlot") ? m.get("sandwichSlot").getAsString() : m.get("slot").getAsString(),
                    m.get("share").getAsDouble()));
        }

        for (JsonElement e : object(dir, "recipes.json").getAsJsonArray("recipes")) {
            JsonObject o = e.getAsJsonObject();
            int id = o.get("id").getAsInt();
            List<Portion> ingredients = new ArrayList<>();
            double kcal = 0;
            for (JsonElement i : o.getAsJsonArray("ingredients")) {
                JsonArray pair = i.getAsJsonArray();
                Food f = foodByName.get(pair.get(0).getAsString().toLowerCase());
                if (f == null) throw new IOException("recipes.json: recipe " + id + " names an ingredient missing from foods.csv: " + pair.get(0));
                double qty = pair.get(1).getAsDouble();
                ingredients.add(new Portion(f, qty));
                kcal += qty * f.kcal100() / 100.0;
            }
            Set<String> cuisineSet = new LinkedHashSet<>();
            for (JsonElement c : o.getAsJsonArray("cuisines")) cuisineSet.add(c.getAsString());
            Set<Integer> foodSet = new LinkedHashSet<>();
            for (JsonElement c : o.getAsJsonArray("foods")) foodSet.add(c.getAsInt());
            Recipe r = new Recipe(id, o.get("slot").getAsString(), o.get("name").getAsString(), cuisineSet,
                    o.has("vegetarian") && o.get("vegetarian").getAsBoolean(), foodSet,
                    o.has("video") ? o.get("video").getAsString() : null,
                    o.has("text") ? o.get("text").getAsString() : null,
                    Collections.unmodifiableList(ingredients), kcal);
            if (recipeById.put(id, r) != null) throw new IOException("recipes.json: recipe id " + id + " repeats");
            recipes.add(r);
        }
    }

    String setting(String key) {
        return settings.get(key).getAsString();
    }

    double number(String key) {
        return Double.parseDouble(setting(key));
    }

    String text(String key) {
        return texts.get(key).getAsString();
    }

    /** The meal of a diet day with this name, or null. */
    Meal meal(String name) {
        for (Meal m : meals) if (m.name().equalsIgnoreCase(name == null ? "" : name.trim())) return m;
        return null;
    }

    /** The MET of a daily activity by its index, a weekly type by its index, or a sport by its ID. */
    Double dailyMet(int index) {
        for (JsonElement e : activities.getAsJsonArray("daily")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("index").getAsInt() == index) return o.get("met").getAsDouble();
        }
        return null;
    }

    JsonObject weeklyType(int index) {
        for (JsonElement e : activities.getAsJsonArray("weekly")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("index").getAsInt() == index) return o;
        }
        return null;
    }

    Double sportMet(JsonObject weeklyType, int id) {
        if (weeklyType == null || !weeklyType.has("activities") || !weeklyType.get("activities").isJsonArray()) return null;
        for (JsonElement e : weeklyType.getAsJsonArray("activities")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("ID").getAsInt() == id) return o.get("met").getAsDouble();
        }
        return null;
    }

    /** A JSON data file's object, without its "_about" note. */
    private static JsonObject object(Path dir, String name) throws IOException {
        JsonObject o = JsonParser.parseString(Files.readString(dir.resolve(name), StandardCharsets.UTF_8)).getAsJsonObject();
        o.remove("_about");
        return o;
    }

    /** Rows of a CSV file without "#" note lines and the header line; fields may be "quoted" (with "" for a quote). */
    private static List<List<String>> csv(Path dir, String name) throws IOException {
        List<List<String>> rows = new ArrayList<>();
        List<String> lines = Files.readAllLines(dir.resolve(name), StandardCharsets.UTF_8);
        boolean header = true;
        for (String line : lines) {
            if (line.isBlank() || line.startsWith("#")) continue;
            if (header) { header = false; continue; }
            List<String> fields = new ArrayList<>();
            StringBuilder cur = new StringBuilder();
            boolean quoted = false;
            for (int i = 0; i < line.length(); i++) {
                char c = line.charAt(i);
                if (quoted) {
                    if (c == '"' && i + 1 < line.length() && line.charAt(i + 1) == '"') { cur.append('"'); i++; }
                    else if (c == '"') quoted = false;
                    else cur.append(c);
                } else if (c == '"') quoted = true;
                else if (c == ',') { fields.add(cur.toString().trim()); cur.setLength(0); }
                else cur.append(c);
            }
            fields.add(cur.toString().trim());
            rows.add(fields);
        }
        return rows;
    }
}
