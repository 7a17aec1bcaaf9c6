/*
 * Keeps the app in the foreground while the service is started. Each start request shows an
 * ongoing, lowest-importance notification titled with the app name and promotes the service to
 * foreground. Destroying the service removes that notification. Nothing binds to it.
 */
package com.caltevan.driver.base.live

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.caltevan.driver.util.AppUtil

/**
 * 保活服务：以前台服务运行，降低应用在后台被系统回收的概率
 */
class GrayService : Service() {

    companion object {
        private const val NOTIFY_ID = 1001
        private const val CHANNEL_ID = "gray_service"
    }

    override fun onBind(intent: Intent): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26. Creating one again with the same id on
        // each start reuses the existing channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, AppUtil.getAppName(this), NotificationManager.IMPORTANCE_MIN))
        }
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(AppUtil.getAppName(this))
                .setContentText("正在运行")
                .setSmallIcon(applicationInfo.icon)
                .setOngoing(true)
                .build()
        startForeground(NOTIFY_ID, notification)
        // Asks the system to recreate the service after it is killed, redelivering a null intent,
        // which the nullable parameter allows.
        return START_STICKY
    }

    override fun onDestroy() {
        stopForeground(STOP_FOREGROUND_REMOVE)
        super.onDestroy()
    }
}
