// Stand-in for the native map engine of the Tencent map SDK under Robolectric (the served SDK's map needs
// libtxmapengine, which cannot load here). A TencentMap (and TencentMapNavi) that keeps what it is given: markers,
// polylines, polygons, tile overlays and the camera, and reports them back; listeners hear of camera moves; a polygon tells whether it holds a point;
// the my-location layer activates the location source set while it is on (the fixes it is handed are the map's location).
package shadow.tencentmap;

import android.location.Location;

import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TencentMapContext;
import com.tencent.tencentmap.mapsdk.maps.TencentMapNavi;
import com.tencent.tencentmap.mapsdk.maps.UiSettings;
import com.tencent.tencentmap.mapsdk.maps.model.CamerParameter;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polygon;
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;
import com.tencent.tencentmap.mapsdk.maps.model.TileOverlay;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the invocation handler for a proxy that implements TencentMapNavi. Every call on that
 * proxy lands in invoke, which dispatches on the method name, records overlays in the lists below
 * and answers later getters from the recorded state. Tests read that state through the copying
 * getters on this class rather than through the proxy.
 */
public class FakeTencentMap implements InvocationHandler {
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final List<Object> heatOverlays = new ArrayList<>(); // the options of each heat layer added
    private final List<TileOverlay> tileOverlays = new ArrayList<>();
    /**
     * The camera starts at a fixed target with zoom 10 and no tilt or bearing; apply swaps in a
     * new CameraPosition on each update instead of changing this one.
     */
    private CameraPosition camera = new CameraPosition(new LatLng(39.908, 116.397), 10f, 0f, 0f);
    private TencentMap.OnCameraChangeListener cameraListener;
    private TencentMap.OnMarkerClickListener markerClickListener;
    private LocationSource locationSource;
    /**
     * Turning this on or off is what activates or deactivates the location source.
     * setMyLocationEnabled acts only when the value changes, so the source is not activated twice
     * in a row.
     */
    private boolean myLocationEnabled;
    private Location myLocation; // the last fix the location source handed the layer
    /**
     * One counter serves every overlay kind, so ids are unique across kinds: a first marker and
     * then a polyline get marker_1 and polyline_2.
     */
    private int counter;
    final TencentMap map;
    /**
     * Reported by getMapWidth and getMapHeight, and package-private so that
     * ShadowMapView.onSizeChanged can overwrite them with the view's real size.
     */
    int width = 1080;
    int height = 1920;

    public FakeTencentMap() {
        // The cast to TencentMap holds because the proxy implements TencentMapNavi, a TencentMap.
        // Calls made through either type reach invoke on this handler.
        map = (TencentMap) Proxy.newProxyInstance(TencentMap.class.getClassLoader(),
                new Class<?>[]{TencentMapNavi.class}, this);
    }

    public TencentMap getMap() { return map; }
    /**
     * Each getter returns a fresh copy, so a test's list neither sees later adds or removals nor
     * can alter the map's own lists.
     */
    public List<Marker> getMarkers() { return new ArrayList<>(markers); }
    public List<Polyline> getPolylines() { return new ArrayList<>(polylines); }
    public List<Polygon> getPolygons() { return new ArrayList<>(polygons); }
    public List<Object> getHeatOverlays() { return new ArrayList<>(heatOverlays); }
    public List<TileOverlay> getTileOverlays() { return new ArrayList<>(tileOverlays); }
    public CameraPosition getCameraPosition() { return camera; }

    /** Taps a marker as the driver would: its click listener hears of it (a marker made unclickable takes no tap). */
    public boolean clickMarker(Marker marker) {
        // Returns false without calling anything when no listener is set or the marker is
        // unclickable; otherwise it returns the listener's answer. isClickable reads the
        // "clickable" entry, which starts true and changes through setClickable.
        return markerClickListener != null && marker.isClickable() && markerClickListener.onMarkerClick(marker);
    }

    /** The my-location layer turns on or off with a source set: the source is activated (handed the layer's listener) or deactivated. */
    private void locationLayer(boolean on) {
        // With no source there is nothing to activate, but setMyLocationEnabled still flips the
        // flag, so a source set later is activated by setLocationSource.
        if (locationSource == null) return;
        // Each fix the source delivers is kept as myLocation for getMyLocation. It is not cleared
        // on deactivate.
        if (on) locationSource.activate(location -> myLocation = location);
        else locationSource.deactivate();
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        // Dispatch is by name alone, so overloads share a branch; moveCamera with and without a
        // callback is told apart by its arguments.
        String name = method.getName();
        switch (name) {
            case "addMarker": {
                MarkerOptions o = (MarkerOptions) args[0];
                // Values are copied from the options when the marker is added, so later changes to
                // the options object do not reach it. The keys are the lowercased property names
                // that the bean getters look up, so getPosition reads "position".
                Map<String, Object> state = new HashMap<>();
                state.put("position", o.getPosition());
                state.put("title", o.getTitle());
                state.put("snippet", o.getSnippet());
                state.put("visible", o.isVisible());
                state.put("rotation", o.getRotation());
                state.put("alpha", o.getAlpha());
                state.put("zIndex", o.getZIndex());
                // Every marker starts clickable, whatever the options say.
                state.put("clickable", true);
                state.put("id", "marker_" + (++counter));
                Marker m = overlay(Marker.class, state, markers);
                // The list is also handed to overlay so that the marker's remove() can take it out
                // of markers.
                markers.add(m);
                return m;
            }
            case "addPolyline": {
                PolylineOptions o = (PolylineOptions) args[0];
                Map<String, Object> state = new HashMap<>();
                // The points are copied so that later edits to the options' list do not move the
                // drawn line.
                state.put("points", new ArrayList<>(o.getPoints()));
                state.put("color", o.getColor());
                state.put("width", o.getWidth());
                state.put("visible", true);
                state.put("id", "polyline_" + (++counter));
                Polyline p = overlay(Polyline.class, state, polylines);
                polylines.add(p);
                return p;
            }
            case "addPolygon": {
                PolygonOptions o = (PolygonOptions) args[0];
                Map<String, Object> state = new HashMap<>();
                state.put("points", new ArrayList<>(o.getPoints()));
                state.put("visible", true);
                state.put("id", "polygon_" + (++counter));
                Polygon p = overlay(Polygon.class, state, polygons);
                polygons.add(p);
                return p;
            }
            // Heat layers are only recorded: the caller gets the default of the return type back,
            // and clear leaves this list untouched.
            case "addVectorHeatOverlay":
                heatOverlays.add(args[0]);
                return defaultValue(method.getReturnType());
            case "addTileOverlay": {
                Map<String, Object> state = new HashMap<>();
                state.put("options", args[0]);
                state.put("id", "tile_" + (++counter));
                TileOverlay t = overlay(TileOverlay.class, state, tileOverlays);
                tileOverlays.add(t);
                return t;
            }
            // Empties the four overlay lists. Overlays already handed out keep their state, and
            // their remove() then finds nothing to take out.
            case "clear":
            case "clearAllOverlays":
                markers.clear();
                polylines.clear();
                polygons.clear();
                tileOverlays.clear();
                return null;
            case "moveCamera":
            case "animateCamera":
            case "moveToNavPosition":
                // Moves and animations take effect at once; no animation time passes.
                apply((CameraUpdate) args[0]);
                // When the last argument is a CancelableCallback, onFinish runs right after the
                // camera is set, so code waiting on it continues synchronously.
                if (args.length > 1 && args[args.length - 1] instanceof TencentMap.CancelableCallback) {
                    ((TencentMap.CancelableCallback) args[args.length - 1]).onFinish();
                }
                return null;
            case "getCameraPosition":
                return camera;
            case "setOnCameraChangeListener":
                cameraListener = (TencentMap.OnCameraChangeListener) args[0];
                return null;
            case "setOnMarkerClickListener":
                markerClickListener = (TencentMap.OnMarkerClickListener) args[0];
                return null;
            case "setLocationSource": // a source set while the layer is on replaces the active one
                // The old source is deactivated before the new one replaces it and is activated,
                // so only one source feeds the layer.
                if (myLocationEnabled) locationLayer(false);
                locationSource = (LocationSource) args[0];
                if (myLocationEnabled) locationLayer(true);
                return null;
            case "setMyLocationEnabled":
                // The flag is assigned inside the call, so the layer is switched with the new
                // value; passing the current value does nothing.
                if (myLocationEnabled != (boolean) args[0]) locationLayer(myLocationEnabled = (boolean) args[0]);
                return null;
            case "isMyLocationEnabled":
                return myLocationEnabled;
            case "getMyLocation":
                return myLocation;
            case "getUiSettings":
                // Each call builds a new settings proxy whose methods all return type defaults, so
                // settings are accepted but not kept, and its getters read false, 0 or null.
                return Proxy.newProxyInstance(UiSettings.class.getClassLoader(), new Class<?>[]{UiSettings.class},
                        (p, m, a) -> defaultValue(m.getReturnType()));
            case "getMapContext": // the engine's context: builds nothing (no heat-map tiles are drawn here)
                return Proxy.newProxyInstance(TencentMapContext.class.getClassLoader(), new Class<?>[]{TencentMapContext.class},
                        (p, m, a) -> defaultValue(m.getReturnType()));
            case "getVersion":
                return "4.3.9.9";
            case "getMapWidth":
                return width;
            case "getMapHeight":
                return height;
            // Answers with the current camera zoom.
            case "calNaviLevel3":
                return camera.zoom;
            case "toString":
                return "FakeTencentMap" + markers.size() + "m/" + polylines.size() + "l";
            // hashCode and equals go by the proxy's identity; without these, the default branch
            // would give 0 and false.
            case "hashCode":
                return System.identityHashCode(proxy);
            case "equals":
                return proxy == args[0];
            default:
                // Any other method returns null for object and void returns and zero or false for
                // primitives, so unhandled calls neither throw nor keep anything.
                return defaultValue(method.getReturnType());
        }
    }

    private void apply(CameraUpdate update) {
        CamerParameter p = update.getParams();
        LatLng target = camera.target;
        // Starts from the current camera and changes only the fields that the update's type
        // concerns.
        float zoom = camera.zoom, tilt = camera.tilt, bearing = camera.bearing;
        int t = p.iCamerType;
        // Zooming in and out steps one level without clamping, unlike the bounds case.
        if (t == CamerParameter.ZOOMIN) zoom += 1;
        else if (t == CamerParameter.ZOOMOUT) zoom -= 1;
        else if (t == CamerParameter.ZOOMTO) zoom = p.zoomTo_zoom;
        else if (t == CamerParameter.ZOOMBY) zoom += p.zoomBy_amount;
        else if (t == CamerParameter.ZOOMBY_POINT) zoom += p.zoomBy_Point_amount;
        else if (t == CamerParameter.NEWCAMER_POSITION && p.newCameraPosition_cameraPosition != null) {
            CameraPosition c = p.newCameraPosition_cameraPosition;
            // A null target keeps the current one, while zoom, tilt and bearing are taken as
            // given.
            target = c.target != null ? c.target : target;
            zoom = c.zoom;
            tilt = c.tilt;
            bearing = c.bearing;
        } else if (t == CamerParameter.NEWLATLNG) target = p.newLatLng_latLng;
        else if (t == CamerParameter.NEWLATLNG_ZOOM) {
            target = p.newLatLngZoom_latLng;
            zoom = p.newLatLngZoom_zoom;
        } else if (t == CamerParameter.NEWLATLNG_BOUNDS || t == CamerParameter.NEWLATLNG_BOUNDS_RECT
                || t == CamerParameter.NEWLATLNG_BOUNDS_DIMENSION) {
            // Plain bounds and bounds with dimensions store their box in different fields;
            // whichever is set is used.
            LatLngBounds b = p.newLatLngBounds_bounds != null ? p.newLatLngBounds_bounds : p.newLatLngBounds_dimension_bounds;
            if (b != null) {
                // The target is the corners' midpoint: southwest (25.0, 102.7) and northeast
                // (25.1, 102.8) give (25.05, 102.75).
                target = new LatLng((b.southwest.latitude + b.northeast.latitude) / 2, (b.southwest.longitude + b.northeast.longitude) / 2);
                // Zoom is log2(360 / span) clamped to [3, 20]. A span of 0.1 degrees gives
                // log2(3600) ≈ 11.81, and a zero span (a single point) gives 18.
                double span = Math.max(Math.abs(b.northeast.latitude - b.southwest.latitude),
                        Math.abs(b.northeast.longitude - b.southwest.longitude));
                zoom = span <= 0 ? 18f : (float) Math.max(3, Math.min(20, Math.log(360 / span) / Math.log(2)));
            }
        } else if (t == CamerParameter.ROTATETO) {
            // Rotation sets the bearing from rotate and the tilt from skew.
            bearing = p.rotateto_rotate;
            tilt = p.rotateto_skew;
        }
        // The listener hears onCameraChange and then onCameraChangeFinished with the same position
        // on every update, even one of a type that changes nothing.
        camera = new CameraPosition(target, zoom, tilt, bearing);
        if (cameraListener != null) {
            cameraListener.onCameraChange(camera);
            cameraListener.onCameraChangeFinished(camera);
        }
    }

    /** An overlay as a bean over its state: setX stores x, getX/isX read it, remove() takes it off the map. */
    @SuppressWarnings("unchecked")
    private <T> T overlay(Class<T> type, Map<String, Object> state, List<? super T> owner) {
        // A lambda cannot refer to t before t exists, so the proxy is put into self once it is
        // built, and remove() can then find this exact proxy in its owner list.
        final Object[] self = new Object[1];
        T t = (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            String n = m.getName();
            // Takes the overlay out of its owner list and marks "removed" in its state; its
            // getters keep answering afterwards.
            if (n.equals("remove")) {
                owner.remove(self[0]);
                state.put("removed", true);
                return null;
            }
            // Identity equality is what lets owner.remove find this proxy, since List.remove
            // compares with equals.
            if (n.equals("equals")) return p == a[0];
            if (n.equals("hashCode")) return System.identityHashCode(p);
            if (n.equals("toString")) return type.getSimpleName() + state;
            if (n.equals("getTag")) return state.get("tag");
            // Tests a LatLng against the stored "points" with the even-odd rule in inside.
            if (n.equals("contains") && a[0] instanceof LatLng at) return inside((List<LatLng>) state.get("points"), at);
            // Any one-argument setX stores its value under x with the first letter lowercased, so
            // setZIndex writes "zIndex" and setVisible writes "visible".
            if (n.startsWith("set") && a != null && a.length == 1) {
                state.put(Character.toLowerCase(n.charAt(3)) + n.substring(4), a[0]);
                return null;
            }
            // getX and isX read key x. An empty key, as from a bare "get" or "is", and calls with
            // arguments are passed over.
            String key = n.startsWith("get") ? n.substring(3) : n.startsWith("is") ? n.substring(2) : null;
            if (key != null && !key.isEmpty() && (a == null || a.length == 0)) {
                Object v = state.get(Character.toLowerCase(key.charAt(0)) + key.substring(1));
                // A stored value is returned only when it fits the return type, with primitives
                // boxed through wrap; a missing or mismatched value falls back to the default.
                if (v != null && wrap(m.getReturnType()).isInstance(v)) return v;
            }
            return defaultValue(m.getReturnType());
        });
        self[0] = t;
        return t;
    }

    /** Whether [at] lies in the polygon through [points]: a ray to the east crosses its edges an odd number of times. */
    private static boolean inside(List<LatLng> points, LatLng at) {
        boolean in = false;
        // j trails i by one vertex and starts at the last, so the closing edge from the last
        // vertex to the first is tested too; an empty list returns false.
        for (int i = 0, j = points.size() - 1; i < points.size(); j = i++) {
            LatLng a = points.get(i), b = points.get(j);
            // Only edges that straddle the point's latitude count, which also keeps the divisor
            // nonzero. For the square (0,0), (0,2), (2,2), (2,0) and the point (1,1), just the
            // edge at longitude 2 lies east, so there is one crossing and the point is inside.
            if ((a.latitude > at.latitude) != (b.latitude > at.latitude)
                    && at.longitude < (b.longitude - a.longitude) * (at.latitude - a.latitude) / (b.latitude - a.latitude) + a.longitude) {
                in = !in;
            }
        }
        return in;
    }

    private static Class<?> wrap(Class<?> c) {
        // Boxes the five primitive types that overlays store; any other primitive maps to Object,
        // which accepts any value.
        if (!c.isPrimitive()) return c;
        if (c == boolean.class) return Boolean.class;
        if (c == int.class) return Integer.class;
        if (c == float.class) return Float.class;
        if (c == double.class) return Double.class;
        if (c == long.class) return Long.class;
        return Object.class;
    }

    static Object defaultValue(Class<?> c) {
        // A proxy must not return null for a primitive return type, since unboxing it would throw
        // NullPointerException. So this gives each primitive its zero and gives null only for
        // reference types and void.
        if (!c.isPrimitive() || c == void.class) return null;
        if (c == boolean.class) return false;
        if (c == int.class) return 0;
        if (c == float.class) return 0f;
        if (c == double.class) return 0d;
        if (c == long.class) return 0L;
        if (c == short.class) return (short) 0;
        if (c == byte.class) return (byte) 0;
        return (char) 0;
    }
}
