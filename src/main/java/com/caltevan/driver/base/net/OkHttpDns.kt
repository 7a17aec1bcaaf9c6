/*
 * One resolver for the whole process. Every lookup is handed to Dns.SYSTEM, so its results and any
 * UnknownHostException come from there.
 */
package com.caltevan.driver.base.net

import android.content.Context
import okhttp3.Dns
import java.net.InetAddress
import java.net.UnknownHostException

/**
 * describe : 网络请求的域名解析，一个进程共用一个实例
 */
class OkHttpDns private constructor(private val context: Context?) : Dns {

    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        return Dns.SYSTEM.lookup(hostname)
    }

    companion object {
        @Volatile
        private var instance: OkHttpDns? = null

        @JvmStatic
        fun getInstance(context: Context?): OkHttpDns {
            // Uses double-checked locking on the volatile field. The first call's context is kept
            // as its application context, later arguments are ignored, and a null context is
            // accepted.
            return instance ?: synchronized(this) {
                instance ?: OkHttpDns(context?.applicationContext).also { instance = it }
            }
        }
    }
}
