// Stand-in for the Tencent location SDK (com.tencent.map.geolocation): the motion state of a fix.
package com.tencent.map.geolocation;

public class TencentMotion {
    private final int type;

    public TencentMotion(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
