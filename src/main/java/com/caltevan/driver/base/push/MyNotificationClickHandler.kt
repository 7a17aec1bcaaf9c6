/*
 * Handles taps on push notifications for custom-action and URL messages alike. While any activity
 * is counted as open it rebroadcasts the raw text; otherwise it starts the app's launch activity
 * with the parsed message attached.
 */
package com.caltevan.driver.base.push

import android.content.Context
import android.content.Intent

import com.caltevan.driver.MyApplication
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.PushMessage
import com.caltevan.driver.util.JasonParsons
import com.caltevan.driver.util.Log.LogF
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.entity.UMessage

class MyNotificationClickHandler : UmengNotificationClickHandler() {

    override fun dealWithCustomAction(context: Context, uMessage: UMessage) {
        pushMsg(context, uMessage)
    }

    override fun openUrl(context: Context, uMessage: UMessage) {
        pushMsg(context, uMessage)
    }
    fun pushMsg(context: Context, msg: UMessage?) {
        if (msg == null) return
        LogF.e("PushTest 1", "" + JasonParsons.parseToString(msg))
        // The running app receives the text as a String under "Msg" with action
        // Code.UPUSH_MESSAGE.
        if (MyApplication.activityCount > 0) {
            val intent = Intent()
            intent.action = Code.UPUSH_MESSAGE
            intent.putExtra("Msg", msg.text)
            context.sendBroadcast(intent)
        } else {
            LogF.e("pushMsg:NotificationReceiver", "the app process is dead")
            val packageManager = MyApplication.instance.packageManager
            var launchIntent: Intent? = packageManager.getLaunchIntentForPackage(MyApplication.instance.packageName)
            // NEW_TASK is needed to start an activity from a context that may not be an activity;
            // RESET_TASK_IF_NEEDED brings an existing task back to its root state.
            launchIntent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            // The launched screens read "Msg" as the PushMessage the text holds.
            try {
                launchIntent?.putExtra("Msg", JasonParsons.parseToObject(msg.text, PushMessage::class.java))
            } catch (e: Exception) {
                // A parse failure is only logged and the app is still launched, just without the
                // "Msg" extra.
                LogF.e("pushMsg:NotificationReceiver", "" + e.message)
            }
            context.startActivity(launchIntent)
        }
    }


}
