package com.caltevan.driver.util

import android.content.Context

/**
 * 设备ID
 */
object DeviceUtil {

    /**
     * 设备ID：配置、文件中保存的ID，没有时生成新的ID
     */
    @JvmStatic
    fun getDeviceId(context: Context): String = DeviceUtils.loadDeviceId(context)
}
