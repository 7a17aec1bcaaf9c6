/*
 * Maps a throwable to a user-facing message chosen by the prefix of its toString text, adding a
 * network check to tell offline failures from other network errors and appending an ErrorCode
 * constant to each recognised case.
 */
package com.caltevan.driver.util

import com.caltevan.driver.MyApplication
import com.caltevan.lib.util.TextUtil

object LogCode {
    fun errorCode(e: Throwable?): String {
        // A null e gives the text "null", which matches no prefix and ends in the final branch as
        // a network message ending in that text.
        var message = e.toString()
        if (!TextUtil.isEmptyString(message)) {
            when {
                message.startsWith("java.net.UnknownHostException") -> {
                    // Both outcomes carry UNKNOWN_HOST_ERROR; only the wording says whether the
                    // device is offline or the host name failed to resolve.
                    return if (!AppUtil.checkNetworkState(MyApplication.getInstance())) {
                        "未连接到网络: " + ErrorCode.UNKNOWN_HOST_ERROR
                    } else {
                        "域名解析失败: " + ErrorCode.UNKNOWN_HOST_ERROR
                    }
                }
                message.startsWith("java.net.SocketTimeoutException") -> {
                    return "连接超时，网络状况不佳: " + ErrorCode.TIME_OUT
                }
                message.startsWith("kotlin.KotlinNullPointerException") -> {
                    return "数据解析失败: " + ErrorCode.NULL_POINT
                }
                // Only connect failures with this exact message text reach this branch; others
                // fall to the generic branch, which shows the throwable's own message when it has
                // one and otherwise its toString text.
                message.startsWith("java.net.ConnectException: Failed to connect to") -> {
                    if (!AppUtil.checkNetworkState(MyApplication.getInstance())) {
                        return "未连接到网络:  " + ErrorCode.NET_NOT_CONNECTED
                    }
                    return "网络异常: " + if (e?.message == null) message else e.message
                }
                else -> {
                    return "网络异常: " + if (e?.message == null) message else e.message
                }
            }
        }
        return "未知错误 " + ErrorCode.UNKNOWN_ERROR
    }
}
