/*
 * Push receiver subclass whose only behaviour is to log, at error level, the push ID it is handed
 * when registration happens.
 */
package com.caltevan.driver.base.push;

import android.content.Context;

import com.caltevan.driver.util.Log.LogF;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MeizuTestReceiver extends MeizuPushReceiver {
    @Override
    public void onRegister(Context context, String pushId) {
        LogF.e("MeizuPushReceiver", "onRegister" + pushId);
    }
}
