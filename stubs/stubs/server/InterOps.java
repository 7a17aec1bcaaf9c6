// Part of the back-end stand-in (stubs/stubs/server): intercity shifts and tickets, company bus,
// charter and hire (service-b.example/api/driver_app/order/*), and the ticket-sale server
// (sale-service.example: intercity_query, intercity_order; envelope pubRequest/pubResponse).
package stubs.server;

import static stubs.server.Db.num;
import static stubs.server.Db.o;
import static stubs.server.Db.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Shifts and chartered orders move wait —take→ taking —drive→ driving —finish→ finish (bus, charter: no taking). */
final class InterOps {
    private static final String INTER = "/api/driver_app/order/intercity", BUS = "/api/driver_app/order/bus",
        CHARTER = "/api/driver_app/order/charter", HIRE = "/api/driver_app/order/hire";

    /** A date parameter as yyyy-MM-dd: a day, a "yyyy-MM-dd HH:mm" time or epoch milliseconds; "" stays "". */
    static String day(String v) {
        v = v.trim();
        if (v.matches("\\d{12,}")) return Instant.ofEpochMilli(Long.parseLong(v)).atZone(ZoneId.systemDefault()).toLocalDate().toString();
        return v.length() >= 10 ? v.substring(0, 10) : v;
    }

    static JsonObject shift(StandInServer.Call c) {
        JsonObject x = c.server.db.find("shifts", "dispatchBillNo", c.need("dispatchBillNo"));
        if (x == null) throw c.fail("SHIFT_INVALID", "班次不存在");
        return x;
    }

    static JsonObject line(Db db, JsonObject shift) { return db.find("lines", "lineNo", str(shift, "lineNo")); }

    static List<JsonObject> tickets(Db db, JsonObject shift) {
        return db.where("tickets", t -> str(shift, "dispatchBillNo").equals(str(t, "dispatchBillNo")) && !"0".equals(str(t, "paid")));
    }

    static int passengers(List<JsonObject> tickets) {
        return tickets.stream().mapToInt(t -> t.getAsJsonArray("passengers").size()).sum();
    }

    /** Seats still free on a shift: seats less passengers less the driver's locked seats. */
    static int block(Db db, JsonObject shift) {
        return (int) num(shift, "vehicleSeatNum") - passengers(tickets(db, shift)) - (int) num(shift, "locked");
    }

    /** Moves the caller's shift or order {@code x} from {@code from} to {@code to}; HAVE_SHIFT while another is under way. */
    static void move(StandInServer.Call c, List<JsonObject> own, JsonObject x, String to, String from) {
        if (!c.driverNo().equals(str(x, "driverNo"))) throw c.fail("FAIL", "不是您的班次");
        if (!from.equals(str(x, "state")) && !from.equals(str(x, "serviceState"))) throw c.fail("FAIL", "状态已变化，请刷新");
        JsonObject busy = own.stream().filter(y -> y != x && List.of("taking", "driving").contains(str(y, y.has("state") ? "state" : "serviceState")))
            .findFirst().orElse(null);
        if (!to.equals("finish") && busy != null) { // the screens show the number of the one under way
            String no = str(busy, "dispatchBillNo") + str(busy, "shiftNo") + str(busy, "orderDisNo");
            throw c.fail("HAVE_SHIFT", "你有一个" + no + "的班次还未完成！请先完成" + no + "，再开始新的班次");
        }
        x.addProperty(x.has("state") ? "state" : "serviceState", to);
        x.addProperty(to + "Time", Db.now());
        if (to.equals(x.has("state") ? "" : "taking")) x.addProperty("takeTime", Db.now()); // a hire: passenger picked up
    }

    /** When the shift's driver starts picking passengers up: an hour before departure (HH:mm). */
    static String pickup(JsonObject shift) {
        return java.time.LocalTime.parse(str(shift, "departureTime")).minusHours(1).toString();
    }

    static JsonObject shiftView(Db db, JsonObject x) {
        List<JsonObject> t = tickets(db, x);
        JsonObject l = line(db, x);
        JsonArray cities = new JsonArray();
        for (String k : new String[] {"from", "to"}) cities.add(str(db.find("cities", "cityNo", str(l, k)), "cityName"));
        return o("dispatchBillNo", str(x, "dispatchBillNo"), "departureTime", str(x, "departureTime"), "departureDate", str(x, "departureDate"),
            "takeTime", pickup(x), "state", str(x, "state"), "driverLock", num(x, "maxLock") > 0 ? "1" : "0", "passengerNum", passengers(t),
            "vehicleSeatNum", str(x, "vehicleSeatNum"), "saleCount", passengers(t),
            "lockedCount", (int) num(x, "locked"), "supportTicketAppend", "1", "realCheck", "1", "cities", cities, "lineNo", str(x, "lineNo"));
    }

    /** A ticket's boarding ("up") or alighting ("down") point: a listed place, or the address sold with it. */
    static JsonObject stop(Db db, JsonObject t, String end) {
        JsonObject p = db.place(str(t, end));
        if (p != null) return p;
        String k = end.equals("up") ? "from" : "to";
        return o("id", "", "title", str(t, k + "Address"), "lat", str(t, k + "Latitude"), "lng", str(t, k + "Longitude"));
    }

    static JsonObject point(JsonObject p, String phone) {
        return o("address", str(p, "title"), "latitude", str(p, "lat"), "longitude", str(p, "lng"), "contactPhone", phone, "id", str(p, "id"));
    }

    static void register(StandInServer s) {
        Db db = s.db;
        // ---- intercity shifts ----
        s.on(INTER, "lines", true, c -> {
            String d = day(c.s("viewDate"));
            JsonArray a = new JsonArray();
            for (JsonObject l : db.all("lines")) {
                boolean any = "accept".equals(c.s("searchType")) || db.all("shifts").stream().anyMatch(x -> str(x, "lineNo").equals(str(l, "lineNo"))
                    && c.driverNo().equals(str(x, "driverNo")) && (d.isEmpty() || d.equals(str(x, "departureDate"))));
                if (any) a.add(Db.pick(l, "lineNo", "lineCitysName"));
            }
            return o("lines", a);
        });
        s.on(INTER, "shifts", true, c -> {
            String d = day(c.s("viewDate")), st = c.s("state");
            JsonArray a = new JsonArray();
            db.where("shifts", x -> c.driverNo().equals(str(x, "driverNo")) && (d.isEmpty() || d.equals(str(x, "departureDate")))
                    && (c.s("lineNo").isEmpty() || c.s("lineNo").equals(str(x, "lineNo"))) && (st.isEmpty() || st.equals(str(x, "state"))))
                .forEach(x -> a.add(shiftView(db, x)));
            return o("shifts", a);
        });
        s.on(INTER, "places", true, c -> {
            JsonObject x = shift(c);
            JsonArray up = new JsonArray(), down = new JsonArray();
            for (JsonObject t : tickets(db, x)) {
                up.add(point(stop(db, t, "up"), str(t, "contactPhone")));
                down.add(point(stop(db, t, "down"), str(t, "contactPhone")));
            }
            return o("dispatchBillNo", str(x, "dispatchBillNo"), "upPlaces", up, "downPlaces", down);
        });
        s.on(INTER, "orders", true, c -> {
            JsonArray a = new JsonArray();
            for (JsonObject t : tickets(db, shift(c))) {
                JsonObject u = stop(db, t, "up"), d = stop(db, t, "down");
                a.add(o("orderNo", str(t, "orderNo"), "checkTime", str(t, "checkTime"), "upAddress", str(u, "title"), "upLatitude", str(u, "lat"),
                    "upLongitude", str(u, "lng"), "downAddress", str(d, "title"), "downLatitude", str(d, "lat"), "downLongitude", str(d, "lng"),
                    "contactPhone", str(t, "contactPhone"), "passengerNum", t.getAsJsonArray("passengers").size(), "passengers", t.get("passengers")));
            }
            return o("orders", a);
        });
        for (String[] m : new String[][] {{"take", "taking", "wait"}, {"drive", "driving", "taking"}, {"finish", "finish", "driving"}}) {
            s.on(INTER, m[0], true, c -> {
                move(c, db.where("shifts", y -> c.driverNo().equals(str(y, "driverNo"))), shift(c), m[1], m[2]);
                return null;
            });
        }
        s.on(INTER, "statistics", true, c -> {
            String month = c.need("targetMonth");
            List<JsonObject> mine = db.where("shifts", x -> c.driverNo().equals(str(x, "driverNo")) && str(x, "departureDate").startsWith(month));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : mine) {
                for (JsonObject t : tickets(db, x)) {
                    rows.add(o("orderNo", str(t, "orderNo"), "upAddress", str(stop(db, t, "up"), "title"), "downAddress", str(stop(db, t, "down"), "title"),
                        "departureDate", str(x, "departureDate"), "departureTime", str(x, "departureTime"), "contactPhone", str(t, "contactPhone"),
                        "passengerNum", t.getAsJsonArray("passengers").size(), "channel", str(t, "channel")));
                }
            }
            JsonObject page = AccountOps.page(rows, c.i("pageNum", 1), c.i("pageSize", 10), y -> y);
            // shifts finished and their passengers: today's (shiftService, passengerNum) and the month's (monthService, monthNum)
            List<JsonObject> done = mine.stream().filter(x -> "finish".equals(str(x, "state"))).toList();
            List<JsonObject> today = done.stream().filter(x -> LocalDate.now().toString().equals(str(x, "departureDate"))).toList();
            return o("total", page.get("total"), "pages", page.get("pages"), "pageNum", page.get("pageNum"), "monthService", done.size(),
                "shiftService", today.size(), "monthNum", done.stream().mapToInt(x -> passengers(tickets(db, x))).sum(),
                "soldNum", rows.stream().filter(y -> "driver".equals(str(y, "channel"))).mapToLong(y -> (long) num(y, "passengerNum")).sum(), // tickets, not orders
                "passengerNum", today.stream().mapToInt(x -> passengers(tickets(db, x))).sum(), "orders", page.get("list"));
        });
        s.on(INTER, "check", true, c -> {
            JsonObject x = shift(c);
            String id = c.need("idcardNo");
            for (JsonObject t : tickets(db, x)) {
                for (JsonElement e : t.getAsJsonArray("passengers")) {
                    JsonObject p = e.getAsJsonObject();
                    if (id.equalsIgnoreCase(str(p, "passengerIdcard"))) {
                        if (str(p, "checkTime").isEmpty()) p.addProperty("checkTime", Db.now()); // a second check keeps the first time
                        t.addProperty("checkTime", str(p, "checkTime"));
                        return o("orderNo", str(t, "orderNo"), "lineName", str(line(db, x), "lineName"), "passengerName", str(p, "passengerName"),
                            "passengerIdcard", str(p, "passengerIdcard"), "check", "1", "shiftTime", str(x, "departureDate") + " " + str(x, "departureTime"));
                    }
                }
            }
            throw c.fail("FAIL", "该乘客不在本班次");
        });
        s.on(INTER, "queryLocked", true, c -> {
            JsonObject x = shift(c);
            return o("maxLock", (int) num(x, "maxLock"), "currentLocked", (int) num(x, "locked"), "dispatchBillNo", str(x, "dispatchBillNo"));
        });
        s.on(INTER, "lock", true, c -> {
            JsonObject x = shift(c);
            int n = c.i("tolockCount", -1);
            if (n < 0 || n > num(x, "maxLock")) throw c.fail("FAIL", "锁座数超出上限");
            if (n - num(x, "locked") > block(db, x)) throw c.fail("FAIL", "余座不足");
            x.addProperty("locked", n);
            return null;
        });
        s.on(INTER, "appendTicket", true, c -> o("qrPicUrl", "https://sale-service.example/append?dispatchBillNo=" + str(shift(c), "dispatchBillNo")));
        // the shift's code, which passengers who board on the way scan to buy their ticket
        s.on("/append", "", false, c -> StandInServer.qr("https://sale-service.example/ticket?dispatchBillNo=" + c.need("dispatchBillNo")));
        s.on(INTER, "searchAcceptShift", true, c -> {
            String d = day(c.s("departureDate"));
            JsonArray a = new JsonArray();
            db.where("shifts", x -> str(x, "driverNo").isEmpty() && "wait".equals(str(x, "state")) && c.s("lineNo").equals(str(x, "lineNo"))
                    && (d.isEmpty() ? str(x, "departureDate").compareTo(LocalDate.now().toString()) >= 0 : d.equals(str(x, "departureDate"))))
                .forEach(x -> a.add(o("intercityShiftDispatchBill", str(x, "dispatchBillNo"), "shiftTime", str(x, "departureTime"),
                    "departureDate", str(x, "departureDate"))));
            return o("shifts", a);
        });
        s.on(INTER, "acceptShift", true, c -> {
            JsonObject x = db.find("shifts", "dispatchBillNo", c.need("dispatchBillNo"));
            if (x == null || !str(x, "driverNo").isEmpty()) throw c.fail("SHIFT_INVALID", "班次已被领取");
            x.addProperty("driverNo", c.driverNo());
            x.addProperty("vehicleNo", c.s("vehicleNo").isEmpty() ? str(c.driver(), "workVehicleNo") : c.s("vehicleNo"));
            x.addProperty("acceptTime", Db.now());
            return null;
        });
        s.on(INTER, "acceptShiftHistory", true, c -> {
            List<JsonObject> l = db.where("shifts", x -> c.driverNo().equals(str(x, "driverNo")) && !str(x, "acceptTime").isEmpty());
            l.sort(Comparator.comparing((JsonObject x) -> str(x, "acceptTime")).reversed());
            return AccountOps.page(l, c.i("pageNum", 1), c.i("pageSize", 6), x -> o("lineCitysName", str(line(db, x), "lineCitysName"),
                "shiftTime", str(x, "departureTime"), "departureDate", str(x, "departureDate")));
        });
        s.on(INTER, "shift_sale_lines", true, c -> {
            JsonArray a = new JsonArray();
            db.all("lines").forEach(l -> a.add(o("lineNo", str(l, "lineNo"), "lineCitysName", str(l, "lineCitysName"), "driverQuerySaleDays", "7")));
            return a;
        });
        s.on(INTER, "shift_sale", true, c -> {
            String d = day(c.s("viewDate"));
            JsonArray a = new JsonArray();
            for (JsonObject x : db.where("shifts", y -> c.s("lineNo").equals(str(y, "lineNo")) && (d.isEmpty() || d.equals(str(y, "departureDate"))))) {
                JsonObject l = line(db, x), f = db.find("cities", "cityNo", str(l, "from")), t = db.find("cities", "cityNo", str(l, "to"));
                a.add(o("departureCityName", str(f, "cityName"), "departureAreaName", str(db.place(AccountOps.names(l.getAsJsonArray("up")).get(0)), "district"),
                    "arrivalCityName", str(t, "cityName"), "arrivalAreaName", str(db.place(AccountOps.names(l.getAsJsonArray("down")).get(0)), "district"),
                    "takeTime", pickup(x), "departureTime", str(x, "departureTime"),
                    "sold", passengers(tickets(db, x)), "block", block(db, x)));
            }
            return a;
        });
        s.on(INTER, "sale_config", true, c -> {
            JsonObject r = db.root.getAsJsonObject("sale").deepCopy();
            String t = "SALE" + db.next("T");
            db.saleTokens.put(t, c.driverNo());
            r.addProperty("channelToken", t);
            return r;
        });
        s.on(INTER, "sale_statistics", true, c -> {
            List<JsonObject> l = db.where("tickets", t -> c.driverNo().equals(str(t, "soldBy")) && !"0".equals(str(t, "paid")));
            l.sort(Comparator.comparing((JsonObject t) -> str(t, "createTime")).reversed());
            return AccountOps.page(l, c.i("pageNum", 1), c.i("pageSize", 20), t -> {
                JsonObject x = db.find("shifts", "dispatchBillNo", str(t, "dispatchBillNo"));
                return o("orderNo", str(t, "orderNo"), "departureDate", str(x, "departureDate"), "departureTime", str(x, "departureTime"),
                    "upAddress", str(stop(db, t, "up"), "title"), "downAddress", str(stop(db, t, "down"), "title"), "upCityName", str(db.find("cities", "cityNo", str(line(db, x), "from")), "cityName"),
                    "downCityName", str(db.find("cities", "cityNo", str(line(db, x), "to")), "cityName"), "contactPhone", str(t, "contactPhone"),
                    "passengerNum", t.getAsJsonArray("passengers").size());
            });
        });
        registerBus(s, db);
        registerCharter(s, db);
        SaleOps.register(s, db);
    }

    private static void registerBus(StandInServer s, Db db) {
        java.util.function.Function<StandInServer.Call, JsonObject> shift = c -> {
            JsonObject x = db.find("busShifts", "shiftNo", c.need("shiftNo"));
            if (x == null) throw c.fail("FAIL", "班次不存在");
            return x;
        };
        s.on(BUS, "lines", true, c -> {
            String d = day(c.s("viewDate"));
            JsonArray a = new JsonArray();
            for (JsonObject l : db.all("busLines")) {
                if (db.all("busShifts").stream().anyMatch(x -> str(x, "lineNo").equals(str(l, "lineNo")) && c.driverNo().equals(str(x, "driverNo"))
                    && (d.isEmpty() || d.equals(str(x, "departureDate"))))) a.add(l);
            }
            return a;
        });
        s.on(BUS, "shifts", true, c -> {
            String d = day(c.s("viewDate")), st = c.s("state");
            JsonArray a = new JsonArray();
            for (JsonObject x : db.where("busShifts", x -> c.driverNo().equals(str(x, "driverNo")) && (d.isEmpty() || d.equals(str(x, "departureDate")))
                && (c.s("lineNo").isEmpty() || c.s("lineNo").equals(str(x, "lineNo"))) && (st.isEmpty() || st.equals(str(x, "state"))))) {
                JsonArray sites = x.getAsJsonArray("sites");
                List<JsonObject> orders = db.where("busOrders", b -> str(x, "shiftNo").equals(str(b, "shiftNo")));
                a.add(o("shiftNo", str(x, "shiftNo"), "departureTime", str(x, "departureTime"),
                    "departureSiteName", str(db.place(str(sites.get(0).getAsJsonObject(), "place")), "title"),
                    "arrivalSiteName", str(db.place(str(sites.get(sites.size() - 1).getAsJsonObject(), "place")), "title"), "state", str(x, "state"),
                    "ticketNum", orders.stream().mapToLong(b -> (long) num(b, "ticketNum")).sum(),
                    "takedNum", orders.stream().filter(b -> "1".equals(str(b, "taked"))).mapToLong(b -> (long) num(b, "ticketNum")).sum()));
            }
            return a;
        });
        s.on(BUS, "places", true, c -> {
            JsonObject x = shift.apply(c);
            JsonArray up = new JsonArray(), down = new JsonArray();
            for (JsonElement e : x.getAsJsonArray("sites")) {
                JsonObject site = e.getAsJsonObject(), p = db.place(str(site, "place"));
                String no = str(site, "siteNo");
                List<JsonObject> at = db.where("busOrders", b -> str(x, "shiftNo").equals(str(b, "shiftNo")) && (no.equals(str(b, "up")) || no.equals(str(b, "down"))));
                (site.get("up").getAsBoolean() ? up : down).add(o("siteNo", no, "siteName", str(p, "title"), "latitude", str(p, "lat"), "longitude", str(p, "lng"),
                    "ticketNum", at.stream().mapToLong(b -> (long) num(b, "ticketNum")).sum(),
                    "takedNum", at.stream().filter(b -> "1".equals(str(b, "taked"))).mapToLong(b -> (long) num(b, "ticketNum")).sum()));
            }
            return o("upPlaces", up, "downPlaces", down);
        });
        s.on(BUS, "place_orders", true, c -> {
            JsonObject x = shift.apply(c);
            Map<String, String> names = new LinkedHashMap<>();
            x.getAsJsonArray("sites").forEach(e -> names.put(str(e.getAsJsonObject(), "siteNo"), str(db.place(str(e.getAsJsonObject(), "place")), "title")));
            JsonArray a = new JsonArray();
            db.where("busOrders", b -> str(x, "shiftNo").equals(str(b, "shiftNo")) && (c.s("siteNo").equals(str(b, "up")) || c.s("siteNo").equals(str(b, "down"))))
                .forEach(b -> a.add(o("orderNo", str(b, "orderNo"), "phone", str(b, "phone"), "upSiteName", names.get(str(b, "up")),
                    "downSiteName", names.get(str(b, "down")), "ticketNum", str(b, "ticketNum"), "taked", str(b, "taked"))));
            return a;
        });
        for (String[] m : new String[][] {{"drive", "driving", "wait"}, {"finish", "finish", "driving"}}) {
            s.on(BUS, m[0], true, c -> {
                JsonObject x = shift.apply(c);
                move(c, db.where("busShifts", y -> c.driverNo().equals(str(y, "driverNo"))), x, m[1], m[2]);
                if (m[0].equals("drive")) { // passengers board as the bus sets off
                    db.where("busOrders", b -> str(x, "shiftNo").equals(str(b, "shiftNo"))).forEach(b -> b.addProperty("taked", "1"));
                }
                return null;
            });
        }
    }

    private static void registerCharter(StandInServer s, Db db) {
        for (String path : new String[] {CHARTER, HIRE}) {
            String kind = path.equals(CHARTER) ? "charter" : "hire";
            java.util.function.Function<StandInServer.Call, List<JsonObject>> mine =
                c -> db.where("charterOrders", x -> kind.equals(str(x, "kind")) && c.driverNo().equals(str(x, "driverNo")));
            s.on(path, "lines", true, c -> {
                String d = day(c.s(kind.equals("charter") ? "departureDate" : "bookTime"));
                Map<String, JsonObject> pairs = new LinkedHashMap<>();
                mine.apply(c).stream().filter(x -> d.isEmpty() || d.equals(str(x, "departureDate"))).forEach(x -> pairs.put(
                    str(x, "departureName") + ">" + str(x, "arrivalName"), Db.pick(x, "departureName", "arrivalName")));
                return o("lines", StandInServer.array(pairs.values()));
            });
            s.on(path, "orders", true, c -> {
                String d = day(c.s("bookTime"));
                JsonArray a = new JsonArray();
                mine.apply(c).stream().filter(x -> (d.isEmpty() || d.equals(str(x, "departureDate")))
                        && (c.s("departureName").isEmpty() || c.s("departureName").equals(str(x, "departureName")))
                        && (c.s("arrivalName").isEmpty() || c.s("arrivalName").equals(str(x, "arrivalName")))
                        && (c.s("serviceState").isEmpty() || c.s("serviceState").equals(str(x, "serviceState"))))
                    .forEach(x -> a.add(view(x)));
                return o("orders", a);
            });
            String[][] moves = kind.equals("charter") ? new String[][] {{"drive", "driving", "wait"}, {"finish", "finish", "driving"}}
                : new String[][] {{"take", "taking", "wait"}, {"drive", "driving", "taking"}, {"finish", "finish", "driving"}};
            for (String[] m : moves) {
                s.on(path, m[0], true, c -> {
                    JsonObject x = db.find("charterOrders", "orderDisNo", c.need("orderDisNo"));
                    if (x == null || !kind.equals(str(x, "kind"))) throw c.fail("FAIL", "订单不存在");
                    move(c, mine.apply(c), x, m[1], m[2]);
                    return null;
                });
            }
            s.on(path, "statistics", true, c -> {
                String month = c.need("targetMonth"), today = LocalDate.now().toString();
                List<JsonObject> l = mine.apply(c).stream().filter(x -> str(x, "departureDate").startsWith(month) && "finish".equals(str(x, "serviceState"))).toList(); // what the counts count
                JsonObject page = AccountOps.page(l, c.i("pageNum", 1), c.i("pageSize", 10), InterOps::view);
                return o("pageNum", page.get("pageNum"), "pageSize", page.get("pageSize"), "total", page.get("total"), "pages", page.get("pages"),
                    "dayService", l.stream().filter(x -> today.equals(str(x, "departureDate"))).count(),
                    "monthService", l.size(), "orderDis", page.get("list"));
            });
        }
    }

    static JsonObject view(JsonObject x) {
        JsonObject v = x.deepCopy();
        for (String k : new String[] {"from", "to", "day", "kind"}) v.remove(k);
        v.addProperty("takeTime", str(x, "bookTime").substring(11)); // 预计上车时间: the booked hour
        return v;
    }
}
