/*
 * Stand-in for the app's own server: the operations of its diets.php. A diet is stored as its
 * parameters (cuisine, vegetarian, lunch type, food exclusions, target, weight, height, activities);
 * its days, grocery lists, substitutes and weight history are built from them, the recipe table in
 * the data files and the day the diet was made. No real diet generation: one recipe a meal, picked
 * in turn from the recipes the diet allows and portioned to the meal's share of the diet's kcal.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;
import static stubserver.UserOps.E_INPUT;
import static stubserver.UserOps.E_NO_DIET;

final class DietOps {

    static final int E_DIET_EXISTS = 31, E_UPDATE_LOCKED = 33, E_WEIGHT_LOCKED = 40;

    private final Store store;
    private final Catalog cat;
    private final UserOps users;

    DietOps(Store store, Catalog cat, UserOps users) {
        this.store = store;
        this.cat = cat;
        this.users = users;
    }

    JsonObject handle(StubServer.Req r) {
        switch (r.act) {
            case "createUserAndDiet": return createUserAndDiet(r, false);
            case "createUserOAuthAndDiet": return createUserAndDiet(r, true);
            default: break;
        }
        JsonObject empty = emptyData(r.act);
        if (empty == null) return null;                                   // not an operation of diets.php
        Store.User u = store.byToken(r.str("userToken"));
        if (u == null) return UserOps.sessionExpired(empty);
        if (r.act.equals("newDiet") || r.act.equals("restoreDiet")) return newDiet(r, u);
        Store.Diet d = u.diet;
        if (d == null) return fail(E_NO_DIET, "You have no active diet. Create one first.", empty);
        switch (r.act) {
            case "getDiet": return ok(dietInfo(d));
            case "updateDietOptions": case "updateDietActivities": case "updateDietPreferences":
                if (!updateAllowed(d)) return fail(E_UPDATE_LOCKED, "You can change your diet again from " + nextUpdate(d) + ".", obj("value", null));
                if (r.act.equals("updateDietOptions")) return updateOptions(r, d);
                return r.act.equals("updateDietActivities") ? updateActivities(r, u, d) : updatePreferences(r, d);
            case "getDietDayJson": return ok(dietDays(d, r.lang));
            case "getGroceryList": return ok(groceries(d));
            case "saveSelection": return saveSelection(r, d);
            case "getSubstiList": return substitutes(r, d);
            case "saveSubstitution": return saveSubstitution(r, d);
            case "getWeightInfo": return ok(weightInfo(d));
            case "weightCheck": return weightCheck(r, u, d);
            default: return null;
        }
    }

    /** The data an error reply carries for each act, shaped so the screen that reads it does not break. */
    private JsonObject emptyData(String act) {
        String today = store.today().toString();
        switch (act) {
            case "newDiet": case "restoreDiet": return obj("dietUUID", "");
            case "updateDietOptions": case "updateDietActivities": case "updateDietPreferences": return obj("value", null);
            case "getDiet": case "weightCheck": case "saveSubstitution": return new JsonObject();   // not read on errors
            case "getDietDayJson": return obj("dateDietDayValidity", null, "dateDietDayLastUpdate", null, "nbDays", "0", "lang", "",
                    "dateFirst", "", "dateLast", "", "kcalDiet", "", "dietDays", new JsonArray());
            case "getGroceryList": case "saveSelection": return obj("families", new JsonArray(), "groceryList", null);
            case "getSubstiList": return obj("mealName", null, "recipes", new JsonArray());
            case "getWeightInfo": return obj("histogram", new JsonArray(), "isFollowup", false,
                    "lastWeightCheck", obj("date", today, "weight", "0", "noWeightChecksInserted", true, "editing", false),
                    "nextWeightCheck", obj("date", today, "unlocked", false));
            default: return null;
        }
    }

    // ----------------------------------------------------------------------------------------
    // Making and changing a diet
    // ----------------------------------------------------------------------------------------

    private JsonObject newDiet(StubServer.Req r, Store.User u) {
        boolean restart = r.act.equals("restoreDiet");
        if (!restart && u.diet != null) return fail(E_DIET_EXISTS, "You already have an active diet.", obj("dietUUID", u.diet.uuid));
        if (restart && u.diet == null) return fail(E_NO_DIET, "You have no diet to restart.", obj("dietUUID", ""));
        Store.Diet d = new Store.Diet();
        String error = readDiet(r.data, d);
        if (error != null) return fail(E_INPUT, error, obj("dietUUID", ""));
        begin(u, d);
        return ok(obj("dietUUID", d.uuid));
    }

    private JsonObject createUserAndDiet(StubServer.Req r, boolean oauth) {
        JsonObject notCreated = obj("userToken", "", "dietCreated", false);
        if (!r.data.has("userData") || !r.data.get("userData").isJsonObject())
            return fail(E_INPUT, "The user's data is missing.", notCreated);
        Store.Diet d = new Store.Diet();
        String error = readDiet(r.data, d);
        if (error != null) return fail(E_INPUT, error, notCreated);
        Object made = users.createAccount(r.data.getAsJsonObject("userData"), oauth, r.lang);
        if (made instanceof JsonObject) {
            JsonObject reply = (JsonObject) made;
            reply.add("data", notCreated);
            return reply;
        }
        Store.User u = (Store.User) made;
        begin(u, d);
        return ok(obj("userToken", store.newToken(u), "dietCreated", true));
    }

    void begin(Store.User u, Store.Diet d) {
        d.created = d.lastUpdate = d.daysLastUpdate = d.groceryLastUpdate = store.now();
        u.lastWeight = d.startWeight;
        u.lastHeight = d.height;
        u.lastUpdate = store.now();
        Energy.recompute(u, d, cat, store.today());
        u.diet = d;
    }

    /** Reads every diet parameter of newDiet / restoreDiet / createUserAndDiet; returns an error text or null. */
    String readDiet(JsonObject data, Store.Diet d) {
        String error = readOptions(data, d);
        if (error == null) error = readExclusions(data, d);
        if (error == null) error = readActivities(data, d);
        if (error != null) return error;
        Integer target = StubServer.Req.integer(data, "targetWeight");
        Double weight = StubServer.Req.number(data, "weight"), height = StubServer.Req.number(data, "height");
        if (weight == null || weight < 30 || weight > 250) return "Enter a weight between 30 and 250 kg.";
        if (height == null || height < 100 || height > 250) return "Enter a height between 100 and 250 cm.";
        if (target == null || target < 30 || target > 250) return "Enter a target weight between 30 and 250 kg.";
        d.startWeight = weight;
        d.height = height;
        d.targetWeight = target;
        Integer followup = StubServer.Req.integer(data, "isFollowup");
        d.followup = followup != null && followup != 0 ? 1 : 0;
        return null;
    }

    String readOptions(JsonObject data, Store.Diet d) {
        String cuisine = StubServer.Req.str(data, "cuisine");
        if (cuisine == null || !cat.cuisines.has(cuisine.trim())) return "Choose a cuisine.";
        d.cuisine = cuisine.trim();
        d.vegetarian = flag(data, "isVegetarian");
        d.foodLunch = flag(data, "isFoodLunch");
        return null;
    }

    String readExclusions(JsonObject data, Store.Diet d) {
        Integer e1 = StubServer.Req.integer(data, "foodExclude1"), e2 = StubServer.Req.integer(data, "foodExclude2");
        d.exclude1 = e1 == null || e1 < 0 ? 0 : e1;
        d.exclude2 = e2 == null || e2 < 0 ? 0 : e2;
        return null;
    }

    String readActivities(JsonObject data, Store.Diet d) {
        Map<String, Integer> acts = new LinkedHashMap<>();
        int daily = 0;
        for (String kind : new String[]{"actDay", "actVac", "actMod"})
            for (int i = 1; i <= 16; i++) {
                Integer v = StubServer.Req.integer(data, kind + i);
                if (v == null || v == 0) continue;
                if (v < 0) return "Activity times can't be negative.";
                acts.put(kind + i, v);
                if (kind.equals("actDay")) daily += v;
            }
        if (daily > 1440) return "Your daily activities add up to more than 24 hours.";
        if (acts.keySet().stream().filter(k -> k.startsWith("actVac")).mapToInt(acts::get).sum() > 7 * 1440)
            return "Your weekly activities add up to more than a week.";
        d.activities.clear();
        d.activities.putAll(acts);
        return null;
    }

    private JsonObject updateOptions(StubServer.Req r, Store.Diet d) {
        String error = readOptions(r.data, d);
        if (error != null) return fail(E_INPUT, error, obj("value", null));
        d.substitutions.clear();
        touch(d);
        return ok("Your diet has been updated.", obj("value", "1"));
    }

    private JsonObject updateActivities(StubServer.Req r, Store.User u, Store.Diet d) {
        String error = readActivities(r.data, d);
        if (error != null) return fail(E_INPUT, error, obj("value", null));
        Energy.recompute(u, d, cat, store.today());
        touch(d);
        return ok("Your diet has been updated.", obj("value", "1"));
    }

    private JsonObject updatePreferences(StubServer.Req r, Store.Diet d) {
        readExclusions(r.data, d);
        d.substitutions.clear();
        touch(d);
        return ok("Your diet has been updated.", obj("value", "1"));
    }

    void touch(Store.Diet d) {
        d.lastUpdate = d.daysLastUpdate = d.groceryLastUpdate = d.settingsChanged = store.now();
    }

    /** A diet's settings may be changed once every dietUpdateIntervalDays; a new or restarted diet at once. */
    private boolean updateAllowed(Store.Diet d) {
        return d.settingsChanged == null || !store.today().isBefore(nextUpdate(d));
    }

    private LocalDate nextUpdate(Store.Diet d) {
        return d.settingsChanged.toLocalDate().plusDays((long) cat.number("dietUpdateIntervalDays"));
    }

    JsonObject dietInfo(Store.Diet d) {
        JsonObject o = obj(
                "isValid", "1",
                "isVegetarian", String.valueOf(d.vegetarian),
                "dietType", d.cuisine,
                "targetWeight", String.valueOf(d.targetWeight),
                "targetWeeks", String.valueOf(Energy.targetWeeks(d, cat)),
                "kcalDay", String.valueOf(d.kcalDay),
                "kcalDiet", String.valueOf(d.kcalDiet),
                "kcalVar", String.valueOf(d.kcalDiet - d.kcalDay),
                "foodExclude1", String.valueOf(d.exclude1),
                "foodExclude2", String.valueOf(d.exclude2),
                "isFoodLunch", String.valueOf(d.foodLunch),
                "isFollowup", String.valueOf(d.followup),
                "weight", Energy.kg(d.startWeight),
                "height", String.valueOf(Math.round(d.height)),
                "waist", null,
                "hip", null,
                "bmi", String.valueOf(Energy.bmi(d.startWeight, d.height)),
                "isSharedDiet", "0",
                "dietVersion", "5",
                "dateDietStart", d.created.toLocalDate().toString(),
                "dateLastDiet", windowStart(d, cat, store.today()).toString(),
                "dateCreated", Store.stamp(d.created),
                "dateLastUpdate", Store.stamp(d.lastUpdate),
                "dietUUID", d.uuid,
                "updateAllowed", updateAllowed(d));
        for (String kind : new String[]{"actDay", "actVac"})
            for (int i = 1; i <= 16; i++) o.addProperty(kind + i, String.valueOf(d.activities.getOrDefault(kind + i, 0)));
        for (int i = 1; i <= 2; i++) o.addProperty("actMod" + i, String.valueOf(d.activities.getOrDefault("actMod" + i, 0)));
        return o;
    }

    // ----------------------------------------------------------------------------------------
    // Diet days
    // ----------------------------------------------------------------------------------------

    static int days(Catalog cat) {
        return (int) cat.number("nbDays");
    }

    /** The first day of the diet period that holds today: periods of nbDays from the day the diet was made. */
    static LocalDate windowStart(Store.Diet d, Catalog cat, LocalDate today) {
        LocalDate start = d.created.toLocalDate();
        long since = Math.max(0, ChronoUnit.DAYS.between(start, today));
        return start.plusDays(since / days(cat) * days(cat));
    }

    JsonObject dietDays(Store.Diet d, String lang) {
        LocalDate first = windowStart(d, cat, store.today());
        LocalDate last = first.plusDays(days(cat) - 1);
        JsonArray list = new JsonArray();
        for (LocalDate day = first; !day.isAfter(last); day = day.plusDays(1)) list.add(day(d, day, lang));
        return obj("dateDietDayValidity", last.toString(), "dateDietDayLastUpdate", Store.stamp(d.daysLastUpdate),
                "nbDays", String.valueOf(days(cat)), "lang", d.cuisine, "dateFirst", first.toString(), "dateLast", last.toString(),
                "kcalDiet", String.valueOf(d.kcalDiet), "dietDays", list);
    }

    private JsonObject day(Store.Diet d, LocalDate date, String lang) {
        JsonArray meals = new JsonArray();
        for (int i = 0; i < cat.meals.size(); i++) {
            Catalog.Meal meal = cat.meals.get(i);
            JsonArray recipes = new JsonArray();
            recipes.add(recipe(recipeOn(d, date, i), d.kcalDiet * meal.share(), true));
            meals.add(obj("name", meal.name(), "recipes", recipes));
        }
        return obj("kcalDiet", String.valueOf(d.kcalDiet), "dayName", dayName(date, lang), "date", date.toString(), "lang", d.cuisine,
                "UUID", UUID.nameUUIDFromBytes((d.uuid + date).getBytes(StandardCharsets.UTF_8)).toString(), "meals", meals);
    }

    private static String dayName(LocalDate date, String lang) {
        String s = date.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.forLanguageTag(lang == null ? "en" : lang));
        return s.substring(0, 1).toUpperCase() + s.substring(1);
    }

    /** The recipe of meal number mealIndex on a date: the user's substitute, else the next allowed recipe in turn. */
    private Catalog.Recipe recipeOn(Store.Diet d, LocalDate date, int mealIndex) {
        Catalog.Meal meal = cat.meals.get(mealIndex);
        Integer chosen = d.substitutions.get(date + "|" + meal.name());
        if (chosen != null && cat.recipeById.containsKey(chosen)) return cat.recipeById.get(chosen);
        return plannedRecipe(d, date, mealIndex);
    }

    private Catalog.Recipe plannedRecipe(Store.Diet d, LocalDate date, int mealIndex) {
        List<Catalog.Recipe> allowed = allowed(d, cat.meals.get(mealIndex), d.cuisine);
        long dayIndex = ChronoUnit.DAYS.between(d.created.toLocalDate(), date);
        int seed = Math.floorMod(d.uuid.hashCode(), 97);
        return allowed.get((int) Math.floorMod(dayIndex + mealIndex * 3L + seed, (long) allowed.size()));
    }

    /** Whether a recipe may be served at a meal of this diet at all: its slot, vegetarian, the absolute exclusion. */
    private boolean fits(Store.Diet d, Catalog.Meal meal, Catalog.Recipe r) {
        String slot = d.foodLunch == 1 ? meal.sandwichSlot() : meal.slot();
        return r.slot().equals(slot) && (d.vegetarian == 0 || r.vegetarian()) && (d.exclude1 <= 0 || !r.foods().contains(d.exclude1));
    }

    /** The recipes a meal draws from: those that fit, of the cuisine when there are any, without the preferred exclusion when possible. */
    private List<Catalog.Recipe> allowed(Store.Diet d, Catalog.Meal meal, String cuisine) {
        List<Catalog.Recipe> list = new ArrayList<>();
        for (Catalog.Recipe r : cat.recipes) if (fits(d, meal, r)) list.add(r);
        if (list.isEmpty()) {   // the data has nothing that fits: keep the slot at least
            String slot = d.foodLunch == 1 ? meal.sandwichSlot() : meal.slot();
            for (Catalog.Recipe r : cat.recipes) if (r.slot().equals(slot)) list.add(r);
        }
        List<Catalog.Recipe> narrower = new ArrayList<>();
        for (Catalog.Recipe r : list) if (r.cuisines().contains("*") || r.cuisines().contains(cuisine)) narrower.add(r);
        if (!narrower.isEmpty()) list = narrower;
        narrower = new ArrayList<>();
        for (Catalog.Recipe r : list) if (d.exclude2 <= 0 || !r.foods().contains(d.exclude2)) narrower.add(r);
        if (!narrower.isEmpty()) list = narrower;
        return list;
    }

    /** A recipe portioned to kcal: name, id, video, colour, text and its scaled ingredients. */
    private JsonObject recipe(Catalog.Recipe r, double kcal, boolean dietDay) {
        double factor = kcal / r.kcal();
        JsonArray ingredients = new JsonArray();
        for (Catalog.Portion p : r.ingredients()) {
            long q = portion(p.qty() * factor);
            JsonObject i = obj("name", p.food().name(), "qty", q + " " + p.food().unit(), "qty_number", String.valueOf(q),
                    "unit", p.food().unit(), "family", p.food().family());
            if (!dietDay) { i.add("strike", null); i.add("color", null); }
            ingredients.add(i);
        }
        JsonObject o = obj("name", r.name(), "recipe_id", dietDay ? (Object) r.id() : String.valueOf(r.id()), "ingredients", ingredients);
        if (dietDay) {
            o.addProperty("video", r.video());
            o.addProperty("color", r.text() == null ? null : "blue");
            o.addProperty("text", r.text() == null ? null : r.text() + String.format(Locale.ROOT, cat.text("recipeKcal"), Math.round(kcal)));
        }
        return o;
    }

    private static long portion(double q) {
        return Math.max(1, q >= 50 ? Math.round(q / 5) * 5 : Math.round(q));
    }

    // ----------------------------------------------------------------------------------------
    // Substitutions
    // ----------------------------------------------------------------------------------------

    JsonObject substitutes(StubServer.Req r, Store.Diet d) {
        Catalog.Meal meal = cat.meal(r.str("mealName"));
        if (meal == null) return fail(E_INPUT, "Unknown meal " + r.str("mealName") + ".", obj("mealName", r.str("mealName"), "recipes", new JsonArray()));
        Double kcal = r.number("kcalDiet");
        String cuisine = r.text("dietType") != null && cat.cuisines.has(r.text("dietType")) ? r.text("dietType") : d.cuisine;
        Integer current = r.integer("recipeID");
        JsonArray recipes = new JsonArray();
        for (Catalog.Recipe x : allowed(d, meal, cuisine))
            if (current == null || x.id() != current) recipes.add(recipe(x, (kcal == null ? d.kcalDiet : kcal) * meal.share(), false));
        return ok(obj("mealName", meal.name(), "recipes", recipes));
    }

    JsonObject saveSubstitution(StubServer.Req r, Store.Diet d) {
        LocalDate first = d.created.toLocalDate(), end = windowStart(d, cat, store.today()).plusDays(days(cat) - 1);
        LocalDate date;
        try {
            String s = r.text("dateDietDayValidity");
            date = LocalDate.parse(s == null ? "" : s.substring(0, Math.min(10, s.length())));
        } catch (DateTimeParseException e) {
            return refused(d, windowStart(d, cat, store.today()), r.lang, "Which day? The date must be written yyyy-MM-dd.");
        }
        if (date.isBefore(first) || date.isAfter(end)) return refused(d, windowStart(d, cat, store.today()), r.lang, "The day " + date + " is not in your diet.");
        int mealIndex = cat.meals.indexOf(cat.meal(r.str("mealName")));
        if (mealIndex < 0) return refused(d, date, r.lang, "Unknown meal " + r.str("mealName") + ".");
        Catalog.Meal meal = cat.meals.get(mealIndex);
        Integer oldId = r.integer("oldRecipeID"), newId = r.integer("newRecipeID");
        if (oldId != null && oldId != recipeOn(d, date, mealIndex).id())
            return refused(d, date, r.lang, "That recipe is no longer in this meal. Reload your diet.");
        Catalog.Recipe chosen = newId == null ? null : cat.recipeById.get(newId);
        if (chosen == null || !fits(d, meal, chosen)) return refused(d, date, r.lang, "That recipe can't replace this meal.");
        if (chosen.id() == plannedRecipe(d, date, mealIndex).id()) d.substitutions.remove(date + "|" + meal.name());
        else d.substitutions.put(date + "|" + meal.name(), chosen.id());
        d.daysLastUpdate = d.groceryLastUpdate = store.now();
        return ok(substitutionData(d, date, r.lang, true));
    }

    /** A refused substitution: the message, and the day as it stands. */
    private JsonObject refused(Store.Diet d, LocalDate date, String lang, String message) {
        return fail(E_INPUT, message, substitutionData(d, date, lang, false));
    }

    private JsonObject substitutionData(Store.Diet d, LocalDate date, String lang, boolean valid) {
        String name = dayName(date, lang);
        String full = name + " " + date.format(DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.forLanguageTag(lang == null ? "en" : lang)));
        return obj("isValid", valid, "dateDietDayValidity", date.toString(), "dateDietDayLastUpdate", Store.stamp(d.daysLastUpdate),
                "lang", d.cuisine, "kcalDiet", d.kcalDiet, "dietDayName", name, "dietDayFullName", full, "dietDay", day(d, date, lang));
    }

    // ----------------------------------------------------------------------------------------
    // Grocery list
    // ----------------------------------------------------------------------------------------

    JsonObject groceries(Store.Diet d) {
        LocalDate first = windowStart(d, cat, store.today());
        LocalDate last = first.plusDays(days(cat) - 1);
        Map<Catalog.Food, Long> totals = new LinkedHashMap<>();
        for (LocalDate day = first; !day.isAfter(last); day = day.plusDays(1))
            for (int i = 0; i < cat.meals.size(); i++) {
                Catalog.Recipe r = recipeOn(d, day, i);
                double factor = d.kcalDiet * cat.meals.get(i).share() / r.kcal();
                for (Catalog.Portion p : r.ingredients()) totals.merge(p.food(), portion(p.qty() * factor), Long::sum);
            }
        List<String> familyOrder = new ArrayList<>();
        for (var e : cat.families) familyOrder.add(e.getAsJsonObject().keySet().iterator().next());
        List<Catalog.Food> order = new ArrayList<>(totals.keySet());
        order.sort((a, b) -> a.family().equals(b.family()) ? a.name().compareToIgnoreCase(b.name())
                : Integer.compare(familyOrder.indexOf(a.family()), familyOrder.indexOf(b.family())));
        List<String> otherFamilies = new ArrayList<>();
        for (var e : cat.settings.getAsJsonArray("otherGroceryFamilies")) otherFamilies.add(e.getAsString());
        JsonArray main = new JsonArray(), other = new JsonArray();
        for (Catalog.Food f : order) {
            long q = totals.get(f);
            boolean struck = d.struck.contains(first + "|" + f.name());
            String qty = q >= 1000 ? String.format(Locale.ROOT, "%.1f %s", q / 1000.0, f.unit().equals("ml") ? "l" : f.unit().equals("g") ? "kg" : f.unit())
                    : q + " " + f.unit();
            JsonObject item = obj("name", f.name(), "qty", qty, "qty_number", String.valueOf(q), "unit", f.unit(),
                    "family", f.family(), "strike", struck ? "Y" : "N", "color", struck ? "green" : null);
            (otherFamilies.contains(f.family()) ? other : main).add(item);
        }
        String created = Store.stamp(first.atStartOfDay().isAfter(d.created) ? first.atStartOfDay() : d.created);
        return obj("dateFirst", first.toString(), "dateLast", last.toString(), "kcalDiet", String.valueOf(d.kcalDiet), "lang", d.cuisine,
                "dateGroceryCreated", created, "dateGroceryLastUpdate", Store.stamp(d.groceryLastUpdate), "families", cat.families.deepCopy(),
                "groceryList", obj("dateFirst", first.toString(), "dateLast", last.toString(), "kcalDiet", String.valueOf(d.kcalDiet),
                        "ingredientsMain", main, "ingredientsOther", other));
    }

    JsonObject saveSelection(StubServer.Req r, Store.Diet d) {
        String name = r.text("ingredientName");
        String strike = r.text("strike");
        JsonObject list = groceries(d);
        if (strike == null || !(strike.equals("Y") || strike.equals("N"))) return fail(E_INPUT, "strike must be Y or N.", list);
        String found = null;
        JsonObject g = list.getAsJsonObject("groceryList");
        for (String part : new String[]{"ingredientsMain", "ingredientsOther"})
            for (var e : g.getAsJsonArray(part))
                if (e.getAsJsonObject().get("name").getAsString().equalsIgnoreCase(name == null ? "" : name))
                    found = e.getAsJsonObject().get("name").getAsString();
        if (found == null) return fail(E_INPUT, "\"" + name + "\" is not on your grocery list.", list);
        String key = windowStart(d, cat, store.today()) + "|" + found;
        if (strike.equals("Y")) d.struck.add(key);
        else d.struck.remove(key);
        d.groceryLastUpdate = store.now();
        return ok(groceries(d));
    }

    // ----------------------------------------------------------------------------------------
    // Weight
    // ----------------------------------------------------------------------------------------

    LocalDate nextCheck(Store.Diet d) {
        LocalDate from = d.checks.isEmpty() ? d.created.toLocalDate() : d.checks.get(d.checks.size() - 1).date;
        return from.plusDays((long) cat.number("weightCheckIntervalDays"));
    }

    private String colour(Store.Diet d, double weight, double expected) {
        double off;
        if (d.followup == 1) off = Math.abs(weight - d.targetWeight) - 1.0;
        else off = d.startWeight >= d.targetWeight ? weight - expected : expected - weight;
        return off <= 0.2 ? "green" : off <= 1.0 ? "yellow" : "red";
    }

    JsonObject weightInfo(Store.Diet d) {
        LocalDate today = store.today();
        JsonArray histogram = new JsonArray();
        histogram.add(obj("wh", Energy.kg(d.startWeight), "dt", d.created.toLocalDate().toString(), "ex", Energy.kg(d.startWeight), "cl", "green"));
        for (Store.WeightCheck c : d.checks) {
            double expected = Energy.expectedWeight(d, cat, c.date);
            histogram.add(obj("wh", Energy.kg(c.weight), "dt", c.date.toString(), "ex", Energy.kg(expected), "cl", colour(d, c.weight, expected)));
        }
        Store.WeightCheck last = d.checks.isEmpty() ? null : d.checks.get(d.checks.size() - 1);
        LocalDate next = nextCheck(d);
        return obj("histogram", histogram,
                "lastWeightCheck", obj("date", last == null ? d.created.toLocalDate().toString() : last.date.toString(),
                        "weight", Energy.kg(last == null ? d.startWeight : last.weight),
                        "noWeightChecksInserted", last == null, "editing", last != null && last.date.equals(today)),
                "isFollowup", d.followup == 1,
                "nextWeightCheck", obj("date", next.toString(), "unlocked", !today.isBefore(next)));
    }

    JsonObject weightCheck(StubServer.Req r, Store.User u, Store.Diet d) {
        Double w = r.number("weight");
        if (w == null || w < 30 || w > 250) return fail(E_INPUT, "Enter a weight between 30 and 250 kg.", null);
        double weight = Math.round(w * 10) / 10.0;
        LocalDate today = store.today();
        Store.WeightCheck last = d.checks.isEmpty() ? null : d.checks.get(d.checks.size() - 1);
        double previous;
        if (last != null && last.date.equals(today)) {                    // editing today's check
            previous = d.checks.size() > 1 ? d.checks.get(d.checks.size() - 2).weight : d.startWeight;
            last.weight = weight;
        } else {
            LocalDate next = nextCheck(d);
            if (today.isBefore(next)) return fail(E_WEIGHT_LOCKED, "Your next weight check is on " + next + ".", null);
            previous = d.currentWeight();
            d.checks.add(new Store.WeightCheck(today, weight));
        }
        u.lastWeight = weight;
        u.lastUpdate = store.now();
        d.lastUpdate = store.now();

        boolean losing = d.startWeight >= d.targetWeight;
        boolean wasFollowup = d.followup == 1;
        boolean reached = !wasFollowup && (losing ? weight <= d.targetWeight : weight >= d.targetWeight);
        if (reached) d.followup = 1;
        if (Energy.recompute(u, d, cat, today)) d.daysLastUpdate = d.groceryLastUpdate = store.now();

        double progress = (losing ? previous - weight : weight - previous);
        double toGo = Math.abs(weight - d.targetWeight);
        int eval;
        String key;
        if (reached) { eval = 1; key = "reached"; }
        else if (wasFollowup) { eval = Math.abs(weight - d.targetWeight) <= 1.0 ? 1 : -1; key = eval > 0 ? "followupOk" : "followupOff"; }
        else if (progress > 0.05) { eval = 1; key = "progress"; }
        else if (progress < -0.05) { eval = -1; key = "regress"; }
        else { eval = 0; key = "stable"; }
        String message = String.format(Locale.ROOT, cat.texts.getAsJsonObject("weightCheck").get(key).getAsString(),
                Energy.kg(Math.abs(progress)), Energy.kg(toGo), d.targetWeight);
        return ok(obj("message", message, "evalColor", eval > 0 ? "green" : eval == 0 ? "yellow" : "red",
                "nextWeightCheckDate", today.plusDays((long) cat.number("weightCheckIntervalDays")).toString(),
                "reachedTarget", reached, "eval", eval));
    }

    private static int flag(JsonObject d, String key) {
        Integer v = StubServer.Req.integer(d, key);
        return v != null && v != 0 ? 1 : 0;
    }
}
