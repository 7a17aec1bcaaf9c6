// Stand-in for the AMap 3D map SDK (com.amap.api.maps.model.BitmapDescriptorFactory). Resources are
// decoded through the application context that the first MapView or AMapNaviView hands in.
package com.amap.api.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapDescriptorFactory {
    private static Context appContext;

    private BitmapDescriptorFactory() {
    }

    /** Called by the map views; not part of the library's surface. */
    public static void init(Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static BitmapDescriptor fromResource(int resId) {
        Bitmap bitmap = appContext == null ? null : BitmapFactory.decodeResource(appContext.getResources(), resId);
        return new BitmapDescriptor(bitmap);
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }
}
