// Stand-in for the Tencent navigation SDK route model (com.tencent.map.ama.data.route): an icon along the route (its kind and the number it shows).
package com.tencent.map.ama.data.route;

public class RouteIconItem {
    private int type;
    private int value;

    public int getType() { return type; }
    public int getValue() { return value; }
}
