/*
 * Stand-in for the app's own server (its users.php, lists.php and diets.php under the
 * /dietservices/ base path), which can't be had here. It runs on 127.0.0.1 for the app's runs and
 * tests and answers every operation the version-5 code calls (data/services/UserApi.kt, ListApi.kt,
 * DietApi.kt) from what it stored and what it is sent. This file: start/stop, HTTP and the
 * {act, data} -> {errorCode, message, data} envelope, and a read-only view for tests.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in server. {@code StubServer s = StubServer.start(); ... s.baseUrl() ... s.stop();}
 */
public final class StubServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final String BASE_PATH = "/dietservices/";

    private final HttpServer http;
    private final Store store;
    private final Catalog catalog;
    private final UserOps users;
    private final ListOps lists;
    private final DietOps diets;
    private final LegacyOps legacy;
    private final Map<String, Integer> counts = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> lastData = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> lastQuery = new ConcurrentHashMap<>();

    private StubServer(HttpServer http, Catalog catalog) {
        this.http = http;
        this.catalog = catalog;
        this.store = new Store();
        this.users = new UserOps(store, catalog);
        this.lists = new ListOps(catalog);
        this.diets = new DietOps(store, catalog, users);
        this.legacy = new LegacyOps(store, catalog, users, lists, diets);
        http.createContext(BASE_PATH, this::handle);
    }

    /** Starts on 127.0.0.1 on a free port. */
    public static StubServer start() {
        return start(0);
    }

    /** Starts on 127.0.0.1:port (0 = a free port). Data files: see {@link Catalog#dataDir()}. */
    public static StubServer start(int port) {
        try {
            Catalog catalog = Catalog.load(Catalog.dataDir());
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            StubServer server = new StubServer(http, catalog);
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server could not start: " + e.getMessage(), e);
        }
    }

    /** "http://127.0.0.1:&lt;port&gt;/dietservices/" — the endpoints are baseUrl() + "users.php" etc. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + BASE_PATH;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    // ----------------------------------------------------------------------------------------
    // Read-only view for tests
    // ----------------------------------------------------------------------------------------

    /** The stored account with this e-mail (active one first), or null. */
    public Map<String, Object> user(String email) {
        synchronized (store) {
            Store.User u = store.anyByEmail(email);
            return u == null ? null : Collections.unmodifiableMap(store.view(u));
        }
    }

    /** Every stored account, in the order they were made (also those without e-mail, made with Facebook). */
    public List<Map<String, Object>> users() {
        synchronized (store) {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Store.User u : store.all()) all.add(Collections.unmodifiableMap(store.view(u)));
            return Collections.unmodifiableList(all);
        }
    }

    /** The stored diet of the account with this e-mail, or null. */
    public Map<String, Object> diet(String email) {
        synchronized (store) {
            Store.User u = store.anyByEmail(email);
            return u == null || u.diet == null ? null : Collections.unmodifiableMap(store.view(u.diet));
        }
    }

    /** Whether this password is the one stored for the account with this e-mail. */
    public boolean passwordMatches(String email, String password) {
        synchronized (store) {
            Store.User u = store.anyByEmail(email);
            return u != null && u.passwordMatches(password);
        }
    }

    /** How many requests with this act were received. */
    public int requestCount(String act) {
        return counts.getOrDefault(act, 0);
    }

    /** The "data" object of the last request with this act (numbers as Double), or null. */
    public Map<String, Object> lastRequest(String act) {
        JsonObject o = lastData.get(act);
        return o == null ? null : GSON.fromJson(o, new TypeToken<Map<String, Object>>() { }.getType());
    }

    /** The query parameters (l, v, p) of the last request with this act, or null. */
    public Map<String, String> lastQuery(String act) {
        return lastQuery.get(act);
    }

    /** The server's clock (dates of diets, weight checks, ...); tests may move it. */
    public void setClock(Clock clock) {
        synchronized (store) {
            store.clock = clock;
        }
    }

    // ----------------------------------------------------------------------------------------
    // HTTP
    // ----------------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String name = path.substring(BASE_PATH.length());
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            if (name.equals("live.php") && ex.getRequestMethod().equals("GET")) {
                String html = lists.livePage(query.get("id"));
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8", html == null ? "not found" : html);
                return;
            }
            if (name.isEmpty() && ex.getRequestMethod().equals("GET")) {
                send(ex, 200, "text/plain; charset=utf-8", "stand-in for the app's server: POST {act, data} to users.php, lists.php, diets.php\n");
                return;
            }
            if (!name.equals("users.php") && !name.equals("lists.php") && !name.equals("diets.php")) {
                send(ex, 404, "text/plain; charset=utf-8", "not found");
                return;
            }
            if (!ex.getRequestMethod().equals("POST")) {
                send(ex, 405, "text/plain; charset=utf-8", "POST only");
                return;
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject envelope;
            try {
                JsonElement parsed = JsonParser.parseString(body);
                envelope = parsed.isJsonObject() ? parsed.getAsJsonObject() : null;
            } catch (RuntimeException e) {
                envelope = null;
            }
            if (envelope == null || !envelope.has("act") || !envelope.get("act").isJsonPrimitive()) {
                send(ex, 400, "application/json; charset=utf-8", GSON.toJson(fail(1, "Malformed request: expected {\"act\": ..., \"data\": {...}}", null)));
                return;
            }
            JsonElement d = envelope.get("data");
            Req req = new Req(name, envelope.get("act").getAsString(),
                    d != null && d.isJsonObject() ? d.getAsJsonObject() : new JsonObject(), query);
            req.auth = ex.getRequestHeaders().getFirst("Authorization");
            counts.merge(req.act, 1, Integer::sum);
            lastData.put(req.act, req.data.deepCopy());
            lastQuery.put(req.act, Collections.unmodifiableMap(new LinkedHashMap<>(query)));

            JsonObject reply;
            synchronized (store) {
                if (req.legacy) reply = legacy.handle(req, baseUrl());
                else switch (name) {
                    case "users.php": reply = users.handle(req); break;
                    case "lists.php": reply = lists.handle(req, baseUrl()); break;
                    default: reply = diets.handle(req); break;
                }
            }
            if (reply == null) {
                send(ex, 400, "application/json; charset=utf-8", GSON.toJson(fail(1, "Unknown operation " + req.act + " on " + name, null)));
                return;
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", GSON.toJson(fail(1, "Server error: " + e, null)));
        }
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8);
            out.putIfAbsent(k, v);
        }
        return out;
    }

    // ----------------------------------------------------------------------------------------
    // Request and reply helpers shared by the operation classes
    // ----------------------------------------------------------------------------------------

    /** One request: endpoint, act, its data object and the query parameters l (language), v, p. */
    static final class Req {
        final String endpoint;
        final String act;
        final JsonObject data;
        final String lang;
        final String version;
        final String platform;
        final boolean legacy;          // version 4's query (lang, appVersion, sc=and): LegacyOps answers
        String auth;                   // version 4's Authorization header: "<userUUID>:<signature>"

        Req(String endpoint, String act, JsonObject data, Map<String, String> query) {
            this.endpoint = endpoint;
            this.act = act;
            this.data = data;
            this.lang = query.getOrDefault("l", query.getOrDefault("lang", "en").toLowerCase(java.util.Locale.ROOT));
            this.legacy = query.containsKey("sc");
            this.version = query.get("v");
            this.platform = query.get("p");
        }

        String str(String key) {
            return str(data, key);
        }

        static String str(JsonObject o, String key) {
            JsonElement e = o == null ? null : o.get(key);
            if (e == null || e.isJsonNull()) return null;
            if (e.isJsonPrimitive()) return e.getAsString();
            return e.toString();
        }

        /** Trimmed text, null when absent or blank. */
        String text(String key) {
            String s = str(key);
            return s == null || s.isBlank() ? null : s.trim();
        }

        Integer integer(String key) {
            return integer(data, key);
        }

        static Integer integer(JsonObject o, String key) {
            Double d = number(o, key);
            return d == null ? null : (int) Math.round(d);
        }

        Double number(String key) {
            return number(data, key);
        }

        /** A number sent as a JSON number or as text ("72.5", "72,5"); null when absent or not a number. */
        static Double number(JsonObject o, String key) {
            String s = str(o, key);
            if (s == null || s.isBlank()) return null;
            try {
                return Double.parseDouble(s.trim().replace(',', '.'));
            } catch (NumberFormatException e) {
                return null;
            }
        }
    }

    static JsonObject ok(Object data) {
        return reply(0, "", data);
    }

    static JsonObject ok(String message, Object data) {
        return reply(0, message, data);
    }

    /** An answer the app shows as an alert: errorCode != 0 with a message; data never null. */
    static JsonObject fail(int code, String message, Object data) {
        return reply(code, message, data == null ? new JsonObject() : data);
    }

    private static JsonObject reply(int code, String message, Object data) {
        JsonObject r = new JsonObject();
        r.addProperty("errorCode", code);
        r.addProperty("message", message);
        r.add("data", json(data));
        return r;
    }

    /** {k1: v1, k2: v2, ...} with values converted by {@link #json(Object)}. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(json(x));
            return a;
        }
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) o.add(String.valueOf(e.getKey()), json(e.getValue()));
            return o;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    /** Manual run: {@code java -cp <classes>:<gson.jar> stubserver.StubServer [port]}. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer server = start(port);
        System.out.println(server.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }
}
