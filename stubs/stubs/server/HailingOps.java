// Part of the back-end stand-in (stubs/stubs/server): ride-hailing (driver_app/order/hailing, carpool,
// settlement), designated driving (designate/driver_app/*), payment, balance and customer login (gateway/*).
package stubs.server;

import static stubs.server.Db.money;
import static stubs.server.Db.num;
import static stubs.server.Db.o;
import static stubs.server.Db.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Orders move: placed/wait_dispatch —accept→ dispatched (—pickUp→ pick_uped, reserved orders) —arrive→
 * driver_arrived —depart→ departed —reach→ arrived —receipt→ service_completed (unpaid) —pay→ completed;
 * a driver's cancel before departure → revoked.
 */
final class HailingOps {
    private static final String ORDER = "/driver_app/order/hailing", DRIVER = "/driver_app/driver";
    private static final String D_BIZ = "/designate/driver_app/biz", D_ORDER = "/designate/driver_app/order";
    private static final Set<String> INTERNAL = Set.of("from", "to", "day", "rejectedBy", "revokedBy", "notify");

    /** Seed order: addresses from the place list, distance and price from the coordinates. */
    static void seed(Db db, JsonObject o) {
        JsonObject f = db.place(str(o, "from")), t = db.place(str(o, "to"));
        o.addProperty("fromAddress", str(f, "title"));
        o.addProperty("fromLat", str(f, "lat"));
        o.addProperty("fromLng", str(f, "lng"));
        o.addProperty("fromCityName", str(f, "city"));
        o.addProperty("toAddress", str(t, "title"));
        o.addProperty("toLat", str(t, "lat"));
        o.addProperty("toLng", str(t, "lng"));
        o.addProperty("toPoiid", str(t, "id"));
        o.addProperty("toCityName", str(t, "city"));
        price(db, o);
        if ("completed".equals(str(o, "state"))) {
            o.addProperty("realAmount", str(o, "amount"));
        }
        for (String k : new String[] {"waitRobed", "pickUpNoticed", "predicted", "receiveOrderNoticeEx", "debtsAutoed",
            "debtsEnabled", "passengerPhoneOverTime", "contactPhoneChecked"}) {
            if (!o.has(k)) o.addProperty(k, "0");
        }
        o.addProperty("passengerContactPhone", str(o, "contactPhone"));
        o.addProperty("servicePhone", "400-000-0000");
        if (!o.has("noticeType")) o.addProperty("noticeType", "wait_accept"); // a relay order comes as repeatOrder
        if (!o.has("toAddressConfirmState")) o.addProperty("toAddressConfirmState", "not_required");
        if (!o.has("depTime")) o.addProperty("depTime", str(o, "createTime")); // an immediate order leaves now
        o.addProperty("changeToAddressNum", "0");
        if (!o.has("calcWay")) o.addProperty("calcWay", "realtime"); // offline: a fixed price the driver collects
        if (!o.has("chargeWay")) o.addProperty("chargeWay", "mileage");
        if (!o.has("driverNo")) o.addProperty("driverNo", "");
    }

    /** Fare from the straight-line distance between the two points (road ≈ 1.3 × straight). */
    static void price(Db db, JsonObject o) {
        JsonObject p = db.root.getAsJsonObject("prices");
        boolean designate = "DESIGNATE_NORMAL".equals(str(o, "bizNo"));
        double km = MapOps.meters(num(o, "fromLat"), num(o, "fromLng"), num(o, "toLat"), num(o, "toLng")) * 1.3 / 1000;
        double amount = num(p, designate ? "designateStart" : "hailingStart") + km * num(p, designate ? "designatePerKm" : "hailingPerKm");
        o.addProperty("predictMile", String.valueOf(Math.round(km * 1000)));
        o.addProperty("amount", money(amount));
        o.addProperty("preAmount", money(amount));
        JsonArray list = new JsonArray();
        list.add(o("amountType", "base", "amountTypeDes", "基础费用", "amountName", "里程费", "amount", money(amount),
            "preAmount", money(amount), "id", "1", "orderNo", str(o, "orderNo"), "createTime", str(o, "createTime")));
        o.add("amountList", list);
    }

    /** The order as the app reads it (NetOrderResult). */
    static JsonObject view(JsonObject o) {
        JsonObject v = o.deepCopy();
        INTERNAL.forEach(v::remove);
        v.keySet().removeIf(k -> k.startsWith("noticed"));
        return v;
    }

    static boolean sameBiz(JsonObject o, String biz) {
        return str(o, "bizNo").startsWith(biz.equals("CAR_HAILING") ? "CAR_HAILING" : biz);
    }

    /** The driver's order under way (state dispatched) in this business: the carpool order he set (setDoingOrder), else the first. */
    static JsonObject doing(Db db, String driverNo, String biz) {
        String chosen = str(db.driver(driverNo), "doingOrderNo");
        List<JsonObject> l = db.where("orders", x -> sameBiz(x, biz) && driverNo.equals(str(x, "driverNo"))
            && "dispatched".equals(str(x, "state")));
        return l.stream().filter(x -> str(x, "orderNo").equals(chosen)).findFirst().orElse(l.isEmpty() ? null : l.get(0));
    }

    /**
     * The next waiting order offered to this driver, none he declined; while one is under way, only a carpool
     * order that fits the seats his carpool passengers leave free (the car's seats less the driver's).
     */
    static JsonObject offer(Db db, JsonObject d, String biz) {
        String no = str(d, "driverNo");
        List<JsonObject> doing = db.where("orders", x -> sameBiz(x, biz) && no.equals(str(x, "driverNo")) && "dispatched".equals(str(x, "state")));
        JsonObject car = db.find("vehicles", "vehicleNo", str(d, "workVehicleNo"));
        double left = (car == null ? 0 : num(car, "vehicleSeatNum") - 1) - doing.stream().mapToDouble(x -> num(x, "passengerNum")).sum();
        if (doing.stream().anyMatch(x -> !"1".equals(str(x, "carpooled")))) return null;
        JsonObject x = db.where("orders", y -> sameBiz(y, biz) && "placed".equals(str(y, "state"))
            && (doing.isEmpty() || "1".equals(str(y, "carpooled")) && num(y, "passengerNum") <= left)
            && !AccountOps.names(y.getAsJsonArray("rejectedBy")).contains(no) && (!biz.equals("CAR_HAILING") || takes(d, y))
            && str(y, "noticed" + no).compareTo(LocalDateTime.now().minusMinutes(1).format(Db.TIME)) < 0) // offered to him this minute: the next one
            .stream().findFirst().orElse(null);
        if (x != null && biz.equals("CAR_HAILING")) { // auto: the server dispatches it to him; rob: his to grab
            if ("auto".equals(str(x, "dispatchWay"))) assign(x, d, str(d, "workVehicleNo"));
            else x.addProperty("waitRobed", "1");
        }
        if (x != null) {
            if ("placed".equals(str(x, "state")) && !"repeatOrder".equals(str(x, "noticeType"))) x.addProperty("noticeType", "wait_accept"); // a relay keeps its notice
            x.addProperty("noticeExpireTime", LocalDateTime.now().plusMinutes(1).format(Db.TIME));
            if (!str(d, "lat").isEmpty()) {
                x.addProperty("pickUpMileage", Math.round(MapOps.meters(num(d, "lat"), num(d, "lng"), num(x, "fromLat"), num(x, "fromLng"))));
            }
        }
        return x;
    }

    /** Whether his order settings (orderSetting) take this order: real-time ones if 接实时订单, reserved ones leaving within his hours. */
    static boolean takes(JsonObject d, JsonObject y) {
        if (!"1".equals(str(y, "reserved"))) return !"0".equals(str(d, "receiveNormal"));
        String from = str(d, "reserveStartTime"), to = str(d, "reserveEndTime"), at = str(y, "depTime").replaceFirst("^\\S+ (\\d\\d:\\d\\d).*", "$1");
        if ("0".equals(str(d, "receiveReserve"))) return false;
        if (from.isEmpty() || to.isEmpty()) return true;
        return from.compareTo(to) <= 0 ? at.compareTo(from) >= 0 && at.compareTo(to) <= 0 : at.compareTo(from) >= 0 || at.compareTo(to) <= 0; // "22:00" to "06:00" passes midnight
    }

    /** A designated order offered to this driver within the minute, not declined, that the customer cancelled before anyone took it. */
    static boolean offerCancelled(JsonObject x, String driverNo) {
        return "DESIGNATE_NORMAL".equals(str(x, "bizNo")) && "revoked".equals(str(x, "state")) && str(x, "driverNo").isEmpty()
            && str(x, "noticed" + driverNo).compareTo(LocalDateTime.now().minusMinutes(1).format(Db.TIME)) >= 0
            && !AccountOps.names(x.getAsJsonArray("rejectedBy")).contains(driverNo);
    }

    static JsonObject order(StandInServer.Call c) {
        JsonObject x = c.server.db.find("orders", "orderNo", c.need("orderNo"));
        if (x == null) throw c.fail("FAIL", "订单不存在");
        return x;
    }

    /** The caller's own order, moved from one of {@code from} to serviceState {@code to}. */
    static JsonObject move(StandInServer.Call c, String to, String... from) {
        JsonObject x = order(c);
        if (!c.driverNo().equals(str(x, "driverNo"))) throw c.fail("FAIL", "不是您的订单");
        if (!List.of(from).contains(str(x, "serviceState"))) throw c.fail("FAIL", "订单状态已变化，请刷新");
        x.addProperty("serviceState", to);
        x.addProperty("updateTime", Db.now());
        if (!c.s("driverLatitude").isEmpty()) {
            c.driver().addProperty("lat", c.s("driverLatitude"));
            c.driver().addProperty("lng", c.s("driverLongitude"));
        }
        return x;
    }

    static JsonObject accept(StandInServer.Call c, String biz) {
        JsonObject x = order(c), d = c.driver();
        if (!"placed".equals(str(x, "state"))) throw c.fail("FAIL", "订单已被抢或已取消");
        if (doing(c.server.db, str(d, "driverNo"), biz) != null && !"1".equals(str(x, "reserved")) && !"1".equals(str(x, "carpooled"))) {
            throw c.fail("FAIL", "您有进行中的订单");
        }
        assign(x, d, c.s("vehicleNo").isEmpty() ? str(d, "workVehicleNo") : c.s("vehicleNo"));
        if (biz.equals("CAR_HAILING") && !"1".equals(str(x, "reserved"))) x.addProperty("notify", "1"); // a queued grab: the next heartbeat dispatches it to him
        return x;
    }

    static void assign(JsonObject x, JsonObject d, String vehicle) {
        x.addProperty("driverNo", str(d, "driverNo"));
        x.addProperty("vehicleNo", vehicle);
        x.addProperty("providerNo", str(d, "providerNo"));
        x.addProperty("state", "dispatched");
        x.addProperty("serviceState", "dispatched");
        x.addProperty("mapOrderNo", "MO" + str(x, "orderNo")); // the name under which the app syncs the trip's track
        x.addProperty("noticeType", "accepted");
        x.addProperty("waitRobed", "0");
    }

    /** Declines an offered order (it stays for others) or cancels one of the caller's before departure. */
    static JsonObject reject(StandInServer.Call c) {
        JsonObject x = order(c);
        String no = c.driverNo();
        if ("placed".equals(str(x, "state"))) {
            if (!x.has("rejectedBy")) x.add("rejectedBy", new JsonArray());
            x.getAsJsonArray("rejectedBy").add(no);
            return o("rejectStatus", "1");
        }
        if (!no.equals(str(x, "driverNo"))) throw c.fail("FAIL", "不是您的订单");
        if (!List.of("dispatched", "pick_uped", "driver_arrived").contains(str(x, "serviceState"))) {
            throw new StandInServer.Fail("D0041", "行程已开始，不能取消");
        }
        x.addProperty("state", "revoked");
        x.addProperty("serviceState", "DESIGNATE_NORMAL".equals(str(x, "bizNo")) ? "d_revoked" : "revoked");
        x.addProperty("noticeType", "order_canceled");
        x.addProperty("revokedBy", no);
        x.addProperty("refundReason", c.s("reason"));
        return o("rejectStatus", "1");
    }

    /** Fare at arrival: from the recorded boarding point to where the driver is now. */
    static void reach(StandInServer.Call c, JsonObject x) {
        if (!c.s("driverLatitude").isEmpty()) {
            x.addProperty("toLat", c.s("driverLatitude"));
            x.addProperty("toLng", c.s("driverLongitude"));
        }
        price(c.server.db, x);
    }

    /** The passenger paid (QR code, cashier page): the order is complete. */
    static void paid(JsonObject x) {
        x.addProperty("state", "completed");
        x.addProperty("serviceState", "completed");
        x.addProperty("noticeType", "orderPayed");
        x.addProperty("paySuccessTime", Db.now());
        x.addProperty("notify", "1"); // told to the driver by the next heartbeat
    }

    /** The driver leaves ride-hailing work: the period since he went to work counts to today's time at work. */
    static void offWork(JsonObject d) {
        d.addProperty("workedSeconds", workedToday(d));
        d.addProperty("workedDay", LocalDate.now().toString());
        d.addProperty("hailingWorkState", "0");
    }

    /** Seconds at work today: the periods the work-off calls closed, and the one still open (from midnight at most). */
    static long workedToday(JsonObject d) {
        LocalDateTime now = LocalDateTime.now(), midnight = now.toLocalDate().atStartOfDay();
        long closed = now.toLocalDate().toString().equals(str(d, "workedDay")) ? (long) num(d, "workedSeconds") : 0;
        if (!"1".equals(str(d, "hailingWorkState")) || str(d, "workSince").isEmpty()) return closed;
        LocalDateTime since = LocalDateTime.parse(str(d, "workSince"), Db.TIME);
        return closed + java.time.Duration.between(since.isBefore(midnight) ? midnight : since, now).getSeconds();
    }

    static List<JsonObject> mine(Db db, String driverNo, String biz, String start, String end) {
        return db.where("orders", x -> sameBiz(x, biz) && driverNo.equals(str(x, "driverNo"))
            && (start.isEmpty() || str(x, "createTime").compareTo(start) >= 0)
            && (end.isEmpty() || str(x, "createTime").substring(0, 10).compareTo(end.substring(0, Math.min(10, end.length()))) <= 0));
    }

    static JsonObject total(Db db, String driverNo, String biz, String start, String end) {
        List<JsonObject> l = mine(db, driverNo, biz, start, end);
        List<JsonObject> done = l.stream().filter(x -> "completed".equals(str(x, "state"))).toList();
        double income = done.stream().mapToDouble(x -> num(x, "realAmount")).sum();
        return o("orderCount", done.size(), "incomeTotal", money(income), "orderAmount", money(income),
            "historyOrderCount", mine(db, driverNo, biz, "", "").stream().filter(x -> "completed".equals(str(x, "state"))).count(),
            "driverRevokeCount", l.stream().filter(x -> driverNo.equals(str(x, "revokedBy"))).count(),
            "telephonyOrderCnt", l.stream().filter(x -> "telephony".equals(str(x, "orderType"))).count(),
            "telephonyOrderCntViewed", str(db.driver(driverNo), "telephonyOrderCntViewed"));
    }

    static JsonArray heat(Db db, String biz) {
        Map<String, int[]> cells = new LinkedHashMap<>();
        for (JsonObject x : db.where("orders", y -> sameBiz(y, biz) && "placed".equals(str(y, "state")))) {
            cells.computeIfAbsent(String.format("%.2f,%.2f", num(x, "fromLat"), num(x, "fromLng")), k -> new int[1])[0]++;
        }
        JsonArray a = new JsonArray();
        cells.forEach((k, n) -> a.add(o("lat", Double.parseDouble(k.split(",")[0]), "lng", Double.parseDouble(k.split(",")[1]), "count", n[0])));
        return a;
    }

    static JsonObject list(Db db, StandInServer.Call c, String biz) {
        List<JsonObject> l = new ArrayList<>(mine(db, c.driverNo(), biz, "", ""));
        String st = c.s("orderState");
        l.removeIf(x -> !st.isEmpty() && !st.equals(str(x, "state"))); // 已完成: paid (an unpaid order's serviceState is completed too)
        l.sort(Comparator.comparing((JsonObject x) -> str(x, "createTime")).reversed());
        return AccountOps.page(l, c.i("pageNum", 1), c.i("pageSize", 10), HailingOps::view);
    }

    static void register(StandInServer s) {
        Db db = s.db;
        // ---- work state and settings ----
        s.on(DRIVER, "netCarWork", true, c -> {
            JsonObject d = c.driver();
            String v = c.s("vehicle");
            if (!v.isEmpty() && !AccountOps.names(d.getAsJsonArray("vehicles")).contains(v)) throw c.fail("FAIL", "无此车辆");
            if (!v.isEmpty()) d.addProperty("workVehicleNo", v);
            if (!"1".equals(str(d, "hailingWorkState"))) d.addProperty("workSince", Db.now()); // at work already: the period goes on
            d.addProperty("hailingWorkState", "1");
            return o("warnTips", "0".equals(c.s("gpsOned")) ? "请打开定位" : "");
        });
        s.on(DRIVER, "netCarOffWork", true, c -> {
            if (doing(db, c.driverNo(), "CAR_HAILING") != null) throw c.fail("ONLINE_ORDER", "您有进行中的订单，不能下班");
            offWork(c.driver());
            return null;
        });
        s.on(DRIVER, "orderSettingView", true, c -> {
            JsonObject d = c.driver();
            return o("normalTaked", str(d, "receiveNormal").isEmpty() ? "1" : str(d, "receiveNormal"),
                "reserveLimited", str(d, "receiveReserve").isEmpty() ? "1" : str(d, "receiveReserve"),
                "reserceStartLimit", str(d, "reserveStartTime"), "reserceEndLimit", str(d, "reserveEndTime"));
        });
        s.on(DRIVER, "orderSetting", true, c -> {
            for (String k : new String[] {"receiveNormal", "receiveReserve", "reserveStartTime", "reserveEndTime"}) {
                c.driver().addProperty(k, c.s(k));
            }
            return null;
        });
        s.on(DRIVER, "queryUserHeatPoints", true, c -> heat(db, "CAR_HAILING"));
        // ---- orders ----
        s.on(ORDER, "total", true, c -> { // without dates (the 网约车 card's 今日数据): today's, the history all time
            boolean today = c.s("startDate").isEmpty() && c.s("endDate").isEmpty();
            return total(db, c.driverNo(), "CAR_HAILING", today ? LocalDate.now().toString() : c.s("startDate"), today ? LocalDate.now().toString() : c.s("endDate"));
        });
        s.on(ORDER, "getDriverOrderRank", true, c -> {
            String type = c.s("rankType").isEmpty() ? "orderAmount" : c.s("rankType");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : db.all("drivers")) {
                JsonObject t = total(db, str(d, "driverNo"), "CAR_HAILING", c.s("startDate"), c.s("endDate"));
                rows.add(o("driverNo", str(d, "driverNo"), "rankName", str(d, "driverName"), "orderAmount", num(t, "orderAmount"),
                    "orderCount", num(t, "orderCount"), "revokeOrderCount", num(t, "driverRevokeCount")));
            }
            JsonObject r = new JsonObject();
            for (String k : new String[] {"orderAmount", "orderCount", "revokeOrderCount"}) {
                rows.sort(Comparator.comparingDouble((JsonObject x) -> num(x, k)).reversed());
                for (int i = 0; i < rows.size(); i++) rows.get(i).addProperty(k + "Rank", i + 1);
            }
            rows.sort(Comparator.comparingDouble((JsonObject x) -> num(x, type)).reversed());
            String me = c.driverNo(), cap = "driver" + Character.toUpperCase(type.charAt(0)) + type.substring(1);
            for (JsonObject x : rows) {
                x.addProperty("rank", str(x, type + "Rank"));
                x.addProperty("rankVal", "orderAmount".equals(type) ? money(num(x, type)) : String.valueOf((long) num(x, type)));
                if (me.equals(str(x, "driverNo"))) {
                    r.addProperty("driverOrderAmount", money(num(x, "orderAmount")));
                    r.addProperty("driverOrderAmountRank", str(x, "orderAmountRank"));
                    r.addProperty("cityDriverOrderAmountRank", str(x, "orderAmountRank"));
                    r.addProperty("driverOrderCount", (long) num(x, "orderCount"));
                    r.addProperty("driverOrderCountRank", str(x, "orderCountRank"));
                    r.addProperty("driverRevokeOrderCount", (long) num(x, "revokeOrderCount"));
                    r.addProperty("driverRevokeOrderCountRank", str(x, "revokeOrderCountRank"));
                }
            }
            r.add("rankList", AccountOps.page(rows, c.i("pageNum", 1), c.i("pageSize", 10), x -> Db.pick(x, "rank", "rankName", "rankVal")));
            r.addProperty("rankType", cap);
            return r;
        });
        s.on(ORDER, "newsV2", true, c -> news(db, c.driver(), "CAR_HAILING", "hailingWorkState"));
        s.on(ORDER, "detail", true, c -> view(order(c)));
        s.on(ORDER, "page", true, c -> list(db, c, "CAR_HAILING"));
        s.on(ORDER, "acceptOrder", true, c -> {
            accept(c, "CAR_HAILING");
            return null;
        });
        s.on(ORDER, "rejectOrder", true, HailingOps::reject);
        s.on(ORDER, "pickUp", true, c -> {
            move(c, "pick_uped", "dispatched").addProperty("pickUpNoticed", "1");
            return null;
        });
        s.on(ORDER, "arriveBoardingPoint", true, c -> {
            move(c, "driver_arrived", "dispatched", "pick_uped");
            return null;
        });
        s.on(ORDER, "startOff", true, c -> {
            JsonObject x = move(c, "departed", "driver_arrived");
            x.addProperty("depTime", Db.now());
            x.addProperty("fromLat", c.s("driverLatitude").isEmpty() ? str(x, "fromLat") : c.s("driverLatitude"));
            x.addProperty("fromLng", c.s("driverLongitude").isEmpty() ? str(x, "fromLng") : c.s("driverLongitude"));
            return null;
        });
        s.on(ORDER, "arriveDestination", true, c -> {
            JsonObject x = move(c, "arrived", "departed");
            reach(c, x);
            if ("1".equals(c.s("driverOffWork"))) offWork(c.driver());
            return view(x);
        });
        s.on(ORDER, "makeReceipt", true, c -> {
            JsonObject x = move(c, "completed", "arrived");
            double extra = 0;
            JsonArray list = x.getAsJsonArray("amountList");
            String[][] fees = {{"highPrice", "高速费"}, {"roadPrice", "路桥费"}, {"parkingPrice", "停车费"}, {"otherPrice", "其他费"}};
            for (String[] k : fees) {
                if (c.d(k[0]) > 0) {
                    extra += c.d(k[0]);
                    list.add(o("amountType", k[0], "amountTypeDes", k[1], "amountName", k[1], "amount", money(c.d(k[0])), "orderNo", str(x, "orderNo")));
                }
            }
            double base = c.d("taximeterPrice") > 0 ? c.d("taximeterPrice") : num(x, "amount");
            x.addProperty("realAmount", money(base + extra));
            x.addProperty("amount", money(base + extra));
            x.addProperty("state", "service_completed");
            x.addProperty("debtsAutoed", "1"); // the system's own collection is sent with the receipt
            x.addProperty("debtsEnabled", "1");
            if ("1".equals(c.s("driverOffWork"))) offWork(c.driver());
            return null;
        });
        s.on(ORDER, "debtsNotify", true, c -> {
            JsonObject x = order(c);
            if (!"service_completed".equals(str(x, "state"))) throw c.fail("FAIL", "订单无需支付");
            if (!"1".equals(str(x, "debtsEnabled"))) throw c.fail("FAIL", "已发起催收，请等待乘客支付");
            x.addProperty("debtsNotifyNum", String.valueOf((int) num(x, "debtsNotifyNum") + 1));
            x.addProperty("debtsEnabled", "0");
            return null;
        });
        s.on("/driver_app/hailing/order", "changeToAddress", true, c -> {
            JsonObject x = order(c);
            if (!c.driverNo().equals(str(x, "driverNo")) || !"dispatched".equals(str(x, "state"))) throw c.fail("FAIL", "订单状态已变化，请刷新");
            x.addProperty("toAddress", c.need("toAddress"));
            x.addProperty("toLat", c.need("toLat"));
            x.addProperty("toLng", c.need("toLng"));
            x.addProperty("toPoiid", c.s("toPoiId"));
            x.addProperty("toCityNo", c.s("toCityNo"));
            x.addProperty("toAddressChangeType", "driver");
            x.addProperty("toAddressConfirmState", "confirmed");
            x.addProperty("toAddressUpdateTime", Db.now());
            x.addProperty("changeToAddressNum", String.valueOf((int) num(x, "changeToAddressNum") + 1));
            price(db, x);
            return null;
        });
        s.on("/driver_app/hailing/order", "getPendingOrders", true, c -> carpool(db, c));
        s.on("/driver_app/hailing/order", "acceptRelayOrder", true, c -> { // a relay order handed on by another driver
            accept(c, "CAR_HAILING");
            return null;
        });
        s.on("/driver_app/hailing/order", "rejectRelayOrder", true, HailingOps::reject);
        s.on("/driver_app/order/carpool", "getCarpoolOrders", true, c -> carpool(db, c));
        s.on("/driver_app/order/carpool", "setDoingOrder", true, c -> {
            JsonObject x = order(c);
            if (!c.driverNo().equals(str(x, "driverNo"))) throw c.fail("FAIL", "不是您的订单");
            c.driver().addProperty("doingOrderNo", str(x, "orderNo"));
            return null;
        });
        s.on("/driver_app/hailing", "getToCities", true, c -> db.root.get("cities"));
        s.on("/driver_app/hailing", "getFromCities", true, c -> db.root.get("cities"));
        // ---- settlement (balance of the driver) ----
        s.on("/driver_app/acc", "querySettlement", true, c -> o("balance", str(c.driver(), "balance"),
            "availableBalance", str(c.driver(), "balance"), "lastSettlementTime", str(c.driver(), "lastSettlementTime")));
        JsonObject rule = db.root.getAsJsonObject("settlementRule");
        s.on("/driver_app/acc", "querySettlementRule", true, c -> o("ruleDes", str(rule, "ruleDes")));
        s.on("/driver_app/acc", "applySettlement", true, c -> {
            JsonObject d = c.driver();
            String last = str(d, "lastSettlementTime");
            if (!last.isEmpty() && LocalDate.parse(last.substring(0, 10)).with(java.time.DayOfWeek.MONDAY).equals(LocalDate.now().with(java.time.DayOfWeek.MONDAY))) {
                throw c.fail("FAIL", "每周只能结算一次，本周已结算"); // the rule says 每周结算一次
            }
            if (num(d, "balance") < num(rule, "minBalance")) throw c.fail("FAIL", "余额不足" + str(rule, "minBalance") + "元");
            db.add("settlements", o("settlementNo", db.next("J"), "driverNo", str(d, "driverNo"), "amount", str(d, "balance"), "time", Db.now()));
            d.addProperty("balance", "0.00");
            d.addProperty("lastSettlementTime", Db.now());
            return null;
        });
        // ---- payment, balance, comments (gateway) ----
        s.on("/gateway/payment", "getDirectPayInfo", true, c -> {
            JsonObject x = db.find("orders", "orderNo", c.need("orderId"));
            if (x == null || !"service_completed".equals(str(x, "state"))) throw c.fail("FAIL", "订单无需支付");
            String url = "https://service-c.example/pay?orderId=" + str(x, "orderNo");
            return o("codeUrl", url, "payUrl", url, "info", "请乘客扫码支付 " + str(x, "amount") + " 元", "orderId", str(x, "orderNo"),
                "expireTime", LocalDateTime.now().plusMinutes(15).format(Db.TIME), "serverTime", Db.now());
        });
        s.on("/gateway/payment", "getCashier", true, c -> {
            c.p.addProperty("orderNo", c.need("orderId"));
            order(c);
            return o("forwardUrl", "https://service-c.example/cashier/h5"); // the app adds businessNo, payChannel and backUrl
        });
        s.on("/cashier/h5", "", false, c -> { // the 支付宝 / 微信 page: its pay link pays and returns to backUrl
            JsonObject x = db.find("orders", "orderNo", c.need("businessNo"));
            if (x == null || !"service_completed".equals(str(x, "state"))) throw c.fail("FAIL", "订单无需支付");
            return StandInServer.page("weixin".equals(c.s("payChannel")) ? "微信支付" : "支付宝支付", "订单 " + str(x, "orderNo") + "\n应付 ¥" + str(x, "realAmount"),
                "确认支付", "https://service-c.example/pay?orderId=" + str(x, "orderNo") + "&backUrl=" + StandInServer.query(c.s("backUrl")));
        });
        s.on("/pay", "", false, c -> { // the passenger's payment page (QR code; the cashier's link): paying completes the order
            JsonObject x = db.find("orders", "orderNo", c.need("orderId"));
            if (x == null || !"service_completed".equals(str(x, "state"))) throw c.fail("FAIL", "订单无需支付");
            paid(x);
            JsonObject d = db.driver(str(x, "driverNo"));
            d.addProperty("balance", money(num(d, "balance") + num(x, "realAmount")));
            return c.s("backUrl").isEmpty() ? null : StandInServer.redirect(c.s("backUrl"));
        });
        s.on("/gateway/acc-display/balanceTurnover", "findList", true, c -> { // paid orders in, settlements out, in time order
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : mine(db, c.driverNo(), "", "", "")) {
                if (!"completed".equals(str(x, "state"))) continue;
                String time = str(x, "paySuccessTime").isEmpty() ? str(x, "createTime") : str(x, "paySuccessTime");
                rows.add(o("id", str(x, "orderNo"), "orderNo", str(x, "orderNo"), "turnoverType", "订单收入", "orderType", str(x, "bizNo"),
                    "amount", str(x, "realAmount"), "actualAmount", str(x, "realAmount"), "runningCreateTime", time, "createTime", time,
                    "providerNo", str(x, "providerNo"), "supplierNo", str(c.driver(), "supplierNo"), "driverNo", c.driverNo()));
            }
            for (JsonObject x : db.where("settlements", y -> c.driverNo().equals(str(y, "driverNo")))) {
                rows.add(o("id", str(x, "settlementNo"), "orderNo", "", "turnoverType", "结算", "orderType", "", "amount", money(-num(x, "amount")),
                    "actualAmount", money(-num(x, "amount")), "runningCreateTime", str(x, "time"), "createTime", str(x, "time"),
                    "providerNo", str(c.driver(), "providerNo"), "supplierNo", str(c.driver(), "supplierNo"), "driverNo", c.driverNo()));
            }
            rows.sort(Comparator.comparing((JsonObject x) -> str(x, "runningCreateTime")));
            double bal = num(c.driver(), "balance"); // the balance after the last row; each earlier one less what came after it
            for (int i = rows.size() - 1; i >= 0; i--) {
                rows.get(i).addProperty("currentBalance", money(bal));
                bal -= num(rows.get(i), "actualAmount");
            }
            String start = c.s("startTime"), end = c.s("endTime");
            rows.removeIf(x -> !start.isEmpty() && str(x, "runningCreateTime").compareTo(start) < 0
                || !end.isEmpty() && str(x, "runningCreateTime").substring(0, 10).compareTo(end.substring(0, Math.min(10, end.length()))) > 0);
            return StandInServer.array(rows);
        });
        s.on("/gateway/comment", "getTargetCommentOverview", true, c -> {
            JsonObject t = db.find("drivers", "telephone", c.s("rateTargetPhone")); // the driver with that phone now: his comments stay his after a phone change
            List<JsonObject> l = db.where("comments", x -> t != null && str(t, "driverNo").equals(str(x, "driverNo")));
            double avg = l.stream().mapToDouble(x -> num(x, "score")).average().orElse(0);
            JsonArray labels = new JsonArray();
            l.stream().map(x -> str(x, "label")).filter(x -> !x.isEmpty()).distinct().limit(c.i("labelNUm", 6)).forEach(labels::add);
            return o("score", l.isEmpty() ? "0" : String.format("%.1f", avg), "labels", labels);
        });
        // ---- the passenger's side, for runs and tests: place an order, cancel it ----
        s.on("/standin/order", "", false, c -> { // fields as data.json's orders: bizNo, from, to (place ids), dispatchWay, reserved…
            JsonObject x = o("orderNo", db.next("H"), "bizNo", "CAR_HAILING", "orderType", "online", "dispatchWay", "auto", "reserved", "0",
                "carpooled", "0", "contactPhone", "13900000000", "passengerNum", "1", "createTime", Db.now());
            c.p.entrySet().forEach(e -> x.add(e.getKey(), e.getValue()));
            x.addProperty("state", "placed");
            x.addProperty("serviceState", "wait_dispatch");
            seed(db, x);
            db.add("orders", x);
            return new StandInServer.Raw(view(x));
        });
        s.on("/standin/cancel", "", false, c -> {
            JsonObject x = order(c);
            if (!List.of("placed", "dispatched").contains(str(x, "state"))) throw c.fail("FAIL", "订单不能取消");
            x.addProperty("state", "revoked");
            x.addProperty("serviceState", "revoked");
            x.addProperty("noticeType", str(x, "driverNo").isEmpty() ? "accept_canceled" : "order_canceled"); // an offer closes its screen, a taken order its trip
            x.addProperty("notify", "1");
            return new StandInServer.Raw(view(x));
        });
        s.on("/standin/destination", "", false, c -> { // the passenger changes the destination: to, a place id
            JsonObject x = order(c), t = db.place(c.need("to"));
            if (t == null) throw c.fail("FAIL", "地点不存在");
            if (!List.of("placed", "dispatched").contains(str(x, "state")) || "arrived".equals(str(x, "serviceState"))) throw c.fail("FAIL", "订单不能修改目的地");
            x.addProperty("toAddress", str(t, "title"));
            x.addProperty("toLat", str(t, "lat"));
            x.addProperty("toLng", str(t, "lng"));
            x.addProperty("toPoiid", str(t, "id"));
            x.addProperty("toCityName", str(t, "city"));
            x.addProperty("toAddressChangeType", "user");
            x.addProperty("toAddressUpdateTime", Db.now());
            x.addProperty("changeToAddressNum", String.valueOf((int) num(x, "changeToAddressNum") + 1)); // the heartbeat's doing order tells the driver
            price(db, x);
            return new StandInServer.Raw(view(x));
        });
        registerDesignate(s, db);
    }

    static JsonObject news(Db db, JsonObject d, String biz, String workKey) {
        JsonObject r = o("hailingWorkState", "1".equals(str(d, workKey)) ? "1" : "0");
        JsonObject doing = doing(db, str(d, "driverNo"), biz);
        if (doing != null) r.add("doingOrder", view(doing));
        JsonObject offer = "1".equals(str(d, workKey)) ? offer(db, d, biz) : null;
        if (offer != null && biz.equals("DESIGNATE_NORMAL")) offer.addProperty("noticed" + str(d, "driverNo"), Db.now()); // on his screen: the heartbeat offers it no second time and tells him of its cancel
        if (offer != null) r.add("noticeOrder", view(offer));
        return r;
    }

    static JsonObject carpool(Db db, StandInServer.Call c) {
        List<JsonObject> l = db.where("orders", x -> sameBiz(x, "CAR_HAILING") && c.driverNo().equals(str(x, "driverNo"))
            && "dispatched".equals(str(x, "state"))); // still to be served
        JsonArray a = new JsonArray();
        l.forEach(x -> a.add(view(x)));
        String chosen = str(c.driver(), "doingOrderNo");
        String doingNo = l.stream().anyMatch(x -> str(x, "orderNo").equals(chosen)) ? chosen : l.isEmpty() ? "" : str(l.get(0), "orderNo");
        return o("doingOrderNo", doingNo, "needChoiced", l.size() > 1 ? "1" : "0", "carpoolOrders", a);
    }

    private static void registerDesignate(StandInServer s, Db db) {
        s.on(D_BIZ, "getDriverConf", true, c -> { // an order may ask for its own inspection before the trip
            JsonArray conf = db.root.getAsJsonArray("driverConf").deepCopy();
            JsonObject x = db.find("orders", "orderNo", c.s("orderNo"));
            for (var e : conf) {
                if (x != null && x.has("tripDriverCheck") && "tripDriverCheck".equals(str(e.getAsJsonObject(), "confKey"))) {
                    e.getAsJsonObject().addProperty("confVal", str(x, "tripDriverCheck"));
                }
            }
            return conf;
        });
        s.on(D_BIZ, "workOn", true, c -> {
            JsonObject d = c.driver();
            boolean face = db.where("driverConf", x -> "faceVerification".equals(str(x, "confKey")) && "1".equals(str(x, "confVal"))).size() > 0;
            if (face && !c.s("faceVerificationToken").equals(str(d, "faceToken"))) throw c.fail("FAIL", "请先完成人脸识别");
            d.addProperty("designateWorkState", "1");
            return o("warnTips", "", "driverMapNo", str(d, "driverNo"));
        });
        s.on(D_BIZ, "workOff", true, c -> {
            if (doing(db, c.driverNo(), "DESIGNATE_NORMAL") != null) throw c.fail("ONLINE_ORDER", "您有进行中的订单，不能下班");
            c.driver().addProperty("designateWorkState", "0");
            return null;
        });
        s.on(D_BIZ, "news", true, c -> news(db, c.driver(), "DESIGNATE_NORMAL", "designateWorkState"));
        s.on(D_BIZ, "queryGroupHeatPoints", true, c -> heat(db, "DESIGNATE_NORMAL"));
        s.on(D_BIZ, "lockDriver", true, c -> {
            if (doing(db, c.driverNo(), "DESIGNATE_NORMAL") != null) throw c.fail("FAIL", "您有进行中的订单");
            c.driver().addProperty("locked", "1");
            return null;
        });
        s.on(D_BIZ, "unlockDriver", true, c -> {
            c.driver().addProperty("locked", "0");
            return null;
        });
        s.on(D_BIZ, "queryContentForList", true, c -> AccountOps.dictionary(db, c.need("dictionaryNo")));
        s.on(D_ORDER, "acceptOrder", true, c -> {
            accept(c, "DESIGNATE_NORMAL");
            return null;
        });
        s.on(D_ORDER, "rejectOrder", true, HailingOps::reject);
        s.on(D_ORDER, "cancelOrder", true, HailingOps::reject);
        s.on(D_ORDER, "driverArrive", true, c -> {
            move(c, "driver_arrived", "dispatched");
            return null;
        });
        s.on(D_ORDER, "departTrip", true, c -> {
            move(c, "departed", "driver_arrived").addProperty("depTime", Db.now());
            return null;
        });
        s.on(D_ORDER, "endTrip", true, c -> {
            reach(c, move(c, "arrived", "departed"));
            return null;
        });
        s.on(D_ORDER, "completeService", true, c -> {
            JsonObject x = move(c, "completed", "arrived");
            x.addProperty("realAmount", str(x, "amount"));
            x.addProperty("state", "service_completed");
            if ("1".equals(c.s("cashed"))) { // paid to the driver in cash
                paid(x);
            }
            return null;
        });
        s.on(D_ORDER, "getOrderDetail", true, c -> view(order(c)));
        s.on(D_ORDER, "queryOrderList", true, c -> list(db, c, "DESIGNATE_NORMAL"));
        s.on(D_ORDER, "placeOrder", true, c -> {
            String user = db.customers.get(c.need("userToken"));
            if (user == null) throw c.fail("FAIL", "客户未登录");
            if (!"1".equals(str(c.driver(), "locked"))) throw c.fail("FAIL", "请先锁定司机");
            JsonObject x = o("orderNo", db.next("G"), "bizNo", "DESIGNATE_NORMAL", "orderType", "online", "dispatchWay", "auto",
                "reserved", "0", "carpooled", "0", "contactPhone", user, "passengerNum", "1", "createTime", Db.now(),
                "fromAddress", c.s("fromAddress"), "fromLat", c.s("fromLat"), "fromLng", c.s("fromLng"), "fromCityNo", c.s("fromCityNo"),
                "toAddress", c.s("toAddress"), "toLat", c.s("toLat"), "toLng", c.s("toLng"), "toCityNo", c.s("toCityNo"),
                "state", "placed", "serviceState", "wait_dispatch");
            seedPlaced(db, x);
            db.add("orders", x);
            c.p.addProperty("orderNo", str(x, "orderNo"));
            accept(c, "DESIGNATE_NORMAL");
            c.driver().addProperty("locked", "0");
            return view(x);
        });
        s.on(D_ORDER, "getTripImgInfo", true, c -> {
            JsonObject x = order(c);
            JsonArray paths = new JsonArray(), remarks = new JsonArray();
            String takeTime = "";
            for (JsonObject i : db.where("tripImages", y -> str(x, "orderNo").equals(str(y, "orderNo")))) {
                paths.add("https://service-a.example/file/" + str(i, "fileId"));
                remarks.add(str(i, "remark"));
                takeTime = str(i, "takeTime");
            }
            return o("orderNo", str(x, "orderNo"), "type", c.s("driver_check"), "takeTime", takeTime, "paths", paths, "remarks", remarks);
        });
        db.all("tripImages").forEach(i -> serve(s, i));
        s.on(D_ORDER + "/uploadDriverCheckTripImg", "", false, c -> {
            if (db.tokens.get(c.s("token")) == null) throw c.fail("TOKEN_OUT", "请重新登录");
            for (String f : c.files.keySet()) {
                JsonObject image = o("orderNo", c.need("orderNo"), "fileId", db.next("F"), "size", c.files.get(f).length,
                    "remark", c.s("remark"), "takeTime", c.s("takeTime"), "data", java.util.Base64.getEncoder().encodeToString(c.files.get(f)));
                db.add("tripImages", image);
                serve(s, image);
            }
            JsonObject x = db.find("orders", "orderNo", c.need("orderNo"));
            if (x != null) x.addProperty("tripDriverCheckImgNum", String.valueOf(db.where("tripImages", y -> str(x, "orderNo").equals(str(y, "orderNo"))).size()));
            return null;
        });
        // ---- face check, the customer's login for an order placed by the driver, cities ----
        s.on("/gateway/face/faceComparison", "", false, c -> { // form: bizType, userType, userNo, file
            JsonObject d = db.driver(c.need("userNo"));
            if (d == null) throw c.fail("FAIL", "司机不存在");
            if (c.files.isEmpty() || c.files.values().iterator().next().length == 0) {
                return new StandInServer.Raw(o("code", "1018111", "desc", "未检测到人脸"));
            }
            String t = db.next("FV");
            d.addProperty("faceToken", t);
            return new StandInServer.Raw(o("code", "200", "desc", "成功", "data", o("blnPass", "true", "verificationToken", t)));
        });
        s.on("/gateway/users", "sendVerifyCode", false, c -> {
            db.sendCode(c.need("phone"), c.need("codeType"));
            return null;
        });
        s.on("/gateway/users", "loginByPhAndCode", false, c -> {
            String phone = c.need("phone");
            if (!db.useCode(phone, c.s("verifyCodeType"), c.s("verifyCode"))) throw c.fail("FAIL", "验证码错误");
            JsonObject u = db.find("customers", "phone", phone);
            if (u == null) db.add("customers", u = o("phone", phone, "name", "", "gender", "1"));
            String t = db.next("U");
            db.customers.put(t, phone);
            return o("userToken", t, "phone", phone, "name", str(u, "name"), "gender", str(u, "gender"),
                "channelToken", str(db.root.getAsJsonObject("sale"), "channelToken"), "address", "");
        });
        s.on("/gateway/designate", "user/city/getFromCities", true, c -> db.root.get("cities"));
        s.on("/gateway/designate", "user/city/getToCities", true, c -> db.root.get("cities"));
    }

    /** A stored inspection photo at the address getTripImgInfo names for it, /file/<fileId>. */
    static void serve(StandInServer s, JsonObject image) {
        s.on("/file/" + str(image, "fileId"), "", false, c -> new StandInServer.Raw(
            new StandInServer.Bytes(java.util.Base64.getDecoder().decode(str(image, "data")), "image/jpeg")));
    }

    /** An order placed here: defaults and the fare from its coordinates. */
    static void seedPlaced(Db db, JsonObject x) {
        x.addProperty("from", "");
        x.addProperty("to", "");
        String fa = str(x, "fromAddress"), fl = str(x, "fromLat"), fg = str(x, "fromLng"), ta = str(x, "toAddress"), tl = str(x, "toLat"), tg = str(x, "toLng");
        seed(db, x);
        x.addProperty("fromAddress", fa);
        x.addProperty("fromLat", fl);
        x.addProperty("fromLng", fg);
        x.addProperty("toAddress", ta);
        x.addProperty("toLat", tl);
        x.addProperty("toLng", tg);
        price(db, x);
    }
}
