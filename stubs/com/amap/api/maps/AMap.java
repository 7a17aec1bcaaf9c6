// Stand-in for the AMap 3D map SDK (com.amap.api.maps.AMap). Nothing is drawn: the map holds its markers,
// polylines, polygons and camera, hands camera changes to its listener and asks its LocationSource for
// the own location when that layer is switched on.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
    /** Own-location layer: centre the camera on the first fix. */
    public static final int LOCATION_TYPE_LOCATE = 1;

    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private CustomMapStyleOptions customMapStyle;
    private MyLocationStyle myLocationStyle;
    private int myLocationType = LOCATION_TYPE_LOCATE;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private boolean locationActive;
    private boolean firstFix = true;
    private Location myLocation;
    private boolean loaded;
    private OnMapLoadedListener mapLoadedListener;
    private OnCameraChangeListener cameraChangeListener;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private InfoWindowAdapter infoWindowAdapter;

    AMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setCustomMapStyle(CustomMapStyleOptions options) {
        customMapStyle = options;
    }

    /**
     * The style's myLocationType is kept but never read, and only setMyLocationType decides
     * whether the first fix moves the camera. In the AMap SDK, the style's type governs the
     * own-location layer.
     */
    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setMyLocationType(int type) {
        myLocationType = type;
    }

    public void setLocationSource(LocationSource source) {
        if (locationActive && locationSource != null) {
            locationSource.deactivate();
            locationActive = false;
        }
        locationSource = source;
        if (myLocationEnabled) activateSource();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** Switching the layer on activates the LocationSource, switching it off deactivates it. */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled) {
            activateSource();
        } else if (locationActive) {
            locationActive = false;
            locationSource.deactivate();
        }
    }

    private void activateSource() {
        if (locationSource == null || locationActive) return;
        locationActive = true;
        locationSource.activate(location -> {
            if (location == null) return;
            myLocation = location;
            LatLng here = new LatLng(location.getLatitude(), location.getLongitude());
            if (myLocationType == LOCATION_TYPE_LOCATE && firstFix) {
                moveCamera(CameraUpdateFactory.newLatLngZoom(here, camera.zoom));
            }
            firstFix = false;
        });
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.change.apply(camera);
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
            cameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    /**
     * This jumps at once and calls onCameraChange and onCameraChangeFinish once each, in the
     * caller's thread. The AMap SDK animates over time and reports the finish only when the move
     * ends.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        return marker;
    }

    /**
     * moveToCenter is ignored and the camera stays put. The AMap SDK moves the camera to take in
     * the new markers when it is true.
     */
    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> added = new ArrayList<>();
        for (MarkerOptions o : options) added.add(addMarker(o));
        return added;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline line = new Polyline(polylines, options);
        polylines.add(line);
        return line;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(polygons, options);
        polygons.add(polygon);
        return polygon;
    }

    /** Removes every marker, line and polygon. */
    public void clear() {
        markers.clear();
        polylines.clear();
        polygons.clear();
    }

    /** The map counts as loaded once its view has been created; a later listener hears it on the next loop. */
    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
        if (loaded && listener != null) handler.post(listener::onMapLoaded);
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    void onViewCreated() {
        if (loaded) return;
        loaded = true;
        if (mapLoadedListener != null) handler.post(mapLoadedListener::onMapLoaded);
    }

    void onViewDestroyed() {
        if (locationActive) {
            locationActive = false;
            locationSource.deactivate();
        }
        handler.removeCallbacksAndMessages(null);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }
}
