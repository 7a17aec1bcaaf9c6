// Stand-in for the Umeng Meizu push channel (org.android.agoo.mezu.MeizuPushReceiver): the receiver
// the Meizu push service would call; its registration broadcast (extra "pushId") reaches onRegister.
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MeizuPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String pushId = intent.getStringExtra("pushId");
        if (pushId != null) onRegister(context, pushId);
    }

    public void onRegister(Context context, String pushId) {
    }
}
