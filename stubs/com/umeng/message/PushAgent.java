// Stand-in for Umeng push (com.umeng.message.PushAgent): the push service of this device. There is
// no Umeng server here: register() answers with this installation's device token (made once and
// kept in the app's preferences), enable()/disable() switch delivery on and off, and a message
// handed to the registered message handler (getMessageHandler().handleMessage) is shown the way
// the handler builds it; a tap on it reaches the registered notification click handler.
package com.umeng.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.api.UPushSettingCallback;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;

public class PushAgent {
    private static final String PREFS = "umeng_push_stand_in";
    private static PushAgent instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean pushCheck = true;
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler();

    private PushAgent(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        // one per application: a new application (a new process) gets its own
        if (instance == null || instance.context != (context.getApplicationContext() != null ? context.getApplicationContext() : context)) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void register(final IUmengRegisterCallback callback) {
        String token = getRegistrationId();
        if (token == null) {
            byte[] bytes = new byte[22];
            new SecureRandom().nextBytes(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) sb.append(String.format("%02x", b));
            token = sb.substring(0, 44);
            prefs().edit().putString("device_token", token).apply();
        }
        final String deviceToken = token;
        if (callback != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(deviceToken);
                }
            });
        }
    }

    public String getRegistrationId() {
        return prefs().getString("device_token", null);
    }

    public void enable(final UPushSettingCallback callback) {
        setEnabled(true, callback);
    }

    public void disable(final UPushSettingCallback callback) {
        setEnabled(false, callback);
    }

    private void setEnabled(boolean enabled, final UPushSettingCallback callback) {
        prefs().edit().putBoolean("enabled", enabled).apply();
        if (callback != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
        }
    }

    boolean isEnabled() {
        return prefs().getBoolean("enabled", true);
    }

    private BroadcastReceiver clickReceiver;

    /** The broadcast a tapped notification sends; it reaches the notification click handler. */
    synchronized Intent clickIntent() {
        final String action = context.getPackageName() + ".UPUSH_NOTIFICATION_CLICK";
        if (clickReceiver == null) {
            clickReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    try {
                        UMessage msg = new UMessage(new JSONObject(intent.getStringExtra("body")));
                        notificationClickHandler.handleMessage(c, msg);
                    } catch (JSONException | NullPointerException ignored) {
                        // not a push message
                    }
                }
            };
            IntentFilter filter = new IntentFilter(action);
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(clickReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(clickReceiver, filter);
            }
        }
        return new Intent(action).setPackage(context.getPackageName());
    }

    /** Counts an app start for Umeng's statistics; nothing to count here. */
    public void onAppStart() {
    }

    public boolean isPushCheck() {
        return pushCheck;
    }

    public void setPushCheck(boolean pushCheck) {
        this.pushCheck = pushCheck;
    }

    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }

    public void setMessageHandler(UmengMessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler notificationClickHandler) {
        this.notificationClickHandler = notificationClickHandler;
    }
}
