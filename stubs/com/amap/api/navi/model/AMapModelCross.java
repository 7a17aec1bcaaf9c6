// Stand-in for the AMap navigation SDK (com.amap.api.navi.model.AMapModelCross): the picture data of a junction
// model; the stand-in engine never sends it.
package com.amap.api.navi.model;

public class AMapModelCross {
    private byte[] picBuf1;

    public byte[] getPicBuf1() {
        return picBuf1;
    }
}
