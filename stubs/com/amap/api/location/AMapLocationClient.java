// Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationClient). Hands on to Android's
// LocationManager (GPS and network providers): each fix reaches the listener as an AMapLocation on the
// main thread. Without location permission the listener gets error 12; a once-only request that gets
// no fix within the option's time-out gets error 13.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Fixes pass through unchanged from Android's LocationManager as WGS-84 coordinates. Within
 * mainland China, the AMap SDK instead locates through its own service and gives GCJ-02
 * coordinates.
 */
public class AMapLocationClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final Context context;
    private final LocationManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private AMapLocation last;
    private boolean started;
    private final LocationListener systemListener = location -> deliver(new AMapLocation(location));

    public AMapLocationClient(Context context) {
        this.context = context;
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        if (started) stopLocation();
        started = true;
        if (!permitted(context)) {
            fail(12, "缺少定位权限");
            return;
        }
        try {
            Location newest = null;
            for (String provider : PROVIDERS) {
                if (!manager.getAllProviders().contains(provider)) continue;
                manager.requestLocationUpdates(provider, option.getInterval(), 0f, systemListener, Looper.getMainLooper());
                Location known = manager.getLastKnownLocation(provider);
                if (known != null && (newest == null || known.getTime() > newest.getTime())) newest = known;
            }
            if (newest != null) {
                final AMapLocation first = new AMapLocation(newest);
                handler.post(() -> deliver(first));
            }
            if (option.isOnceLocation()) {
                handler.postDelayed(() -> fail(13, "定位失败，未取得位置"), option.getHttpTimeOut());
            }
        } catch (SecurityException e) {
            fail(12, "缺少定位权限");
        }
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacksAndMessages(null);
        manager.removeUpdates(systemListener);
    }

    /** Stops the client; it can be started again. */
    public void onDestroy() {
        // This only stops the client, so it can be started again. In the AMap SDK, onDestroy
        // destroys the client and it must not be used afterwards.
        stopLocation();
    }

    /** The last fix this client delivered, or the newest one Android knows, or null. */
    public AMapLocation getLastKnownLocation() {
        if (last != null) return last;
        try {
            for (String provider : PROVIDERS) {
                if (!manager.getAllProviders().contains(provider)) continue;
                Location known = manager.getLastKnownLocation(provider);
                if (known != null) return new AMapLocation(known);
            }
        } catch (SecurityException ignored) {
        }
        return null;
    }

    private static boolean permitted(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void deliver(AMapLocation location) {
        if (!started) return;
        last = location;
        if (option.isOnceLocation()) stopLocation();
        if (listener != null) listener.onLocationChanged(location);
    }

    private void fail(int code, String info) {
        stopLocation();
        final AMapLocation error = new AMapLocation("lbs");
        error.setErrorCode(code);
        error.setErrorInfo(info);
        handler.post(() -> {
            if (listener != null) listener.onLocationChanged(error);
        });
    }
}
