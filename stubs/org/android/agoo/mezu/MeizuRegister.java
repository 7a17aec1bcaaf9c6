// Stand-in for the Umeng Meizu push channel (org.android.agoo.mezu.MeizuRegister): no vendor push
// service on this device, so registering the channel does nothing.
package org.android.agoo.mezu;

import android.content.Context;

public class MeizuRegister {
    public static void register(Context context, String appId, String appKey) {
    }
}
