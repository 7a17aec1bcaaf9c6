/*
 * Handles taps and dismissals on notifications whose intent carries the message text and an action
 * code. On a tap, if the app counts any live activity, the push text is rebroadcast as
 * Code.UPUSH_MESSAGE. Otherwise the app's launch activity is started with the parsed PushMessage
 * attached. Dismissals are only logged, and unknown action codes do nothing.
 */
package com.caltevan.driver.base.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.caltevan.driver.MyApplication
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.PushMessage
import com.caltevan.driver.util.JasonParsons
import com.caltevan.driver.util.Log.LogF
import com.umeng.message.entity.UMessage
import org.json.JSONObject

/**
 * 通知栏消息的点击与删除
 * 点击时，有页面存活则发出 Code.UPUSH_MESSAGE 广播，否则启动应用，内容都放在 "Msg"
 */
class NotifyBroadcast : BroadcastReceiver() {

    companion object {
        const val EXTRA_KEY_MSG = "extra_key_msg"
        const val EXTRA_KEY_ACTION = "extra_key_action"
        const val ACTION_CLICK = 10
        const val ACTION_DISMISS = 11
    }

    override fun onReceive(context: Context, intent: Intent) {
        // A missing message becomes an empty string, so the log lines never print null.
        val msg = intent.getStringExtra(EXTRA_KEY_MSG) ?: ""
        when (intent.getIntExtra(EXTRA_KEY_ACTION, -1)) {
            ACTION_CLICK -> {
                LogF.e("NotifyBroadcast", "click:$msg")
                if (MyApplication.activityCount > 0) {
                    val pushIntent = Intent()
                    pushIntent.action = Code.UPUSH_MESSAGE
                    // The screens hear the push's text under "Msg"; a heartbeat notice has none.
                    if (msg != "HeartMsg") pushIntent.putExtra("Msg", UMessage(JSONObject(msg)).text)
                    context.sendBroadcast(pushIntent)
                } else {
                    val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
                    // NEW_TASK is needed because a receiver's context is not an activity.
                    // RESET_TASK_IF_NEEDED lets an existing task be reset when it is brought
                    // forward.
                    launchIntent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                    // The launched screens read "Msg" as the PushMessage a push carries; a heartbeat notice ("HeartMsg") has none.
                    try {
                        if (msg != "HeartMsg") launchIntent?.putExtra("Msg", JasonParsons.parseToObject(UMessage(JSONObject(msg)).text, PushMessage::class.java))
                    } catch (e: Exception) {
                        LogF.e("NotifyBroadcast", "" + e.message)
                    }
                    // If the package has no launch intent, nothing is started.
                    launchIntent?.let { context.startActivity(it) }
                }
            }
            ACTION_DISMISS -> LogF.e("NotifyBroadcast", "dismiss:$msg")
        }
    }
}
