// Stand-in for the Umeng Xiaomi push channel (org.android.agoo.xiaomi.MiPushRegistar): no vendor
// push service on this device, so registering the channel does nothing.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {
    public static void register(Context context, String appId, String appKey) {
    }
}
