// Stand-in for the Tencent navigation SDK (com.tencent.map.navi.tlocation.foreground): the notification shown while
// locating in the foreground, built from the options with Android's Notification.Builder.
package com.tencent.map.navi.tlocation.foreground;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.tencent.map.navi.tlocation.TNKLocationManager;

public class ForegroundNotificationFactory {
    static final String CHANNEL_ID = "tnk_location";

    public Notification create(Context context, TNKLocationManager.ForegroundOptions options) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "location", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setContentTitle(options.getContentTitle()).setContentText(options.getContentText()).setWhen(options.getWhen());
        if (options.getSmallIcon() != 0) builder.setSmallIcon(options.getSmallIcon());
        if (options.getLargeIcon() != null) builder.setLargeIcon(options.getLargeIcon());
        return builder.build();
    }
}
