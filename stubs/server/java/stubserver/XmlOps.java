/*
 * Stand-in for the app's own server: the XML protocol of the oldest Java screens (Italian names:
 * UltimiDatiActivity, DownloadActivity, PesoActivity, ImpostazioniActivity; their replies are read
 * by Parser). They GET <base>melarossa.php?xml=<the URL-encoded <melarossa> request>, with
 * &percambiare=<now> after it; the request is the value of whichever parameter starts with
 * "<melarossa". <user action='register|query|update|destroy'> holds <account userid password/> and
 * the elements sent (infopers, infoday, infofood, infoaddr, infopriv, infomail, infomkt, info get).
 * The accounts and diets are the ones every version uses: an account made here is found again by
 * its userid and password, its days and shopping list are DietOps', its checks DietOps' checks.
 * Replies: <melarossa><response code='0|-1' abbonamento mantenimento><message/></response>
 * [<diet date kcal>page</diet> | <list>page</list>]</melarossa>; code -1 is a refusal, with the
 * words the app looks for ("login failed", "bad e-mail format", "already exists").
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import java.io.StringReader;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import javax.xml.parsers.DocumentBuilderFactory;

import static stubserver.StubServer.obj;

final class XmlOps {

    static final String PATH = "melarossa.php";

    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    /** att_11..att_16 are the app's ATTIVITA rows Corsa, Bicicletta, Nuoto, Palestra, Calcio, Ballo: these sports of activities.json. */
    private static final int[] SPORTS = {101, 102, 103, 104, 105, 107};

    /** One answered request: its name for the counts ("xml:register", "xml:query:diet", ...), its elements' attributes, the reply. */
    record Reply(String act, JsonObject request, String xml) { }

    private final Store store;
    private final Catalog cat;
    private final UserOps users;
    private final DietOps diets;

    XmlOps(Store store, Catalog cat, UserOps users, DietOps diets) {
        this.store = store;
        this.cat = cat;
        this.users = users;
        this.diets = diets;
    }

    Reply handle(Map<String, String> query) {
        String lang = query.getOrDefault("l", query.getOrDefault("lang", "it")).toLowerCase(Locale.ROOT);
        String text = null;
        for (String v : query.values()) if (v.trim().startsWith("<melarossa")) text = v.trim();
        JsonObject x = new JsonObject();               // element name -> its attributes (repeated elements merged)
        Element user;
        try {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(text == null ? "" : text))).getDocumentElement();
            user = (Element) root.getElementsByTagName("user").item(0);
        } catch (Exception e) {
            return new Reply("xml:malformed", x, refusal("malformed request: " + e.getMessage()));
        }
        if (user == null) return new Reply("xml:malformed", x, refusal("malformed request: no user element"));
        for (Node n = user.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() != Node.ELEMENT_NODE) continue;
            JsonObject o = x.has(n.getNodeName()) ? x.getAsJsonObject(n.getNodeName()) : new JsonObject();
            NamedNodeMap a = n.getAttributes();
            for (int i = 0; i < a.getLength(); i++) o.addProperty(a.item(i).getNodeName(), a.item(i).getNodeValue());
            x.add(n.getNodeName(), o);
        }
        String action = user.getAttribute("action"), get = attr(x, "info", "get");
        return new Reply("xml:" + action + (get == null ? "" : ":" + get), x, answer(action, get, x, lang));
    }

    private String answer(String action, String get, JsonObject x, String lang) {
        String userid = attr(x, "account", "userid"), password = attr(x, "account", "password");
        if (action.equals("register")) return register(x, userid, password, lang);
        Store.User u = null;
        for (Store.User c : store.all()) if (!c.disabled && userid != null && userid.equals(c.userId)) u = c;
        if (u == null || !u.passwordMatches(password)) return refusal("login failed: unknown userid or wrong password");
        switch (action) {
            case "query":
                if (get == null) return reply(u, text(lang, "query"), profile(u));
                if (u.diet == null) return refusal(text(lang, "noDiet"));
                if (get.equals("diet")) {
                    String date = DietOps.windowStart(u.diet, cat, store.today()).minusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE);
                    return reply(u, text(lang, "query"), "<diet date='" + date + "' kcal='" + u.diet.kcalDiet + "'>" + esc(dietPage(u.diet, lang)) + "</diet>\n");
                }
                if (get.equals("list")) return reply(u, text(lang, "query"), "<list>" + esc(listPage(u.diet, lang)) + "</list>\n");
                return refusal("unknown info " + get);
            case "update":
                if (x.keySet().equals(Set.of("account", "infopers")) && x.getAsJsonObject("infopers").keySet().equals(Set.of("weight")))
                    return weightCheck(u, attr(x, "infopers", "weight"), lang);
                return update(u, x, lang);
            case "destroy":
                u.disabled = true;
                u.lastUpdate = store.now();
                store.endAllTokens(u);
                return reply(u, text(lang, "destroyed"), "");
            default:
                return refusal("unknown action " + action);
        }
    }

    // ----------------------------------------------------------------------------------------
    // register, update
    // ----------------------------------------------------------------------------------------

    /** A new account and its diet from the questionnaire: userid and password name it from now on. */
    private String register(JsonObject x, String userid, String password, String lang) {
        if (userid == null || password == null) return refusal("registration failed: userid and password are required");
        String email = attr(x, "infomail", "email");
        if (email == null || !EMAIL.matcher(email).matches()) return refusal("bad e-mail format: " + (email == null ? "" : email));
        for (Store.User c : store.all())
            if (!c.disabled && userid.equals(c.userId)) return refusal("account " + userid + " already exists");
        if (store.byEmail(email) != null) return refusal("account with e-mail " + email + " already exists");
        Store.Diet d = new Store.Diet();
        String error = personError(x);
        if (error == null) error = diets.readDiet(dietData(x, cat.cuisines.has(lang) ? lang : "int"), d);
        if (error != null) return refusal("registration failed: " + error);
        Store.User u = store.newUser();
        u.userId = userid;
        store.setPassword(u, password);
        readPerson(x, u);
        u.lang = lang;
        u.finalized = true;
        diets.begin(u, d);
        return reply(u, text(lang, "registered"), "");
    }

    /** The questionnaire sent again: the account's fields and the diet's options, exclusions, activities, height and target; kcal recomputed. */
    private String update(Store.User u, JsonObject x, String lang) {
        String email = attr(x, "infomail", "email");
        if (email != null && !email.equalsIgnoreCase(u.email)) {
            if (!EMAIL.matcher(email).matches()) return refusal("bad e-mail format: " + email);
            if (store.byEmail(email) != null) return refusal("account with e-mail " + email + " already exists");
        }
        String error = personError(x);
        Store.Diet d = u.diet;
        JsonObject data = dietData(x, d == null ? (cat.cuisines.has(lang) ? lang : "int") : d.cuisine);
        if (error == null && d == null) {
            d = new Store.Diet();
            error = diets.readDiet(data, d);
        } else if (error == null) {
            String before = d.vegetarian + "|" + d.foodLunch + "|" + d.exclude1 + "|" + d.exclude2;
            if (x.has("infofood")) { diets.readOptions(data, d); diets.readExclusions(data, d); }
            if (!before.equals(d.vegetarian + "|" + d.foodLunch + "|" + d.exclude1 + "|" + d.exclude2)) d.substitutions.clear();
            if (x.has("infoday")) error = diets.readActivities(data, d);
        }
        if (error != null) return refusal("update failed: " + error);
        readPerson(x, u);
        if (u.diet == null) diets.begin(u, d);
        else {
            Integer target = StubServer.Req.integer(data, "targetWeight");
            Double height = StubServer.Req.number(data, "height");
            if (target != null && target >= 30 && target <= 250) d.targetWeight = target;
            if (height != null && height >= 100 && height <= 250) u.lastHeight = d.height = height;
            Energy.recompute(u, d, cat, store.today());
            diets.touch(d);
        }
        u.lastUpdate = store.now();
        return reply(u, text(lang, "updated"), "");
    }

    /** The checks of sex and birth date, when sent; an error text or null. */
    private static String personError(JsonObject x) {
        String sex = attr(x, "infopers", "sex"), born = attr(x, "infopers", "born");
        if (sex != null && !sex.matches("[MF]")) return "sex must be M or F";
        try {
            if (born != null) LocalDate.parse(born, DateTimeFormatter.BASIC_ISO_DATE);
        } catch (RuntimeException e) {
            return "born must be written yyyyMMdd";
        }
        return null;
    }

    /** Stores the account's fields that were sent: names, sex, birth date, waist and hips, province, phone, e-mail, consents. */
    private void readPerson(JsonObject x, Store.User u) {
        String sex = attr(x, "infopers", "sex"), born = attr(x, "infopers", "born");
        Integer age = StubServer.Req.integer(part(x, "infopers"), "age");
        if (sex != null) u.gender = sex.equals("M") ? 1 : 2;
        if (born != null) u.dob = LocalDate.parse(born, DateTimeFormatter.BASIC_ISO_DATE);
        else if (age != null && u.dob == null) u.dob = store.today().minusYears(age);
        if (attr(x, "infopers", "name") != null) u.firstName = attr(x, "infopers", "name");
        if (attr(x, "infopers", "last") != null) u.lastName = attr(x, "infopers", "last");
        Double waist = StubServer.Req.number(part(x, "infopers"), "waist"), hips = StubServer.Req.number(part(x, "infopers"), "hips");
        if (waist != null) u.lastWaist = waist;
        if (hips != null) u.lastHip = hips;
        if (attr(x, "infoaddr", "province") != null) u.state = attr(x, "infoaddr", "province");
        if (attr(x, "infopriv", "tel") != null) u.phone = attr(x, "infopriv", "tel");
        if (attr(x, "infomail", "email") != null) u.email = attr(x, "infomail", "email");
        if (x.has("infomkt")) {                        // level1, level2, level0 = the app's PRIVACY0, 1, 2
            u.privacy1 = "Y".equals(attr(x, "infomkt", "level1")) ? 1 : 0;
            u.privacy2 = "Y".equals(attr(x, "infomkt", "level2")) ? 1 : 0;
            u.privacy3 = "Y".equals(attr(x, "infomkt", "level0")) ? 1 : 0;
        }
    }

    /**
     * The diet parameters as DietOps reads them: weight, height, target, vegetarian, packed lunch,
     * exclusions, and the activities. att_N_fr / att_N_fs are minutes a day on weekdays / holidays
     * (a week = 5 + 2 days): att_1..8 and att_10 the daily activities 1..9 (att_9 is always 0),
     * att_11..16 sports, the two with most time as the weekly slots (the others' time added to the second).
     */
    private static JsonObject dietData(JsonObject x, String cuisine) {
        JsonObject p = part(x, "infopers"), f = part(x, "infofood"), a = part(x, "infoday");
        JsonObject data = obj("cuisine", cuisine, "weight", StubServer.Req.str(p, "weight"), "height", StubServer.Req.str(p, "height"),
                "targetWeight", StubServer.Req.str(p, "target"), "isVegetarian", "Y".equals(StubServer.Req.str(f, "veg")) ? 1 : 0,
                "isFoodLunch", "Y".equals(StubServer.Req.str(f, "outsnack")) ? 1 : 0,
                "foodExclude1", StubServer.Req.str(f, "avoid1"), "foodExclude2", StubServer.Req.str(f, "avoid2"));
        int[] week = new int[17];
        for (int n = 1; n <= 16; n++) {
            Integer fr = StubServer.Req.integer(a, "att_" + n + "_fr"), fs = StubServer.Req.integer(a, "att_" + n + "_fs");
            week[n] = 5 * (fr == null ? 0 : fr) + 2 * (fs == null ? 0 : fs);
            if (n <= 8 || n == 10) data.addProperty("actDay" + (n == 10 ? 9 : n), Math.round(week[n] / 7.0));
        }
        int first = 0, second = 0, rest = 0;
        for (int n = 11; n <= 16; n++) {
            if (week[n] <= 0) continue;
            if (first == 0 || week[n] > week[first]) { rest += second == 0 ? 0 : week[second]; second = first; first = n; }
            else if (second == 0 || week[n] > week[second]) { rest += second == 0 ? 0 : week[second]; second = n; }
            else rest += week[n];
        }
        if (first > 0) { data.addProperty("actVac1", week[first]); data.addProperty("actMod1", SPORTS[first - 11]); }
        if (second > 0) { data.addProperty("actVac2", week[second] + rest); data.addProperty("actMod2", SPORTS[second - 11]); }
        return data;
    }

    // ----------------------------------------------------------------------------------------
    // Weekly weight
    // ----------------------------------------------------------------------------------------

    /** The weekly weight (PesoActivity): DietOps' check, with the message in the user's language and mantenimento once in follow-up. */
    private String weightCheck(Store.User u, String weight, String lang) {
        Store.Diet d = u.diet;
        if (d == null) return refusal(text(lang, "noDiet"));
        Store.WeightCheck last = d.checks.isEmpty() ? null : d.checks.get(d.checks.size() - 1);
        double previous = last != null && last.date.equals(store.today())
                ? (d.checks.size() > 1 ? d.checks.get(d.checks.size() - 2).weight : d.startWeight) : d.currentWeight();
        boolean wasFollowup = d.followup == 1, losing = d.startWeight >= d.targetWeight;
        JsonObject r = diets.weightCheck(new StubServer.Req(PATH, "weightCheck", obj("weight", weight), Map.of()), u, d);
        if (r.get("errorCode").getAsInt() == DietOps.E_WEIGHT_LOCKED)
            return refusal(String.format(text(lang, "locked"), diets.nextCheck(d).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))));
        if (r.get("errorCode").getAsInt() != 0) return refusal(r.get("message").getAsString());
        JsonObject data = r.getAsJsonObject("data");
        double w = Math.round(StubServer.Req.number(obj("w", weight), "w") * 10) / 10.0;
        int eval = data.get("eval").getAsInt();
        String key = data.get("reachedTarget").getAsBoolean() ? "reached"
                : wasFollowup ? (eval > 0 ? "followupOk" : "followupOff") : eval > 0 ? "progress" : eval < 0 ? "regress" : "stable";
        return reply(u, String.format(Locale.ROOT, text(lang, key), Energy.kg(Math.abs(losing ? previous - w : w - previous)),
                Energy.kg(Math.abs(w - d.targetWeight)), d.targetWeight), "");
    }

    // ----------------------------------------------------------------------------------------
    // Pages: the diet (dieta.html) and the shopping list (spesa.html)
    // ----------------------------------------------------------------------------------------

    /**
     * The period's days (DietOps' days: substitutions, portions) as HTML: a table a day, a row a
     * meal; a recipe with a text calls AndroidFunction.ricetta(text), one with a video AndroidFunction.video(url).
     */
    private String dietPage(Store.Diet d, String lang) {
        StringBuilder h = new StringBuilder();
        for (JsonElement e : diets.dietDays(d, lang).getAsJsonArray("dietDays")) {
            JsonObject day = e.getAsJsonObject();
            LocalDate date = LocalDate.parse(day.get("date").getAsString());
            h.append("<h3>").append(html(day.get("dayName").getAsString() + " " + date.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")))).append("</h3><table>");
            for (JsonElement m : day.getAsJsonArray("meals")) {
                JsonObject meal = m.getAsJsonObject(), r = meal.getAsJsonArray("recipes").get(0).getAsJsonObject();
                String name = r.get("name").getAsString(), recipeText = StubServer.Req.str(r, "text"), video = StubServer.Req.str(r, "video");
                h.append("<tr><td><b>").append(html(label(lang, "meals", meal.get("name").getAsString()))).append("</b></td><td>");
                if (recipeText == null) h.append(html(name));
                else h.append("<a href=\"#\" onclick=\"AndroidFunction.ricetta('").append(js(name + "\n\n" + recipeText)).append("');return false;\">").append(html(name)).append("</a>");
                if (video != null) h.append(" <a href=\"#\" onclick=\"AndroidFunction.video('").append(js(video)).append("');return false;\">video</a>");
                StringBuilder items = new StringBuilder();
                for (JsonElement i : r.getAsJsonArray("ingredients"))
                    items.append(items.length() == 0 ? "" : ", ").append(i.getAsJsonObject().get("qty").getAsString()).append(' ').append(i.getAsJsonObject().get("name").getAsString());
                h.append("<br>").append(html(items.toString())).append("</td></tr>");
            }
            h.append("</table>");
        }
        return h.toString();
    }

    /** The period's shopping list (DietOps' list) as HTML: a heading a family, ticked items struck through. */
    private String listPage(Store.Diet d, String lang) {
        JsonObject list = diets.groceries(d).getAsJsonObject("groceryList");
        StringBuilder h = new StringBuilder();
        String family = null;
        for (String part : new String[]{"ingredientsMain", "ingredientsOther"})
            for (JsonElement e : list.getAsJsonArray(part)) {
                JsonObject i = e.getAsJsonObject();
                if (!i.get("family").getAsString().equals(family)) {
                    h.append(family == null ? "" : "</ul>").append("<h3>").append(html(label(lang, "families", family = i.get("family").getAsString()))).append("</h3><ul>");
                }
                String item = html(i.get("name").getAsString() + ": " + i.get("qty").getAsString());
                h.append("<li>").append("Y".equals(i.get("strike").getAsString()) ? "<s>" + item + "</s>" : item).append("</li>");
            }
        return h.append(family == null ? "" : "</ul>").toString();
    }

    // ----------------------------------------------------------------------------------------
    // Replies
    // ----------------------------------------------------------------------------------------

    /** The stored profile (a query without info), with the attribute names the requests use. */
    private String profile(Store.User u) {
        Store.Diet d = u.diet;
        return "<infopers" + a("name", u.firstName) + a("last", u.lastName) + a("sex", u.genderLetter())
                + a("born", u.dob == null ? null : u.dob.format(DateTimeFormatter.BASIC_ISO_DATE))
                + a("weight", d == null ? null : Energy.kg(d.currentWeight())) + a("height", d == null ? null : String.valueOf(Math.round(d.height)))
                + a("target", d == null ? null : String.valueOf(d.targetWeight)) + a("kcal", d == null ? null : String.valueOf(d.kcalDiet)) + "/>\n"
                + "<infomail" + a("email", u.email) + "/>\n";
    }

    /** code 0, abbonamento from the stored subscription, mantenimento only when the diet is in follow-up. */
    private String reply(Store.User u, String message, String body) {
        String attrs = " abbonamento='" + (users.subscribed(u) ? 1 : 0) + "'" + (u.diet != null && u.diet.followup == 1 ? " mantenimento='1'" : "");
        return document("0", attrs, message, body);
    }

    private static String refusal(String message) {
        return document("-1", "", message, "");
    }

    private static String document(String code, String attrs, String message, String body) {
        return "<?xml version='1.0' encoding='UTF-8'?>\n<melarossa>\n<response code='" + code + "'" + attrs + "><message>" + esc(message)
                + "</message></response>\n" + body + "</melarossa>\n";
    }

    private String text(String lang, String key) {
        return cat.texts.getAsJsonObject("xml").getAsJsonObject("es".equals(lang) ? "es" : "it").get(key).getAsString();
    }

    private String label(String lang, String group, String key) {
        JsonObject o = cat.texts.getAsJsonObject("xml").getAsJsonObject("es".equals(lang) ? "es" : "it").getAsJsonObject(group);
        return o.has(key) ? o.get(key).getAsString() : key;
    }

    private static JsonObject part(JsonObject x, String element) {
        return x.has(element) ? x.getAsJsonObject(element) : new JsonObject();
    }

    /** An attribute sent, trimmed; null when absent or blank. */
    private static String attr(JsonObject x, String element, String name) {
        String s = StubServer.Req.str(part(x, element), name);
        return s == null || s.isBlank() ? null : s.trim();
    }

    private static String a(String name, String value) {
        return value == null ? "" : " " + name + "='" + esc(value) + "'";
    }

    /** XML text and attribute escaping. */
    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&apos;").replace("\"", "&quot;");
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A JavaScript string's content, with no character that HTML or the app's un-escaping would change. */
    private static String js(String s) {
        return s.replace("\\", "\\\\").replace("'", "\\x27").replace("\"", "\\x22").replace("<", "\\x3c").replace("&", "\\x26")
                .replace("\r", "").replace("\n", "\\n");
    }
}
