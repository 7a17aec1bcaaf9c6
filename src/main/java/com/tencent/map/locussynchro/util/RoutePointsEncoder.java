/*
 * Converts route geometry and traffic between model lists and the compact forms the route service
 * uses. Polylines are delta-coded: the first latitude/longitude pair is absolute, and each later
 * pair is the difference from the previous point. encodePolyline writes this as comma-joined text,
 * and decodePolyline rebuilds the points as running sums over a JSON number array. decodeTraffic
 * parses the ';'-separated "from,to,traffic" string that buildOrderRouteBody writes.
 */
package com.tencent.map.locussynchro.util;

import android.text.TextUtils;

import com.tencent.map.locussynchro.model.LatLng;
import com.tencent.map.locussynchro.model.TrafficItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class RoutePointsEncoder {
    // 以相邻点的差值编码路线点
    public static String encodePolyline(ArrayList<LatLng> path) {

        StringBuffer stringBuffer = new StringBuffer();
        double lastLatitude = 0.0, lastLongitude = 0.0;

        for (LatLng pointTemp : path) {
            // Each value is followed by a comma, so the text always ends with a trailing comma.
            // Points (39.9,116.3) then (39.91,116.32) give "39.9,116.3," followed by the
            // floating-point differences of about 0.01 and 0.02. An empty path gives "".
            stringBuffer.append(pointTemp.getLatitude() - lastLatitude);
            lastLatitude = pointTemp.getLatitude();
            stringBuffer.append(",");
            stringBuffer.append(pointTemp.getLongitude() - lastLongitude);
            lastLongitude = pointTemp.getLongitude();
            stringBuffer.append(",");
        }

        return new String(stringBuffer);
    }

    public static ArrayList<LatLng> decodePolyline(JSONArray path) {
        ArrayList<LatLng> result = new ArrayList<>();

        if (path == null || path.length() < 2)
            return result;
        try {
            double latitude, longitude;
            latitude = path.getDouble(0);
            longitude = path.getDouble(1);
            result.add(new LatLng(latitude, longitude));

            int count = 2;
            // The bound of length-1 stops at the last complete pair, so a trailing unpaired value
            // is ignored: 5 values yield 2 points.
            while (count < path.length() - 1) {
                latitude += path.getDouble(count);
                longitude += path.getDouble(count + 1);
                // Only the stored LatLng is clamped or wrapped; the running sums continue from the
                // unclamped values.
                result.add(new LatLng(latitude, longitude));
                count += 2;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static ArrayList<TrafficItem> decodeTraffic(String trafficString) {
        ArrayList<TrafficItem> result = new ArrayList<>();
        if (TextUtils.isEmpty(trafficString))
            return result;
        String[] trafficArray = trafficString.split(";");
        for (int i = 0; i < trafficArray.length; i++) {
            String[] values = trafficArray[i].split(",");
            // Segments without exactly three fields are skipped. A non-numeric field throws
            // NumberFormatException out of this method, and parseRoute catches only JSONException.
            if (values.length != 3)
                continue;
            TrafficItem item = new TrafficItem();
            item.setFromIndex(Integer.parseInt(values[0]));
            item.setToIndex(Integer.parseInt(values[1]));
            item.setTraffic(Integer.parseInt(values[2]));
            result.add(item);
        }
        return result;
    }
}
