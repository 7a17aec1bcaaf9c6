/*
 * Copies Tencent location, route and traffic objects into the model types of the locus synchro
 * library, field by field. Each location converter returns null for a null input. The list
 * converters return an empty list for a null input instead. Route points are rebuilt as synchro
 * LatLng. Traffic arrives either as a flat list of index triples or as navigation TrafficItem
 * objects.
 */
package com.caltevan.driver.view.widget.tencentMap;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.locussynchro.model.LatLng;
import com.tencent.map.locussynchro.model.TrafficItem;
import com.tencent.map.navi.data.AttachedLocation;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.locussynchro.model.SynchroLocation;
import com.tencent.map.navi.data.GpsLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts the SDK's location and route types into the types of the locus sync.
 */
public class ConvertHelper {

    /**
     * 定位点转换为司乘同显定位点, 空定位返回null
     */
    public static SynchroLocation convertToSynchroLocation(TencentLocation location) {
        // Null in gives null out, so callers must check the result before passing it on.
        if (location == null) {
            return null;
        }
        SynchroLocation synchroLocation = new SynchroLocation();
        synchroLocation.setLatitude(location.getLatitude());
        synchroLocation.setLongitude(location.getLongitude());
        synchroLocation.setAccuracy(location.getAccuracy());
        synchroLocation.setDirection(location.getBearing());
        synchroLocation.setVelocity(location.getSpeed());
        synchroLocation.setTime(location.getTime());
        synchroLocation.setAltitude(location.getAltitude());
        synchroLocation.setProvider(location.getProvider());
        synchroLocation.setFusionProvider(location.getFusionProvider());
        // Unlike the attached-location converter, this one copies fusion provider and city code.
        synchroLocation.setCityCode(location.getCityCode());
        return synchroLocation;
    }

    /**
     * 定位点转换为导航算路用的历史定位点
     */
    public static GpsLocation convertToGpsLocation(TencentLocation location) {
        if (location == null) {
            return null;
        }
        GpsLocation gpsLocation = new GpsLocation();
        gpsLocation.setLatitude(location.getLatitude());
        gpsLocation.setLongitude(location.getLongitude());
        gpsLocation.setAccuracy(location.getAccuracy());
        gpsLocation.setDirection(location.getBearing());
        gpsLocation.setVelocity(location.getSpeed());
        gpsLocation.setTime(location.getTime());
        gpsLocation.setAltitude(location.getAltitude());
        gpsLocation.setProvider(location.getProvider());
        gpsLocation.setFusionProvider(location.getFusionProvider());
        // Only this converter carries GPS signal strength and the mock flag.
        gpsLocation.setGpsRssi(location.getGPSRssi());
        gpsLocation.setMockGps(location.isMockGps());
        return gpsLocation;
    }

    /**
     * 导航吸附点转换为司乘同显定位点, 带吸附位置和吸附点索引
     */
    public static SynchroLocation convertToSynchroLocation(AttachedLocation location) {
        // Keeps both the raw and the attached latitude and longitude plus the attached index.
        // Direction and velocity come from the navigation fields rather than from bearing and
        // speed.
        if (location == null) {
            return null;
        }
        SynchroLocation synchroLocation = new SynchroLocation();
        synchroLocation.setLatitude(location.getLatitude());
        synchroLocation.setLongitude(location.getLongitude());
        synchroLocation.setAttachedLatitude(location.getAttachedLatitude());
        synchroLocation.setAttachedLongitude(location.getAttachedLongitude());
        synchroLocation.setAttachedIndex(location.getAttachedIndex());
        synchroLocation.setAccuracy(location.getAccuracy());
        synchroLocation.setDirection(location.getDirection());
        synchroLocation.setRoadDirection(location.getRoadDirection());
        synchroLocation.setVelocity(location.getVelocity());
        synchroLocation.setAltitude(location.getAltitude());
        synchroLocation.setTime(location.getTime());
        // Fusion provider and city code are not copied from an attached location.
        synchroLocation.setProvider(location.getProvider());
        return synchroLocation;
    }

    /**
     * 路线点转换
     */
    public static ArrayList<LatLng> getRoutePoints(RouteData routeData) {
        // A null route is passed on as a null list, which yields an empty result rather than null.
        return getRoutePoints(routeData == null ? null : routeData.getRoutePoints());
    }

    /**
     * Copies each point's latitude and longitude into a new synchro LatLng, keeping the order;
     * null in gives an empty list.
     */
    public static ArrayList<LatLng> getRoutePoints(List<com.tencent.tencentmap.mapsdk.maps.model.LatLng> points) {
        ArrayList<LatLng> result = new ArrayList<>();
        if (points != null) {
            for (com.tencent.tencentmap.mapsdk.maps.model.LatLng point : points) {
                result.add(new LatLng(point.latitude, point.longitude));
            }
        }
        return result;
    }

    /**
     * 路况转换: 每三个数为一段 (起点索引, 终点索引, 路况)
     */
    public static ArrayList<TrafficItem> getTrafficItems(List<Integer> trafficIndexList) {
        ArrayList<TrafficItem> result = new ArrayList<>();
        if (trafficIndexList != null) {
            // The i + 2 < size test ensures a whole triple is present, so one or two trailing
            // values are ignored. For [0, 5, 2, 5, 9, 1, 9] this gives two items: 0 to 5 with
            // traffic 2, and 5 to 9 with traffic 1.
            for (int i = 0; i + 2 < trafficIndexList.size(); i += 3) {
                TrafficItem item = new TrafficItem();
                item.setFromIndex(trafficIndexList.get(i));
                item.setToIndex(trafficIndexList.get(i + 1));
                item.setTraffic(trafficIndexList.get(i + 2));
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Same result type as getTrafficItems, but each source object already holds one segment, so
     * items convert one to one; null in gives an empty list.
     */
    public static ArrayList<TrafficItem> converTrafficItems(List<com.tencent.map.navi.data.TrafficItem> items) {
        ArrayList<TrafficItem> result = new ArrayList<>();
        if (items != null) {
            for (com.tencent.map.navi.data.TrafficItem navItem : items) {
                TrafficItem item = new TrafficItem();
                item.setFromIndex(navItem.getFromIndex());
                item.setToIndex(navItem.getToIndex());
                item.setTraffic(navItem.getTraffic());
                result.add(item);
            }
        }
        return result;
    }
}
