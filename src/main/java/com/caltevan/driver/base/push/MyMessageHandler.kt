/*
 * Builds the notification shown for incoming push messages, with the app's label as title and, as
 * text, a fixed order phrase around the business name parsed from the message JSON. On Android O
 * and later it first creates a high-importance channel "10002" and builds against it. Older
 * versions get a plain builder with a timestamp and auto-cancel.
 */
package com.caltevan.driver.base.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build

import com.caltevan.driver.MyApplication
import com.caltevan.driver.R
import com.caltevan.driver.data.entity.PushMessage
import com.caltevan.driver.util.JasonParsons
import com.caltevan.lib.util.TextUtil
import com.google.gson.JsonSyntaxException
import com.umeng.message.UmengMessageHandler
import com.umeng.message.entity.UMessage

class MyMessageHandler : UmengMessageHandler() {
    /**
     * Read from the application's label each time it is accessed.
     */
    private val appName: CharSequence
        get() = MyApplication.instance.applicationInfo.loadLabel(MyApplication.instance.packageManager)

    /**
     * Empty text, or text that is not valid JSON, yields an empty string, so the notification
     * shows no body text.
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

    override fun getNotification(context: Context?, msg: UMessage?): Notification? {
        // Without a context no notification is returned.
        if (context == null) return null
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel("10002", "10002", NotificationManager.IMPORTANCE_HIGH)
            channel.enableLights(true)
            channel.lightColor = Color.RED
            channel.setShowBadge(true)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Re-creating a channel with an existing id does not add a second channel, so this
            // runs on every message.
            manager.createNotificationChannel(channel)
            // A null message or null text becomes "" before parsing.
            Notification.Builder(context, "10002")
                    .setSmallIcon(R.mipmap.driver_icon).setContentTitle(appName).setContentText(getContent(if (msg == null) "" else msg.text ?: ""))
                    .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.driver_icon)).build()

        } else {
            val notification = Notification.Builder(context.applicationContext).setSmallIcon(R.mipmap.driver_icon).setContentTitle(appName)
                    .setContentText(getContent(if (msg == null) "" else msg.text ?: ""))
                    .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.driver_icon))
                    .setWhen(System.currentTimeMillis()).setAutoCancel(true)
            notification.build()
        }
    }
}
