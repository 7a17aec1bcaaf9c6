// Stand-in for Umeng push (com.umeng.message.PushAgent): the push service of this device. There is
// no Umeng server here: register() answers with this installation's device token (made once and
// kept in the app's preferences) and opens the push connection, which collects the messages sent to
// that token from the back-end stand-in (https://service-a.example/standin/push/pull, waiting until
// one comes) and hands each to the registered message handler on the main thread.
// enable()/disable() switch delivery on and off; a message handed to the registered message
// handler (getMessageHandler().handleMessage) is shown the way the handler builds it; a tap on it
// reaches the registered notification click handler.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

public class PushAgent {
    private static final String PREFS = "umeng_push_stand_in";
    private static final String PULL = "https://service-a.example/standin/push/pull?deviceToken=";
    /** Declared as by push SDK 6.2.0 and later: Umeng common (UMConfigure.init) looks for this field by reflection and warns the user of an older push SDK without it. */
    public static boolean isZyb = true;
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
        connect(deviceToken);
        if (callback != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(deviceToken);
                }
            });
        }
    }

    private Thread connection;

    /** The push connection: while this is the application's push service, each message sent to the token is handed to the message handler. */
    private synchronized void connect(final String deviceToken) {
        if (connection != null) return;
        connection = new Thread(new Runnable() {
            @Override
            public void run() {
                while (instance == PushAgent.this) {
                    try {
                        HttpURLConnection c = (HttpURLConnection) new URL(PULL + URLEncoder.encode(deviceToken, "UTF-8")).openConnection();
                        String reply;
                        try (InputStream in = c.getInputStream()) {
                            reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                        }
                        JSONArray messages = new JSONObject(reply).getJSONArray("messages");
                        for (int i = 0; i < messages.length(); i++) {
                            final UMessage msg = new UMessage(messages.getJSONObject(i));
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    messageHandler.handleMessage(context, msg);
                                }
                            });
                        }
                    } catch (Exception e) { // no push server reached: try again later
                        try {
                            Thread.sleep(5000);
                        } catch (InterruptedException stop) {
                            return;
                        }
                    }
                }
            }
        }, "umeng-push");
        connection.setDaemon(true);
        connection.start();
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
