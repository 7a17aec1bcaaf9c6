// Part of the back-end stand-in (stubs/stubs/server): the map web service (apis.map.qq.com/ws: place
// suggestion, reverse geocoder, distance matrix, nearby drivers) and AMap search's driving route, worked
// out from the place list and coordinates; the track service (track-service.example) and the trip-sync
// service (tsp.map.qq.com).
package stubs.server;

import static stubs.server.Db.num;
import static stubs.server.Db.o;
import static stubs.server.Db.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class MapOps {
    private static final String PROVINCE = "云南省";

    /** Great-circle distance in metres. */
    static double meters(double lat1, double lng1, double lat2, double lng2) {
        double r = Math.toRadians(lat2 - lat1), g = Math.toRadians(lng2 - lng1);
        double a = Math.sin(r / 2) * Math.sin(r / 2)
            + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(g / 2) * Math.sin(g / 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static double[] point(String latLng) {
        String[] p = latLng.split(",");
        return p.length < 2 ? null : new double[] {Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
    }

    private static JsonObject poi(JsonObject p, double[] from) {
        JsonObject r = o("id", str(p, "id"), "title", str(p, "title"), "address", str(p, "address"), "category", str(p, "category"),
            "type", 0, "location", o("lat", num(p, "lat"), "lng", num(p, "lng")), "adcode", str(p, "adcode"),
            "province", PROVINCE, "city", str(p, "city"), "district", str(p, "district"),
            "ad_info", o("adcode", str(p, "adcode"), "province", PROVINCE, "city", str(p, "city"), "district", str(p, "district")));
        if (from != null) r.addProperty("_distance", Math.round(meters(from[0], from[1], num(p, "lat"), num(p, "lng"))));
        return r;
    }

    private static StandInServer.Raw ok(String key, Object value) {
        JsonObject r = o("status", 0, "message", "query ok", "request_id", java.util.UUID.randomUUID().toString());
        r.add(key, new com.google.gson.Gson().toJsonTree(value));
        return new StandInServer.Raw(r);
    }

    static void register(StandInServer s) {
        Db db = s.db;
        s.on("/ws/place/v1/suggestion", "", false, c -> {
            String word = c.s("keyword").trim(), region = c.s("region");
            double[] from = c.s("location").isEmpty() ? null : point(c.s("location"));
            List<JsonObject> hits = db.where("places", p -> (word.isEmpty() || str(p, "title").contains(word) || str(p, "address").contains(word))
                && (region.isEmpty() || !"1".equals(c.s("region_fix")) || str(p, "city").startsWith(region) || region.startsWith(str(p, "city").replace("市", ""))
                || region.matches("\\d{6}") && str(p, "adcode").startsWith(region.replaceAll("0+$", "")))); // a city's adcode
            if (from != null) hits.sort(Comparator.comparingDouble(p -> meters(from[0], from[1], num(p, "lat"), num(p, "lng"))));
            int size = c.i("page_size", 15), index = Math.max(1, c.i("page_index", 1));
            JsonArray data = new JsonArray();
            hits.stream().skip((long) (index - 1) * size).limit(size).forEach(p -> data.add(poi(p, from)));
            StandInServer.Raw r = ok("data", data);
            ((JsonObject) r.json()).addProperty("count", hits.size());
            ((JsonObject) r.json()).add("sub_pois", new JsonArray());
            return r;
        });
        s.on("/ws/geocoder/v1", "", false, c -> {
            double[] at = point(c.need("location"));
            int radius = 1000;
            for (String opt : c.s("poi_options").split(";")) {
                if (opt.startsWith("radius=")) radius = Integer.parseInt(opt.substring(7));
            }
            if (!c.s("radius").isEmpty()) radius = c.i("radius", radius);
            List<JsonObject> all = new ArrayList<>(db.all("places"));
            all.sort(Comparator.comparingDouble(p -> meters(at[0], at[1], num(p, "lat"), num(p, "lng"))));
            // The address and administrative info are those of the nearest seeded place, however
            // far away it is. The real reverse geocoder resolves the point itself.
            JsonObject near = all.get(0);
            JsonArray pois = new JsonArray();
            for (JsonObject p : all) {
                if (meters(at[0], at[1], num(p, "lat"), num(p, "lng")) <= radius) pois.add(poi(p, at));
            }
            JsonObject ad = o("adcode", str(near, "adcode"), "province", PROVINCE, "city", str(near, "city"), "district", str(near, "district"),
                "nation", "中国");
            return ok("result", o("location", o("lat", at[0], "lng", at[1]), "address", PROVINCE + str(near, "city") + str(near, "district") + str(near, "address"),
                "formatted_addresses", o("recommend", (pois.size() > 0 ? "" : "近") + str(near, "title"), "rough", str(near, "address")),
                "ad_info", ad, "poi_count", pois.size(), "pois", pois));
        });
        s.on("/ws/distance/v1", "", false, c -> {
            double[] from = point(c.need("from"));
            JsonArray elements = new JsonArray();
            for (String to : c.need("to").split(";")) {
                double[] t = point(to);
                // The distance is the straight-line distance times 1.3, and the duration assumes
                // 30 km/h (8.33 m/s); for example, 1000 m in a straight line gives 1300 m and 156
                // s. The real distance matrix service measures along roads.
                long m = Math.round(meters(from[0], from[1], t[0], t[1]) * 1.3);
                elements.add(o("from", o("lat", from[0], "lng", from[1]), "to", o("lat", t[0], "lng", t[1]),
                    "distance", m, "duration", Math.round(m / (30 / 3.6))));
            }
            return ok("result", o("elements", elements));
        });
        s.on("/v3/direction/driving", "", false, c -> { // AMap search's driving route: a straight step a leg
            List<String> stops = new ArrayList<>(List.of(c.need("origin")));
            if (!c.s("waypoints").isEmpty()) stops.addAll(List.of(c.s("waypoints").split(";")));
            stops.add(c.need("destination"));
            JsonArray steps = new JsonArray();
            long total = 0;
            for (int i = 1; i < stops.size(); i++) {
                // AMap gives points as lng,lat, so the indexes swap before meters. Each leg comes
                // back as one straight step rather than AMap's road route, and legs of 0 m are
                // dropped.
                double[] a = point(stops.get(i - 1)), b = point(stops.get(i)); // lng,lat
                long m = Math.round(meters(a[1], a[0], b[1], b[0]));
                if (m == 0) continue;
                total += m;
                steps.add(o("instruction", "行驶" + m + "米", "distance", String.valueOf(m),
                    "duration", String.valueOf(Math.round(m / (30 / 3.6))), "polyline", stops.get(i - 1) + ";" + stops.get(i)));
            }
            JsonArray paths = new JsonArray();
            paths.add(o("distance", String.valueOf(total), "duration", String.valueOf(Math.round(total / (30 / 3.6))), "steps", steps));
            return new StandInServer.Raw(o("status", "1", "info", "OK", "infocode", "10000", "count", "1",
                "route", o("origin", c.s("origin"), "destination", c.s("destination"), "paths", paths)));
        });
        s.on("/ws/tls/v1/lbs/dispatch", "", false, c -> {
            double lat = c.d("lat"), lng = c.d("lng"), radius = c.i("radius", 10000);
            JsonArray drivers = new JsonArray();
            for (JsonObject d : db.all("drivers")) {
                if (str(d, "lat").isEmpty() || !"1".equals(str(d, "designateWorkState"))) continue;
                double m = meters(lat, lng, num(d, "lat"), num(d, "lng"));
                if (m <= radius) {
                    drivers.add(o("id", str(d, "driverNo"), "lat", num(d, "lat"), "lng", num(d, "lng"), "bearing", 0,
                        "distance", Math.round(m), "status", 3, "speed", 0));
                }
            }
            return ok("data", o("drivers", drivers));
        });
        // ---- track service: points stored per track (order) ----
        StandInServer.Op track = c -> {
            c.p.addProperty("received", Db.now());
            db.add("trackPoints", c.p);
            return new StandInServer.Raw(o("errcode", 0, "errmsg", "ok", "data", new JsonObject()));
        };
        s.on("/track/uploadPoint", "", false, track);
        s.on("/mapTrack/uploadTrackPoint", "", false, track);
        // ---- trip sync (tsp.map.qq.com): the driver SDK's uploads kept as they came; a pull answers from them ----
        s.on("/api/v1/mkey/config", "", false, c -> new StandInServer.Raw(o("status", 0, "message", "ok", "freqs", "5,5",
            "end_timestamp", System.currentTimeMillis()))); // the server's clock: the SDK takes its time offset from it
        s.on("/api/v1/trace/upload", "", false, c -> { // the points, encrypted and zipped by the SDK: kept as the bytes came
            db.add("syncTraces", o("received", Db.now(), "body", java.util.Base64.getEncoder().encodeToString(c.raw)));
            return new StandInServer.Raw(o("status", 0, "message", "ok"));
        });
        s.on("/api/v1/route/upload", "", false, c -> {
            c.p.addProperty("received", Db.now());
            db.add("syncRoutes", c.p);
            return new StandInServer.Raw(o("status", 0, "message", "ok"));
        });
        s.on("/api/v1/trace/getlatest", "", false, c -> { // the order's last route as uploaded
            JsonObject route = db.where("syncRoutes", r -> str(r, "account_id").equals(c.s("account_id"))
                && str(r, "orderid").equals(c.s("orderid"))).stream().reduce((a, b) -> b).orElse(new JsonObject());
            JsonArray polyline = new JsonArray(); // the uploaded numbers: the first point, then each step from the last
            for (String v : str(route, "polyline").split(",")) {
                if (!v.isEmpty()) polyline.add(new java.math.BigDecimal(v));
            }
            // distances, times and the points passed ride in the encrypted traces, which are not read here
            return new StandInServer.Raw(o("status", 0, "message", "ok",
                "order", o("orderid", c.s("orderid"), "status", (int) num(route, "status"), "distance", 0, "duration", 0),
                "routes", o("routeid", str(route, "routeid"), "polyline", polyline, "traffic", str(route, "traffic"),
                    "distance", 0, "duration", 0),
                "recents", new JsonArray()));
        });
    }
}
