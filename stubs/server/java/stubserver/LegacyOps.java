/*
 * Stand-in for the app's own server: the operations that version 4 of the app (its Java screens,
 * util/FxHttpClient) and the older Java set send to the same users.php, lists.php and diets.php.
 * Their requests carry the query ?lang=..&appVersion=..&sc=and (version 5 sends l, v, p). They have
 * no session token: the user is named by userUUID = the account's uuid, in the request data or,
 * where the data has none, in the Authorization header "<userUUID>:<signature>". The accounts,
 * diets, weight checks, substitutions and ticked groceries are the ones version 5 uses; days,
 * lists, kcal and checks are made by DietOps and Energy and reshaped here to version 4's fields.
 * Error codes are version 4's own (1000 and up), so that its screens show their own messages.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;

/**
 * Answers the older app's requests by their act, in three stages. Acts that need no account (log
 * in, create, the password e-mail, the Facebook check, activities, somatotype, hints, coupon,
 * debug upload and the questionnaire's calculateEnergia) are answered first, and any act outside
 * the listed set gets null. The rest find the account through user(), from userUUID in the data or
 * its userArray, else from the Authorization header's text before the first colon. Without an
 * account each act fails with its own code. Except on logout, a sent gmsToken becomes the
 * account's firebaseToken before the account-level acts run, and acts that need a diet fail with
 * E_NO_DIET when there is none. Diet work goes to DietOps, ListOps, UserOps and Energy, whose
 * replies are reshaped here: days and grocery lists become JSON strings, families become digit
 * codes, and non-zero error codes become the older codes. In this stub checkCoupon rejects every
 * coupon and uploadDebug only answers "1".
 */
final class LegacyOps {

    static final int E_UNKNOWN_EMAIL = 1000, E_EMAIL_TAKEN = 1023, E_REGISTRATION = 1026, E_BAD_EMAIL = 1027,
            E_UPDATE = 1036, E_WRONG_PASSWORD = 1037, E_NO_DIET = 1042, E_NO_ACCOUNT = 1045, E_MAIL_UNKNOWN = 1083,
            E_COUPON = 1091, E_OTHER = 1099, E_STATUS_NO_ACCOUNT = 1510, E_WEIGHT_ACCOUNT = 6006,
            E_WEIGHT_LOCKED = 7021, E_WEIGHT_INPUT = 7022;

    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final String VERSION4_DIET = "40300";

    private final Store store;
    private final Catalog cat;
    private final UserOps users;
    private final ListOps lists;
    private final DietOps diets;

    LegacyOps(Store store, Catalog cat, UserOps users, ListOps lists, DietOps diets) {
        this.store = store;
        this.cat = cat;
        this.users = users;
        this.lists = lists;
        this.diets = diets;
    }

    JsonObject handle(StubServer.Req r, String baseUrl) {
        switch (r.act) {
            case "getProfile": case "getProfileV21": return getProfile(r);
            case "createProfile": return createProfile(r);
            case "emailPWD": return emailPassword(r);
            case "isFacebookIdExists": return ok(obj("value", store.byFacebook(r.text("facebookId")) != null ? "1" : "0"));
            case "getActivitiesList": return activities(r, baseUrl);
            case "getSomatotype": return somatotype(r);
            case "getRandomHint": return hint(r, baseUrl);
            case "checkCoupon": return fail(E_COUPON, "The coupon " + r.text("couponCode") + " is not valid.", obj("value", "0"));
            case "uploadDebug": return ok(obj("value", "1"));              // the dump is kept as the act's last request
            case "calculateEnergia": if (r.text("userUUID") == null && r.data.has("weight")) return energyOf(r); break;
            default: break;
        }
        if (!r.act.matches("getStatusV21|logout|setRegistrationAndroid|setGMSToken|updateProfile|getDiet|getDietDayJson|getDietReport"
                + "|getSubstiList|saveSubstitution|getGroceryList|getListReport|saveSelection|getHistogram|initCheckPeso"
                + "|getNextCheckPesoDate|checkPeso|checkMantenimento|calculateEnergia|getEnergia|updateEnergia")) return null;
        Store.User u = user(r);
        if (u == null) {
            switch (r.act) {
                case "getStatusV21": return fail(E_STATUS_NO_ACCOUNT, "No account with this userUUID.", null);
                case "checkPeso": return fail(E_WEIGHT_ACCOUNT, "No account with this userUUID.", obj("value", "", "evalColor", ""));
                default: return fail(E_NO_ACCOUNT, "No account with this userUUID.", obj("value", ""));
            }
        }
        String gms = r.text("gmsToken");
        if (gms != null && !r.act.equals("logout")) u.firebaseToken = gms;
        switch (r.act) {
            case "getStatusV21": return ok(status(u));
            case "logout":
                if (gms != null && gms.equals(u.firebaseToken)) u.firebaseToken = null;
                return ok(obj("value", "0"));
            case "setRegistrationAndroid": return users.subscribeAndroid(r, u);
            case "setGMSToken": return ok(obj("value", "1"));
            case "updateProfile": return updateProfile(r, u);
            default: break;
        }
        Store.Diet d = u.diet;
        if (d == null) return fail(E_NO_DIET, "This account has no diet.", obj("value", ""));
        switch (r.act) {
            case "getDiet": return ok(dietArray(u, d));
            case "getDietDayJson": case "getDietReport": return dietDays(r, d);
            case "getSubstiList": return substitutes(r, d);
            case "saveSubstitution": return saveSubstitution(r, d);
            case "getGroceryList": case "getListReport": return ok(groceries(d));
            case "saveSelection": return saveSelection(r, d);
            case "getHistogram": return histogram(d);
            case "initCheckPeso": case "getNextCheckPesoDate": {
                LocalDate next = diets.nextCheck(d);
                return ok(obj("value", store.today().isBefore(next) ? next.format(DateTimeFormatter.BASIC_ISO_DATE) : "0"));
            }
            case "checkPeso": return checkPeso(r, u, d);
            case "checkMantenimento": return ok(obj("value", String.valueOf(d.followup)));
            case "updateEnergia":
                if (Energy.recompute(u, d, cat, store.today())) diets.touch(d);
                return ok(energy(u, d));
            default: return ok(energy(u, d));                              // calculateEnergia, getEnergia
        }
    }

    /** The account named by userUUID in the data (or its userArray), else by the Authorization header. */
    private Store.User user(StubServer.Req r) {
        String id = r.text("userUUID");
        if (id == null && r.data.has("userArray") && r.data.get("userArray").isJsonObject())
            id = StubServer.Req.str(r.data.getAsJsonObject("userArray"), "userUUID");
        if ((id == null || id.isBlank()) && r.auth != null && r.auth.indexOf(':') > 0) id = r.auth.substring(0, r.auth.indexOf(':'));
        return store.byUuid(id);
    }

    // ----------------------------------------------------------------------------------------
    // Profile: log in, resync, create, update
    // ----------------------------------------------------------------------------------------

    /** Log in (e-mail and password, or Facebook token) or resync (userUUID): the whole stored profile. */
    private JsonObject getProfile(StubServer.Req r) {
        Store.User u;
        String facebook = r.text("facebookToken");
        String email = r.text("userEmail") != null ? r.text("userEmail") : r.text("userAlias");
        if (facebook != null) {
            u = store.byFacebook(facebook);
            if (u == null) return fail(E_UNKNOWN_EMAIL, "No account is linked to this Facebook profile.", null);
            u.lastLogged = store.now();
        } else if (email != null || r.data.has("userPWD")) {
            u = store.byEmail(email);
            if (u == null) return fail(E_UNKNOWN_EMAIL, "No account is registered with the e-mail " + email + ".", null);
            if (!u.passwordMatches(r.str("userPWD"))) return fail(E_WRONG_PASSWORD, "Wrong password for " + email + ".", null);
            u.lastLogged = store.now();
        } else {
            u = user(r);
            if (u == null) return fail(E_NO_ACCOUNT, "No account with this userUUID.", null);
        }
        if (r.text("gmsToken") != null) u.firebaseToken = r.text("gmsToken");
        return ok(profile(u));
    }

    /** {userArray, dietArray, wghtArray} as util/Utils.fxSynchronize reads them. */
    private JsonObject profile(Store.User u) {
        JsonObject user = obj(
                "userUUID", u.uuid,
                "userEmail", text(u.email),
                "userAlias", text(u.email),
                "userFirstName", text(u.firstName),
                "userLastName", text(u.lastName),
                "userGender", u.gender == null ? "" : String.valueOf(u.gender),
                "userDoB", u.dob == null ? "" : u.dob.toString(),
                "userLang", text(u.lang),
                "geoCountry", text(u.country),
                "geoState", text(u.state),
                "isPrivacy1", String.valueOf(u.privacy1),
                "isPrivacy2", String.valueOf(u.privacy2),
                "isPrivacy3", String.valueOf(u.privacy3),
                "isPaying", users.subscribed(u) ? "1" : "0",
                "subReceipt", text(u.subReceipt),
                "facebookId", text(u.facebookToken),
                "dateCreated", Store.stamp(u.created),
                "dateLastUpdate", Store.stamp(u.lastUpdate));
        JsonObject weights = new JsonObject();
        if (u.diet != null) {
            weights.add("wghtArray0", obj("weight", Energy.kg(u.diet.startWeight), "dateValidity", Store.stamp(u.diet.created)));
            int i = 1;
            for (Store.WeightCheck c : u.diet.checks)
                weights.add("wghtArray" + i++, obj("weight", Energy.kg(c.weight), "dateValidity", c.date + " 00:00:00"));
        }
        return obj("userArray", user, "dietArray", u.diet == null ? new JsonObject() : dietArray(u, u.diet), "wghtArray", weights);
    }

    /** The stored diet as version 4's dietArray (version 5's getDiet fields, with version 4's type, version and dates). */
    private JsonObject dietArray(Store.User u, Store.Diet d) {
        JsonObject o = diets.dietInfo(d);
        o.addProperty("dietType", dietType(d));
        o.addProperty("dietVersion", VERSION4_DIET);
        o.addProperty("dateDietStart", Store.stamp(d.created));
        o.addProperty("waist", u.lastWaist == null ? "0" : String.valueOf(Math.round(u.lastWaist)));
        o.addProperty("hip", u.lastHip == null ? "0" : String.valueOf(Math.round(u.lastHip)));
        o.addProperty("userUUID", u.uuid);
        return o;
    }

    private static String dietType(Store.Diet d) {
        return d.dietType != null ? d.dietType : d.cuisine.toUpperCase(Locale.ROOT);
    }

    /** Version 4's cuisine code as a cuisine of cuisines.json (IT -> it, ES -> es; others -> int). */
    private String cuisine(String dietType) {
        String c = dietType == null ? "" : dietType.trim().toLowerCase(Locale.ROOT);
        return cat.cuisines.has(c) ? c : "int";
    }

    /** createProfile (the older Java set): a new account and its diet from {userArray, dietArray}; data.value = its userUUID. */
    private JsonObject createProfile(StubServer.Req r) {
        JsonObject ua = part(r.data, "userArray"), da = part(r.data, "dietArray");
        if (ua == null || da == null) return fail(E_REGISTRATION, "The profile's data is missing.", obj("value", ""));
        String email = trimmed(StubServer.Req.str(ua, "userEmail"));
        if (email == null) email = trimmed(StubServer.Req.str(ua, "userAlias"));
        if (email == null || !EMAIL.matcher(email).matches()) return fail(E_BAD_EMAIL, "Enter a valid e-mail address.", obj("value", ""));
        if (store.byEmail(email) != null) return fail(E_EMAIL_TAKEN, "An account with the e-mail " + email + " already exists.", obj("value", ""));
        String password = StubServer.Req.str(ua, "userPWD");
        if (password == null || password.isEmpty()) return fail(E_REGISTRATION, "Enter a password.", obj("value", ""));
        String error = checkUser(ua);
        Store.Diet d = new Store.Diet();
        if (error == null) error = readDiet(da, d);
        if (error != null) return fail(E_REGISTRATION, error, obj("value", ""));
        Store.User u = store.newUser();
        u.email = email;
        store.setPassword(u, password);
        readUser(ua, u);
        u.lang = r.lang;
        u.finalized = true;
        diets.begin(u, d);
        return ok(obj("value", u.uuid, "dateLastUpdate", Store.stamp(u.lastUpdate), "dateDietUpdated", Store.stamp(d.lastUpdate)));
    }

    /**
     * updateProfile: the user's fields that were sent; the diet made anew when dietCreate is Y (with
     * the weight checks when dietCopyWeights is Y) or when there is none, else changed in place.
     */
    private JsonObject updateProfile(StubServer.Req r, Store.User u) {
        JsonObject ua = part(r.data, "userArray"), da = part(r.data, "dietArray");
        if (ua == null && da == null) return fail(E_UPDATE, "The profile's data is missing.", obj("value", ""));
        if (ua != null) {
            String email = trimmed(StubServer.Req.str(ua, "userEmail"));
            if (email != null && !email.equalsIgnoreCase(u.email)) {
                if (!EMAIL.matcher(email).matches()) return fail(E_BAD_EMAIL, "Enter a valid e-mail address.", obj("value", ""));
                Store.User other = store.byEmail(email);
                if (other != null && other != u) return fail(E_EMAIL_TAKEN, "An account with the e-mail " + email + " already exists.", obj("value", ""));
            }
            String error = checkUser(ua);
            if (error != null) return fail(E_UPDATE, error, obj("value", ""));
            if (email != null) u.email = email;
            String password = StubServer.Req.str(ua, "userPWD");
            if (password != null && !password.isEmpty() && !u.passwordMatches(password)) store.setPassword(u, password);
            readUser(ua, u);
        }
        if (da != null) {
            boolean create = u.diet == null || "Y".equalsIgnoreCase(StubServer.Req.str(da, "dietCreate"));
            if (create) {
                Store.Diet d = new Store.Diet();
                String error = readDiet(da, d);
                if (error != null) return fail(E_UPDATE, error, obj("value", ""));
                if (u.diet != null && "Y".equalsIgnoreCase(StubServer.Req.str(da, "dietCopyWeights"))) d.checks.addAll(u.diet.checks);
                diets.begin(u, d);
            } else {
                String error = changeDiet(da, u, u.diet);
                if (error != null) return fail(E_UPDATE, error, obj("value", ""));
            }
        }
        u.lastUpdate = store.now();
        return ok(obj("value", "1", "dateLastUpdate", Store.stamp(u.lastUpdate),
                "dateDietUpdated", u.diet == null ? "" : Store.stamp(u.diet.lastUpdate)));
    }

    /** The checks of the userArray fields that are sent; an error text or null. */
    private static String checkUser(JsonObject ua) {
        Integer gender = StubServer.Req.integer(ua, "userGender");
        if (ua.has("userGender") && (gender == null || (gender != 1 && gender != 2))) return "Choose male or female.";
        String dob = trimmed(StubServer.Req.str(ua, "userDoB"));
        if (dob != null) {
            try {
                LocalDate.parse(dob.substring(0, Math.min(10, dob.length())));
            } catch (DateTimeParseException e) {
                return "The birth date must be written yyyy-MM-dd.";
            }
        }
        return null;
    }

    /** Stores the userArray fields that are sent (checked by checkUser). The subscription is not taken from the client. */
    private static void readUser(JsonObject ua, Store.User u) {
        if (ua.has("userFirstName")) u.firstName = trimmed(StubServer.Req.str(ua, "userFirstName"));
        if (ua.has("userLastName")) u.lastName = trimmed(StubServer.Req.str(ua, "userLastName"));
        if (ua.has("userGender")) u.gender = StubServer.Req.integer(ua, "userGender");
        String dob = trimmed(StubServer.Req.str(ua, "userDoB"));
        if (dob != null) u.dob = LocalDate.parse(dob.substring(0, Math.min(10, dob.length())));
        if (ua.has("geoCountry")) u.country = trimmed(StubServer.Req.str(ua, "geoCountry"));
        if (ua.has("geoState")) u.state = trimmed(StubServer.Req.str(ua, "geoState"));
        for (int i = 1; i <= 3; i++) {
            if (!ua.has("isPrivacy" + i)) continue;
            Integer v = StubServer.Req.integer(ua, "isPrivacy" + i);
            int f = v != null && v != 0 ? 1 : 0;
            if (i == 1) u.privacy1 = f; else if (i == 2) u.privacy2 = f; else u.privacy3 = f;
        }
        String gms = trimmed(StubServer.Req.str(ua, "gmsToken"));
        if (gms != null) u.firebaseToken = gms;
    }

    /** Every diet parameter of a dietArray, read as version 5's newDiet reads its own. */
    private String readDiet(JsonObject da, Store.Diet d) {
        JsonObject v5 = da.deepCopy();
        v5.addProperty("cuisine", cuisine(StubServer.Req.str(da, "dietType")));
        String error = diets.readDiet(v5, d);
        if (error == null) d.dietType = trimmed(StubServer.Req.str(da, "dietType"));
        return error;
    }

    /** A dietArray with dietCreate N: options, exclusions, target, height, follow-up and (when sent) activities; kcal recomputed. */
    private String changeDiet(JsonObject da, Store.User u, Store.Diet d) {
        JsonObject v5 = da.deepCopy();
        String type = trimmed(StubServer.Req.str(da, "dietType"));
        v5.addProperty("cuisine", type == null ? d.cuisine : cuisine(type));
        String before = d.cuisine + d.vegetarian + d.foodLunch + "|" + d.exclude1 + "|" + d.exclude2;
        if (type != null) d.dietType = type;
        diets.readOptions(v5, d);
        diets.readExclusions(v5, d);
        if (!before.equals(d.cuisine + d.vegetarian + d.foodLunch + "|" + d.exclude1 + "|" + d.exclude2)) d.substitutions.clear();
        if (da.has("actDay1")) {
            String error = diets.readActivities(v5, d);
            if (error != null) return error;
        }
        Integer target = StubServer.Req.integer(da, "targetWeight");
        if (target != null && target >= 30 && target <= 250) d.targetWeight = target;
        Double height = StubServer.Req.number(da, "height");
        if (height != null && height >= 100 && height <= 250) u.lastHeight = d.height = height;
        Integer followup = StubServer.Req.integer(da, "isFollowup");
        if (followup != null) d.followup = followup != 0 ? 1 : 0;
        Energy.recompute(u, d, cat, store.today());
        diets.touch(d);
        return null;
    }

    private JsonObject emailPassword(StubServer.Req r) {
        String email = r.text("userAlias") != null ? r.text("userAlias") : r.text("userEmail");
        if (email == null || !EMAIL.matcher(email).matches()) return fail(E_BAD_EMAIL, "Enter a valid e-mail address.", obj("value", ""));
        Store.User u = store.byEmail(email);
        if (u == null) return fail(E_MAIL_UNKNOWN, "No account is registered with the e-mail " + email + ".", obj("value", ""));
        u.passwordResetRequests++;
        return ok("We have sent the instructions to reset your password to " + u.email + ".", obj("value", "1"));
    }

    // ----------------------------------------------------------------------------------------
    // Status and diet days
    // ----------------------------------------------------------------------------------------

    /** getStatusV21: the dates the app compares with its own, subscription, follow-up and measures. */
    private JsonObject status(Store.User u) {
        Store.Diet d = u.diet;
        Double bmi = d == null ? Energy.bmi(u.lastWeight, u.lastHeight) : Energy.bmi(d.currentWeight(), d.height);
        return obj(
                "dateLastUpdate", Store.stamp(u.lastUpdate),
                "isPaying", users.subscribed(u) ? "1" : "0",
                "isFollowup", d == null ? "0" : String.valueOf(d.followup),
                "height", d == null ? (u.lastHeight == null ? "0" : String.valueOf(Math.round(u.lastHeight))) : String.valueOf(Math.round(d.height)),
                "waist", u.lastWaist == null ? "0" : String.valueOf(Math.round(u.lastWaist)),
                "hip", u.lastHip == null ? "0" : String.valueOf(Math.round(u.lastHip)),
                "bmi", bmi == null ? "0" : String.valueOf(bmi),
                "kcalDay", d == null ? "0" : String.valueOf(d.kcalDay),
                "dateDietCreated", d == null ? "" : Store.stamp(d.created),
                "dateDietUpdated", d == null ? "" : Store.stamp(d.lastUpdate),
                "dateDietStart", d == null ? "" : Store.stamp(d.created),
                "dateDietDayValidity", d == null ? "" : DietOps.windowStart(d, cat, store.today()).plusDays(DietOps.days(cat) - 1).toString(),
                "dateDietDayLastUpdate", d == null ? "" : Store.stamp(d.daysLastUpdate),
                "dateGroceryLastUpdate", d == null ? "" : Store.stamp(d.groceryLastUpdate));
    }

    /** The period's days, each a JSON string (as DrawerMain_Activity saves it) with version 4's dietType. */
    private JsonObject dietDays(StubServer.Req r, Store.Diet d) {
        JsonObject days = diets.dietDays(d, r.lang);
        JsonArray texts = new JsonArray();
        for (JsonElement e : days.getAsJsonArray("dietDays")) {
            JsonObject day = e.getAsJsonObject();
            day.addProperty("dietType", dietType(d));
            for (JsonElement m : day.getAsJsonArray("meals"))
                for (JsonElement x : m.getAsJsonObject().getAsJsonArray("recipes"))
                    for (String field : x.getAsJsonObject().keySet())
                        if (x.getAsJsonObject().get(field).isJsonNull()) x.getAsJsonObject().addProperty(field, "");
            texts.add(StubServer.GSON.toJson(day));
        }
        days.add("dietDays", texts);
        return ok(days);
    }

    private JsonObject substitutes(StubServer.Req r, Store.Diet d) {
        JsonObject reply = version4(diets.substitutes(r, d), E_OTHER);
        for (JsonElement e : reply.getAsJsonObject("data").getAsJsonArray("recipes")) {
            JsonObject o = e.getAsJsonObject();
            Catalog.Recipe x = cat.recipeById.get(Integer.parseInt(o.get("recipe_id").getAsString()));
            o.addProperty("video", text(x.video()));
            o.addProperty("text", text(x.text()));
        }
        return reply;
    }

    private JsonObject saveSubstitution(StubServer.Req r, Store.Diet d) {
        JsonObject reply = version4(diets.saveSubstitution(r, d), E_OTHER);
        reply.getAsJsonObject("data").addProperty("value", reply.get("errorCode").getAsInt() == 0 ? "1" : "0");
        return reply;
    }

    // ----------------------------------------------------------------------------------------
    // Grocery list
    // ----------------------------------------------------------------------------------------

    /** Version 4's family codes, whose first digit its grocery screens map to their headers. */
    private static final Map<String, String> FAMILIES = Map.of("fv", "1", "bc", "2", "mf", "3", "dc", "4", "pl", "5", "pa", "6");

    /**
     * The list as version 4 reads it: groceryList (with the ticks) and groceryOrig (without) as JSON
     * strings, each item with its family as version 4's code.
     */
    private JsonObject groceries(Store.Diet d) {
        JsonObject g = diets.groceries(d);
        JsonObject list = g.getAsJsonObject("groceryList");
        for (String part : new String[]{"ingredientsMain", "ingredientsOther"})
            for (JsonElement e : list.getAsJsonArray(part))
                e.getAsJsonObject().addProperty("family", FAMILIES.get(e.getAsJsonObject().get("family").getAsString()));
        JsonObject orig = list.deepCopy();
        for (String part : new String[]{"ingredientsMain", "ingredientsOther"})
            for (JsonElement e : orig.getAsJsonArray(part)) {
                e.getAsJsonObject().addProperty("strike", "N");
                e.getAsJsonObject().add("color", null);
            }
        return obj("dateFirst", g.get("dateFirst"), "dateLast", g.get("dateLast"), "kcalDiet", g.get("kcalDiet"), "lang", g.get("lang"),
                "dateGroceryLastUpdate", g.get("dateGroceryLastUpdate"),
                "groceryList", StubServer.GSON.toJson(list), "groceryOrig", StubServer.GSON.toJson(orig));
    }

    private JsonObject saveSelection(StubServer.Req r, Store.Diet d) {
        JsonObject reply = diets.saveSelection(r, d);
        int code = reply.get("errorCode").getAsInt();
        return code == 0 ? ok(obj("value", "1")) : fail(E_OTHER, reply.get("message").getAsString(), obj("value", "0"));
    }

    // ----------------------------------------------------------------------------------------
    // Weight
    // ----------------------------------------------------------------------------------------

    private JsonObject histogram(Store.Diet d) {
        JsonArray out = new JsonArray();
        for (JsonElement e : diets.weightInfo(d).getAsJsonArray("histogram")) {
            JsonObject h = e.getAsJsonObject();
            out.add(obj("dateValidity", h.get("dt"), "weight", h.get("wh"), "expected", h.get("ex"), "barColor", h.get("cl")));
        }
        return ok(obj("histogram", out));
    }

    /**
     * checkPeso: version 5's weight check (same rules, same stored checks); the message is version
     * 4's, in its language, whose words its screens read ("Bene,"/"¡Bien!" progress, "Complimenti!"/
     * "¡Enhorabuena!" target reached).
     */
    private JsonObject checkPeso(StubServer.Req r, Store.User u, Store.Diet d) {
        Store.WeightCheck last = d.checks.isEmpty() ? null : d.checks.get(d.checks.size() - 1);
        double previous = last != null && last.date.equals(store.today())
                ? (d.checks.size() > 1 ? d.checks.get(d.checks.size() - 2).weight : d.startWeight) : d.currentWeight();
        boolean wasFollowup = d.followup == 1, losing = d.startWeight >= d.targetWeight;
        JsonObject reply = diets.weightCheck(r, u, d);
        int code = reply.get("errorCode").getAsInt();
        if (code != 0)
            return fail(code == DietOps.E_WEIGHT_LOCKED ? E_WEIGHT_LOCKED : E_WEIGHT_INPUT, reply.get("message").getAsString(),
                    obj("value", "", "evalColor", ""));
        JsonObject data = reply.getAsJsonObject("data");
        double weight = Math.round(r.number("weight") * 10) / 10.0;
        int eval = data.get("eval").getAsInt();
        String key = data.get("reachedTarget").getAsBoolean() ? "reached"
                : wasFollowup ? (eval > 0 ? "followupOk" : "followupOff")
                : eval > 0 ? "progress" : eval < 0 ? "regress" : "stable";
        JsonObject texts = cat.texts.getAsJsonObject("weightCheck4").getAsJsonObject("es".equals(r.lang) ? "es" : "it");
        String message = String.format(Locale.ROOT, texts.get(key).getAsString(),
                Energy.kg(Math.abs(losing ? previous - weight : weight - previous)), Energy.kg(Math.abs(weight - d.targetWeight)), d.targetWeight);
        return ok(obj("value", message, "evalColor", data.get("evalColor")));
    }

    // ----------------------------------------------------------------------------------------
    // Energy, somatotype, hints
    // ----------------------------------------------------------------------------------------

    /** MB (basal metabolic rate), kcalDay and kcalDiet of the stored diet. */
    private JsonObject energy(Store.User u, Store.Diet d) {
        long mb = Math.round(Energy.bmr(u.gender, d.currentWeight(), d.height, Energy.age(u.dob, store.today())));
        return obj("value", String.valueOf(d.kcalDay), "MB", String.valueOf(mb), "kcalDay", String.valueOf(d.kcalDay), "kcalDiet", String.valueOf(d.kcalDiet));
    }

    /** calculateEnergia of the older questionnaire: from the gender, birth date, weight, height, target and activities sent. */
    private JsonObject energyOf(StubServer.Req r) {
        Store.User u = new Store.User();                 // not stored: the questionnaire's figures only
        Store.Diet d = new Store.Diet();
        String error = checkUser(r.data);
        Double weight = r.number("weight"), height = r.number("height"), target = r.number("targetWeight");
        if (error == null && (weight == null || weight < 30 || weight > 250)) error = "Enter a weight between 30 and 250 kg.";
        if (error == null && (height == null || height < 100 || height > 250)) error = "Enter a height between 100 and 250 cm.";
        if (error == null) error = diets.readActivities(r.data, d);
        if (error != null) return fail(E_OTHER, error, obj("value", ""));
        readUser(r.data, u);
        d.startWeight = weight;
        d.height = height;
        d.targetWeight = (int) Math.round(target == null ? weight : target);
        return ok(energy(u, d, Energy.kcalDay(u, d, cat, store.today())));
    }

    private JsonObject energy(Store.User u, Store.Diet d, int kcalDay) {
        d.kcalDay = kcalDay;
        d.kcalDiet = Energy.kcalDiet(kcalDay, d, cat);
        return energy(u, d);
    }

    private JsonObject somatotype(StubServer.Req r) {
        Double waist = r.number("waist"), hips = r.number("hips"), imc = r.number("imc");
        if (waist == null || hips == null || imc == null || hips <= 0)
            return fail(E_OTHER, "Enter waist, hips and BMI.", obj("index", "0", "comment", ""));
        int index = Energy.somatotype(imc, waist, hips, "m".equalsIgnoreCase(r.text("gender")) ? 1 : 2);
        return ok(obj("index", String.valueOf(index), "comment", cat.texts.getAsJsonObject("somatotype").get(String.valueOf(index)).getAsString()));
    }

    /**
     * Version 5's activities, with the weekly items as version 4's B03 tells them apart: an item
     * with a list of sports is "sport" (the first) or "work" (the second; each fills its own
     * spinner, whose choice goes to actMod of the item's index), an item without one is "activity".
     */
    private JsonObject activities(StubServer.Req r, String baseUrl) {
        JsonObject reply = lists.handle(r, baseUrl);
        int n = 0;
        for (JsonElement e : reply.getAsJsonObject("data").getAsJsonArray("weekly")) {
            JsonObject o = e.getAsJsonObject();
            boolean hasList = o.has("activities") && o.get("activities").isJsonArray();
            String kind = !hasList ? "activity" : n++ == 0 ? "sport" : "work";
            o.addProperty("type", kind);
            if (hasList) o.addProperty("ID", kind);
        }
        return reply;
    }

    /** The hints in turn (version 5's), for each account apart; imgId as version 4 names its images (hint_wate -> WATE). */
    private JsonObject hint(StubServer.Req r, String baseUrl) {
        Store.User u = user(r);
        r.data.addProperty("userToken", "v4:" + (u == null ? "" : u.uuid));
        JsonObject reply = lists.handle(r, baseUrl);
        JsonObject data = reply.getAsJsonObject("data");
        data.addProperty("imgId", data.get("imgId").getAsString().replaceFirst("^hint_", "").toUpperCase(Locale.ROOT));
        data.addProperty("value", "1");
        return reply;
    }

    // ----------------------------------------------------------------------------------------

    /** A version-5 reply with its error code (if any) turned into a version-4 one. */
    private static JsonObject version4(JsonObject reply, int code) {
        if (reply.get("errorCode").getAsInt() != 0) reply.addProperty("errorCode", code);
        return reply;
    }

    private static JsonObject part(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : null;
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    private static String trimmed(String s) {
        return s == null || s.isBlank() ? null : s.trim();
    }
}
