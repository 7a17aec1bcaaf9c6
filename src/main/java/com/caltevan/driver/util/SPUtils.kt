/*
 * Each call opens the named preferences file in the given mode and reads or writes one key. Writes
 * use apply: memory updates at once, disk later, and no success result comes back. putString with
 * a null value removes the key.
 */
package com.caltevan.driver.util

import android.content.Context

/**
 * SharedPreferences 读写，指定文件与模式
 */
object SPUtils {

    fun putString(context: Context, mode: Int, fileName: String, key: String, value: String?) {
        context.getSharedPreferences(fileName, mode).edit().putString(key, value).apply()
    }

    fun getString(context: Context, mode: Int, fileName: String, key: String, defValue: String?): String? {
        return context.getSharedPreferences(fileName, mode).getString(key, defValue)
    }

    fun putBoolean(context: Context, mode: Int, fileName: String, key: String, value: Boolean) {
        context.getSharedPreferences(fileName, mode).edit().putBoolean(key, value).apply()
    }

    fun getBoolean(context: Context, mode: Int, fileName: String, key: String, defValue: Boolean): Boolean {
        return context.getSharedPreferences(fileName, mode).getBoolean(key, defValue)
    }
}
