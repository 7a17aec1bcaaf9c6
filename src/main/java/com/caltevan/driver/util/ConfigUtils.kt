/*
 * Stores app settings and session values as named preferences through SPUtils, with every call
 * using the file name app.hailing and private mode. Each conf method writes one key and the
 * matching get method reads it back, so both must keep the same key string. Unset strings read as
 * an empty string. Unset booleans read as false, except push status, which reads as true.
 */
package com.caltevan.driver.util

import android.content.Context

class ConfigUtils private constructor() {
    companion object {
        /**
         * MODE_PRIVATE keeps the preference file readable only by this app.
         */
        private const val DEF_MODE = Context.MODE_PRIVATE

        /**
         * The value given, whatever its parameter name, is saved under app.feature.version.
         */
        fun confAppFeatureVersion(context: Context, mDeviceId: String?) {
            SPUtils.putString(context, DEF_MODE, "app.hailing", "app.feature.version", mDeviceId)
        }

        fun getAppFeatureVersion(context: Context): String? {
            return SPUtils.getString(context, DEF_MODE, "app.hailing", "app.feature.version", "")
        }

        fun confAppDeviceId(context: Context, mDeviceId: String?) {
            SPUtils.putString(context, DEF_MODE, "app.hailing", "app.deviceId", mDeviceId)
        }

        fun getAppDeviceId(context: Context): String? {
            return SPUtils.getString(context, DEF_MODE, "app.hailing", "app.deviceId", "")
        }

        fun confAppProtocolStatus(context: Context, status: Boolean) {
            SPUtils.putBoolean(context, DEF_MODE, "app.hailing", "app.protocolStatus", status)
        }

        fun getAppProtocolStatus(context: Context): Boolean {
            return SPUtils.getBoolean(context, DEF_MODE, "app.hailing", "app.protocolStatus", false)
        }

        fun confAppPermissionStatus(context: Context, status: Boolean) {
            SPUtils.putBoolean(context, DEF_MODE, "app.hailing", "app.permissionStatus", status)
        }

        fun getAppPermissionStatus(context: Context): Boolean {
            return SPUtils.getBoolean(context, DEF_MODE, "app.hailing", "app.permissionStatus", false)
        }

        fun confAppPushStatus(context: Context,status: Boolean){
            SPUtils.putBoolean(context, DEF_MODE,"app.hailing", "app.pushStatus", status)
        }

        fun getAppPushStatus(context: Context): Boolean{
            // Push counts as enabled until confAppPushStatus stores false.
            return SPUtils.getBoolean(context, DEF_MODE,"app.hailing", "app.pushStatus", true)
        }

        fun confAccount(context: Context, account: String?) {
            SPUtils.putString(context, DEF_MODE, "app.hailing", "user.account", account)
        }

        fun getAccount(context: Context): String? {
            return SPUtils.getString(context, DEF_MODE, "app.hailing", "user.account", "")
        }

        /**
         * Account and token share the user. key prefix. An empty string from getToken means no
         * token was stored, or an empty one was.
         */
        fun confToken(context: Context, token: String?) {
            SPUtils.putString(context, DEF_MODE,"app.hailing", "user.token", token)
        }

        fun getToken(context: Context): String?{
            return SPUtils.getString(context, DEF_MODE,"app.hailing", "user.token", "")
        }

        /**
         * order.doing holds a single order number, and each call replaces the one before.
         */
        fun confDoingOrder(context: Context, orderNo: String?){
            SPUtils.putString(context, DEF_MODE, "app.hailing", "order.doing", orderNo)
        }

        fun getDoingOrder(context: Context): String?{
            return SPUtils.getString(context, DEF_MODE, "app.hailing", "order.doing", "")
        }

        /**
         * app.lastSaleLineCode keeps only the most recently stored code, and reads as an empty
         * string until one is saved.
         */
        fun confLastSaleLineCode(context: Context, saleLineCode: String?){
            SPUtils.putString(context, DEF_MODE, "app.hailing", "app.lastSaleLineCode", saleLineCode)
        }

        fun getLastSaleLineCode(context: Context): String?{
            return SPUtils.getString(context, DEF_MODE, "app.hailing", "app.lastSaleLineCode", "")
        }
    }

}
