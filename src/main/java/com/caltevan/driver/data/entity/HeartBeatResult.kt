package com.caltevan.driver.data.entity

import com.caltevan.driver.data.enmus.BooleanType

import java.io.Serializable
import java.util.ArrayList

/**
 *   心跳返回的消息内容
 */
class HeartBeatResult : Serializable {

    var heartbeat: HeartBeat? = null //心跳内容

    var hailingWorkState: String? = null //司机作业状态：1 设置停靠点(保留), 2 上班上线, 3调度派单, 4 停靠, 5下班下线

    var hailingVehicleQrcodeUrl: String? = null //专车码链接

    var noticeOrder: NetOrderResult? = null //可接单的网约单

    var doingOrder: NetOrderResult? = null //进行中的单子

    var designateStatisticsInfo: StatisticsInfo? = null //实时的订单数量，金额统计

    var cumulativeDuration: String? = null  //累计时间

    /**
     * Nullable but starts at 0, so an unset value reads as 0 rather than null.
     */
    var hasHailingQrOrder: Int? = 0  //见 HasHailingQrOrderType 字段

    /**
     * 服务器时间 字段
     */
    var serviceTime: String = ""

    /**
     * 是否开启日志
     */
    var openLog = BooleanType.FALSE

    /**
     * 统计信息
     */
    inner class StatisticsInfo : Serializable {
        var dailyOrderCnt: Long = 0 //总单数

        var dailyAmountCnt: String? = null         // 总费用
    }

    /**
     * 心跳字段 内部类
     */
    inner class HeartBeat : Serializable {

        var driverNo: String = ""  //司机id

        /**
         * Reading msg before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var msg: ArrayList<MsgInfo>

        var hailingOrder: String = ""

        var hasQrOrder: String = ""
    }

    /**
     * As an inner class, each MsgInfo holds a reference to its HeartBeatResult, so serializing a
     * MsgInfo also serializes that outer object.
     */
    inner class MsgInfo : Serializable {
        val msgType: String = ""  //消息类型

        var msgContent: String = ""  //消息内容

        val msgLink: String = ""  //消息链接

    }
}
