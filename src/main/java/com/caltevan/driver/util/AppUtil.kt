/*
 * Gathers app-wide helpers that read this package's manifest meta-data, version, screen size,
 * network, GPS and process state, and that start dial, file-open and main-screen intents. The map
 * key, app name and channel getters share one cached applicationInfo: the first of them to run
 * loads it with GET_META_DATA from the passed context, and later calls reuse it without another
 * lookup. getMetaData skips that cache and queries the package manager through the application
 * instance on every call. A NameNotFoundException is caught and printed, and the method returns
 * its default value.
 */
package com.caltevan.driver.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.WindowManager

import androidx.core.content.FileProvider

import com.caltevan.driver.MyApplication
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.Constant
import com.caltevan.driver.main.home.MainActivity
import com.caltevan.driver.util.Log.LogF
import com.caltevan.lib.util.TextUtil

import java.io.File

/**
 * The lint suppression covers the whole object; its only field is applicationInfo, which holds no
 * Context.
 */
@SuppressLint("StaticFieldLeak")
/**
 * app 应用相关信息
 */
object AppUtil {

    /**
     * Filled lazily by whichever getter runs first and never refreshed; because it is public and
     * mutable, setting it to null makes the next getter load it again.
     */
    var applicationInfo: ApplicationInfo? = null

    /**
     * Reads the map SDK key from the meta-data entry named below; the result is "" when the
     * meta-data or the entry is missing, or when the package lookup fails, and it is always passed
     * to LogF.e.
     */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun getMapKey(context: Context): String{
        var mapKey = ""
        try {
            if (applicationInfo == null) {
                //获取应用启动的信息
                val manage = context.packageManager
                applicationInfo = manage.getApplicationInfo(context.packageName,PackageManager.GET_META_DATA)
            }
            val metaData : Bundle?= applicationInfo?.metaData
            if (metaData != null){
                mapKey = metaData.getString("com.amap.api.v2.apikey") ?: ""
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        LogF.e("channel_data_getMapKey", mapKey)
        return mapKey
    }

    /**
     * 获取腾讯地图key
     */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun getTMapKey(context: Context):String{
        var mapKey = ""
        try {
            // Same cached lookup as getMapKey with only the meta-data key changed; both getters
            // log under the same tag, so their output can't be told apart by tag.
            if (applicationInfo == null) {
                //获取应用启动的信息
                val manage = context.packageManager
                applicationInfo = manage.getApplicationInfo(context.packageName,PackageManager.GET_META_DATA)
            }
            val metaData = applicationInfo?.metaData
            if (metaData != null) {
                mapKey = metaData.getString("TencentMapSDK") ?: ""
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        LogF.e("channel_data_getMapKey", mapKey)
        return mapKey
    }


    /**
     * 获取屏幕宽度
     */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun getWidth(context: Context):Int{

        // Returns the width in raw pixels from the window manager of the given context, unlike
        // getScreenWidthDp.
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(outMetrics)
        return outMetrics.widthPixels
    }

    /**
     * 检测支付宝是否安装
     */
    internal fun checkAliPayInstalled(context: Context): Boolean {
        val uri = Uri.parse("alipays://platformapi/startApp")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // resolveActivity returns null when no installed activity handles a VIEW intent for this
        // URI, so the result says whether any handler exists, not which app it is.
        val componentName = intent.resolveActivity(context.packageManager)
        return componentName != null
    }

    fun checkNetworkState(activity: Context?): Boolean {
        var flag = false
        if (activity != null) {
            val manager = activity
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // The result is false for a null context or no active network, and otherwise the
            // active network's isAvailable flag.
            val networkinfo = manager.activeNetworkInfo
            if (networkinfo != null)  return networkinfo.isAvailable
        }
        return flag
    }

    fun doCall(context: Context, phone: String?) {
        if (phone == null) {
            return
        }
        // ACTION_DIAL opens the dialer with the number filled in and places no call. NEW_TASK
        // allows a non-activity context. A null phone returns early, but an empty one still opens
        // the dialer with "tel:".
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * Uses the shared cache and returns "" when the package lookup fails.
     */
    fun getAppName(context: Context): String {
        var appName = ""
        try {
            if (applicationInfo == null) {
                //获取应用启动的信息
                val manage = context.packageManager
                applicationInfo = manage.getApplicationInfo(context.packageName,PackageManager.GET_META_DATA)
            }
            applicationInfo?.let {
                // loadLabel resolves a label given as a string resource as well as a literal one.
                appName = it.loadLabel(context.packageManager).toString()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        LogF.e("channel_data_getAppName", appName)
        return appName
    }

    fun getApplicationInfo(context: Context,packageName:String):ApplicationInfo?{
        // Looks up any installed package without flags and without touching the cache; an empty
        // name, as TextUtil.isEmptyString judges it, or an unknown package gives null.
        if (TextUtil.isEmptyString(packageName)){
            return null
        }
        val packageManager: PackageManager = context.packageManager
        return try {
            packageManager.getApplicationInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }

    }

    fun getChannelName(context: Context): String {
        var channel = "android"
        try {
            if (applicationInfo == null) {
                //获取应用启动的信息
                val manage = context.packageManager
                applicationInfo = manage.getApplicationInfo(context.packageName,PackageManager.GET_META_DATA)
            }
            applicationInfo?.let {
                var thisChannel = it.metaData?.getString("channel")
                // A missing channel entry and the Code.CHANNEL_DYCX value both become "android",
                // the same value a failed lookup leaves; any other value, such as "x", is returned
                // as read.
                if (thisChannel == null || thisChannel == Code.CHANNEL_DYCX) {
                    thisChannel = "android"
                }
                channel = thisChannel
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        LogF.e("channel_data_getChannelName", channel)
        return channel
    }

    /**
     * Reads any meta-data entry by key through the application instance's context and skips the
     * cached applicationInfo. The result is "" when the context or package manager is null or the
     * lookup fails, and null when the entry is absent.
     */
    fun getMetaData(metaData:String?): String?{
        var value: String? = ""
        if (MyApplication.getInstance().applicationContext == null) return ""
        if (MyApplication.getInstance().applicationContext.packageManager == null) return ""
        try {
            val appInfo = MyApplication.getInstance().applicationContext.packageManager.getApplicationInfo(
                MyApplication.getInstance().applicationContext.packageName, PackageManager.GET_META_DATA
            )
            value = appInfo.metaData.getString(metaData)
        } catch (e: PackageManager.NameNotFoundException) { e.printStackTrace()
        }
        return value
    }



    fun getProcessName(context: Context): String?{
        val pid = android.os.Process.myPid()
        var processName: String? = null
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Returns the name of the running process whose pid matches this one, or null when none
        // matches.
        for (process in manager.runningAppProcesses) {
            try {
                if (process.pid == pid) {
                    processName = process.processName
                }
            } catch (e: Exception) {
            }

        }
        return processName
    }

    /**
     * Takes the size from the activity's own window manager, in pixels; getScreenWidth below works
     * the same way.
     */
    fun getScreenHeight(activity: Activity): Int{
        val outMetrics = DisplayMetrics()
        val windowManager = activity.windowManager
        windowManager.defaultDisplay.getMetrics(outMetrics)
        return outMetrics.heightPixels
    }

    fun getScreenWidth(activity: Activity): Int{
        val outMetrics = DisplayMetrics()
        val windowManager= activity.windowManager
        windowManager.defaultDisplay.getMetrics(outMetrics)
        return outMetrics.widthPixels
    }

    fun getScreenWidthDp(activity: Activity): Int{

        val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(outMetrics)
        // Divides pixels by density and truncates, e.g. 1080 px at density 2.75 gives 392.7,
        // returned as 392.
        return (outMetrics.widthPixels / outMetrics.density).toInt()
    }



    fun getVersionCode(context: Context): Int {
        var versionCode = 0
        val packageManager = context.packageManager
        try {
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            // Returns 0 when this package can't be found.
            versionCode = packageInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionCode
    }

    fun getVersionName(context: Context?): String {
        var versionName = ""
        if (context != null) {
            val packageManager = context.packageManager//获取packagemanager
            try {
                val packInfo = packageManager.getPackageInfo(context.packageName, 0)//获取packageinfo
                // Returns "" for a null context or a failed lookup.
                versionName = packInfo.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }
        return versionName
    }

    fun isAppInstalled(context: Context, packageName: String): Boolean {
        return try {
            // An unknown package throws NameNotFoundException, so false comes from the catch, and
            // a found package gives true.
            val info = context.packageManager.getPackageInfo(packageName, 0)
            info != null
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 判断app是否在前台
     */
    fun isAppProcess(context: Context): Boolean{
        // From API 28 this compares this process's own name with the name listed for its pid,
        // and checks its own foreground importance. Older versions check foreground importance via
        // isTopActivity.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = Application.getProcessName()
            val myInfo = ActivityManager.RunningAppProcessInfo()
            // getMyMemoryState fills myInfo with this process's own importance.
            ActivityManager.getMyMemoryState(myInfo)
            // The name match ignores case, and a null from getProcessName makes it fail; both the
            // match and IMPORTANCE_FOREGROUND must hold.
            null != processName && processName.equals(getProcessName(context), true) &&
                myInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        } else {
            AppUtil.isTopActivity(context)
        }
    }

    fun isGPSOpened(context: Context?):Boolean{
        if (context == null) return false
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Checks only the GPS provider, so network-based location being on still gives false.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }


    /**
     * 前台应用是否是自己
     */
    fun isTopActivity(context: Context):Boolean{
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appProcessList = activityManager.runningAppProcesses
        // Only the first process named exactly like the package is checked, and its importance
        // decides the result; processes of the app with a suffixed name don't match, and with no
        // match the result is false.
        for (processInfo in appProcessList){
            if(processInfo.processName == context.packageName){
                return processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            }
        }
        return false
    }

    fun openFile(context: Context, file: File){
        if (!file.exists()) return
        val intent = Intent(Intent.ACTION_VIEW)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//7.0以上版本做不同适配
            val fileUri = FileProvider.getUriForFile(context, Constant.FILE_PROVIDER, file)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK//声明intent启动方式
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)//临时访问权限
            // The MIME type is fixed to an APK package archive whatever the file's extension, so
            // handlers for that type receive it.
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive")
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setDataAndType(Uri.parse("file://" + file.toString()), "application/vnd.android.package-archive")
        }
        context.startActivity(intent)
    }

    fun popupToMain(context: Context) {
        // With CLEAR_TOP, if MainActivity is already in the task, the activities above it are
        // finished and it comes to the front; NEW_TASK allows starting from a non-activity
        // context.
        val intent = Intent(context, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
    }

}
