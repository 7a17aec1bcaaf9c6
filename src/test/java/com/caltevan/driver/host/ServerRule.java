package com.caltevan.driver.host;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.rules.ExternalResource;
import stubs.server.StandInServer;

/**
 * Starts the back-end stand-in once per JVM (the host names resolve here through the hosts file, its
 * certificate is trusted), and puts its state back to the seed before each test. Reads go over HTTP, so
 * the rule works the same from a Robolectric sandbox as from the loader that started the server.
 */
public class ServerRule extends ExternalResource {
    public static final File DIR = new File(System.getProperty("standin.dir", "target/standin"));
    public static final File DATA = new File(System.getProperty("standin.data", "stubs/stubs/server/data.json"));
    private static OkHttpClient client; // made after start(): it reads the trust store then

    /** Starts the server unless this JVM already runs one. */
    public static synchronized void start() throws Exception {
        if (System.getProperty("standin.started") == null) {
            StandInServer.start(DATA, DIR);
            System.setProperty("standin.started", "1");
        }
        StandInServer.pointJvm(DIR);
        if (client == null) client = new OkHttpClient();
    }

    @Override
    protected void before() throws Throwable {
        start();
        admin("reset");
    }

    /** Everything the server stores (drivers, orders, shifts, tickets, …) as it is now. */
    public static JsonObject state() throws Exception {
        return admin("state");
    }

    /** The last SMS code the server sent to {@code phone} for {@code codeType}. */
    public static String sms(String phone, String codeType) throws Exception {
        return admin("sms?phone=" + phone + "&codeType=" + codeType).get("code").getAsString();
    }

    /** The passenger places an order: fields as in data.json's orders (bizNo, from, to, dispatchWay, …). */
    public static JsonObject placeOrder(JsonObject order) throws Exception {
        return call("order", order);
    }

    /** The passenger cancels an order. */
    public static JsonObject cancelOrder(String orderNo) throws Exception {
        return admin("cancel?orderNo=" + orderNo);
    }

    private static JsonObject admin(String what) throws Exception {
        return call(what, null);
    }

    private static JsonObject call(String what, JsonObject body) throws Exception {
        Request.Builder b = new Request.Builder().url("https://service-a.example/standin/" + what);
        if (body != null) b.post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), body.toString()));
        Request r = b.build();
        try (Response response = client.newCall(r).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
