// Stand-in for the AMap navigation SDK (com.amap.api.navi.enums.NetWorkingProtocol).
package com.amap.api.navi.enums;

public enum NetWorkingProtocol {
    HTTPS
}
