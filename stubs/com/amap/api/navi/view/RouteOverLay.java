// Stand-in for the AMap navigation SDK (com.amap.api.navi.view.RouteOverLay): a route drawn on a map as a line
// with start and end markers. The travelled part turns grey as positions come in; the turn arrow is a
// short line around the end of a step.
package com.amap.api.navi.view;

import android.content.Context;
import android.graphics.Bitmap;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.RouteOverlayOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RouteOverLay {
    private static final int ROUTE_COLOR = 0xFF3A8CF7;
    private static final int GREY = 0xFFA0A0A0;
    private static final float ARROW_METRES = 30f;

    private final AMap map;
    private final List<LatLng> points = new ArrayList<>();
    private RouteOverlayOptions options = new RouteOverlayOptions();
    private Bitmap startBitmap, endBitmap;
    private float transparency = 1f;
    /**
     * transparency, trafficLine and trafficLightsVisible are stored but never read here; the SDK
     * applies them to the route's opacity, its traffic colouring and its traffic-light icons.
     */
    private boolean trafficLine;
    private boolean trafficLightsVisible = true;
    private Polyline route, passed, arrow;
    private Marker start, end;

    public RouteOverLay(AMap map, AMapNaviPath path, Context context) {
        this.map = map;
        for (NaviLatLng p : path.getCoordList()) points.add(new LatLng(p.getLatitude(), p.getLongitude()));
    }

    public void setStartPointBitmap(Bitmap bitmap) {
        startBitmap = bitmap;
    }

    public void setEndPointBitmap(Bitmap bitmap) {
        endBitmap = bitmap;
    }

    public void setRouteOverlayOptions(RouteOverlayOptions options) {
        this.options = options;
    }

    public void setTrafficLine(boolean show) {
        trafficLine = show;
    }

    public void setTrafficLightsVisible(boolean visible) {
        trafficLightsVisible = visible;
    }

    public void setTransparency(float transparency) {
        this.transparency = transparency;
    }

    public void addToMap() {
        removeFromMap();
        if (points.isEmpty()) return;
        // The route is drawn in one fixed colour, and the traffic-state bitmaps in the options are
        // ignored, whereas the SDK textures the line with them.
        route = map.addPolyline(new PolylineOptions().addAll(points).color(ROUTE_COLOR).width(options.getLineWidth()));
        start = map.addMarker(new MarkerOptions().position(points.get(0)).icon(BitmapDescriptorFactory.fromBitmap(startBitmap)));
        end = map.addMarker(new MarkerOptions().position(points.get(points.size() - 1)).icon(BitmapDescriptorFactory.fromBitmap(endBitmap)));
    }

    /** Splits the line at the position: the part behind turns grey. */
    public void updatePolyline(AMapNaviLocation location) {
        if (route == null || points.size() < 2) return;
        NaviLatLng c = location.getCoord();
        android.util.Pair<Integer, LatLng> nearest = SpatialRelationUtil.calShortestDistancePoint(points, new LatLng(c.getLatitude(), c.getLongitude()));
        int index = nearest.first;
        List<LatLng> behind = new ArrayList<>(points.subList(0, index + 1));
        behind.add(nearest.second);
        List<LatLng> ahead = new ArrayList<>();
        ahead.add(nearest.second);
        ahead.addAll(points.subList(index + 1, points.size()));
        route.setPoints(ahead);
        if (passed == null) {
            passed = map.addPolyline(new PolylineOptions().addAll(behind).color(GREY).width(options.getLineWidth()));
        } else {
            passed.setPoints(behind);
        }
    }

    /** Points of the turn arrow at the end of the step (each step is one segment); empty for the last step. */
    public List<NaviLatLng> getArrowPoints(int step) {
        // In the SDK a step spans many coordinates, so its arrow sits at the end of that step's
        // own run of points, not at point step + 1.
        if (step < 0 || step + 2 > points.size() - 1) return Collections.emptyList();
        LatLng before = along(points.get(step + 1), points.get(step));
        LatLng after = along(points.get(step + 1), points.get(step + 2));
        List<NaviLatLng> arrowPoints = new ArrayList<>();
        for (LatLng p : new LatLng[]{before, points.get(step + 1), after}) arrowPoints.add(new NaviLatLng(p.latitude, p.longitude));
        return arrowPoints;
    }

    public void drawArrow(List<NaviLatLng> arrowPoints) {
        if (arrow != null) arrow.remove();
        arrow = null;
        if (arrowPoints == null || arrowPoints.isEmpty()) return;
        List<LatLng> latLngs = new ArrayList<>();
        for (NaviLatLng p : arrowPoints) latLngs.add(new LatLng(p.getLatitude(), p.getLongitude()));
        arrow = map.addPolyline(new PolylineOptions().addAll(latLngs).color(options.getArrowColor()).width(options.getLineWidth()));
    }

    public void removeFromMap() {
        for (Polyline line : new Polyline[]{route, passed, arrow}) if (line != null) line.remove();
        for (Marker marker : new Marker[]{start, end}) if (marker != null) marker.remove();
        route = passed = arrow = null;
        start = end = null;
    }

    public void destroy() {
        removeFromMap();
        startBitmap = endBitmap = null;
    }

    /** The point ARROW_METRES from `from` towards `to`, or `to` when the segment is shorter. */
    private static LatLng along(LatLng from, LatLng to) {
        float len = AMapUtils.calculateLineDistance(from, to);
        if (len <= ARROW_METRES) return to;
        double t = ARROW_METRES / len;
        return new LatLng(from.latitude + (to.latitude - from.latitude) * t, from.longitude + (to.longitude - from.longitude) * t);
    }
}
