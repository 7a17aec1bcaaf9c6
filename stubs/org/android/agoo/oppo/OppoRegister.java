// Stand-in for the Umeng OPPO push channel (org.android.agoo.oppo.OppoRegister): no vendor push
// service on this device, so registering the channel does nothing.
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
    }
}
