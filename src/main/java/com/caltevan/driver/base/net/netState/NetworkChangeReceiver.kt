/*
 * On each CONNECTIVITY_ACTION broadcast, reports whether the device is connected to the one target
 * the receiver was built with, a Handler or an OnNetChangeListener.
 */
package com.caltevan.driver.base.net.netState

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Handler

/**
 * 网络状态变化（ConnectivityManager.CONNECTIVITY_ACTION）
 * handler 收到 what 0 表示已连接，1 表示未连接；listener 收到是否可用
 */
class NetworkChangeReceiver private constructor(private val handler: Handler?, private val listener: OnNetChangeListener?) : BroadcastReceiver() {

    constructor(handler: Handler) : this(handler, null)

    constructor(listener: OnNetChangeListener) : this(null, listener)

    @Suppress("DEPRECATION")
    override fun onReceive(context: Context, intent: Intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION != intent.action) return
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val connected = manager?.activeNetworkInfo?.isConnected == true
        handler?.sendEmptyMessage(if (connected) 0 else 1)
        listener?.onNetChange(connected)
    }
}
