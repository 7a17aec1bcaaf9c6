/*
 * Answers whether the app may start screens from the background, show over the lock screen and
 * start itself, and opens the screens where the user can grant these. The can… checks call an
 * int-op form of AppOpsManager.checkOpNoThrow by reflection. The two status getters instead query
 * one permission-provider table per permission. Both kinds of check read any failure as allowed.
 * The two opening methods try a manufacturer's own settings activity first and fall back to the
 * system app-details page when that activity can't be started.
 */
package com.caltevan.driver.util

import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.provider.Settings

/**
 * 各厂商系统的后台弹出界面、锁屏显示、自启动权限
 */
object PermissionUtils {

    /** 小米：后台弹出界面 */
    private const val OP_MIUI_BACKGROUND_START = 10021
    /** 小米：锁屏显示 */
    private const val OP_MIUI_SHOW_WHEN_LOCKED = 10020
    /** 小米：自启动 */
    private const val OP_MIUI_AUTO_START = 10008

    private const val VIVO_PERMISSION_URI = "content://com.vivo.permissionmanager.provider.permission/"

    /**
     * 是否允许后台弹出界面
     */
    fun canBackgroundStart(context: Context): Boolean = checkOp(context, OP_MIUI_BACKGROUND_START)

    /**
     * 是否允许锁屏显示
     */
    fun canShowWhenLocked(context: Context): Boolean = checkOp(context, OP_MIUI_SHOW_WHEN_LOCKED)

    /**
     * 是否允许自启动
     */
    fun canAutoStart(context: Context): Boolean = checkOp(context, OP_MIUI_AUTO_START)

    /**
     * vivo 后台弹出界面权限状态，0 为允许
     */
    fun getvivoBgStartActivityPermissionStatus(context: Context): Int =
            queryVivoState(context, "start_bg_activity")

    /**
     * vivo 锁屏显示权限状态，0 为允许
     */
    fun getVivoLockStatus(context: Context): Int =
            queryVivoState(context, "control_locked_screen_action")

    /**
     * 打开小米的应用权限设置，失败时打开应用详情
     */
    fun gotoMiuiPermission(context: Context) {
        val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
        intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity")
        intent.putExtra("extra_pkgname", context.packageName)
        // The explicit class makes startActivity throw where that security app is missing, so
        // start returns false and the app-details page opens instead.
        if (!start(context, intent)) {
            start(context, appDetails(context))
        }
    }

    /**
     * 打开自启动设置，失败时打开应用详情
     */
    fun startToAutoStartSetting(context: Context) {
        // Lower-cased so the match ignores how the build spells the maker. Any other maker gets
        // null and goes straight to app details.
        val component = when (Build.MANUFACTURER.lowercase()) {
            "xiaomi" -> ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")
            "huawei", "honor" -> ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity")
            "oppo" -> ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity")
            "vivo" -> ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity")
            "meizu" -> ComponentName("com.meizu.safe", "com.meizu.safe.permission.SmartBGActivity")
            else -> null
        }
        if (component == null || !start(context, Intent().setComponent(component))) {
            start(context, appDetails(context))
        }
    }

    /**
     * 通过 AppOpsManager 查询厂商扩展的权限，系统不支持时视为允许
     */
    private fun checkOp(context: Context, op: Int): Boolean {
        return try {
            val manager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            // Where this signature doesn't exist, getMethod throws and the catch answers true.
            val method = AppOpsManager::class.java.getMethod("checkOpNoThrow",
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java)
            // Outside an incoming binder call, getCallingUid returns this process's own uid. Any
            // mode other than MODE_ALLOWED, such as MODE_IGNORED, gives false.
            val result = method.invoke(manager, op, Binder.getCallingUid(), context.packageName) as Int
            result == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            true
        }
    }

    /**
     * 查询 vivo 权限管理中本应用的状态，查不到时视为允许
     */
    private fun queryVivoState(context: Context, table: String): Int {
        return try {
            // Rows are filtered by package name. A null cursor, no matching row, a missing
            // currentstate column (getColumnIndexOrThrow throws) or any other exception all give
            // 0.
            context.contentResolver.query(Uri.parse(VIVO_PERMISSION_URI + table), null,
                    "pkgname = ?", arrayOf(context.packageName), null)?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getInt(cursor.getColumnIndexOrThrow("currentstate")) else 0
            } ?: 0
        } catch (e: Exception) {
            0
        }
    }

    private fun appDetails(context: Context): Intent {
        return Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
    }

    private fun start(context: Context, intent: Intent): Boolean {
        return try {
            // This modifies the intent that was passed in. NEW_TASK lets a non-Activity context,
            // such as the application, start the screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    }
}
