// Stands in for the company's back-end servers (service-a/b/c, track-service, the sale server) and the
// map web services (apis.map.qq.com/ws, AMap search's restsdk.amap.com) for runs and tests: one HTTPS
// server on this machine, over in-memory state seeded from data.json. The calls it answers are in the
// *Ops classes, registered by path and operation name.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/** The server: TLS, routing by path + operation name, the reply envelopes. The calls live in *Ops. */
public final class StandInServer {
    /** Every host name the app's code names; all of them resolve to this machine. */
    public static final String[] HOSTS = {"service-a.example", "service-b.example", "service-c.example",
        "track-service.example", "sale-service.example", "apis.map.qq.com", "tsp.map.qq.com", "restsdk.amap.com", "h5.example"};
    private static final String PASS = "standin";

    /** One call: its operation, parameters and the driver its token names. */
    public interface Op { Object run(Call c) throws Exception; }

    /** A business error: HTTP 200 with the code in the envelope (the app re-sends non-2xx replies). */
    public static final class Fail extends RuntimeException {
        final String code;
        public Fail(String code, String msg) { super(msg); this.code = code; }
    }

    /** A reply written as is, without the envelope (map web service, track, face check). */
    record Raw(Object json) {}

    /** A file written as is (an installation package). */
    record Bytes(byte[] data, String type) {}

    /** A redirect (HTTP 302) to the address, where a web page hands back to the app. */
    record Moved(String location) {}

    volatile Db db;
    private final File data;
    private final Map<String, Op> ops = new ConcurrentHashMap<>();
    private final Map<String, Boolean> open = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();
    private HttpsServer https;
    private ServerSocket relay;

    public StandInServer(File data) throws IOException {
        this.data = data;
        reset();
    }

    /**
     * Back to the seed: fresh state from the data file. Also reachable over HTTP, for tests whose class
     * loader differs from the one that started the server: /standin/reset, /standin/state (all stored
     * data), /standin/sms?phone=&codeType= (the last code sent), on any of the HOSTS.
     */
    public synchronized void reset() throws IOException {
        ops.clear();
        open.clear();
        db = new Db(data);
        AccountOps.register(this);
        AccountOps.registerHome(this);
        HailingOps.register(this);
        InterOps.register(this);
        MapOps.register(this);
        PushOps.register(this);
        on("/standin/reset", "", false, c -> {
            reset();
            return new Raw(Db.o("status", 0));
        });
        on("/standin/state", "", false, c -> new Raw(db.root));
        on("/standin/sms", "", false, c -> new Raw(Db.o("code", db.smsCode(c.need("phone"), c.need("codeType")))));
    }

    /** Adds a call: path as the app names it (leading slash, with the host's prefix), operation ("" = any). */
    void on(String path, String op, boolean needsToken, Op handler) {
        ops.put(path + "#" + op, handler);
        open.put(path + "#" + op, !needsToken);
    }

    // ---- start / stop ----

    /** Starts the server with the data in {@code data} and points this JVM at it (files in {@code dir}). */
    public static StandInServer start(File data, File dir) throws Exception {
        StandInServer s = new StandInServer(data);
        s.listen(dir, Integer.getInteger("standin.port", 443));
        return s;
    }

    /** Sets the JVM properties that send the named hosts here; call before any name lookup or TLS use. */
    public static void pointJvm(File dir) {
        dir = dir.getAbsoluteFile();
        System.setProperty("jdk.net.hosts.file", new File(dir, "hosts").getPath());
        System.setProperty("javax.net.ssl.trustStore", new File(dir, "trust.p12").getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", PASS);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    void listen(File dir, int port) throws Exception {
        dir = dir.getAbsoluteFile();
        dir.mkdirs();
        pointJvm(dir);
        StringBuilder hosts = new StringBuilder("127.0.0.1 localhost\n");
        File name = new File("/etc/hostname"); // this machine's own name must still resolve
        if (name.exists()) hosts.append("127.0.0.1 ").append(Files.readString(name.toPath()).trim()).append('\n');
        for (String h : HOSTS) {
            hosts.append("127.0.0.1 ").append(h).append('\n');
        }
        Files.writeString(new File(dir, "hosts").toPath(), hosts);
        File keys = certificate(dir);
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            ks.load(in, PASS.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, PASS.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
        ssl.init(kmf.getKeyManagers(), null, null);
        // The JDK's TLS tables are set up once per JVM, from the providers present then; Robolectric puts
        // Conscrypt first, whose EC parameters they cannot use. Set them up without it.
        java.security.Provider conscrypt = java.security.Security.getProvider("Conscrypt");
        java.security.Security.removeProvider("Conscrypt");
        try {
            ssl.createSSLEngine();
        } finally {
            if (conscrypt != null) java.security.Security.insertProviderAt(conscrypt, 1);
        }
        InetAddress lo = InetAddress.getByAddress(new byte[] {127, 0, 0, 1});
        try {
            https = HttpsServer.create(new InetSocketAddress(lo, port), 0);
        } catch (BindException e) {
            https = HttpsServer.create(new InetSocketAddress(lo, 0), 0);
        }
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", this::handle);
        https.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-server");
            t.setDaemon(true);
            return t;
        }));
        https.start();
        int bound = https.getAddress().getPort();
        if (bound != 443) {
            startRelay(lo, bound);
        }
        log("listening on 127.0.0.1:" + bound + (relay != null ? " (https proxy 127.0.0.1:" + relay.getLocalPort() + ")" : ""));
    }

    /** Port 443 not free: the app's URLs still say :443, so a CONNECT proxy (https.proxyHost) leads here. */
    private void startRelay(InetAddress lo, int target) throws IOException {
        relay = new ServerSocket(0, 50, lo);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(relay.getLocalPort()));
        Thread t = new Thread(() -> {
            while (!relay.isClosed()) {
                try {
                    Socket in = relay.accept();
                    InputStream is = in.getInputStream();
                    int last = 0, c;
                    while ((c = is.read()) != -1) { // skip "CONNECT host:443 ..." up to the empty line
                        last = (last << 8 | c) & 0xFFFFFFFF;
                        if (last == 0x0D0A0D0A) break;
                    }
                    in.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                    Socket out = new Socket(lo, target);
                    pipe(is, out.getOutputStream(), out);
                    pipe(out.getInputStream(), in.getOutputStream(), in);
                } catch (IOException e) {
                    // closed
                }
            }
        }, "standin-relay");
        t.setDaemon(true);
        t.start();
    }

    private static void pipe(InputStream in, OutputStream out, Socket close) {
        Thread t = new Thread(() -> {
            try (close) {
                in.transferTo(out);
            } catch (IOException e) {
                // peer gone
            }
        });
        t.setDaemon(true);
        t.start();
    }

    /** A self-signed certificate for all HOSTS (keytool of this JDK), and a trust store holding it. */
    private static File certificate(File dir) throws Exception {
        File keys = new File(dir, "server.p12"), cert = new File(dir, "server.cer"), trust = new File(dir, "trust.p12");
        if (keys.exists() && trust.exists()) {
            return keys;
        }
        keys.delete();
        trust.delete();
        StringBuilder san = new StringBuilder("SAN=");
        for (String h : HOSTS) {
            san.append(san.length() > 4 ? "," : "").append("dns:").append(h);
        }
        keytool("-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
            "-dname", "CN=standin", "-ext", san.toString(), "-storetype", "PKCS12", "-keystore", keys.getPath(),
            "-storepass", PASS, "-keypass", PASS);
        keytool("-exportcert", "-alias", "standin", "-keystore", keys.getPath(), "-storepass", PASS, "-file", cert.getPath());
        keytool("-importcert", "-noprompt", "-alias", "standin", "-file", cert.getPath(), "-storetype", "PKCS12",
            "-keystore", trust.getPath(), "-storepass", PASS);
        return keys;
    }

    private static void keytool(String... args) throws Exception {
        String[] cmd = new String[args.length + 1];
        cmd[0] = new File(System.getProperty("java.home"), "bin/keytool").getPath();
        System.arraycopy(args, 0, cmd, 1, args.length);
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            throw new IOException("keytool failed: " + out);
        }
    }

    public void stop() {
        if (https != null) https.stop(0);
        try {
            if (relay != null) relay.close();
        } catch (IOException e) {
            // already closed
        }
    }

    /** A QR code picture (PNG) of the text, for the picture links the app shows. */
    static Raw qr(String text) throws Exception {
        com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 240, 240);
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(m.getWidth(), m.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return new Raw(new Bytes(out.toByteArray(), "image/png"));
    }

    /** A web page (HTML): a title, lines of text and one link. */
    static Raw page(String title, String text, String link, String href) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>").append(escape(title))
            .append("</title></head><body><h3>").append(escape(title)).append("</h3>");
        for (String line : text.split("\n")) html.append("<p>").append(escape(line)).append("</p>");
        html.append("<p><a href=\"").append(escape(href)).append("\">").append(escape(link)).append("</a></p></body></html>");
        return new Raw(new Bytes(html.toString().getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8"));
    }

    /** A redirect to the address (a page's link that ends where the app asked to come back). */
    static Raw redirect(String location) {
        return new Raw(new Moved(location));
    }

    /** A query parameter's value as a URL carries it. */
    static String query(String value) {
        return java.net.URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** The state, for tests that check what the server stored. */
    public Db db() { return db; }

    static void log(String s) { System.out.println("[server] " + s); }

    // ---- one exchange ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        Object reply;
        String name = ""; // the call's name, kept here: on JDK 17 an exchange's attributes are one map shared by all
        try {
            byte[] raw = ex.getRequestBody().readAllBytes();
            Call c = new Call(this, ex, path, raw);
            name = c.op;
            Op op = ops.get(path + "#" + c.op);
            String key = path + "#" + c.op;
            if (op == null) {
                op = ops.get(path + "#");
                key = path + "#";
            }
            if (op == null) {
                log("no such call " + path + " op=" + c.op);
                reply = envelope(db.code("FAIL"), "no such call: " + path + " " + c.op, null);
            } else {
                if (!open.get(key)) c.driver();
                Object body = op.run(c);
                reply = body instanceof Raw r ? r.json() : envelope(db.code("SUCCESS"), "成功", body);
            }
        } catch (Fail f) {
            reply = envelope(f.code, f.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            reply = envelope(db.code("FAIL"), String.valueOf(e), null);
        }
        if (reply instanceof Moved m) {
            ex.getResponseHeaders().set("Location", m.location());
            ex.sendResponseHeaders(302, -1);
            ex.close();
            return;
        }
        if (reply instanceof Bytes b) {
            ex.getResponseHeaders().set("Content-Type", b.type());
            ex.sendResponseHeaders(200, b.data().length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(b.data());
            }
            return;
        }
        JsonObject head = reply instanceof JsonObject j && j.has("head") ? j.getAsJsonObject("head") : null;
        String code = head == null ? "" : head.get("code").getAsString();
        boolean routine = path.startsWith("/track") || path.startsWith("/api/v1") || name.equals("heartbeatV2") && code.equals(db.code("SUCCESS"));
        if (!routine) log(path + " " + name + " -> " + (head == null ? "ok" : code + " " + head.get("msg").getAsString()));
        byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject envelope(String code, String msg, Object body) {
        JsonObject head = new JsonObject();
        head.addProperty("code", code);
        head.addProperty("msg", msg);
        JsonObject pub = head.deepCopy();
        pub.addProperty("version", "1.0");
        pub.addProperty("encryType", "");
        JsonObject r = new JsonObject();
        r.add("head", head);
        r.add("pubResponse", pub);
        r.add("body", body == null ? null : gson.toJsonTree(body));
        return r;
    }

    /**
     * The request as the app sends it. The envelope of driver_app/gateway calls is read leniently: the
     * operation is any of method/action/operation/op/service/cmd/interface at the top or inside
     * head/pubRequest/header; the parameters are "body" (object or JSON text), else the top level,
     * else the query or multipart form fields. The token is "token" in the same places, or a header.
     */
    public static final class Call {
        final StandInServer server;
        final String path, op;
        final JsonObject p;
        final byte[] raw; // the body as it came
        final Map<String, byte[]> files = new LinkedHashMap<>();
        private final String token;
        private final JsonObject all;
        private final com.sun.net.httpserver.Headers headers;
        private JsonObject driver;

        Call(StandInServer server, HttpExchange ex, String path, byte[] raw) {
            this.server = server;
            this.path = path;
            this.raw = raw;
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            JsonObject all = new JsonObject();
            JsonObject params = null;
            if (type.startsWith("multipart/")) {
                params = Multipart.read(type, raw, files);
            } else if (raw.length > 0) {
                try {
                    JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                    if (e.isJsonObject()) all = e.getAsJsonObject();
                } catch (RuntimeException notJson) {
                    // binary body (trip sync): no parameters
                }
            }
            String o = "", t = ex.getRequestHeaders().getFirst("token");
            for (JsonObject part : new JsonObject[] {all, obj(all, "head"), obj(all, "pubRequest"), obj(all, "header")}) {
                if (part == null) continue;
                for (String k : new String[] {"method", "action", "operation", "op", "service", "cmd", "interface"}) {
                    if (o.isEmpty() && part.has(k) && part.get(k).isJsonPrimitive()) o = part.get(k).getAsString();
                }
                if (t == null && part.has("token") && part.get("token").isJsonPrimitive()) t = part.get("token").getAsString();
            }
            if (params == null) {
                JsonElement b = all.get("body");
                if (b != null && b.isJsonPrimitive()) b = JsonParser.parseString(b.getAsString());
                params = b != null && b.isJsonObject() ? b.getAsJsonObject() : all;
            }
            String q = ex.getRequestURI().getRawQuery();
            if (type.startsWith("application/x-www-form-urlencoded")) q = new String(raw, StandardCharsets.UTF_8); // AMap search
            if (q != null) { // GET parameters (map web service, payment pages)
                for (String kv : q.split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) params.addProperty(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
            this.op = o;
            this.p = params;
            this.token = t == null || t.isEmpty() ? null : t; // the app sends "" before it has one
            this.all = all;
            this.headers = ex.getRequestHeaders();
        }

        /** A request header ("" when absent); NetInterceptor sends env and version. */
        public String header(String name) {
            String v = headers.getFirst(name);
            return v == null ? "" : v;
        }

        /** A parameter, else a field of the envelope (top level, head, pubRequest, header). */
        public String any(String k) {
            if (!s(k).isEmpty()) return s(k);
            for (JsonObject part : new JsonObject[] {all, obj(all, "head"), obj(all, "pubRequest"), obj(all, "header")}) {
                if (part != null && part.has(k) && part.get(k).isJsonPrimitive()) return part.get(k).getAsString();
            }
            return "";
        }

        private static JsonObject obj(JsonObject o, String k) {
            return o.has(k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : null;
        }

        /** Parameter as text, "" when absent. */
        public String s(String k) {
            JsonElement e = p.get(k);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public String need(String k) {
            String v = s(k);
            if (v.isEmpty()) throw fail("FAIL", "缺少参数 " + k);
            return v;
        }

        public int i(String k, int dflt) {
            try {
                return Integer.parseInt(s(k).trim());
            } catch (NumberFormatException e) {
                return dflt;
            }
        }

        public double d(String k) {
            try {
                return Double.parseDouble(s(k).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /** The driver the call's token names; TOKEN_OUT / LOGIN_OUT when there is none. */
        public JsonObject driver() {
            if (driver == null) {
                String tk = token != null ? token : !any("driverToken").isEmpty() ? any("driverToken") : any("userToken");
                driver = server.db.byToken(tk);
            }
            return driver;
        }

        public String driverNo() { return Db.str(driver(), "driverNo"); }

        public String token() { return token; }

        public Fail fail(String code, String msg) { return new Fail(server.db.code(code), msg); }
    }

    /** multipart/form-data: text fields to params, files kept by field name. */
    static final class Multipart {
        static JsonObject read(String type, byte[] raw, Map<String, byte[]> files) {
            JsonObject p = new JsonObject();
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            String text = new String(raw, StandardCharsets.ISO_8859_1);
            int n = 0;
            for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                String name = m.find() ? m.group(1) : "part" + n;
                if (head.contains("filename=")) {
                    files.put(name + "#" + n++, value.getBytes(StandardCharsets.ISO_8859_1));
                } else {
                    p.addProperty(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
            return p;
        }
    }

    static JsonArray array(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }
}
