/*
 * Holds the app's timing, map reporting and storage key constants. The private constructor means
 * they can only be reached through the companion.
 */
package com.caltevan.driver.config

/**
 * Describe: 基础数据配置
 */
class AppConfig private constructor() {
    companion object {
        /**
         * 轮询订单时间间隔 ms
         */
        const val DEF_HEARTBEAT_INTERVAL = 1 * 1000L

        /**
         * 前台状态时站位订单抢单状态最大等待时间
         */
        const val DEF_GRAB_TIME = 5 * 60 * 1000L

        /**
         * 默认验证码等待时间 60s
         */
        const val DEF_CODE_RETRY_TIME = 60 * 1000L

        /**
         * 地图错峰上报更新时间间隔  ms
         */
        const val DEF_MAP_UPDATE_INTERVAL = 5 * 1000

        /**
         * 地图错峰上报半径 m
         */
        const val DEF_MAP_DISPATCH_RADIUS = 10 * 1000

        /**
         * 地图错峰上报虚拟订单数量
         */
        const val DEF_MAP_DISPATCH_STATUS = 3

        /**
         * 地图错峰上报区间 s 一天时间内
         */
        const val DEF_MAP_DISPATCH_DELTA = 24 * 60 * 60

        /**
         * 地图错峰上报订单数量
         */
        const val DEF_MAP_RECENT_COUNT = 5

        /**
         * These are plain string names, so values stored under one name are only found again under
         * exactly the same string.
         */
        const val SP_NAME_APP = "app.hailing"
        const val SP_KEY_USER_TOKEN = "user.token"
        const val SP_KEY_USER_ACCOUNT = "user.account"
        const val SP_KEY_ORDER_DOING = "order.doing"
    }
}
