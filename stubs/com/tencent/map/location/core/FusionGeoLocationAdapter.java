// Stand-in for Tencent fusion location (com.tencent.map.location.core): no fusion, each observer gets the fixes of
// TencentLocationManager (which hands on to android.location.LocationManager) as TencentGeoLocation.
package com.tencent.map.location.core;

import android.content.Context;
import android.os.Looper;

import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.map.location.api.GeoLocationObserver;

import java.util.HashMap;
import java.util.Map;

public class FusionGeoLocationAdapter {
    private static FusionGeoLocationAdapter instance;

    private final TencentLocationManager manager;
    private final Map<GeoLocationObserver, TencentLocationListener> observers = new HashMap<>();

    private FusionGeoLocationAdapter(Context context) {
        manager = TencentLocationManager.getInstance(context);
    }

    public static synchronized FusionGeoLocationAdapter getInstance(Context context) {
        if (instance == null || instance.manager != TencentLocationManager.getInstance(context)) {
            instance = new FusionGeoLocationAdapter(context);
        }
        return instance;
    }

    public synchronized boolean addLocationObserver(final GeoLocationObserver observer, long intervalMs) {
        removeLocationObserver(observer);
        TencentLocationListener listener = new TencentLocationListener() {
            @Override
            public void onLocationChanged(TencentLocation location, int error, String reason) {
                observer.onGeoLocationChanged(new TencentGeoLocation(location, error, reason));
            }

            @Override
            public void onStatusUpdate(String name, int status, String desc) {
            }
        };
        observers.put(observer, listener);
        return manager.requestLocationUpdates(TencentLocationRequest.create().setInterval(intervalMs), listener,
                Looper.getMainLooper()) == 0;
    }

    public synchronized void removeLocationObserver(GeoLocationObserver observer) {
        TencentLocationListener listener = observers.remove(observer);
        if (listener != null) {
            manager.removeUpdates(listener);
        }
    }
}
