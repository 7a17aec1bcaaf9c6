// Stand-in for Umeng push (com.umeng.message.UmengMessageHandler): receives a pushed message. A
// notification message is posted with the Notification that getNotification builds (a subclass
// builds its own); tapping it hands the message to the registered notification click handler.
// Custom messages go to dealWithCustomMessage. Nothing is shown while push is disabled.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    private static final String CHANNEL = "upush_default";

    public void handleMessage(Context context, UMessage msg) {
        if (!PushAgent.getInstance(context).isEnabled()) return;
        if (UMessage.DISPLAY_TYPE_NOTIFICATION.equals(msg.display_type)) {
            dealWithNotificationMessage(context, msg);
        } else {
            dealWithCustomMessage(context, msg);
        }
    }

    public void dealWithNotificationMessage(Context context, UMessage msg) {
        Notification notification = getNotification(context, msg);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notification == null) {
            if (Build.VERSION.SDK_INT >= 26) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_DEFAULT));
            }
            Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                    ? new Notification.Builder(context, CHANNEL) : new Notification.Builder(context);
            notification = builder.setSmallIcon(context.getApplicationInfo().icon)
                    .setContentTitle(msg.title).setContentText(msg.text).setTicker(msg.ticker)
                    .setAutoCancel(true).build();
        }
        if (notification.contentIntent == null) {
            notification.contentIntent = getClickPendingIntent(context, msg);
        }
        manager.notify(msg.msg_id != null ? msg.msg_id.hashCode() : (int) System.currentTimeMillis(), notification);
    }

    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    public PendingIntent getClickPendingIntent(Context context, UMessage msg) {
        Intent intent = PushAgent.getInstance(context).clickIntent();
        intent.putExtra("body", msg.getRaw().toString());
        return PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** Returns the notification to show, or null for the default one. */
    public Notification getNotification(Context context, UMessage msg) {
        return null;
    }
}
