/*
 * Holds the string constants the app shares: server result codes, broadcast action names, local
 * cache keys, configuration dictionary keys, channel names, protocol types, and third-party map
 * package and display names. Only success() has logic: it compares a result code with SUCCESS.
 */
package com.caltevan.driver.data

/**
 * describe : 返回码、广播、缓存键等常量
 */
object Code {

    /*********************** 接口返回码 ***********************/
    /** 请求成功 */
    const val SUCCESS = "0000"
    /** 中台请求成功 */
    const val CODE_SUCCESS = "0000"
    /** 中台请求成功（评价） */
    const val MIDDLE_SUCCESS = "0000"
    /** 售票平台请求成功 */
    const val SALE_SUCCESS = "0000"
    /** 账号在其他设备登录，被迫下线 */
    const val LOGIN_OUT = "E0001"
    /** token 错误或已过期，请重新登录 */
    const val TOKEN_OUT = "E0002"
    /** 订单发生变化 */
    const val ONLINE_CHANGE = "E0003"
    /** 有未完成订单，不能收车 */
    const val ONLINE_ORDER = "E0004"
    /** 有未完成的班次 */
    const val HAVE_SHIFT = "E0005"
    /** 班次已失效 */
    const val SHIFT_INVALID = "E0006"

    /**
     * 请求是否成功
     */
    fun success(code: String?): Boolean {
        // The comparison starts from the constant, so a null code gives false. Example: "0000"
        // gives true and "E0002" gives false. CODE_SUCCESS, MIDDLE_SUCCESS and SALE_SUCCESS have
        // the same value, so codes equal to them also pass.
        return SUCCESS == code
    }

    /*********************** 广播 ***********************/
    const val HEARTBEAT_SERVICE = "com.caltevan.driver.heartbeat.service"
    const val HEARTBEAT_RECEIVE = "com.caltevan.driver.heartbeat.receive"
    /**
     * ReLoginReceiver listens for this action and reads an optional "code" extra with it.
     */
    const val RELOGIN_RECEIVE = "com.caltevan.driver.relogin.receive"
    /**
     * NotifyBroadcast sends this action on a tap while an activity is alive, and PushReceiver
     * consumes it. Both keep the text under "Msg".
     */
    const val UPUSH_MESSAGE = "com.caltevan.driver.upush.message"
    const val TIME_RECEIVE = "com.caltevan.driver.time.receive"
    const val WORK_RECEIVE = "com.caltevan.driver.work.receive"
    const val STATIS_RECEIVE = "com.caltevan.driver.statis.receive"
    const val CAR_INFO_RECEIVE = "com.caltevan.driver.car.info.receive"
    const val DRIVING_UPLOAD_RECEIVE = "com.caltevan.driver.driving.upload.receive"

    /*********************** 本地缓存 ***********************/
    const val SAVE_MAP = "save_map"
    const val SAVE_TOKEN = "save_token"
    const val CONFIG_FRONT = "config_front"

    /*********************** 配置字典 ***********************/
    const val MAP_MODE = "MAP_MODE"
    const val HEART_BEAT = "HEART_BEAT"
    const val CLOUD_REPORTING_PERIOD = "CLOUD_REPORTING_PERIOD"
    const val FALCON_COLLECTION_CYCLE = "FALCON_COLLECTION_CYCLE"
    const val FALCON_REPORTING_CYCLE = "FALCON_REPORTING_CYCLE"
    const val PUSH_SCREEN_TIME = "PUSH_SCREEN_TIME"

    /*********************** 渠道 ***********************/
    const val CHANNEL_DYCX = "dycx"
    const val CHANNEL_NYCX = "nycx"
    const val CHANNEL_WFCX = "wfcx"
    const val CHANNEL_YNWS = "ynws"

    /*********************** 协议 ***********************/
    const val PROTOCOL_PRIVACY = "PRIVACY"
    const val PROTOCOL_SERVICE = "SERVICE"
    /**
     * Has the same value as PROTOCOL_PRIVACY, so either name selects the privacy protocol.
     */
    const val SECRET_PROTOCAL = "PRIVACY"
    const val PROTOCOL_TYPE_COMMON = "COMMON"

    /*********************** 第三方地图 ***********************/
    const val MAP_GAODE = "com.autonavi.minimap"
    const val MAP_BAIDU = "com.baidu.BaiduMap"
    const val MAP_TENCENT = "com.tencent.map"
    const val MAP_NAME_GAODE = "高德地图"
    const val MAP_NAME_BAIDU = "百度地图"
    const val MAP_NAME_TENCENT = "腾讯地图"
}
