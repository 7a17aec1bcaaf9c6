/*
 * Turns two kinds of start intent into one status-bar notification: a push message given as JSON
 * text under "UmengMsg", or an order result given as Serializable under "HeartMsg". Both paths
 * reduce their input to a content text, a ticker and a pending string, then share one builder
 * method. Taps and dismissals go as broadcasts to NotifyBroadcast with that pending string, and
 * every notification uses id 1234, so a new one replaces the last.
 */
package com.caltevan.driver.base.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat

import com.caltevan.driver.R
import com.caltevan.driver.data.enmus.ServiceState
import com.caltevan.driver.data.entity.NetOrderResult
import com.caltevan.driver.data.entity.PushMessage
import com.caltevan.driver.util.AppUtil
import com.caltevan.driver.util.JasonParsons
import com.caltevan.driver.util.Log.LogF
import com.caltevan.lib.util.TextUtil
import com.google.gson.JsonSyntaxException
import com.umeng.message.entity.UMessage

import org.json.JSONException
import org.json.JSONObject

class NotifyBarService : Service() {
    /**
     * Request codes come from the current time truncated to Int so each notification gets its own
     * PendingIntent; FLAG_CANCEL_CURRENT drops any earlier one with the same code.
     */
    private fun getClickPendingIntent(context: Context, msg: String): PendingIntent {
        val intent = Intent()
        intent.setClass(context, NotifyBroadcast::class.java)
        intent.putExtra(NotifyBroadcast.EXTRA_KEY_MSG, msg)
        intent.putExtra(NotifyBroadcast.EXTRA_KEY_ACTION, NotifyBroadcast.ACTION_CLICK)
        return PendingIntent.getBroadcast(context, System.currentTimeMillis().toInt(), intent, PendingIntent.FLAG_CANCEL_CURRENT)
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * As in MyMessageHandler, empty or malformed text gives an empty content line.
     */
    private fun getContent(text: String): String {
        if (!TextUtil.isEmptyString(text)) {
            try {
                val pushMessage = JasonParsons.parseToObject(text, PushMessage::class.java)
                return "你收到了1笔" + pushMessage.biz?.bizName + "订单"
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }
        }
        return ""
    }

    private fun getDismissPendingIntent(context: Context, msg: String): PendingIntent {
        val intent = Intent()
        intent.setClass(context, NotifyBroadcast::class.java)
        intent.putExtra(NotifyBroadcast.EXTRA_KEY_MSG, msg)
        intent.putExtra(NotifyBroadcast.EXTRA_KEY_ACTION, NotifyBroadcast.ACTION_DISMISS)
        // Adding 1 keeps the dismiss request code from matching the click request code made in the
        // same millisecond.
        return PendingIntent.getBroadcast(context, (System.currentTimeMillis() + 1L).toInt(), intent, PendingIntent.FLAG_CANCEL_CURRENT)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The "UmengMsg" check comes first, so an intent carrying both extras only shows the push
        // notification.
        if (intent != null && intent.hasExtra("UmengMsg")) {
            val message = intent.getStringExtra("UmengMsg")
            LogF.e("PushTest", "onStartCommand/message=$message")
            try {
                // The string must be a JSON object that UMessage can read; invalid JSON is printed
                // and no notification appears.
                val jsonMessage = JSONObject(message)
                showNotification(UMessage(jsonMessage))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else if (intent != null && intent.hasExtra("HeartMsg")) {
            val detail = intent.getSerializableExtra("HeartMsg") as NetOrderResult
            LogF.e("HeartMsg", "onStartCommand/message=$detail")
            try {
                showNotification(detail)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private fun showNotification(content: String, ticker: String, pending: String) {
        var channel: NotificationChannel? = null
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26; below that the compat builder ignores the channel id
        // passed to it.
        if (Build.VERSION.SDK_INT >= 26) {
            channel = NotificationChannel(1234.toString(), "订单通知", NotificationManager.IMPORTANCE_HIGH)
            channel.enableLights(true)
            channel.setShowBadge(true)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            manager.createNotificationChannel(channel)
        }
        val builder = NotificationCompat.Builder(this, 1234.toString())
        builder.setContentTitle(AppUtil.getAppName(this)).setContentText(content).setTicker(ticker).setWhen(System.currentTimeMillis()).setSmallIcon(R.mipmap.driver_icon)
                .setAutoCancel(true).setOnlyAlertOnce(true).setDefaults(Notification.DEFAULT_ALL)
        // builder.notification builds the Notification; its delete and content intents are then
        // set directly on it.
        val notification = builder.notification
        val clickPendingIntent = getClickPendingIntent(this, pending)
        notification.deleteIntent = getDismissPendingIntent(this, pending)
        notification.contentIntent = clickPendingIntent
        manager.notify(1234, notification)
    }

    private fun showNotification(msg: UMessage) {
        val text = msg.text
        val content = getContent(text)
        val ticker = msg.ticker
        // The message's raw JSON becomes the pending string, so NotifyBroadcast receives the whole
        // push payload.
        val pending = msg.getRaw().toString()
        showNotification(content, ticker, pending)
    }

    private fun showNotification(orderDetail: NetOrderResult) {
        var content = ""
        // Example: a DISPATCHED order with a business gets the new-order text with its name, a
        // revoked state gets the cancelled text, and anything else gets empty content.
        content = if (orderDetail.serviceState == ServiceState.DISPATCHED) {
            if (orderDetail.bizNo != null) "您有一笔新的" + orderDetail.bizNo?.bizName + "订单"
            else ""
        } else if (ServiceState.isRevoked(orderDetail.serviceState)) {
            "订单已取消"
        } else {
            ""
        }
        val ticker = content
        // Heartbeat notifications pass the literal "HeartMsg" instead of a payload, so clicks
        // carry no order detail.
        val pending = "HeartMsg"
        showNotification(content, ticker, pending)
    }
}
