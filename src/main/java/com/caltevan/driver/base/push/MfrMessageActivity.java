/*
 * Handles a click on a push notification that arrives through a device vendor's channel. It reads
 * the raw "body" extra and, when that extra is present, starts this package's launcher activity.
 * The decoded message travels with it as the "Msg" extra. Decoding takes two steps: the body is
 * parsed as JSON into a UMessage, then that message's text is parsed into a PushMessage.
 */
package com.caltevan.driver.base.push;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.caltevan.driver.MyApplication;
import com.caltevan.driver.data.entity.PushMessage;
import com.caltevan.driver.util.JasonParsons;
import com.caltevan.driver.util.Log.LogF;
import com.google.gson.JsonSyntaxException;
import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class MfrMessageActivity extends UmengNotifyClickActivity {
    private static final String TAG = "MfrMessageActivity";

    /**
     * Resolves the label through the application-wide instance's info and package manager, not
     * through this activity's context.
     */
    private CharSequence getAppName() {
        ApplicationInfo applicationInfo = MyApplication.getInstance().getApplicationInfo();
        PackageManager pm = MyApplication.getInstance().getPackageManager();
        return applicationInfo.loadLabel(pm);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onMessage(Intent intent) {
        // The superclass handling runs first, before this class does anything with the payload.
        super.onMessage(intent);
        String body = intent.getStringExtra("body");
        LogF.d(TAG, "push body: " + body);
        // If the body is null or empty, nothing is launched.
        if (!TextUtils.isEmpty(body)) {
            // Relaunch the app's own launcher activity with the push payload
            Intent mIntent = getApplicationContext().getPackageManager()
                    .getLaunchIntentForPackage(getApplicationContext().getPackageName());
            // The reset flag brings an existing task for the app forward in its reset state rather
            // than stacking a new copy on top of it.
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            // The launched screens read "Msg" as the PushMessage the push's text holds.
            try {
                mIntent.putExtra("Msg", JasonParsons.parseToObject(new UMessage(new JSONObject(body)).text, PushMessage.class));
            } catch (JSONException | JsonSyntaxException e) {
                e.printStackTrace();
            }
            startActivity(mIntent);
        }
    }
}
