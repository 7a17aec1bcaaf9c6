/*
 * Turns the re-login broadcast into a callback. Each receiver is built with either a Handler,
 * which gets an empty message with what 0, or an OnReLoginListener, which gets the reason code.
 * Other actions are ignored.
 */
package com.caltevan.driver.base.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import com.caltevan.driver.data.Code

/**
 * 接收 Code.RELOGIN_RECEIVE 广播：账号下线或 token 失效，需要重新登录
 * 广播可带 "code"（下线原因），不带时按被迫下线处理
 */
class ReLoginReceiver private constructor(private val handler: Handler?, private val listener: OnReLoginListener?) : BroadcastReceiver() {

    /**
     * 通过 handler 通知，消息 what 为 0
     */
    constructor(handler: Handler) : this(handler, null)

    constructor(listener: OnReLoginListener) : this(null, listener)

    override fun onReceive(context: Context, intent: Intent) {
        if (Code.RELOGIN_RECEIVE != intent.action) return
        // When the "code" extra is absent, the case is treated as a forced logout, so the listener
        // never gets null.
        val code = intent.getStringExtra("code") ?: Code.LOGIN_OUT
        handler?.sendEmptyMessage(0)
        listener?.onReLogin(code)
    }
}
