package com.caltevan.driver.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.ClassRule;
import org.junit.Test;

/** The stand-in answers over HTTPS at the host names the app's code uses. */
public class StandInServerTest {
    @ClassRule
    public static final ServerRule SERVER = new ServerRule();
    private final OkHttpClient client = new OkHttpClient();

    private JsonObject call(String url, String op, String token, JsonObject params) throws Exception {
        JsonObject head = new JsonObject();
        head.addProperty("method", op);
        if (token != null) head.addProperty("token", token);
        JsonObject envelope = new JsonObject();
        envelope.add("head", head);
        envelope.add("body", params);
        Request r = new Request.Builder().url(url)
            .post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), envelope.toString())).build();
        try (Response response = client.newCall(r).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    private static JsonObject params(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    private static String code(JsonObject reply) {
        return reply.getAsJsonObject("head").get("code").getAsString();
    }

    @Test
    public void codeLoginIssuesTokenThatLaterCallsNeed() throws Exception {
        String driver = "https://service-a.example/driver_app/driver";
        String ok = code(call(driver, "sendVerify", null, params("phone", "13800000001", "codeType", "dynamic_login")));
        JsonObject wrong = call(driver, "dynamicCodeLogin", null, params("userPhone", "13800000001", "dynamicCode", "000000x", "appId", "A"));
        assertNotEquals(ok, code(wrong));

        call(driver, "sendVerify", null, params("phone", "13800000001", "codeType", "dynamic_login"));
        String sms = ServerRule.sms("13800000001", "dynamic_login");
        JsonObject login = call(driver, "dynamicCodeLogin", null, params("userPhone", "13800000001", "dynamicCode", sms, "appId", "A"));
        assertEquals(ok, code(login));
        assertEquals("D001", login.getAsJsonObject("body").get("driverNo").getAsString());

        JsonObject auth = call(driver, "driverAuthenticate", null, params("sid", login.getAsJsonObject("body").get("sid").getAsString()));
        String token = auth.getAsJsonObject("body").get("token").getAsString();
        assertNotEquals(ok, code(call(driver, "changePassword", null, params("oldPassword", "123456", "newPassword", "abcdef"))));
        assertEquals(ok, code(call(driver, "changePassword", token, params("oldPassword", "123456", "newPassword", "abcdef"))));
        assertEquals("abcdef", ServerRule.state().getAsJsonArray("drivers").get(0).getAsJsonObject().get("password").getAsString());
    }

    @Test
    public void hailingOrderMovesByTheDriversCalls() throws Exception {
        String driver = "https://service-a.example/driver_app/driver", order = "https://service-a.example/driver_app/order/hailing";
        JsonObject login = call(driver, "driverLogin", null, params("userPhone", "13800000002", "password", "654321", "appId", "A"));
        String token = call(driver, "driverAuthenticate", login.getAsJsonObject("body").get("sid").getAsString(), params())
            .getAsJsonObject("body").get("token").getAsString();
        JsonObject placed = ServerRule.placeOrder(params("bizNo", "CAR_HAILING", "from", "p02", "to", "p04", "dispatchWay", "rob"));
        String no = placed.get("orderNo").getAsString();
        call(driver, "netCarWork", token, params("vehicle", "V003"));
        String ok = code(call(order, "acceptOrder", token, params("orderNo", no)));
        assertNotEquals(ok, code(call(order, "startOff", token, params("orderNo", no)))); // not yet at the boarding point
        for (String step : new String[] {"arriveBoardingPoint", "startOff", "arriveDestination", "makeReceipt"}) {
            assertEquals(step, ok, code(call(order, step, token, params("orderNo", no, "roadPrice", "5"))));
        }
        JsonObject detail = call(order, "detail", token, params("orderNo", no)).getAsJsonObject("body");
        assertEquals("service_completed", detail.get("state").getAsString());
        assertEquals(Double.parseDouble(placed.get("amount").getAsString()) + 5, detail.get("realAmount").getAsDouble(), 0.001);
    }

    @Test
    public void mapServiceWorksFromThePlaceList() throws Exception {
        Request r = new Request.Builder().url("https://apis.map.qq.com/ws/geocoder/v1/?key=K&location=25.0180,102.7225&get_poi=1").build();
        try (Response response = client.newCall(r).execute()) {
            JsonObject result = JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("result");
            assertEquals("昆明火车站", result.getAsJsonArray("pois").get(0).getAsJsonObject().get("title").getAsString());
            assertTrue(result.getAsJsonObject("ad_info").get("city").getAsString().startsWith("昆明"));
        }
        JsonObject none = call("https://service-b.example/api/driver_app/order/intercity", "lines", null, params());
        assertFalse(none.getAsJsonObject("head").get("msg").getAsString().isEmpty());
    }
}
