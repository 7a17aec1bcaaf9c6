/*
 * Passes each Code.UPUSH_MESSAGE broadcast to the handler as a message with what 0 and the "Msg"
 * text as obj, using an empty string when the text is absent. Other actions are dropped.
 */
package com.caltevan.driver.base.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import com.caltevan.driver.data.Code

/**
 * 接收 Code.UPUSH_MESSAGE 广播，把推送内容（"Msg"）交给 handler，消息 what 为 0，obj 为推送内容
 */
class PushReceiver(private val handler: Handler) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (Code.UPUSH_MESSAGE != intent.action) return
        val message = handler.obtainMessage(0, intent.getStringExtra("Msg") ?: "")
        handler.sendMessage(message)
    }
}
