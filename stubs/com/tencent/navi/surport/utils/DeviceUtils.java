// Stand-in for the Tencent navigation support library (com.tencent.navi.surport.utils): a device id from Android settings.
package com.tencent.navi.surport.utils;

import android.content.Context;
import android.provider.Settings;

public class DeviceUtils {
    public static String getImei(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
