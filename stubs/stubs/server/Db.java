// Part of the back-end stand-in (stubs/stubs/server): its in-memory state, seeded from data.json.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

/** Drivers, vehicles, orders, lines, shifts, tickets, places… as JSON objects, plus sessions and SMS codes. */
public final class Db {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    final JsonObject root;
    private final Map<String, String> codes = new HashMap<>();
    /** token → driverNo; sid (from login, redeemed by driverAuthenticate) → driverNo. */
    final Map<String, String> tokens = new ConcurrentHashMap<>(), sids = new ConcurrentHashMap<>();
    /** Tokens ended by a login on another device: LOGIN_OUT rather than TOKEN_OUT. */
    final java.util.Set<String> kicked = ConcurrentHashMap.newKeySet();
    /** customer userToken → phone (designated driving: an order placed for a customer). */
    final Map<String, String> customers = new ConcurrentHashMap<>();
    /** sale channelToken (from sale_config) → driverNo. */
    final Map<String, String> saleTokens = new ConcurrentHashMap<>();
    /** "phone#codeType" → code, and the ones checked by checkVerify. */
    final Map<String, String> sms = new ConcurrentHashMap<>(), verified = new ConcurrentHashMap<>();
    private final Random random = new Random();
    private int serial = 100;

    Db(File data) throws IOException {
        root = JsonParser.parseString(Files.readString(data.toPath(), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("codes").entrySet()) {
            codes.put(e.getKey(), e.getValue().getAsString());
        }
        readAppCodes();
        for (String coll : new String[] {"orders", "shifts", "busShifts", "charterOrders"}) {
            for (JsonObject o : all(coll)) {
                if (o.has("day")) {
                    LocalDate d = LocalDate.now().plusDays(o.get("day").getAsInt());
                    o.addProperty("departureDate", d.toString());
                    o.addProperty("createTime", d.atTime(10, 0).format(TIME));
                }
            }
        }
        for (JsonObject o : all("orders")) {
            HailingOps.seed(this, o);
        }
        for (JsonObject o : all("charterOrders")) {
            JsonObject f = place(str(o, "from")), t = place(str(o, "to"));
            o.addProperty("bookTime", str(o, "departureDate") + " " + str(o, "bookTime"));
            o.addProperty("departureName", str(f, "city"));
            o.addProperty("arrivalName", str(t, "city"));
            o.addProperty("upAddress", str(f, "title"));
            o.addProperty("downAddress", str(t, "title"));
            o.addProperty("upLatitude", str(f, "lat"));
            o.addProperty("upLongitude", str(f, "lng"));
            o.addProperty("downLatitude", str(t, "lat"));
            o.addProperty("downLongitude", str(t, "lng"));
        }
    }

    /** Result codes: the app's own data.Code when it is on the class path, so both sides agree. */
    private void readAppCodes() {
        try {
            Class<?> c = Class.forName("com.caltevan.driver.data.Code");
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && f.getType() == String.class) {
                    f.setAccessible(true);
                    Object v = f.get(null);
                    if (v != null) codes.put(f.getName(), (String) v);
                }
            }
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            // not built yet: the data file's values stand
        }
    }

    public String code(String name) {
        return codes.getOrDefault(name, name);
    }

    // ---- lookups ----

    public List<JsonObject> all(String coll) {
        List<JsonObject> l = new ArrayList<>();
        JsonElement a = root.get(coll);
        if (a != null && a.isJsonArray()) {
            for (JsonElement e : a.getAsJsonArray()) l.add(e.getAsJsonObject());
        }
        return l;
    }

    public List<JsonObject> where(String coll, Predicate<JsonObject> p) {
        List<JsonObject> l = all(coll);
        l.removeIf(p.negate());
        return l;
    }

    public JsonObject find(String coll, String key, String value) {
        for (JsonObject o : all(coll)) {
            if (value != null && value.equals(str(o, key))) return o;
        }
        return null;
    }

    public void add(String coll, JsonObject o) {
        if (!root.has(coll)) root.add(coll, new JsonArray());
        root.getAsJsonArray(coll).add(o);
    }

    public JsonObject place(String id) { return find("places", "id", id); }

    public JsonObject driver(String driverNo) { return find("drivers", "driverNo", driverNo); }

    synchronized String next(String prefix) {
        return prefix + LocalDate.now().toString().replace("-", "") + (++serial);
    }

    public static String str(JsonObject o, String k) {
        if (o == null) return "";
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static double num(JsonObject o, String k) {
        try {
            return Double.parseDouble(str(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** {"k1": v1, "k2": v2, …}; values are JSON elements, numbers, booleans or text. */
    public static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v instanceof JsonElement e) o.add(k, e);
            else if (v instanceof Number n) o.addProperty(k, n);
            else if (v instanceof Boolean b) o.addProperty(k, b);
            else o.addProperty(k, v == null ? null : v.toString());
        }
        return o;
    }

    /** The named fields of {@code src}, as they are. */
    public static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            if (src.has(k)) o.add(k, src.get(k));
        }
        return o;
    }

    static String now() { return LocalDateTime.now().format(TIME); }

    static String money(double v) { return String.format("%.2f", v); }

    // ---- sessions and SMS ----

    /** A fresh session id for a login; a login elsewhere (other appId) ends the other device's tokens. */
    String login(JsonObject driver, String appId) {
        String no = str(driver, "driverNo");
        if (!appId.isEmpty() && !appId.equals(str(driver, "appId"))) {
            tokens.entrySet().removeIf(e -> no.equals(e.getValue()) && kicked.add(e.getKey()));
        }
        driver.addProperty("appId", appId);
        String sid = UUID.randomUUID().toString().replace("-", "");
        sids.put(sid, no);
        lastLogin = new String[] {sid, String.valueOf(java.time.Instant.now().toEpochMilli())};
        return sid;
    }

    /** The latest login's session and when it happened; redeemed once. */
    private String[] lastLogin;

    /**
     * The session of a login made in the last minute and not yet redeemed: for a driverAuthenticate that
     * names no session (the app's call carries none of its own right after the login).
     */
    synchronized String recentLogin() {
        String[] l = lastLogin;
        lastLogin = null;
        return l != null && java.time.Instant.now().toEpochMilli() - Long.parseLong(l[1]) < 60_000 ? l[0] : null;
    }

    String issueToken(String driverNo) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, driverNo);
        return t;
    }

    JsonObject byToken(String token) {
        if (token == null || token.isEmpty()) throw new StandInServer.Fail(code("TOKEN_OUT"), "Token 不正确或已过期，请重新登录");
        String no = tokens.get(token);
        if (no == null && kicked.contains(token)) throw new StandInServer.Fail(code("LOGIN_OUT"), "您的账号已在其他设备登录");
        if (no == null) throw new StandInServer.Fail(code("TOKEN_OUT"), "Token 不正确或已过期，请重新登录");
        return driver(no);
    }

    /** Sends (logs) a 6-digit code for the phone and purpose; tests read it back with {@link #smsCode}. */
    String sendCode(String phone, String type) {
        String c = String.format("%06d", random.nextInt(1_000_000));
        sms.put(phone + "#" + type, c);
        StandInServer.log("SMS to " + phone + " (" + type + "): " + c);
        return c;
    }

    public String smsCode(String phone, String type) { return sms.get(phone + "#" + type); }

    /** Checks a code: the right one is used up, a wrong one leaves it valid. */
    boolean useCode(String phone, String type, String code) {
        return !code.isEmpty() && sms.remove(phone + "#" + type, code);
    }
}
