/*
 * Manages the app's working folders and files under a root that is public external storage before
 * Android Q and the app's internal files directory from Q on. The mapPath, imagePath and
 * uploadPath properties create their folder each time they are read, so callers get back a path
 * that normally exists. Other helpers copy assets out, delete files and folder trees, list folder
 * entries, format byte counts, hash files with MD5, turn URIs into paths and decode images
 * downsampled to at most 1500 pixels per side.
 */
package com.caltevan.driver.util

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import com.caltevan.driver.MyApplication
import com.caltevan.driver.util.Log.LogF

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.pow

object FileUtil {

    private const val PATH_PREFIX = "/bst_driver"
    private const val IMAGE = "/image/"
    private const val MAP = "/map/"
    private const val UPLOAD = "/upload/"

    // 在sdcard中创建文件夹和文件
    @JvmStatic
    val filePath: String
        /**
         * Recomputed on every access. The JvmName gives the getter a different JVM name so it does
         * not clash with the explicit getFilePath function.
         */
        @JvmName("filePathValue") get() = getInnerSDCardPath() + PATH_PREFIX

    @JvmStatic
    fun getFilePath(): String = filePath

    @JvmStatic
    val mapPath: String
        get() {
            // The mkdirs result is not checked, so the returned path, which ends in a slash, may
            // name a folder that could not be created.
            val mapPath = filePath + MAP

            val mapFile = File(mapPath)
            if (!mapFile.exists()) {
                mapFile.mkdirs()
            }

            return mapPath
        }

    // 从assets中复制文件到SD卡
    @JvmStatic
    fun putAssetsToSDCard(context: Context, assetsPath: String, sdCardPath: String) {
        var copying = false
        try {
            val iN = context.assets.open(assetsPath)
            val buf = ByteArray(1024)
            var len = 0
            val file = File(sdCardPath)

            // An existing target is left untouched, so each asset is copied at most once and a
            // newer asset never overwrites an earlier copy.
            if (file.exists()) {
                iN.close()
                return
            }

            // This is set just before the target is created, so the catch deletes only a partial
            // file this call started, never a file that already existed.
            copying = true
            file.createNewFile()
            val out = FileOutputStream(file)

            // Copies in 1 KB chunks until read returns -1.
            do {
                len = iN.read(buf)
                if (-1 == len) break

                out.write(buf, 0, len)
            } while (true)

            out.flush()
            iN.close()
            out.close()
        } catch (e: Exception) {
            e.printStackTrace()
            if (copying) File(sdCardPath).delete()
        }

    }

    //删除单个文件
    fun delFile(path: String?): Boolean {
        if (path != null) {
            val file = File(path)
            // Deletion is attempted for any existing path, including an empty folder, but the log
            // line is written only for regular files.
            if (file.exists() && file.isFile) {
                LogF.e("upLoadManage", "删除单个文件$path" + "成功！")
            }
            return file.delete()
        }
        return false
    }

    //删除文件夹以及目录下的文件
    fun deleteDirectory(filePath: String): Boolean {
        //如果dir不以文件分隔符结尾，自动添加
        val dirPath = if (filePath.endsWith(File.separator)) filePath else filePath + File.separator

        //如果dir对应的文件不存在，或者不是一个目录，则退出
        val dirFile = File(dirPath)
        if (!dirFile.exists() || !dirFile.isDirectory) {
            return false
        }
        var flag = true

        //删除文件夹中的所有文件，包含子目录
        val files = dirFile.listFiles()
        // Stops at the first child that fails to delete, leaving the remaining entries in place,
        // and then returns false without removing the folder.
        for (i in files.indices) {
            val file = files[i]
            //删除子文件
            if (file.isFile) {
                flag = delFile(file.absolutePath)
                if (!flag) break
            } else {
                //删除子目录
                flag = deleteDirectory(file.absolutePath)
                if (!flag) break
            }

        }

        // The folder is deleted last because File.delete cannot remove a non-empty directory.
        return if (!flag) false else dirFile.delete()
    }

    //获取自定义地图路径
    fun getCustomMapPath(context: Context): String{
        // mapPath already ends in a slash, so this gives <root>/bst_driver/map/style.data, and the
        // asset is copied there on first use.
        val customMapPath = mapPath + "style.data"

        val file = File(customMapPath)
        if(!file.exists()) {
            //从assets复制style.data文件
            putAssetsToSDCard(context,"style.data", customMapPath)
        }

        return customMapPath
    }

    /**
     * Makes sure the root folder and a file named fileName both exist, then returns the file.
     * createNewFile leaves an existing file and its content unchanged.
     */
    fun getFile(fileName:String): File{
        val fp = filePath
        val file = File(fp)
        if(!file.exists()) {
            //noinspection ResultOfMethodCallIgnored
            file.mkdirs()
        }

        val path = "$fp/$fileName"
        val file2 = File(path)
        if(!file2.exists()) {
            //noinspection ResultOfMethodCallIgnored
            file2.createNewFile()
        }

        return file2
    }

    //返回dir下所有子文件路径列表，不包含子文件的子文件
    fun getFileNameList(file: File): List<String> {
        val fileNameList = ArrayList<String>()
        // For a folder this returns full child paths, one level deep. For anything else, including
        // a path that does not exist, it returns only the last path segment, so the two branches
        // produce different forms.
        if (file.isDirectory) {
            // 如果是文件夹则添加其子文件路径
            val fileArray = file.listFiles()
            if (fileArray != null) {
                for (f in fileArray) {
                    fileNameList.add(f.path)
                }
            }
        } else {
            LogF.e("getFileNameList", file.absolutePath)
            //是最终文件，加入队列
            val path = file.absolutePath

            val indexOfName = path.lastIndexOf("/") + 1
            val fileName = path.substring(indexOfName)
            LogF.e("getFileNameList 添加", fileName)

            fileNameList.add(fileName)
        }
        return fileNameList
    }

    //获取文件大小
    fun getFolderSize(fileS:Long):String{
        val df = DecimalFormat("#.00")
        var fileSizeString : String? = null
        // The thresholds are powers of 1024. For example, 1536 gives 1.50KB, 512 gives 512.00B,
        // and zero or a negative size gives 0B.
        if (fileS <= 0) {
            return "0B"
        } else if (fileS < 1024) {
            fileSizeString = df.format(fileS.toDouble()) + "B"
        } else if (fileS < 1048576) {
            fileSizeString = df.format((fileS.toDouble() / 1024)) + "KB"
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((fileS.toDouble() / 1048576)) + "MB"
        } else {
            fileSizeString = df.format((fileS.toDouble() / 1073741824)) + "GB"
        }

        return fileSizeString
    }

    fun getImagePath(): String = imagePath

    val imagePath: String
        @JvmName("imagePathValue") get() {
            // Follows the same pattern as mapPath: it creates <root>/bst_driver/image/ on demand
            // and returns it with a trailing slash.
            val filePath = this.filePath + IMAGE

            val imageFile = File(filePath)
            if (!imageFile.exists()) {
                imageFile.mkdirs()
            }

            return filePath
        }

    //获取内部SD卡路径
    fun getInnerSDCardPath(): String {
        // Before Q the public external storage root is used. From Q on, the app's own filesDir is
        // used instead, reached through the application singleton.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            Environment.getExternalStorageDirectory().path
        } else {
            val context = MyApplication.getInstance().applicationContext
            val filePath: String
            val externalFilePath = context.filesDir
            filePath = externalFilePath.absolutePath
            filePath
        }
    }

    fun getMD5(file: File?): String? {
        var bi: BigInteger? = null
        try {
            // Streams the file through MD5 in 8 KB chunks, and an unreadable or missing file
            // returns null through the IOException branch.
            val buffer = ByteArray(8192)
            var len = 0
            val md = MessageDigest.getInstance("MD5")
            val fis = FileInputStream(file)
            try {
                while (true){
                    len = fis.read(buffer)
                    if (len == -1)
                        break
                    md.update(buffer, 0, len)
                }
            } finally {
                fis.close()
            }
            val b = md.digest()
            // Signum 1 keeps the digest positive; the hex is padded back to 32 characters.
            bi = BigInteger(1, b)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            return null
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }

        // For example, a digest whose first byte is 0x0a prints only 31 hex digits as a number, so
        // the pad restores the leading zero.
        return bi?.toString(16)?.padStart(32, '0')
    }

    //返回文件名称
    fun getPhotoFileName(): String = photoFileName

    val photoFileName: String
        @JvmName("photoFileNameValue") get() {
            // Uses local time at second precision, so two calls within the same second return the
            // same name.
            val date = Date(System.currentTimeMillis())
            val dateFormat = SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss")
            return dateFormat.format(date) + ".jpg"
        }

    //通过URI获取文件的绝对路径
    fun getRealFilePath(context: Context, uri: Uri?): String? {
        if (null == uri) return null
        val scheme = uri.scheme
        var data: String? = null
        // A URI with no scheme or with the file scheme uses its path directly. A content URI reads
        // the media DATA column of the first row. Any other scheme, or an empty cursor, returns
        // null.
        when (scheme) {
            null -> data = uri.path
            ContentResolver.SCHEME_FILE -> data = uri.path
            ContentResolver.SCHEME_CONTENT -> {
                val cursor = context.contentResolver.query(uri, arrayOf(MediaStore.Images.ImageColumns.DATA), null, null, null)
                if (null != cursor) {
                    if (cursor.moveToFirst()) {
                        val index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                        if (index > -1) {
                            data = cursor.getString(index)
                        }
                    }
                    cursor.close()
                }
            }
        }
        return data
    }

    val uploadPath: String
        get() {
            // Creates <root>/bst_driver/upload/ on demand, like mapPath.
            val uploadPath = filePath + UPLOAD
            val uploadFile = File(uploadPath)
            if (!uploadFile.exists()) {
                uploadFile.mkdirs()
            }


            return uploadPath
        }

    /**
     * 修改图片的尺寸
     * @param path 传入的图片路径
     * @return 返回缩放后的图片
     */
    fun revisionImageSize(path: String): Bitmap? {
        var bitmap: Bitmap? = null

        val `in` = BufferedInputStream(
                FileInputStream(File(path)))
        val options = BitmapFactory.Options()
        // The first pass decodes only the bounds, so no pixels are allocated.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeStream(`in`, null, options)
        `in`.close()

        var i = 0
        while (true) {
            // Finds the smallest i for which both sides, halved i times, are at most 1500. For
            // example, 4000x3000 needs i = 2 (1000x750), so inSampleSize becomes 4. A failed
            // bounds decode leaves the sizes at -1, which already pass at i = 0.
            if (options.outWidth shr i <= 1500 && options.outHeight shr i <= 1500) {
                break
            }
            i += 1
        }
        val in2 = BufferedInputStream(
                FileInputStream(File(path)))
        options.inSampleSize = 2.0.pow(i.toDouble()).toInt()
        options.inJustDecodeBounds = false
        try {
            // An OutOfMemoryError is absorbed, and null is returned after a garbage collection is
            // requested.
            bitmap = BitmapFactory.decodeStream(in2, null, options)
        } catch (error: OutOfMemoryError) {
            System.gc()
            System.runFinalization()
        } finally {
            in2.close()
        }

        return bitmap
    }
}
