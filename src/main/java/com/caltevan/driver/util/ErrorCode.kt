/*
 * Holds string error codes as companion values; two of them are var and can be reassigned at
 * runtime.
 */
package com.caltevan.driver.util

class ErrorCode {
    companion object {
        //未知的主机名
        val UNKNOWN_HOST_ERROR = "1001"
        //连接超时
        val TIME_OUT = "1002"
        // 空指针
        val NULL_POINT = "1003"
        var NET_NOT_CONNECTED = "1004"
        //未知错误
        var UNKNOWN_ERROR = "9000"
    }
}
