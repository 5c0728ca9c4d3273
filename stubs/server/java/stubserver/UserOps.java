/*
 * Stand-in for the app's own server: the operations of its users.php (accounts, sessions, status,
 * profile, consents, credentials, subscriptions, measurements and the evaluations made from them).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;

final class UserOps {

    static final int E_INPUT = 1, E_SESSION = 10, E_CREDENTIALS = 20, E_EMAIL_TAKEN = 21, E_UNKNOWN_ACCOUNT = 22,
            E_UNLINK = 23, E_NO_DIET = 30, E_NO_MEASURES = 32;

    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");

    private final Store store;
    private final Catalog cat;

    UserOps(Store store, Catalog cat) {
        this.store = store;
        this.cat = cat;
    }

    JsonObject handle(StubServer.Req r) {
        switch (r.act) {
            case "login": return login(r);
            case "createUser": return createUser(r, false);
            case "createUserOAuth": return createUser(r, true);
            case "emailPWD": return emailPassword(r);
            default: break;
        }
        Store.User u = store.byToken(r.str("userToken"));
        if (u == null) {
            boolean known = r.act.matches("logout|finalizeUser|getBmiComment|getUserData|getNutritionalList|getSomatotypeEval|editUser|editPrivacy|editPassword|disableUser|setRegistrationAndroid|setRegistrationHuawei|getStatus|saveFirebaseToken|linkOAuthCredentials|unlinkOAuthCredentials|getCredentialsInfo|updateLastMeasurements");
            if (!known) return null;
            return sessionExpired(r.act.equals("logout") ? obj("value", 1)
                    : r.act.matches("editUser|editPassword") ? obj("value", "") : null);
        }
        if (r.lang != null) u.lang = r.lang;
        switch (r.act) {
            case "logout": return logout(r, u);
            case "finalizeUser": return finalizeUser(r, u);
            case "getStatus": return ok(status(u, r));
            case "getUserData": return ok(userData(u));
            case "editUser": return editUser(r, u);
            case "editPrivacy": return editPrivacy(r, u);
            case "editPassword": return editPassword(r, u);
            case "disableUser": return disableUser(u);
            case "setRegistrationAndroid": return subscribeAndroid(r, u);
            case "setRegistrationHuawei": return subscribeHuawei(r, u);
            case "saveFirebaseToken": return saveFirebaseToken(r, u);
            case "linkOAuthCredentials": return link(r, u);
            case "unlinkOAuthCredentials": return unlink(r, u);
            case "getCredentialsInfo": return ok(obj("has_password", u.passwordHash != null,
                    "facebook_is_linked", u.facebookToken != null, "apple_is_linked", u.appleToken != null));
            case "updateLastMeasurements": return updateMeasurements(r, u);
            case "getBmiComment": return bmiComment(u);
            case "getSomatotypeEval": return somatotype(u);
            case "getNutritionalList": return nutritionalList(u);
            default: return null;
        }
    }

    static JsonObject sessionExpired(JsonObject data) {
        return fail(E_SESSION, "Your session has ended. Please log in again.", data);
    }

    // ----------------------------------------------------------------------------------------
    // Accounts and sessions
    // ----------------------------------------------------------------------------------------

    private JsonObject login(StubServer.Req r) {
        Store.User u;
        String facebook = r.text("facebookToken");
        if (facebook != null) {
            u = store.byFacebook(facebook);
            if (u == null) return fail(E_UNKNOWN_ACCOUNT, "No account is linked to this Facebook profile. Register first.", null);
        } else {
            String email = r.text("userAlias");
            String password = r.str("userPWD");
            if (email == null || password == null || password.isEmpty())
                return fail(E_INPUT, "Enter your e-mail and password.", null);
            u = store.byEmail(email);
            if (u == null) return fail(E_UNKNOWN_ACCOUNT, "No account is registered with the e-mail " + email + ".", null);
            if (!u.passwordMatches(password)) return fail(E_CREDENTIALS, "Wrong password for " + email + ".", null);
        }
        String firebase = r.text("firebaseToken");
        if (firebase != null) u.firebaseToken = firebase;
        u.lastLogged = store.now();
        u.lang = r.lang;
        return ok(obj("userUUID", store.newToken(u), "value", null));
    }

    private JsonObject createUser(StubServer.Req r, boolean oauth) {
        Object made = createAccount(r.data, oauth, r.lang);
        if (made instanceof JsonObject) return (JsonObject) made;
        return ok(obj("userUUID", store.newToken((Store.User) made), "value", null));
    }

    /**
     * Checks and stores a new account from createUser / createUserOAuth data (also the userData of
     * createUserAndDiet). Returns the Store.User, or the error reply.
     */
    Object createAccount(JsonObject d, boolean oauth, String lang) {
        String facebook = StubServer.Req.str(d, "facebookToken");
        String email = trimmed(StubServer.Req.str(d, "userEmail"));
        String password = StubServer.Req.str(d, "userPWD");
        Integer gender = StubServer.Req.integer(d, "userGender");
        LocalDate dob;
        try {
            String s = trimmed(StubServer.Req.str(d, "userDoB"));
            dob = s == null ? null : LocalDate.parse(s.length() > 10 ? s.substring(0, 10) : s);
        } catch (DateTimeParseException e) {
            return fail(E_INPUT, "The birth date must be written yyyy-MM-dd.", null);
        }
        if (gender == null || (gender != 1 && gender != 2)) return fail(E_INPUT, "Choose male or female.", null);
        if (dob == null) return fail(E_INPUT, "Enter your birth date.", null);
        if (Energy.age(dob, store.today()) < 18 || dob.isAfter(store.today()))
            return fail(E_INPUT, "You must be at least 18 years old to register.", null);
        if (oauth) {
            if (facebook == null || facebook.isBlank()) return fail(E_INPUT, "The Facebook login did not give a token.", null);
            if (store.byFacebook(facebook) != null)
                return fail(E_EMAIL_TAKEN, "This Facebook profile is already registered. Log in instead.", null);
        } else {
            String first = trimmed(StubServer.Req.str(d, "userFirstName"));
            String last = trimmed(StubServer.Req.str(d, "userLastName"));
            String country = trimmed(StubServer.Req.str(d, "geoCountry"));
            if (first == null || last == null) return fail(E_INPUT, "Enter your first and last name.", null);
            if (email == null || !EMAIL.matcher(email).matches()) return fail(E_INPUT, "Enter a valid e-mail address.", null);
            if (password == null || password.length() < 8) return fail(E_INPUT, "The password must have at least 8 characters.", null);
            if (country == null) return fail(E_INPUT, "Choose your country.", null);
            if (store.byEmail(email) != null) return fail(E_EMAIL_TAKEN, "An account with the e-mail " + email + " already exists.", null);
        }
        Store.User u = store.newUser();
        u.gender = gender;
        u.dob = dob;
        u.lang = lang;
        u.firebaseToken = trimmed(StubServer.Req.str(d, "firebaseToken"));
        if (oauth) {
            u.facebookToken = facebook;
            u.finalized = false;                  // country, terms and consents still to be given
        } else {
            u.email = email;
            store.setPassword(u, password);
            u.firstName = trimmed(StubServer.Req.str(d, "userFirstName"));
            u.lastName = trimmed(StubServer.Req.str(d, "userLastName"));
            u.country = trimmed(StubServer.Req.str(d, "geoCountry"));
            u.state = trimmed(StubServer.Req.str(d, "geoState"));
            u.phone = trimmed(StubServer.Req.str(d, "geoPhoneCell"));
            u.privacy1 = flag(d, "isPrivacy1");
            u.privacy2 = flag(d, "isPrivacy2");
            u.privacy3 = flag(d, "isPrivacy3");
            u.finalized = true;                   // the form's terms box is mandatory
        }
        return u;
    }

    private JsonObject logout(StubServer.Req r, Store.User u) {
        store.endToken(r.str("userToken"));
        String firebase = r.text("firebaseToken");
        if (firebase != null && firebase.equals(u.firebaseToken)) u.firebaseToken = null;
        return ok(obj("value", 0));
    }

    private JsonObject emailPassword(StubServer.Req r) {
        String email = r.text("userEmail");
        if (email == null || !EMAIL.matcher(email).matches()) return fail(E_INPUT, "Enter a valid e-mail address.", obj("value", ""));
        Store.User u = store.byEmail(email);
        if (u == null) return fail(E_UNKNOWN_ACCOUNT, "No account is registered with the e-mail " + email + ".", obj("value", ""));
        // In this stub no e-mail is sent: the request is only counted in passwordResetRequests,
        // although the reply's message says that reset instructions went to the account's address.
        u.passwordResetRequests++;
        return ok("We have sent the instructions to reset your password to " + u.email + ".", obj("value", "1"));
    }

    private JsonObject finalizeUser(StubServer.Req r, Store.User u) {
        String country = r.text("geoCountry");
        if (country == null) return fail(E_INPUT, "Choose your country.", null);
        Integer gender = r.integer("userGender");
        String dobText = r.text("userDoB");
        if (dobText != null) {
            try {
                u.dob = LocalDate.parse(dobText.length() > 10 ? dobText.substring(0, 10) : dobText);
            } catch (DateTimeParseException e) {
                return fail(E_INPUT, "The birth date must be written yyyy-MM-dd.", null);
            }
        }
        if (gender != null && (gender == 1 || gender == 2)) u.gender = gender;
        if (u.gender == null || u.dob == null) return fail(E_INPUT, "Enter your gender and birth date.", null);
        u.country = country;
        u.state = r.text("geoState");
        u.privacy1 = flag(r.data, "isPrivacy1");
        u.privacy2 = flag(r.data, "isPrivacy2");
        u.privacy3 = flag(r.data, "isPrivacy3");
        u.finalized = true;
        u.lastUpdate = store.now();
        return ok(obj("userUUID", r.str("userToken"), "value", null));
    }

    private JsonObject disableUser(Store.User u) {
        u.disabled = true;
        u.lastUpdate = store.now();
        store.endAllTokens(u);
        return ok("Your account has been deleted.", obj("value", "1"));
    }

    // ----------------------------------------------------------------------------------------
    // Status and profile
    // ----------------------------------------------------------------------------------------

    /** What getStatus reports for the account (UserStatus.Data). */
    JsonObject status(Store.User u, StubServer.Req r) {
        LocalDate today = store.today();
        Store.Diet d = u.diet;
        boolean subscribed = subscribed(u);
        boolean preview = !subscribed && u.created.toLocalDate().plusDays((long) cat.number("subPreviewDays")).isAfter(today);
        boolean update = r.version != null && compareVersions(r.version, cat.setting("minAppVersion")) < 0;
        List<String> flags = new ArrayList<>();
        if (!u.finalized) {
            flags.add("requires_data_usage_permission");
            if (u.gender != null && u.dob != null) flags.add("finalization_skip_gender");
        }
        if (!u.verified) flags.add("email_not_verified");
        if (preview) flags.add("sub_preview");
        if (update) flags.add("app_requires_update");
        JsonObject s = obj(
                "lastBMI", Energy.bmi(u.lastWeight, u.lastHeight),
                "userGender", u.genderLetter(),
                "userFirstName", u.firstName,
                "userLastName", u.lastName,
                "userDoB", u.dob == null ? null : u.dob.toString(),
                "dateCreated", Store.stamp(u.created),
                "dateLastUpdate", Store.stamp(u.lastUpdate),
                "dateLastLogged", Store.stamp(u.lastLogged),
                "isVerified", u.verified,
                "appRequiresUpdate", update,
                "subPreview", preview,
                "isSubscribed", subscribed,
                "activeDiet", d == null ? null : d.uuid,
                "dietDateCreated", d == null ? null : Store.stamp(d.created),
                "dietDateLastUpdate", d == null ? null : Store.stamp(d.lastUpdate),
                "dateDietDayValidity", d == null ? null : DietOps.windowStart(d, cat, today).plusDays(DietOps.days(cat) - 1).toString(),
                "dateDietDayLastUpdate", d == null ? null : Store.stamp(d.daysLastUpdate),
                "dateGroceryLastUpdate", d == null ? null : Store.stamp(d.groceryLastUpdate),
                "kcalDiet", d == null ? null : String.valueOf(d.kcalDiet),
                "kcalDay", d == null ? null : String.valueOf(d.kcalDay),
                "isFollowup", d == null ? null : String.valueOf(d.followup),
                "weightMeasureUnit", "kg",
                "lengthMeasureUnit", "cm",
                "flags", flags,
                "lastWeight", u.lastWeight,
                "lastHeight", u.lastHeight,
                "lastWaist", u.lastWaist,
                "lastHip", u.lastHip);
        return s;
    }

    boolean subscribed(Store.User u) {
        return u.subReceipt != null && (u.subDateEnd == null || !u.subDateEnd.isBefore(store.today()));
    }

    private JsonObject userData(Store.User u) {
        return obj(
                "userUUID", u.uuid,
                "userAlias", u.email,
                "userEmail", u.email,
                "userFirstName", u.firstName,
                "userLastName", u.lastName,
                "userGender", u.genderLetter(),
                "userDoB", u.dob == null ? null : u.dob.toString(),
                "userLang", u.lang,
                "geoCountry", u.country,
                "geoState", u.state,
                "geoPhoneCell", u.phone,
                "isPrivacy1", String.valueOf(u.privacy1),
                "isPrivacy2", String.valueOf(u.privacy2),
                "isPrivacy3", String.valueOf(u.privacy3),
                "lastWeight", u.lastWeight == null ? null : Energy.kg(u.lastWeight),
                "lastHeight", u.lastHeight == null ? null : String.valueOf(Math.round(u.lastHeight)),
                "lastWaist", u.lastWaist == null ? null : String.valueOf(Math.round(u.lastWaist)),
                "lastHip", u.lastHip == null ? null : String.valueOf(Math.round(u.lastHip)));
    }

    private JsonObject editUser(StubServer.Req r, Store.User u) {
        String first = r.text("userFirstName"), last = r.text("userLastName"), email = r.text("userEmail"), country = r.text("geoCountry");
        if (first == null || last == null) return fail(E_INPUT, "Enter your first and last name.", obj("value", ""));
        if (email == null || !EMAIL.matcher(email).matches()) return fail(E_INPUT, "Enter a valid e-mail address.", obj("value", ""));
        if (country == null) return fail(E_INPUT, "Choose your country.", obj("value", ""));
        Store.User other = store.byEmail(email);
        if (other != null && other != u) return fail(E_EMAIL_TAKEN, "An account with the e-mail " + email + " already exists.", obj("value", ""));
        u.firstName = first;
        u.lastName = last;
        u.email = email;
        u.country = country;
        u.state = r.text("geoState");
        u.lastUpdate = store.now();
        return ok("Your data has been saved.", obj("value", "1"));
    }

    private JsonObject editPrivacy(StubServer.Req r, Store.User u) {
        u.privacy1 = flag(r.data, "isPrivacy1");
        u.privacy2 = flag(r.data, "isPrivacy2");
        u.privacy3 = flag(r.data, "isPrivacy3");
        u.lastUpdate = store.now();
        return ok(obj("value", 1));
    }

    // ----------------------------------------------------------------------------------------
    // Credentials
    // ----------------------------------------------------------------------------------------

    private JsonObject editPassword(StubServer.Req r, Store.User u) {
        String current = r.str("currentPWD"), next = r.str("userPWD");
        if (u.passwordHash != null && !u.passwordMatches(current))
            return fail(E_CREDENTIALS, "The current password is wrong.", obj("value", ""));
        if (next == null || next.length() < 8) return fail(E_INPUT, "The password must have at least 8 characters.", obj("value", ""));
        store.setPassword(u, next);
        u.lastUpdate = store.now();
        return ok("Your password has been changed.", obj("value", "1"));
    }

    private JsonObject link(StubServer.Req r, Store.User u) {
        String facebook = r.text("facebookToken"), apple = r.text("appleToken");
        if (facebook == null && apple == null) return fail(E_INPUT, "No account to link was given.", null);
        if (facebook != null) {
            Store.User other = store.byFacebook(facebook);
            if (other != null && other != u) return fail(E_EMAIL_TAKEN, "This Facebook profile is linked to another account.", null);
            u.facebookToken = facebook;
        }
        if (apple != null) {
            Store.User other = store.byApple(apple);
            if (other != null && other != u) return fail(E_EMAIL_TAKEN, "This Apple ID is linked to another account.", null);
            u.appleToken = apple;
        }
        u.lastUpdate = store.now();
        return ok(obj("value", "1"));
    }

    private JsonObject unlink(StubServer.Req r, Store.User u) {
        String provider = r.text("provider");
        if (!"facebook".equals(provider) && !"apple".equals(provider)) return fail(E_INPUT, "Unknown provider " + provider + ".", null);
        if (u.passwordHash == null) return fail(E_UNLINK, "Set a password before unlinking, or you could not log in any more.", null);
        if (provider.equals("facebook")) u.facebookToken = null;
        else u.appleToken = null;
        u.lastUpdate = store.now();
        return ok(obj("value", "1"));
    }

    private JsonObject saveFirebaseToken(StubServer.Req r, Store.User u) {
        String token = r.text("firebaseToken");
        if (token == null) return fail(E_INPUT, "No token was given.", obj("value", 0));
        u.firebaseToken = token;
        return ok(obj("value", 1));
    }

    // ----------------------------------------------------------------------------------------
    // Subscriptions
    // ----------------------------------------------------------------------------------------

    JsonObject subscribeAndroid(StubServer.Req r, Store.User u) {
        String receipt = r.text("subReceipt"), sku = r.text("sku");
        if (receipt == null || sku == null) return fail(E_INPUT, "The purchase could not be read.", obj("value", null));
        u.subPlatform = "android";
        u.subReceipt = receipt;
        u.subSku = sku;
        u.subDateEnd = null;
        u.subSince = store.now();
        return ok("Your subscription is active.", obj("value", "1"));
    }

    private JsonObject subscribeHuawei(StubServer.Req r, Store.User u) {
        String receipt = r.text("subReceipt"), end = r.text("subDateEnd");
        if (receipt == null) return fail(E_INPUT, "The purchase could not be read.", obj("value", null));
        LocalDate endDate = null;
        if (end != null) {
            try {
                endDate = end.matches("\\d+") ? Instant.ofEpochMilli(Long.parseLong(end)).atZone(ZoneId.systemDefault()).toLocalDate()
                        : LocalDate.parse(end.substring(0, Math.min(10, end.length())));
            } catch (RuntimeException e) {
                return fail(E_INPUT, "The subscription end date could not be read.", obj("value", null));
            }
        }
        u.subPlatform = "huawei";
        u.subReceipt = receipt;
        u.subId = r.text("subscriptionId");
        u.subSku = u.subId;
        u.subDateEnd = endDate;
        u.subSince = store.now();
        return ok("Your subscription is active.", obj("value", "1"));
    }

    // ----------------------------------------------------------------------------------------
    // Measurements and evaluations
    // ----------------------------------------------------------------------------------------

    private JsonObject updateMeasurements(StubServer.Req r, Store.User u) {
        boolean weightHeight = r.data.has("lastWeight") || r.data.has("lastHeight");
        boolean waistHip = r.data.has("lastWaist") || r.data.has("lastHip");
        if (!weightHeight && !waistHip) return fail(E_INPUT, "No measurement was given.", obj("value", 0));
        if (weightHeight) {
            Double w = r.number("lastWeight"), h = r.number("lastHeight");
            if (w == null || w < 30 || w > 250) return fail(E_INPUT, "Enter a weight between 30 and 250 kg.", obj("value", 0));
            if (h == null || h < 100 || h > 250) return fail(E_INPUT, "Enter a height between 100 and 250 cm.", obj("value", 0));
            u.lastWeight = w;
            u.lastHeight = h;
        }
        if (waistHip) {
            Double w = r.number("lastWaist"), h = r.number("lastHip");
            if (w == null || w < 30 || w > 200) return fail(E_INPUT, "Enter a waist between 30 and 200 cm.", obj("value", 0));
            if (h == null || h < 50 || h > 250) return fail(E_INPUT, "Enter a hip between 50 and 250 cm.", obj("value", 0));
            u.lastWaist = w;
            u.lastHip = h;
        }
        u.lastUpdate = store.now();
        return ok(obj("value", 1));
    }

    private JsonObject bmiComment(Store.User u) {
        Double bmi = Energy.bmi(u.lastWeight, u.lastHeight);
        if (bmi == null) return fail(E_NO_MEASURES, "Enter your weight and height first.", null);
        for (JsonElement e : cat.texts.getAsJsonArray("bmi")) {
            JsonObject c = e.getAsJsonObject();
            if (bmi < c.get("below").getAsDouble())
                return ok(obj("bmi", bmi, "comment", String.format(java.util.Locale.ROOT, c.get("comment").getAsString(), bmi), "color", c.get("color").getAsString()));
        }
        throw new IllegalStateException("texts.json: bmi classes do not cover " + bmi);
    }

    private JsonObject somatotype(Store.User u) {
        Double bmi = Energy.bmi(u.lastWeight, u.lastHeight);
        if (bmi == null || u.lastWaist == null || u.lastHip == null)
            return fail(E_NO_MEASURES, "Enter your weight, height, waist and hip first.", null);
        int index = Energy.somatotype(bmi, u.lastWaist, u.lastHip, u.gender);
        return ok(obj("index", String.valueOf(index), "comment", cat.texts.getAsJsonObject("somatotype").get(String.valueOf(index)).getAsString()));
    }

    private JsonObject nutritionalList(Store.User u) {
        Store.Diet d = u.diet;
        if (d == null) return fail(E_NO_DIET, "Create your diet first.", null);
        int kcal = d.kcalDiet;
        JsonArray list = new JsonArray();
        for (JsonElement e : cat.texts.getAsJsonArray("nutrients")) {
            JsonObject n = e.getAsJsonObject();
            double value;
            switch (n.get("rule").getAsString()) {
                case "kcal": value = kcal; break;
                case "share": value = kcal * n.get("share").getAsDouble() / n.get("kcalPerUnit").getAsDouble(); break;
                case "per1000kcal": value = kcal / 1000.0 * n.get("amount").getAsDouble(); break;
                case "perKg": value = d.currentWeight() * n.get("amount").getAsDouble(); break;
                default: throw new IllegalStateException("texts.json: unknown nutrient rule " + n.get("rule"));
            }
            list.add(obj("name", n.get("name").getAsString(), "val", String.valueOf(Math.round(value)),
                    "unit", n.get("unit").getAsString(), "desc", n.get("desc").getAsString()));
        }
        int diff = kcal - d.kcalDay;
        String evaluation = String.format(java.util.Locale.ROOT, cat.text("nutritionEvaluation"),
                kcal, Math.abs(diff), diff < 0 ? "below" : "above", d.kcalDay, Energy.kg(d.currentWeight()), d.targetWeight);
        return ok(obj("list", list, "evaluation", evaluation));
    }

    // ----------------------------------------------------------------------------------------

    private static String trimmed(String s) {
        return s == null || s.isBlank() ? null : s.trim();
    }

    private static int flag(JsonObject d, String key) {
        Integer v = StubServer.Req.integer(d, key);
        return v != null && v != 0 ? 1 : 0;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D.*", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
