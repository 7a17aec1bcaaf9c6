/*
 * Unpacks heartbeat broadcasts into a numeric type and an optional Serializable payload and passes
 * both to the listener given at construction.
 */
package com.caltevan.driver.base.heart

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import java.io.Serializable

class HeartbeatReceiver(private val listener: OnHeartbeatListener) : BroadcastReceiver() {
    companion object {
        /**
         * The int type is read under the key "data" and the payload under "type", so senders must
         * put them that way round.
         */
        const val MSG_ARG_TYPE = "data"
        const val MSG_ARG_DATA = "type"
        /**
         *type
         * *工单变化及提醒*
        1：工单正在进行中
        2：工单通告
        3：工单进行中且目的地变化
         */
        const val MSG_TYPE_ORDER_DOING = 1
        const val MSG_TYPE_ORDER_NOTICE = 2
        const val MSG_TYPE_ORDER_DOING_DST_MODIFIED=3
    }

    override fun onReceive(context: Context, intent: Intent) {
        var data: Serializable? = null
        var type = 0
        if (intent.extras != null) {
            if (intent.extras!!.containsKey(MSG_ARG_DATA)) {
                data = intent.extras!!.getSerializable(MSG_ARG_DATA)
            }
            if (intent.extras!!.containsKey(MSG_ARG_TYPE)) {
                type = intent.extras!!.getInt(MSG_ARG_TYPE)
            }
        }
        // A missing type stays 0, and such broadcasts never reach the listener.
        if (type == 0) return
        listener.onHeartbeat(type, data)
    }
}
