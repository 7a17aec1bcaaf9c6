// Stand-in for the Tencent navigation SDK route model (com.tencent.map.ama.data.route.car): an enlarged intersection picture - its kind, the image
// URLs of its pattern and arrow, and where it is.
package com.tencent.map.ama.data.route.car;

import com.tencent.map.navi.beacon.GeoPoint;

public class EnlargedImage {
    public int type;
    public String pattern;
    public String arrow;
    public GeoPoint point;
}
