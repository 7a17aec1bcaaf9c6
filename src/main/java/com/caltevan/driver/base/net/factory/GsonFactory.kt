/*
 * Builds one Gson lazily and shares it with all callers. It writes null fields and leaves
 * characters such as < and & unescaped.
 */
package com.caltevan.driver.base.net.factory

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * describe : 全局共用的 Gson
 */
object GsonFactory {

    private val gson: Gson by lazy {
        GsonBuilder()
                .serializeNulls()
                .disableHtmlEscaping()
                .create()
    }

    @JvmStatic
    fun getSingletonGson(): Gson = gson
}
