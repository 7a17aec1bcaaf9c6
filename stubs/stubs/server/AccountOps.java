// Part of the back-end stand-in (stubs/stubs/server): account, login and token, configuration,
// version, protocols, bank card, feedback and the heartbeat (driver_app/driver, driver_app/base, gateway/*).
package stubs.server;

import static stubs.server.Db.o;
import static stubs.server.Db.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.List;

final class AccountOps {
    private static final String DRIVER = "/driver_app/driver", BASE = "/driver_app/base";

    static void register(StandInServer s) {
        Db db = s.db;
        // ---- SMS codes, login, token ----
        s.on(DRIVER, "sendVerify", false, c -> {
            String phone = c.need("phone"), type = c.need("codeType");
            boolean known = db.find("drivers", "telephone", phone) != null;
            if (type.equals("change_binding_phone") ? known : !known) {
                throw c.fail("FAIL", known ? "该手机号已被绑定" : "该手机号未注册");
            }
            db.sendCode(phone, type);
            return null;
        });
        s.on(DRIVER, "checkVerify", false, c -> {
            String phone = c.need("phone"), type = c.need("codeType");
            if (!db.useCode(phone, type, c.s("verifyCode"))) throw c.fail("FAIL", "验证码错误");
            db.verified.put(phone + "#" + type, Db.now());
            return null;
        });
        s.on(DRIVER, "resetPassword", false, c -> {
            String phone = c.need("userPhone"), pw = c.need("newPassword");
            JsonObject d = db.find("drivers", "telephone", phone);
            if (d == null || db.verified.remove(phone + "#reset_password") == null) throw c.fail("FAIL", "请先验证手机号");
            d.addProperty("password", pw);
            return null;
        });
        s.on(DRIVER, "driverLogin", false, c -> {
            JsonObject d = db.find("drivers", "telephone", c.need("userPhone"));
            if (d == null || !str(d, "password").equals(c.s("password"))) throw c.fail("FAIL", "手机号或密码错误");
            if ("1".equals(str(d, "cancelled"))) throw c.fail("FAIL", "账号已注销");
            return loginResult(db, d, db.login(d, c.s("appId")));
        });
        s.on(DRIVER, "dynamicCodeLogin", false, c -> {
            String phone = c.need("userPhone");
            JsonObject d = db.find("drivers", "telephone", phone);
            if (d == null || !db.useCode(phone, "dynamic_login", c.s("dynamicCode"))) throw c.fail("FAIL", "验证码错误");
            if ("1".equals(str(d, "cancelled"))) throw c.fail("FAIL", "账号已注销");
            return loginResult(db, d, db.login(d, c.s("appId")));
        });
        Op authenticate = c -> {
            String sid = c.any("sid"), no = db.sids.get(sid);
            if (no == null && c.token() != null) {
                no = db.sids.containsKey(c.token()) ? db.sids.get(c.token()) : db.tokens.get(c.token());
            }
            JsonObject device = db.driver(c.any("driverNo"));
            if (no == null && device != null && !c.any("appId").isEmpty() && c.any("appId").equals(str(device, "appId"))) {
                no = str(device, "driverNo"); // the device the driver last logged in on
            }
            if (no == null) { // nothing names a live session (none, or one ended): the login just made on this machine
                sid = db.recentLogin();
                no = sid == null ? null : db.sids.get(sid);
            }
            if (no == null) throw c.fail("TOKEN_OUT", "请重新登录");
            JsonObject d = db.driver(no);
            if (!c.any("deviceToken").isEmpty()) d.addProperty("deviceToken", c.any("deviceToken")); // where pushes to the driver go
            return o("token", db.issueToken(no), "driver", loginResult(db, d, sid),
                "expireTime", java.time.LocalDateTime.now().plusDays(7).format(Db.TIME), "baseConfig", "");
        };
        s.on(DRIVER, "driverAuthenticate", false, authenticate);
        s.on(DRIVER, "authenticate", false, authenticate);
        s.on(DRIVER, "changePassword", true, c -> {
            JsonObject d = c.driver();
            if (!str(d, "password").equals(c.s("oldPassword"))) throw c.fail("FAIL", "原密码错误");
            d.addProperty("password", c.need("newPassword"));
            return null;
        });
        s.on(DRIVER, "phoneChange", true, c -> {
            String phone = c.need("newPhone");
            if (db.find("drivers", "telephone", phone) != null) throw c.fail("FAIL", "该手机号已被绑定");
            if (!db.useCode(phone, "change_binding_phone", c.s("newPhoneCode"))) throw c.fail("FAIL", "验证码错误");
            c.driver().addProperty("telephone", phone);
            return null;
        });
        s.on(DRIVER, "driverLoginOut", true, c -> {
            db.tokens.remove(c.token());
            return null;
        });
        s.on("/standin/elsewhere", "", false, c -> { // the driver logs in on another phone: this one's session ends (LOGIN_OUT)
            JsonObject d = db.find("drivers", "telephone", c.need("phone"));
            if (d == null) throw c.fail("FAIL", "该手机号未注册");
            String no = str(d, "driverNo");
            db.tokens.entrySet().removeIf(e -> no.equals(e.getValue()) && db.kicked.add(e.getKey()));
            db.sids.values().removeIf(no::equals);
            d.addProperty("appId", c.s("appId").isEmpty() ? db.next("A") : c.s("appId"));
            return new StandInServer.Raw(o("driverNo", no, "appId", str(d, "appId")));
        });
        // ---- the account-cancellation page (h5.example; the app puts userToken in the page's #/index route) ----
        s.on("/module-h5/driverLogout", "", false, c -> StandInServer.page("注销账号", "注销后账号将无法登录，账号下的数据不可恢复。",
            "注销", "https://h5.example/module-h5/driverLogout/cancel?userToken="));
        s.on("/module-h5/driverLogout/cancel", "", false, c -> { // the page's 注销 link, with the driver's userToken
            JsonObject d = c.driver();
            d.addProperty("cancelled", "1");
            String no = str(d, "driverNo");
            db.tokens.values().removeIf(no::equals);
            db.sids.values().removeIf(no::equals);
            return StandInServer.page("注销账号", "账号已注销", "返回", "https://h5.example/module-h5/driverLogout/##backToVC=1");
        });
        s.on(DRIVER, "updateDefaultBusiness", true, c -> {
            String code = c.need("code");
            if (!names(c.driver().getAsJsonArray("businesses")).contains(code)) throw c.fail("FAIL", "无此业务");
            c.driver().addProperty("defaultBusiness", code);
            return null;
        });
        s.on(DRIVER, "changeWorkState", true, c -> {
            String v = c.need("vehicleNo");
            if (!names(c.driver().getAsJsonArray("vehicles")).contains(v)) throw c.fail("FAIL", "无此车辆");
            c.driver().addProperty("workVehicleNo", v);
            return o("vehicleNo", v, "workState", str(c.driver(), "workState"));
        });
        // ---- version, configuration, dictionaries, feedback ----
        s.on(DRIVER, "VersionChecking", false, c -> {
            JsonObject v = db.root.getAsJsonObject("version").deepCopy();
            String mine = !c.s("appVersion").isEmpty() ? c.s("appVersion") : !c.any("version").isEmpty() ? c.any("version") : c.header("version");
            boolean newer = compare(str(v, "newestVersion"), mine) > 0;
            v.addProperty("needUpdate", newer ? "1" : "0");
            if (!newer) v.addProperty("updateLevel", "0");
            return v;
        });
        s.on(BASE, "getConfig", false, c -> o("configKey", c.s("configKey"),
            "configValue", str(db.root.getAsJsonObject("config"), c.s("configKey"))));
        s.on(BASE, "queryContentForList", false, c -> o("list", dictionary(db, c.need("dictionaryNo"))));
        s.on(BASE, "suggestionAdd", true, c -> {
            db.add("suggestions", o("driverNo", c.driverNo(), "content", c.need("content"), "fid", c.s("fid"),
                "phone", c.s("phone"), "createTime", Db.now()));
            return null;
        });
        s.on(DRIVER, "feedbackBug", true, c -> {
            c.p.addProperty("driverNo", c.driverNo());
            db.add("feedback", c.p);
            return null;
        });
        s.on("/file/batchFileUpload", "", false, c -> { // the app sends the file parts only
            JsonArray ids = new JsonArray();
            for (String name : c.files.keySet()) {
                String id = db.next("F");
                db.add("files", o("fileId", id, "size", c.files.get(name).length));
                ids.add(id);
            }
            return o("fileId", ids);
        });
        s.on(BASE, "contentList", false, c -> page(db.where("contents", x -> "protocol".equals(str(x, "type"))), c.i("pageNo", 1),
            c.i("pageSize", 10), x -> Db.pick(x, "title", "code", "type", "bizType")));
        s.on(BASE, "contentDetail", false, c -> {
            JsonObject x = db.find("contents", "code", c.need("code"));
            if (x == null) throw c.fail("FAIL", "内容不存在");
            return Db.pick(x, "title", "content", "htmlUrl");
        });
        // ---- protocols (gateway/content) ----
        s.on("/gateway/content", "pageContent", false, c -> {
            List<JsonObject> l = db.where("contents", x -> str(x, "type").equals(c.s("type"))
                && (c.s("bizType").isEmpty() || str(x, "bizType").isEmpty() || List.of(c.s("bizType").split(",")).contains(str(x, "bizType")))); // the driver's businesses and COMMON
            return page(l, c.i("pageNo", 1), c.i("pageSize", 10), x -> Db.pick(x, "title", "code", "type", "bizType"));
        });
        s.on("/gateway/content", "findUniqueContent", false, c -> {
            JsonObject x = db.find("contents", "code", c.need("code"));
            if (x == null) throw c.fail("FAIL", "内容不存在");
            JsonObject r = x.deepCopy();
            r.addProperty("id", c.s("code"));
            return r;
        });
        s.on("/gateway/content/electronProtocol", "", true, c -> {
            String target = c.s("target").isEmpty() ? str(c.driver(), "telephone") : c.s("target");
            if (!c.s("protocolCode").isEmpty()) { // clickEnsure
                db.add("signed", o("protocolCode", c.s("protocolCode"), "target", target, "time", Db.now()));
                return o("key", c.s("protocolCode"));
            }
            JsonObject x = db.find("contents", "code", "ele_" + c.need("bizType"));
            if (x == null) return o("hasSign", 1, "title", "", "content", "", "protocolCode", "");
            boolean signed = !db.where("signed", y -> str(y, "protocolCode").equals(str(x, "code"))
                && str(y, "target").equals(target)).isEmpty();
            String text = str(x, "content");
            JsonElement params = c.p.get("params");
            if (params != null && params.isJsonObject()) {
                for (var e : params.getAsJsonObject().entrySet()) text = text.replace("{" + e.getKey() + "}", e.getValue().getAsString());
            }
            return o("hasSign", signed ? 1 : 0, "title", str(x, "title"), "content", text, "protocolCode", str(x, "code"));
        });
        // ---- bank card (gateway/base/driver; the token travels as driverToken) ----
        s.on("/gateway/base/driver", "getBanks", false, c -> db.root.get("banks"));
        s.on("/gateway/base/driver", "getDriverBankInfoResDto", true, c -> c.driver().get("bank"));
        s.on("/gateway/base/driver", "saveDriverBankInfo", true, c -> {
            String no = c.need("bankAccountNo").replace(" ", "");
            if (!no.matches("\\d{12,19}")) throw c.fail("FAIL", "银行卡号不正确");
            if (!c.need("bankAccountName").equals(str(c.driver(), "driverName"))) throw c.fail("FAIL", "持卡人须为司机本人");
            c.driver().add("bank", o("bankName", c.need("bankName"), "bankAccountNo", no, "bankAccountName", c.s("bankAccountName")));
            return null;
        });
        // ---- heartbeat: position, work state, the doing order and the next order on offer ----
        s.on(DRIVER, "heartbeatV2", true, c -> {
            JsonObject d = c.driver();
            d.addProperty("lat", c.s("lat"));
            d.addProperty("lng", c.s("lng"));
            d.addProperty("locationTime", Db.now());
            String no = str(d, "driverNo"), today = java.time.LocalDate.now().toString();
            List<JsonObject> done = db.where("orders", x -> no.equals(str(x, "driverNo")) && "DESIGNATE_NORMAL".equals(str(x, "bizNo"))
                && str(x, "createTime").startsWith(today) && "completed".equals(str(x, "state")));
            double sum = done.stream().mapToDouble(x -> Db.num(x, "realAmount")).sum();
            long worked = HailingOps.workedToday(d); // seconds at work today
            JsonObject r = o("heartbeat", o("driverNo", no, "msg", new JsonArray(), "hailingOrder", "", "hasQrOrder", ""),
                "hailingWorkState", "1".equals(str(d, "hailingWorkState")) ? "1" : "0",
                "hailingVehicleQrcodeUrl", "https://service-a.example/qrcode/" + str(d, "workVehicleNo"),
                "designateStatisticsInfo", o("dailyOrderCnt", done.size(), "dailyAmountCnt", Db.money(sum)),
                "cumulativeDuration", String.format("%02d:%02d", worked / 3600, worked / 60 % 60), // hours:minutes
                "hasHailingQrOrder", 0, "serviceTime", Db.now(), "openLog", "0");
            JsonObject doing = HailingOps.doing(db, no, "CAR_HAILING"); // ride-hailing's or designated driving's order under way
            if (doing == null) doing = HailingOps.doing(db, no, "DESIGNATE_NORMAL");
            if (doing != null) r.add("doingOrder", HailingOps.view(doing));
            for (JsonObject x : db.where("orders", y -> no.equals(str(y, "driverNo")) && "1".equals(str(y, "notify")) || HailingOps.offerCancelled(y, no))) {
                x.remove("notify"); // paid or cancelled by the passenger, his grab dispatched to him, or an offer cancelled before anyone took it: told once
                x.remove("noticed" + no);
                r.add("noticeOrder", HailingOps.view(x));
                return r;
            }
            JsonObject notice = "1".equals(str(d, "hailingWorkState")) ? HailingOps.offer(db, d, "CAR_HAILING") : null;
            if (notice == null && doing == null && "1".equals(str(d, "designateWorkState"))) notice = HailingOps.offer(db, d, "DESIGNATE_NORMAL"); // listening for designated driving, no order under way
            String noticed = notice == null ? "" : str(notice, "noticed" + no); // pushed once a minute, not every beat
            if (notice != null && (noticed.isEmpty() || noticed.compareTo(java.time.LocalDateTime.now().minusMinutes(1).format(Db.TIME)) < 0)) {
                notice.addProperty("noticed" + no, Db.now());
                r.add("noticeOrder", HailingOps.view(notice));
                if (!r.has("doingOrder") && "dispatched".equals(str(notice, "state"))) r.add("doingOrder", HailingOps.view(notice)); // dispatched to him now
            }
            return r;
        });
    }

    /** DbLoginResult: the driver, the businesses and vehicles, the working vehicle's fields. */
    static JsonObject loginResult(Db db, JsonObject d, String sid) {
        String no = str(d, "driverNo");
        JsonObject r = Db.pick(d, "driverNo", "driverName", "telephone", "licenseNo", "gender", "appId", "assessmentScore",
            "providerNo", "providerName", "providerPhone", "providerAddress", "providerServicePhone", "supplierNo", "supplierName",
            "supplierPhone", "supplierAddress", "supplierServicePhone", "settlementApplied", "settlementEntranceDisplayed",
            "driverOrderRankDisplayed", "workVehicleNo");
        JsonArray biz = new JsonArray(), cars = new JsonArray();
        for (String b : names(d.getAsJsonArray("businesses"))) {
            biz.add(o("businessNo", b, "businessName", str(db.root.getAsJsonObject("businesses"), b),
                "isDefault", b.equals(str(d, "defaultBusiness")) ? 1 : 0, "driverNo", no));
        }
        for (String v : names(d.getAsJsonArray("vehicles"))) {
            JsonObject car = db.find("vehicles", "vehicleNo", v).deepCopy();
            car.addProperty("driverNo", no);
            cars.add(car);
        }
        JsonObject work = db.find("vehicles", "vehicleNo", str(d, "workVehicleNo"));
        if (work != null) {
            for (String k : new String[] {"vehicleNo", "vehicleNum", "vehicleType", "vehiclePic", "vehicleSeatNum", "colour", "mapVehicleNo"}) {
                r.add(k, work.get(k));
            }
            r.addProperty("workVehicleTernimalId", str(work, "terminalId"));
        }
        r.add("bussiness", biz);
        r.add("vehicles", cars);
        r.addProperty("sid", sid);
        r.add("env", db.root.get("env"));
        r.addProperty("driverHead", "");
        r.addProperty("newNotice", "0");
        r.addProperty("designateDriverMapNo", "");
        String working = "1".equals(str(d, "hailingWorkState")) ? "CAR_HAILING" : "1".equals(str(d, "designateWorkState")) ? "DESIGNATE_NORMAL" : "";
        r.addProperty("driverWorkState", working.isEmpty() ? "0" : "1"); // on duty ("1") in the business driverWorkBizNo
        r.addProperty("driverWorkBizNo", working.isEmpty() ? str(d, "defaultBusiness") : working);
        r.addProperty("workState", str(d, "workState"));
        return r;
    }

    static JsonArray dictionary(Db db, String no) {
        JsonElement l = db.root.getAsJsonObject("dictionaries").get(no);
        JsonArray r = new JsonArray();
        if (l != null) {
            for (JsonElement e : l.getAsJsonArray()) {
                JsonObject x = e.getAsJsonObject().deepCopy();
                x.addProperty("dictionaryNo", no);
                r.add(x);
            }
        }
        return r;
    }

    /** One page of {@code l}: total, pages, pageNum, pageSize, list. */
    static JsonObject page(List<JsonObject> l, int pageNum, int pageSize, java.util.function.Function<JsonObject, JsonObject> view) {
        pageSize = Math.max(1, pageSize);
        pageNum = Math.max(1, pageNum);
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(l.size(), pageNum * pageSize); i++) list.add(view.apply(l.get(i)));
        return o("total", l.size(), "pages", (l.size() + pageSize - 1) / pageSize, "pageNum", pageNum, "pageSize", pageSize, "list", list);
    }

    static List<String> names(JsonArray a) {
        List<String> l = new java.util.ArrayList<>();
        if (a != null) a.forEach(e -> l.add(e.getAsString()));
        return l;
    }

    /** Dotted version numbers compared part by part. */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- home and personal: a new version of the app and its installation package ----
    static void registerHome(StandInServer s) {
        Db db = s.db;
        s.on("/standin/release", "", false, c -> { // the company publishes a version: newestVersion, updateLevel, updateContent
            JsonObject v = db.root.getAsJsonObject("version");
            for (String k : new String[] {"newestVersion", "updateLevel", "updateContent"}) {
                if (!c.s(k).isEmpty()) v.addProperty(k, c.s(k));
            }
            v.addProperty("newestVersionShow", str(v, "newestVersion"));
            return new StandInServer.Raw(v);
        });
        for (JsonObject v : db.where("vehicles", v -> true)) { // the car's code, which passengers scan to hail it
            s.on("/qrcode/" + str(v, "vehicleNo"), "", false, c -> StandInServer.qr("https://service-a.example/hail?vehicleNo=" + str(v, "vehicleNo")));
        }
        s.on("/file/driver.apk", "", false, c -> { // the package of the newest version
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
                zip.putNextEntry(new java.util.zip.ZipEntry("version"));
                zip.write(str(db.root.getAsJsonObject("version"), "newestVersion").getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            return new StandInServer.Raw(new StandInServer.Bytes(out.toByteArray(), "application/vnd.android.package-archive"));
        });
    }

    private interface Op extends StandInServer.Op {}
}
