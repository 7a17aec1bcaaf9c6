// Part of the back-end stand-in (stubs/stubs/server): the ticket-sale server the app finds through
// sale_config (sale-service.example/intercity_query and /intercity_order; pubRequest.token = channelToken).
package stubs.server;

import static stubs.server.Db.money;
import static stubs.server.Db.o;
import static stubs.server.Db.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;

/** A ticket sold by a driver is unpaid until it is paid through the QR link or the H5 cashier. */
final class SaleOps {
    private static final String QUERY = "/intercity_query", ORDER = "/intercity_order";

    /** The driver whose sale channelToken the call carries. */
    private static String seller(StandInServer.Call c) {
        String no = c.server.db.saleTokens.get(String.valueOf(c.token()));
        if (no == null) throw c.fail("TOKEN_OUT", "售票令牌无效，请重新进入售票");
        return no;
    }

    /** A product is one shift's seats to the line's arrival city. */
    private static JsonObject product(StandInServer.Call c) {
        String p = c.need("productNo");
        JsonObject x = c.server.db.find("shifts", "dispatchBillNo", p.replaceFirst("^PR-", ""));
        if (x == null || !p.startsWith("PR-")) throw c.fail("FAIL", "产品不存在");
        return x;
    }

    /** The day asked for (viewDate: a day or a time stamp), today when none. */
    private static String day(StandInServer.Call c) {
        String d = InterOps.day(c.s("viewDate"));
        return d.isEmpty() ? LocalDate.now().toString() : d;
    }

    /** A sale city is a city of one line: its number names the line and the region ("L01-530100"). */
    private static JsonObject city(Db db, JsonObject line, String no) {
        JsonObject c = db.find("cities", "cityNo", no);
        return o("cityNo", str(line, "lineNo") + "-" + no, "cityName", str(c, "cityName"), "cityRegionNo", no);
    }

    /** The price of one ticket of [type] on [line]: the line's price with the driver's signed adjustment (never below 0); a child (1) pays the line's child rule times that, rounded up to 0.1; an adult with a free child (2) pays as an adult. */
    private static BigDecimal ticket(JsonObject line, String type, BigDecimal adjust) {
        BigDecimal price = new BigDecimal(str(line, "price")).add(adjust).max(BigDecimal.ZERO);
        return "1".equals(type) ? price.multiply(new BigDecimal(str(line, "childPriceRule"))).setScale(1, RoundingMode.UP) : price;
    }

    /** The line running the other way (its from and to swapped), "" when there is none. */
    private static String back(Db db, JsonObject line) {
        return db.where("lines", y -> str(y, "from").equals(str(line, "to")) && str(y, "to").equals(str(line, "from")))
            .stream().map(y -> str(y, "lineNo")).findFirst().orElse("");
    }

    static void register(StandInServer s, Db db) {
        s.on(QUERY, "driver_app_lines", false, c -> {
            seller(c);
            JsonArray a = new JsonArray();
            db.all("lines").forEach(l -> a.add(o("lineNo", str(l, "lineNo"), "lineName", str(l, "lineName"),
                "relatedLineNo", back(db, l), "supportFreeTicket", "1", "supportChildTicket", "1", "supportDriverPrice", "1", "supportChildCard", "0", "realName", "1")));
            return a;
        });
        s.on(QUERY, "driver_app_shifts", false, c -> {
            String driver = seller(c), day = day(c);
            JsonArray a = new JsonArray();
            for (JsonObject x : db.where("shifts", y -> c.s("lineNo").equals(str(y, "lineNo")) && driver.equals(str(y, "driverNo"))
                && day.equals(str(y, "departureDate")) && !"finish".equals(str(y, "state")))) {
                JsonArray cities = new JsonArray();
                cities.add(city(db, InterOps.line(db, x), str(InterOps.line(db, x), "from")));
                a.add(o("showTime", InterOps.pickup(x) + "-" + str(x, "departureTime"), "departureTime", str(x, "departureTime"),
                    "takeTime", InterOps.pickup(x), "dispatchBillNo", str(x, "dispatchBillNo"), "departureCities", cities));
            }
            return a;
        });
        s.on(QUERY, "driver_app_cities", false, c -> {
            seller(c);
            String time = c.need("departureTime"), day = day(c);
            JsonArray a = new JsonArray();
            for (JsonObject x : db.where("shifts", y -> c.s("lineNo").equals(str(y, "lineNo")) && day.equals(str(y, "departureDate"))
                && time.equals(str(y, "departureTime")))) {
                JsonObject l = InterOps.line(db, x), to = city(db, l, str(l, "to"));
                to.addProperty("productNo", "PR-" + str(x, "dispatchBillNo"));
                to.addProperty("block", InterOps.block(db, x));
                to.addProperty("price", str(l, "price"));
                a.add(to);
            }
            return a;
        });
        s.on(QUERY, "findLineArea", false, c -> {
            seller(c);
            String[] lineCity = c.need("cityNo").split("-", 2);
            String end = "arrival".equals(c.s("areaType")) ? "down" : "up", no = lineCity[lineCity.length - 1];
            JsonObject city = db.find("cities", "cityNo", no), line = db.find("lines", "lineNo", lineCity[0]);
            if (city == null || line == null) throw c.fail("FAIL", "城市不存在");
            JsonArray points = new JsonArray(), area = new JsonArray();
            if (no.equals(str(line, end.equals("up") ? "from" : "to"))) {
                for (String id : AccountOps.names(line.getAsJsonArray(end))) {
                    JsonObject p = db.place(id);
                    points.add(o("latitude", str(p, "lat"), "longitude", str(p, "lng"), "siteName", str(p, "title"), "address", str(p, "address"),
                        "description", str(p, "category")));
                }
            }
            for (JsonElement e : city.getAsJsonArray("serviceAreas").get(0).getAsJsonObject().getAsJsonArray("points")) area.add(e);
            JsonArray areas = new JsonArray();
            areas.add(o("area", area, "point", points));
            return o("cityName", str(city, "cityName"), "cityNo", c.need("cityNo"), "latitude", str(city, "lat"), "longitude", str(city, "lng"), "areas", areas);
        });
        s.on(ORDER, "query_price", false, c -> {
            seller(c);
            JsonObject x = product(c);
            return o("price", str(InterOps.line(db, x), "price"), "childPriceRule", str(InterOps.line(db, x), "childPriceRule"), "block", InterOps.block(db, x), "freeTicketBlock", 1);
        });
        s.on(ORDER, "place", false, c -> {
            String driver = seller(c);
            JsonObject x = product(c);
            JsonElement tickets = c.p.get("tickets");
            JsonArray passengers = new JsonArray();
            BigDecimal adjust = new BigDecimal(c.d("driverAdjustPrice") + ""), total = BigDecimal.ZERO;
            if (tickets != null && tickets.isJsonArray()) {
                for (JsonElement e : tickets.getAsJsonArray()) {
                    JsonObject t = e.getAsJsonObject();
                    String type = str(t, "passengerType");
                    total = total.add(ticket(InterOps.line(db, x), type, adjust));
                    passengers.add(o("passengerName", str(t, "passengerName"), "passengerIdcard", str(t, "passengerCardNo"), "care", "0", "passengerType", type));
                }
            }
            if (passengers.size() == 0) throw c.fail("FAIL", "请填写乘客");
            if (passengers.size() > InterOps.block(db, x)) throw c.fail("FAIL", "余座不足");
            String no = db.next("T");
            db.add("tickets", o("orderNo", no, "dispatchBillNo", str(x, "dispatchBillNo"), "contactPhone", c.need("contactPhone"),
                "fromAddress", c.s("fromAddress"), "fromLatitude", c.s("fromLatitude"), "fromLongitude", c.s("fromLongitude"),
                "toAddress", c.s("toAddress"), "toLatitude", c.s("toLatitude"), "toLongitude", c.s("toLongitude"), "channel", "driver",
                "soldBy", driver, "price", money(total.doubleValue()), "paid", "0", "createTime", Db.now(), "passengers", passengers));
            return o("orderNo", no, "price", money(total.doubleValue()), "expire", LocalDateTime.now().plusMinutes(15).format(Db.TIME), "userToken", c.token(),
                "qrLink", "https://sale-service.example/salepay?orderNo=" + no, "nowDate", Db.now());
        });
        s.on(ORDER, "pay_result", false, c -> {
            seller(c);
            JsonObject t = db.find("tickets", "orderNo", c.need("orderNo"));
            if (t == null) throw c.fail("FAIL", "订单不存在");
            return o("payResult", "0".equals(str(t, "paid")) ? "0" : "1", "orderNo", str(t, "orderNo"));
        });
        s.on("/cashier", "", false, c -> { // the H5 cashier the driver pays through for the passenger (payType ""): a page with a pay link
            JsonObject t = db.find("tickets", "orderNo", c.need("businessNo"));
            if (t == null) throw c.fail("FAIL", "订单不存在");
            return StandInServer.page("收银台", "订单 " + str(t, "orderNo") + "\n应付 ¥" + str(t, "price"), "确认支付",
                "https://sale-service.example/salepay?orderNo=" + str(t, "orderNo") + "&backUrl=" + StandInServer.query(c.s("backUrl")));
        });
        s.on("/salepay", "", false, c -> { // the passenger's payment page behind the QR link, and the cashier's pay link (back to backUrl)
            JsonObject t = db.find("tickets", "orderNo", c.need("orderNo"));
            if (t == null) throw c.fail("FAIL", "订单不存在");
            t.addProperty("paid", "1");
            return c.s("backUrl").isEmpty() ? null : StandInServer.redirect(c.s("backUrl"));
        });
    }
}
