/*
 * Turns JSON replies from the location, order status and route services into model objects. Each
 * parser catches JSONException itself. parseLocations drops only the entry that failed. parseOrder
 * and parseRoute return the object with whatever fields were set before the first missing key.
 * parseRoute hands the delta-coded polyline and the traffic string to RoutePointsEncoder.
 */
package com.tencent.map.locussynchro.util;

import com.tencent.map.locussynchro.model.Order;
import com.tencent.map.locussynchro.model.SynchroLocation;
import com.tencent.map.locussynchro.model.SynchroRoute;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {
    //解析坐标服务返回的数据
    public static ArrayList<SynchroLocation> parseLocations(JSONArray json, String routeId, int accountType) {
        ArrayList<SynchroLocation> result = new ArrayList<>();
        if (json.length() < 1)
            return result;
        for (int i = 0, len = json.length(); i < len; i++) {
            try {
                JSONObject jsonObject = json.getJSONObject(i);
                // For account type 2 (passenger in RequestJsonBuilder's mapping), only entries
                // whose routeid equals routeId are kept. An entry without routeid throws and is
                // skipped. routeId must be non-null here: a null throws NullPointerException,
                // which the JSONException handler does not catch.
                if (accountType == 2 && !routeId.equals(jsonObject.getString("routeid")))
                    continue;
                SynchroLocation location = new SynchroLocation();
                location.setLatitude(jsonObject.getDouble("lat"));
                location.setLongitude(jsonObject.getDouble("lng"));
                // loctime is read as seconds and widened to milliseconds through the long literal,
                // so 1500 becomes 1500000 without int overflow.
                location.setTime(jsonObject.getInt("loctime") * 1000L);
                location.setAttachedLatitude(jsonObject.getDouble("bind_lat"));
                location.setAttachedLongitude(jsonObject.getDouble("bind_lng"));
                // setAccuracy, setDirection and setVelocity ignore negative values, so a negative
                // radius, bearing or speed keeps the defaults 0, -1 and 0.
                location.setAccuracy((float) jsonObject.getDouble("radius"));
                location.setDirection((float) jsonObject.getDouble("bearing"));
                location.setRoadDirection((float) jsonObject.getDouble("bind_bearing"));
                location.setAttachedIndex(jsonObject.getInt("point_idx"));
                location.setVelocity((float) jsonObject.getDouble("speed"));
                location.setAltitude(jsonObject.getDouble("altitude"));
                // Only code 2 maps to gps; every other code becomes network, so the dead-reckoning
                // codes 5 and 6 used on upload come back as network.
                int provider = jsonObject.getInt("provider");
                String providerString = SynchroLocation.NETWORK_PROVIDER;
                if (provider == 2) {
                    providerString = SynchroLocation.GPS_PROVIDER;
                }
                location.setProvider(providerString);
                result.add(location);
            } catch (JSONException e) {
                e.printStackTrace();
                continue;
            }
        }
        return result;
    }

    // 解析订单状态服务返回的数据
    public static Order parseOrder(JSONObject statusJson, JSONObject leftJson) {

        Order order = new Order();
        try {
            order.setOrderId(statusJson.getString("orderid"));
            order.setOrderStatus(statusJson.getInt("status"));

            // Seconds are divided down to the minutes the model keeps, truncating: a duration of
            // 150 becomes 2.
            order.setTime(statusJson.getInt("duration") / 60);
            order.setDistance(statusJson.getInt("distance"));

            // Remaining values come from the second object. They are read only if every status
            // field above succeeded.
            order.setLeftDistance(leftJson.getInt("distance"));
            order.setLeftTime(leftJson.getInt("duration") / 60);
            order.setRouteId(leftJson.getString("routeid"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return order;
    }

    // 解析路线服务返回的路线和路况数据
    public static SynchroRoute parseRoute(JSONObject json) {

        SynchroRoute synchroRoute = new SynchroRoute();
        try {

            // If routeid is missing, neither points nor traffic are set, and the constructor's
            // empty values remain.
            synchroRoute.setRouteId(json.getString("routeid"));
            synchroRoute.setRoutePoints(RoutePointsEncoder.decodePolyline(json.getJSONArray("polyline")));
            synchroRoute.setTrafficItems(RoutePointsEncoder.decodeTraffic(json.getString("traffic")));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return synchroRoute;

    }
}
