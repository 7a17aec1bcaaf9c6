/*
 * Supplies a device identifier that stays stable across calls. The stored config value is checked
 * first. If it is empty, the copy in a hidden file on external storage is used. Only when both are
 * empty is a new ID built from the manufacturer, the model and either the Android ID or a random
 * UUID. An ID recovered from the file is copied back into the config, and a new one is written to
 * both places, so later calls stop at the first check.
 */
package com.caltevan.driver.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.Settings

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.util.UUID

object DeviceUtils {

    @JvmStatic
    @SuppressLint("HardwareIds")
    fun generateDeviceIdByUUID(context: Context): String {
        val sb = StringBuilder()
        val android_id = Settings.Secure.getString(context.contentResolver, "android_id")
        //android_id 为空时，使用随机UUID
        val devID = if (android_id.isNullOrBlank())
            UUID.randomUUID().toString().replace("-", "")
        else
            android_id

        // The result has the form MANUFACTURER-MODEL-id, and the UUID fallback has its dashes
        // removed so the random part adds none of its own.
        sb.append(Build.MANUFACTURER).append("-")
                .append(Build.MODEL).append("-")
                .append(devID)
        return sb.toString()
    }

    /**
     * 生成设备ID
     */
    @JvmStatic
    fun loadDeviceId(context: Context): String{
        //从配置中加载
        var deviceId = ConfigUtils.getAppDeviceId(context)
        if (!deviceId.isNullOrBlank()) return deviceId

        //从文件加载
        deviceId = readDeviceIdByFile(context)
        if (!deviceId.isNullOrBlank()){
            ConfigUtils.confAppDeviceId(context, deviceId)
            return deviceId!!
        }

        //生成新的ID
        deviceId = generateDeviceIdByUUID(context)
        ConfigUtils.confAppDeviceId(context, deviceId)
        saveDeviceIdToFile(context, deviceId)

        return deviceId
    }

    @JvmStatic
    fun readDeviceIdByFile(context: Context): String?{
        var inputStream: FileInputStream? = null
        return try {
            val file = File(Environment.getExternalStorageDirectory(), ".bstDriver/")
            val devicesFile = File(file, ".DEVICES")
            inputStream = FileInputStream(devicesFile)
            // The whole file is read into one buffer sized by available(). Any failure, including
            // a missing file, yields null, and the stream is closed in finally.
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            String(buffer, charset("UTF-8"))
        } catch (e: Exception) {
            null
        } finally {
            inputStream?.close()
        }
    }

    @JvmStatic
    fun saveDeviceIdToFile(context: Context, deviceId: String){
        // Write errors are swallowed, so the config copy may end up being the only one kept.
        try {
            val file = File(Environment.getExternalStorageDirectory(), ".bstDriver/")
            if (!file.exists())
                file.mkdirs()

            val devicesFile = File(file, ".DEVICES")
            val outputStream = FileOutputStream(devicesFile)
            outputStream.use {
                val outputStreamWrite = OutputStreamWriter(it, "UTF-8")
                outputStreamWrite.use { w -> w.write(deviceId) }
            }
        } catch (e: Exception) {
        }
    }
}
