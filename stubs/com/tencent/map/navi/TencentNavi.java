// Stand-in for the Tencent navigation SDK (com.tencent.map.navi): keeps the app context and the device id it is given.
package com.tencent.map.navi;

import android.content.Context;

import com.tencent.navi.surport.utils.DeviceUtils;

public class TencentNavi {
    public static class Config {
        public String deviceId;
    }

    private static Context appContext;
    private static Config config;

    public static void init(Context context, Config cfg) {
        appContext = context.getApplicationContext();
        config = cfg;
    }

    /** The configured device id, else the Android id. */
    public static String getDeviceId(Context context) {
        if (config != null && config.deviceId != null && !config.deviceId.isEmpty()) {
            return config.deviceId;
        }
        return DeviceUtils.getImei(context != null ? context : appContext);
    }
}
