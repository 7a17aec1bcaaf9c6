// Stand-in for the Umeng vivo push channel (org.android.agoo.vivo.VivoRegister): no vendor push
// service on this device, so registering the channel does nothing.
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {
    public static void register(Context context) {
    }
}
