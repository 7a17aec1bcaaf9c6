/*
 * Splash screen that waits 500 ms, then opens MainActivity if LoginDao reports a login, or
 * LoginActivity otherwise, and finishes either way. A "Msg" PushMessage on the launching intent is
 * forwarded to MainActivity. As a Umeng notification-click activity, it also rebroadcasts any
 * non-empty push "body" under Code.UPUSH_MESSAGE. onDestroy cancels the pending redirect.
 */
package com.caltevan.driver.frame.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler

import com.caltevan.driver.R
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.PushMessage
import com.caltevan.driver.data.entity.manager.LoginDao
import com.caltevan.driver.frame.ui.account.LoginActivity
import com.caltevan.driver.util.Log.LogF
import com.caltevan.driver.util.TextUtil
import com.umeng.message.UmengNotifyClickActivity

/**
 * 开始界面
 */
class SplashActivity : UmengNotifyClickActivity() {

    private lateinit var mContext: Context
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity.
     */
    private val mHandler = Handler()

    private val mRunnable =
        Runnable {
            if (LoginDao.instance.isLogin()) {
                val intent = Intent(mContext, MainActivity::class.java)
                // this.intent is the activity's launching intent; the local intent shadows it. The
                // extra is carried over only when "Msg" is present, and it is cast to PushMessage.
                if (this.intent.extras != null && this.intent.extras!!.containsKey("Msg")) {
                    intent.putExtra(
                        "Msg",
                        this.intent.extras!!.getSerializable("Msg") as PushMessage
                    )
                }
                startActivity(intent)
                finish()
            } else {
                val intent =
                    Intent(mContext, LoginActivity::class.java)
                startActivity(intent)
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Assigned before postDelayed, because the runnable builds its Intents from mContext.
        mContext = this

        setContentView(R.layout.activity_splash)

        mHandler.postDelayed(mRunnable, 500)

    }


    override fun onMessage(intent: Intent?) {
        super.onMessage(intent)
        val message = intent?.getStringExtra("body")
        LogF.e("PushTest", "" + message)
        // A null or empty body is logged but not broadcast.
        if (!TextUtil.isEmptyString(message)) {
            val mIntent = Intent(Code.UPUSH_MESSAGE)
            mIntent.putExtra("Msg", message)
            sendBroadcast(mIntent)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // This drops the still-pending mRunnable, so a splash closed within 500 ms never starts
        // the next screen.
        mHandler.removeCallbacksAndMessages(null)
    }

}
