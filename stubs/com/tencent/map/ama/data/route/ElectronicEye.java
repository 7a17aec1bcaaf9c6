// Stand-in for the Tencent navigation SDK route model (com.tencent.map.ama.data.route): a traffic camera to mark on the map.
package com.tencent.map.ama.data.route;

import android.graphics.Bitmap;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class ElectronicEye {
    public Bitmap icon;
    public LatLng position;
    public boolean alignRight;
}
