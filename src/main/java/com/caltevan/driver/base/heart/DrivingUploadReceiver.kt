/*
 * Forwards a Parcelable found under the "upLoadData" extra to the given Handler as a message with
 * what 0, so it is handled on that Handler's thread.
 */
package com.caltevan.driver.base.heart

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.os.Parcelable

class DrivingUploadReceiver(private val myHandler: Handler): BroadcastReceiver(){
    override fun onReceive(context: Context, intent: Intent) {
        var data: Parcelable?=null
        if (intent.extras != null && intent.extras!!.containsKey("upLoadData")) {
            data = intent.extras!!.getParcelable<Parcelable>("upLoadData")
        }
        // Intents lacking the extra, or holding null under it, send no message.
        if (data!=null) {
            val msg = Message()
            msg.what = 0
            msg.obj = data
            myHandler.sendMessage(msg)
        }
    }
}
