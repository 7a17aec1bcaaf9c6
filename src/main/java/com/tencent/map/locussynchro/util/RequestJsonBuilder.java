/*
 * Builds the JSON request bodies for the sync services: common device and app parameters, batched
 * location uploads, order status queries and route uploads. Each builder starts with a URL-encoded
 * api key from manifest metadata, a random UUID request id and a request time in seconds. The
 * upload, query and route builders shift that time by the caller's timeDeviation in milliseconds;
 * buildCommonParams does not. Exceptions are caught and printed, so a failure yields a partly
 * filled object instead of an error.
 */
package com.tencent.map.locussynchro.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.map.locussynchro.TencentLocusSynchro;
import com.tencent.map.locussynchro.model.DriverSynchroOptions;
import com.tencent.map.locussynchro.model.Order;
import com.tencent.map.locussynchro.model.PassengerSynchroOptions;
import com.tencent.map.locussynchro.model.SynchroLocation;
import com.tencent.map.locussynchro.model.SynchroOptions;
import com.tencent.map.locussynchro.model.TrafficItem;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class RequestJsonBuilder {

    // 通用字段
    public static JSONObject buildCommonParams(Context context, SynchroOptions options) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("apikey", URLEncoder.encode(getApiKey(context), "UTF-8"));
            jsonObject.put("reqid", UUID.randomUUID().toString());
            // Seconds since the epoch, truncated and cast to int.
            jsonObject.put("reqtime", (int) (System.currentTimeMillis() / 1000));

            // Any options other than PassengerSynchroOptions count as type 1.
            int accountType = 1;// 司机端
            if (options instanceof PassengerSynchroOptions)
                accountType = 2;
            jsonObject.put("account_type", accountType);

            jsonObject.put("account_id", options.getAccountId());

            jsonObject.put("sver", URLEncoder.encode("Android_1.0.5", "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // App name and version are read in their own try, so a PackageManager failure leaves both
        // empty and the remaining fields are still written.
        String appName = "";
        String appVersion = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            appName = packageInfo.applicationInfo.loadLabel(packageManager).toString();
            appVersion = packageInfo.versionName;
            // versionName can be null. Replacing it with "" keeps the text "null" out of the
            // concatenated aver value.
            if (TextUtils.isEmpty(appVersion)) {
                appVersion = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Label and version are joined with no separator and are not URL-encoded: label "Demo"
            // with version "2.1" gives "Demo2.1".
            jsonObject.put("aver", appName + appVersion);
            jsonObject.put("mb", URLEncoder.encode(Build.BRAND + "#" + Build.MODEL, "UTF-8"));
            jsonObject.put("osv", URLEncoder.encode(Build.VERSION.RELEASE, "UTF-8"));
            // These puts share one try, so an exception here, such as a null device id reaching
            // URLEncoder, also skips device_type and output.
            jsonObject.put("imei", URLEncoder.encode(TencentLocusSynchro.getDeviceId(), "UTF-8"));
            jsonObject.put("device_type", 1);// Android

            jsonObject.put("output", "json");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    // 位置上传的Json
    public static JSONObject buildLocationUploadBody(Context context, SynchroOptions options,
                                                     ArrayList<SynchroLocation> locations, ArrayList<Order> orders,
                                                     long timeDeviation) {

        JSONObject body = new JSONObject();

        // With no locations, the body comes back completely empty, without apikey, reqid or
        // reqtime.
        if (locations.isEmpty())
            return body;

        try {
            body.put("apikey", URLEncoder.encode(getApiKey(context), "UTF-8"));
            body.put("reqid", UUID.randomUUID().toString());
            body.put("reqtime", (int) ((System.currentTimeMillis() + timeDeviation) / 1000));

            JSONArray datas = new JSONArray();

            int count = locations.size();

            // Locations and orders are paired by index. A size mismatch returns a body with only
            // apikey, reqid and reqtime and no datas.
            if (count != orders.size() || count == 0)
                return body;

            for (int i = 0; i < count; i++) {

                JSONObject data = new JSONObject();

                SynchroLocation locationTemp = locations.get(i);
                Order orderTemp = orders.get(i);


                // 添加trace_entity
                JSONObject traceEntity = new JSONObject();

                traceEntity.put("orderid", orderTemp.getOrderId());
                traceEntity.put("order_status", orderTemp.getOrderStatus());
                // Unlike the other builders, this one tests for DriverSynchroOptions and treats
                // everything else as type 2. account_status is written only for drivers.
                int accountType = 1;
                if (options instanceof DriverSynchroOptions) {
                    traceEntity.put("account_status", orderTemp.getDriverStatus());
                } else {
                    accountType = 2;
                }
                traceEntity.put("account_type", accountType);
                traceEntity.put("account_id", options.getAccountId());

                String extrainfo = locationTemp.getExtraInfo();
                JSONObject subAttr = new JSONObject();

                // Size is measured in bytes of the default charset, not in characters. On Android
                // that is UTF-8, so 400 Chinese characters (1200 bytes) are sent as "". An empty
                // or null value is also sent as "".
                if (TextUtils.isEmpty(extrainfo) || extrainfo.getBytes().length > 1024) {
                    subAttr.put("extraInfo", "");
                } else {
                    subAttr.put("extraInfo", locationTemp.getExtraInfo());
                }

                if (!TextUtils.isEmpty(locationTemp.getCityCode())) {
                    subAttr.put("city", locationTemp.getCityCode());
                }
                // account_attr carries the sub-object as a JSON string, not as a nested object.
                traceEntity.put("account_attr", subAttr.toString());

                // 添加location
                JSONObject location = new JSONObject();

                location.put("lng", locationTemp.getLongitude());
                location.put("lat", locationTemp.getLatitude());
                location.put("loctime", locationTemp.getTime());
                location.put("bind_lng", locationTemp.getAttachedLongitude());
                location.put("bind_lat", locationTemp.getAttachedLatitude());
                location.put("radius", locationTemp.getAccuracy());
                location.put("bearing", locationTemp.getDirection());
                location.put("bind_bearing", locationTemp.getRoadDirection());
                location.put("speed", locationTemp.getVelocity());
                location.put("altitude", locationTemp.getAltitude());
                // The provider name is sent as a numeric code; see getLocationMtype.
                location.put("provider", getLocationMtype(locationTemp.getProvider()));

                data.put("trace_entity", traceEntity);
                data.put("location", location);

                // 司机端有路线时添加route
                if (accountType == 1 && ! orderTemp.getRouteId().isEmpty()) {
                    JSONObject route = new JSONObject();

                    route.put("routeid", orderTemp.getRouteId());
                    route.put("point_idx", locationTemp.getAttachedIndex());
                    route.put("distance", orderTemp.getLeftDistance());
                    route.put("duration", orderTemp.getLeftTime() * 60); // 剩余时间单位是分钟

                    data.put("route", route);
                }

                datas.put(data);

            }

            // datas is attached only after the loop finishes, so an exception in any one entry
            // leaves the body without the whole array.
            body.put("datas", datas);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return body;
    }

    /**
     * Looks up three manifest metadata keys in order and returns the first non-empty value. A null
     * context, missing metadata or a lookup exception gives "". The last lookup passes "" as its
     * default, so the result is never null, which the URLEncoder.encode calls rely on.
     */
    private static String getApiKey(Context context) {
        String apiKey = "";
        if (context == null) {
            return apiKey;
        }

        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle metaData = applicationInfo.metaData;
            if (metaData != null) {
                apiKey = metaData.getString("com.tencent.map.locussynchro.api_key");

                if (TextUtils.isEmpty(apiKey)) {
                    apiKey = applicationInfo.metaData.getString("com.tencent.map.api_key");
                } else {
                    return apiKey;
                }

                if (TextUtils.isEmpty(apiKey)) {
                    apiKey = applicationInfo.metaData.getString("TencentMapSDK", "");
                } else {
                    return apiKey;
                }

                return apiKey;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return apiKey;
    }

    /**
     * Case-insensitive mapping: gps to 2, network to 1, gps_dr to 5, network_dr to 6. Any other
     * value, including null, maps to 0.
     */
    private static int getLocationMtype(String provider) {
        if (SynchroLocation.GPS_PROVIDER.equalsIgnoreCase(provider)) {
            return 2;
        } else if (SynchroLocation.NETWORK_PROVIDER.equalsIgnoreCase(provider)) {
            return 1;
        } else if (SynchroLocation.GPS_DR_PROVIDER.equalsIgnoreCase(provider)) {
            return 5;
        } else if (SynchroLocation.NETWORK_DR_PROVIDER.equalsIgnoreCase(provider)) {
            return 6;
        }
        return 0;
    }


    // 查询订单状态Json
    public static JSONObject buildOrderQueryBody(Context context, SynchroOptions options, Order order,long lastPickTime,
                                                 long timeDeviation) {

        JSONObject orderBody = new JSONObject();
        try {
            orderBody.put("apikey", URLEncoder.encode(getApiKey(context), "UTF-8"));
            orderBody.put("reqid", UUID.randomUUID().toString());
            orderBody.put("reqtime", (int) ((System.currentTimeMillis() + timeDeviation) / 1000));


            orderBody.put("orderid", order.getOrderId());
            int accountType = 1;
            if (options instanceof PassengerSynchroOptions)
                accountType = 2;
            orderBody.put("account_type", accountType);
            orderBody.put("account_id", options.getAccountId());
            // lastPickTime is sent as given; unlike reqtime, it is not shifted by timeDeviation.
            orderBody.put("timestamp", lastPickTime);
            orderBody.put("account_dev", URLEncoder.encode(TencentLocusSynchro.getDeviceId(), "UTF-8"));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return orderBody;
    }

    /**
     * Builds the route upload body. Its traffic field holds "from,to,traffic" triples joined by
     * ';', the format RoutePointsEncoder.decodeTraffic splits. Items (0,5,1) and (5,9,2) give
     * "0,5,1;5,9,2", and the key is left out when there are no items.
     */
    public static JSONObject buildOrderRouteBody(Context context, SynchroOptions options, String routeId, String polylineString,
                                                 Order order, long timeDeviation, ArrayList<TrafficItem> traffics) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("apikey", URLEncoder.encode(getApiKey(context), "UTF-8"));
            jsonObject.put("reqid", UUID.randomUUID().toString());
            jsonObject.put("reqtime", (int) ((System.currentTimeMillis() + timeDeviation) / 1000));

            jsonObject.put("orderid", order.getOrderId());
            jsonObject.put("status", order.getOrderStatus());
            int accountType = 1;
            if (options instanceof PassengerSynchroOptions)
                accountType = 2;
            jsonObject.put("account_type", accountType);
            jsonObject.put("account_id", options.getAccountId());
            jsonObject.put("account_dev", URLEncoder.encode(TencentLocusSynchro.getDeviceId(), "UTF-8"));

            jsonObject.put("routeid", routeId);
            jsonObject.put("polyline", polylineString);

            StringBuilder sbTrafficTemp = new StringBuilder();
            if (traffics != null && traffics.size() > 0) {
                for (TrafficItem item : traffics) {
                    sbTrafficTemp.append(item.getFromIndex());
                    sbTrafficTemp.append(",");
                    sbTrafficTemp.append(item.getToIndex());
                    sbTrafficTemp.append(",");
                    sbTrafficTemp.append(item.getTraffic());
                    // The separator is chosen by looking the item up with indexOf: no ';' is
                    // written after the item found at the last index.
                    if (traffics.indexOf(item) != traffics.size() - 1) {
                        sbTrafficTemp.append(";");
                    }

                }
            }

            String trafficString = sbTrafficTemp.toString();
            if (!TextUtils.isEmpty(trafficString)) {
                jsonObject.put("traffic", trafficString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

}
