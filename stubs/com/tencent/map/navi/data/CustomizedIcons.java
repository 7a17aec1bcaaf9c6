// Stand-in for the Tencent navigation SDK (com.tencent.map.navi.data): the icons a navigation map view draws.
package com.tencent.map.navi.data;

import android.graphics.Bitmap;

public class CustomizedIcons {
    public Bitmap carIcon;
    public Bitmap carIconForWeakGps;
    public Bitmap compassIconForDay;
    public Bitmap compassIconForNight;
}
