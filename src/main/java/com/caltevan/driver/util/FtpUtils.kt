/*
 * Uploads one local file to a fixed FTP server through the JDK's URL connection and blocks until
 * the copy ends. The outcome comes back as a Boolean instead of an exception.
 */
package com.caltevan.driver.util

import com.caltevan.driver.util.Log.LogF
import java.io.File
import java.net.URL

/**
 * 日志文件 FTP 上传，会阻塞，需在子线程中调用
 */
class FtpUtils {

    companion object {
        /** 日志服务器 */
        private const val FTP_URL = "ftp://service-a.example/"
        private const val TIMEOUT = 30 * 1000
    }

    /**
     * 上传文件
     * @param dir 服务器上的目录
     * @param name 服务器上的文件名
     * @param path 本地文件路径
     * @return 是否上传成功
     */
    fun uploadFile(dir: String, name: String, path: String?): Boolean {
        if (path == null) return false
        val file = File(path)
        // A null path, a missing file or a directory fails here, before any connection is opened.
        if (!file.isFile) return false
        return try {
            // type=i 按二进制传输
            val connection = URL("$FTP_URL$dir/$name;type=i").openConnection()
            connection.connectTimeout = TIMEOUT
            connection.readTimeout = TIMEOUT
            connection.doOutput = true
            // use closes both streams even when the copy throws; the catch then logs the error and
            // returns false.
            connection.getOutputStream().use { output ->
                file.inputStream().use { it.copyTo(output) }
            }
            true
        } catch (e: Exception) {
            LogF.e("FtpUtils", "上传失败：$path $e")
            false
        }
    }
}
