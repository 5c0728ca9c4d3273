/*
 * Stand-in for the app's own server: what it stores, in memory — accounts, session tokens, each
 * account's diet (parameters, substitutions, ticked groceries, weight checks) — and its clock.
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

final class Store {

    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    Clock clock = Clock.systemDefaultZone();
    private final Map<String, User> users = new LinkedHashMap<>();   // by userUUID
    private final Map<String, String> tokens = new HashMap<>();      // session token -> userUUID
    private final SecureRandom random = new SecureRandom();

    static final class User {
        final String uuid = UUID.randomUUID().toString();
        String email;                 // null for an account made with Facebook only
        String userId;                // the oldest screens' account name (XML protocol), or null
        String passwordSalt;
        String passwordHash;          // null: no password (Facebook account)
        String firstName, lastName;
        Integer gender;               // 1 male, 2 female
        LocalDate dob;
        String country, state, phone;
        int privacy1, privacy2, privacy3;
        boolean finalized;            // terms and data-usage consent given
        boolean verified = true;
        boolean disabled;
        String lang;
        String facebookToken, appleToken, firebaseToken;
        Double lastWeight, lastHeight, lastWaist, lastHip;
        LocalDateTime created, lastUpdate, lastLogged;
        int passwordResetRequests;
        String subPlatform, subReceipt, subSku, subId;
        LocalDate subDateEnd;         // null: no end known (renewing store subscription)
        LocalDateTime subSince;
        Diet diet;

        void setPassword(String password, SecureRandom random) {
            byte[] salt = new byte[12];
            random.nextBytes(salt);
            passwordSalt = HexFormat.of().formatHex(salt);
            passwordHash = hash(passwordSalt, password);
        }

        boolean passwordMatches(String password) {
            return passwordHash != null && password != null && passwordHash.equals(hash(passwordSalt, password));
        }

        private static String hash(String salt, String password) {
            try {
                MessageDigest md = MessageDigest.getInstance("SHA-256");
                return HexFormat.of().formatHex(md.digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8)));
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }

        String genderLetter() {
            return gender == null ? null : gender == 1 ? "M" : gender == 2 ? "F" : null;
        }
    }

    static final class Diet {
        final String uuid = UUID.randomUUID().toString();
        String cuisine;
        String dietType;              // version 4's cuisine code as it sent it (IT, ES, MX, AR), or null
        int vegetarian, foodLunch, exclude1, exclude2, followup;
        int targetWeight;
        double startWeight, height;
        final Map<String, Integer> activities = new TreeMap<>();   // actDayN, actVacN, actModN
        LocalDateTime created, lastUpdate, daysLastUpdate, groceryLastUpdate;
        LocalDateTime settingsChanged;                              // last updateDiet*; null: none since made
        int kcalDay, kcalDiet;
        final Map<String, Integer> substitutions = new TreeMap<>(); // "yyyy-MM-dd|meal name" -> recipe id
        final Set<String> struck = new LinkedHashSet<>();           // "first day of list|ingredient"
        final List<WeightCheck> checks = new ArrayList<>();

        double currentWeight() {
            return checks.isEmpty() ? startWeight : checks.get(checks.size() - 1).weight;
        }
    }

    static final class WeightCheck {
        final LocalDate date;
        double weight;

        WeightCheck(LocalDate date, double weight) {
            this.date = date;
            this.weight = weight;
        }
    }

    LocalDate today() {
        return LocalDate.now(clock);
    }

    LocalDateTime now() {
        return LocalDateTime.now(clock).withNano(0);
    }

    User newUser() {
        User u = new User();
        u.created = u.lastUpdate = u.lastLogged = now();
        users.put(u.uuid, u);
        return u;
    }

    void setPassword(User u, String password) {
        u.setPassword(password, random);
    }

    /** A new session token for the account. */
    String newToken(User u) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        String token = HexFormat.of().formatHex(b);
        tokens.put(token, u.uuid);
        return token;
    }

    void endToken(String token) {
        tokens.remove(token);
    }

    void endAllTokens(User u) {
        tokens.values().removeIf(u.uuid::equals);
    }

    /** The active account a session token belongs to, or null (unknown, ended, or account disabled). */
    User byToken(String token) {
        if (token == null) return null;
        User u = users.get(tokens.get(token));
        return u == null || u.disabled ? null : u;
    }

    /** The active (not disabled) account with this uuid (version 4's userUUID), or null. */
    User byUuid(String uuid) {
        User u = uuid == null ? null : users.get(uuid.trim());
        return u == null || u.disabled ? null : u;
    }

    /** The active (not disabled) account with this e-mail, or null. */
    User byEmail(String email) {
        if (email == null) return null;
        for (User u : users.values())
            if (!u.disabled && u.email != null && u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    /** As byEmail, else the latest disabled account with this e-mail. */
    User anyByEmail(String email) {
        User u = byEmail(email);
        if (u != null || email == null) return u;
        for (User x : users.values())
            if (x.email != null && x.email.equalsIgnoreCase(email.trim())) u = x;
        return u;
    }

    Iterable<User> all() {
        return users.values();
    }

    User byFacebook(String token) {
        for (User u : users.values()) if (!u.disabled && token != null && token.equals(u.facebookToken)) return u;
        return null;
    }

    User byApple(String token) {
        for (User u : users.values()) if (!u.disabled && token != null && token.equals(u.appleToken)) return u;
        return null;
    }

    int tokenCount(User u) {
        return (int) tokens.values().stream().filter(u.uuid::equals).count();
    }

    static String stamp(LocalDateTime t) {
        return t == null ? null : t.format(STAMP);
    }

    /** What is stored for an account, as plain Java values (for tests). */
    Map<String, Object> view(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userUUID", u.uuid);
        m.put("userEmail", u.email);
        m.put("userId", u.userId);
        m.put("hasPassword", u.passwordHash != null);
        m.put("userFirstName", u.firstName);
        m.put("userLastName", u.lastName);
        m.put("userGender", u.gender);
        m.put("userDoB", u.dob == null ? null : u.dob.toString());
        m.put("geoCountry", u.country);
        m.put("geoState", u.state);
        m.put("geoPhoneCell", u.phone);
        m.put("isPrivacy1", u.privacy1);
        m.put("isPrivacy2", u.privacy2);
        m.put("isPrivacy3", u.privacy3);
        m.put("finalized", u.finalized);
        m.put("disabled", u.disabled);
        m.put("userLang", u.lang);
        m.put("facebookToken", u.facebookToken);
        m.put("appleToken", u.appleToken);
        m.put("firebaseToken", u.firebaseToken);
        m.put("lastWeight", u.lastWeight);
        m.put("lastHeight", u.lastHeight);
        m.put("lastWaist", u.lastWaist);
        m.put("lastHip", u.lastHip);
        m.put("dateCreated", stamp(u.created));
        m.put("dateLastUpdate", stamp(u.lastUpdate));
        m.put("dateLastLogged", stamp(u.lastLogged));
        m.put("passwordResetRequests", u.passwordResetRequests);
        m.put("subPlatform", u.subPlatform);
        m.put("subReceipt", u.subReceipt);
        m.put("subSku", u.subSku);
        m.put("subDateEnd", u.subDateEnd == null ? null : u.subDateEnd.toString());
        m.put("openSessions", tokenCount(u));
        m.put("activeDiet", u.diet == null ? null : u.diet.uuid);
        return m;
    }

    /** What is stored for a diet, as plain Java values (for tests). */
    Map<String, Object> view(Diet d) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("dietUUID", d.uuid);
        m.put("cuisine", d.cuisine);
        m.put("isVegetarian", d.vegetarian);
        m.put("isFoodLunch", d.foodLunch);
        m.put("foodExclude1", d.exclude1);
        m.put("foodExclude2", d.exclude2);
        m.put("isFollowup", d.followup);
        m.put("targetWeight", d.targetWeight);
        m.put("weight", d.startWeight);
        m.put("height", d.height);
        m.put("activities", new LinkedHashMap<>(d.activities));
        m.put("kcalDay", d.kcalDay);
        m.put("kcalDiet", d.kcalDiet);
        m.put("dateCreated", stamp(d.created));
        m.put("dateLastUpdate", stamp(d.lastUpdate));
        m.put("substitutions", new LinkedHashMap<>(d.substitutions));
        m.put("struck", new ArrayList<>(d.struck));
        List<Map<String, Object>> checks = new ArrayList<>();
        for (WeightCheck c : d.checks) {
            Map<String, Object> x = new LinkedHashMap<>();
            x.put("date", c.date.toString());
            x.put("weight", c.weight);
            checks.add(x);
        }
        m.put("weightChecks", checks);
        return m;
    }
}
