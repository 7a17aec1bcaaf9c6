// Stand-in for the Tencent location SDK (com.tencent.map.geolocation): hands requests on to android.location.LocationManager
// (gps and network providers) and passes each fix to the listener as a TencentLocation.
package com.tencent.map.geolocation;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class TencentLocationManager {
    private static TencentLocationManager instance;

    private final Context app; // a new application (a test's) gets a manager of its own
    private final LocationManager locationManager;
    private final Map<TencentLocationListener, LocationListener> listeners = new HashMap<>();
    private final Map<String, String> statusData = new HashMap<>();
    private int coordinateType = 1;

    private TencentLocationManager(Context app) {
        this.app = app;
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        Context app = running(context);
        if (instance == null || instance.app != app) {
            instance = new TencentLocationManager(app);
        }
        return instance;
    }

    /** The process's running application (a context kept from an earlier one, as in tests, still reaches it). */
    private static Context running(Context context) {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app != null) return (Context) app;
        } catch (ReflectiveOperationException e) {
            // not on Android's main runtime: the caller's application
        }
        return context.getApplicationContext();
    }

    /**
     * Only stored and read back here, so fixes keep Android's own coordinates, whereas the SDK
     * converts its fixes to the chosen coordinate type.
     */
    public void setCoordinateType(int coordinateType) {
        this.coordinateType = coordinateType;
    }

    public int getCoordinateType() {
        return coordinateType;
    }

    public void setStatusData(String key, String value) {
        statusData.put(key, value);
    }

    /**
     * Does nothing in this stub, whereas the SDK keeps locating in a foreground service that shows
     * the given notification.
     */
    public void enableForegroundLocation(int id, Notification notification) {
    }

    /**
     * Likewise does nothing here, where the SDK leaves that foreground mode.
     */
    public void disableForegroundLocation(boolean removeNotification) {
    }

    /** Returns 0 when the request is taken, 1 when no location provider can be used. */
    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        return requestLocationUpdates(request, listener, Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    }

    public synchronized int requestLocationUpdates(TencentLocationRequest request, final TencentLocationListener listener, Looper looper) {
        removeUpdates(listener);
        long interval = request == null ? 5000 : request.getInterval();
        LocationListener androidListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(new AndroidTencentLocation(location), TencentLocation.ERROR_OK, "OK");
            }

            @Override
            public void onProviderEnabled(String provider) {
                listener.onStatusUpdate(LocationProviders.name(provider), 1, "enabled");
            }

            @Override
            public void onProviderDisabled(String provider) {
                listener.onStatusUpdate(LocationProviders.name(provider), 0, "disabled");
            }
        };
        if (!register(androidListener, interval, looper)) {
            return 1;
        }
        listeners.put(listener, androidListener);
        if (request == null || request.isAllowCache()) {
            deliverLastKnown(listener, looper);
        }
        return 0;
    }

    public synchronized void removeUpdates(TencentLocationListener listener) {
        LocationListener androidListener = listeners.remove(listener);
        if (androidListener != null) {
            locationManager.removeUpdates(androidListener);
        }
    }

    @SuppressLint("MissingPermission")
    private boolean register(LocationListener listener, long interval, Looper looper) {
        boolean any = false;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                if (locationManager.getAllProviders().contains(provider)) {
                    locationManager.requestLocationUpdates(provider, interval, 0f, listener, looper);
                    any = true;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // this provider cannot be used; try the next
            }
        }
        return any;
    }

    @SuppressLint("MissingPermission")
    private Location lastKnown() {
        Location best = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // this provider cannot be used
            }
        }
        return best;
    }

    private void deliverLastKnown(final TencentLocationListener listener, Looper looper) {
        final Location last = lastKnown();
        if (last != null) {
            new Handler(looper).post(() -> {
                if (listeners.containsKey(listener)) {
                    listener.onLocationChanged(new AndroidTencentLocation(last), TencentLocation.ERROR_OK, "OK");
                }
            });
        }
    }
}
