/*
 * Holds one order as received from the network, as mutable properties that Java serialization and
 * Cloneable copying carry over, plus helpers that read those properties. The companion functions
 * compare two snapshots of the same order to decide whether its destination changed. They check
 * bizNo and orderNo first, then, for help-old orders changed by the driver, the confirm state and
 * update time, and otherwise the destination text against the change counter. The instance getters
 * work out the grab time left from noticeExpireTime, the business category from bizNo, and whether
 * any amount line is a positive price-up. Flags use BooleanType rather than Boolean, and text
 * fields default to empty strings while the rest default to null or 0.
 */
package com.caltevan.driver.data.entity

import com.caltevan.driver.data.enmus.BooleanType
import com.caltevan.driver.data.enmus.NoticeType
import com.caltevan.driver.data.enmus.OrderState
import com.caltevan.driver.data.enmus.OrderType
import com.caltevan.driver.data.enmus.ServiceState
import com.caltevan.driver.util.DTextUtil
import com.caltevan.driver.util.DateUtil
import java.io.Serializable

/**
 * clone relies on Object.clone, so the copy is shallow and shares amountList and the other object
 * references with the original.
 */
class NetOrderResult : Serializable, Cloneable {
    companion object {
        //online:在线调度
        //telephony:电召
        const val ORDER_TYPE_ONLINE = "online"
        const val ORDER_TYPE_TEL = "telephony"
        /**
         * orderType is compared against this value by isLoveOrder and isOrderDSTChanged to single
         * out help-old orders.
         */
        const val ORDER_TYPE_HELP_OLD = "online_helpold"//助老

        //wait_choice 待选择
        //wait_confirm 待确认
        //confirmed 已确认
        //refused 已拒绝
        //not_required 无需确认
        const val ADD_STATE_WAIT_CHOICE = "wait_choice"
        const val ADD_STATE_WAIT_CONFIRM = "wait_confirm"
        const val ADD_STATE_CONFIRMED = "confirmed"
        const val ADD_STATE_REFUSED = "refused"
        /**
         * Its constant name and its string value differ, so callers match on the value
         * "not_required".
         */
        const val ADD_STATE_NORMAL = "not_required"

        //driver 司机
        //user  乘客
        const val ADD_CHANGED_TYPE_DRIVER = "driver"
        const val ADD_CHANGED_TYPE_USER = "user"
        //许乘模式：online：联机 offline：脱机
        const val CARPOOL_MODE_ONLINE_QR = "online_qr" //在线扫码码许乘模式
        const val CARPOOL_MODE_OFFLINE = "offline"  //脱机许乘模式

        //自动调度
        const val DISPATCH_WAY_AUTO = "auto"
        //抢单调度
        const val DISPATCH_WAY_ROB = "rob"
        //预调度
        const val DISPATCH_WAY_PRE = "predispatch"

        const val OFFLINE = "offline"
        const val ONLINE = "online"

        /**
         * A null item gives null == "online_helpold", which is false, so null never counts as a
         * help-old order.
         */
        fun isLoveOrder(item: NetOrderResult?): Boolean {
            return item?.orderType == ORDER_TYPE_HELP_OLD
        }

        /**
         * 是否需要选择终点
         */
        fun isNeedChoiceToAddress(item: NetOrderResult?): Boolean {
            // Only wait_choice and refused need a new destination choice; wait_confirm, confirmed,
            // not_required, null state and a null item all return false.
            return item?.toAddressConfirmState == ADD_STATE_WAIT_CHOICE
                    || item?.toAddressConfirmState == ADD_STATE_REFUSED
        }

        /**
         * 判断订单终点是否已经变更
         */
        fun isOrderDSTChanged(source: NetOrderResult?, target: NetOrderResult?): Boolean {
            // A missing snapshot on either side is treated as no change.
            if (source == null || target == null) return false
            // Different bizNo or orderNo means these are two different orders, not two versions of
            // one, so no change is reported.
            if (source.bizNo != target.bizNo || source.orderNo != target.orderNo) return false
            //只针对助老订单
            if (target.orderType == ORDER_TYPE_HELP_OLD) {
                //只有改变类型为司机时按确认状态和修改时间判断
                if (target.toAddressChangeType == ADD_CHANGED_TYPE_DRIVER) {
                    //如果终点确认状态已经改变直接刷新数据
                    if (source.toAddressConfirmState != target.toAddressConfirmState) {
                        // For example, source wait_confirm and target confirmed returns true at
                        // once. Otherwise the result is whether target's toAddressUpdateTime
                        // parses later than source's, with missing times passed to
                        // DateUtil.getDateTime as empty strings.
                        return true
                    }

                    //如果最近终点修改时间大于上一次数据直接刷新数据
                    return DateUtil.getDateTime(target.toAddressUpdateTime ?: "") > DateUtil.getDateTime(
                        source.toAddressUpdateTime ?: ""
                    )
                }
            }
            // This is reached for orders that are not help-old, or help-old ones whose change type
            // is not driver. A new address counts only if the change count grew: source "1",
            // target "2" gives true, while "2" and "2" gives false.
            if (source.toAddress != target.toAddress) {
                val currentChangeCount = DTextUtil.toInt(target.changeToAddressNum)
                val oldChangeCount = DTextUtil.toInt(source.changeToAddressNum)
                return currentChangeCount > oldChangeCount
            }
            // An unchanged address returns false whatever the counters say.
            return false
        }
    }

    /**
     * 费用信息
     */
    var amountList: List<OrderAmount>? = null

    /**
     * isAvailableGrabOrder, isDrivingOrder and isHailingOrder all classify the order by comparing
     * this value's biz with OrderType constants.
     */
    var bizNo: OrderType? = null

    var calcWay: String? = null

    var carpoolMode: String? = null

    var state: OrderState? = null
    //乘客当前终点修改的次数 默认0
    var changeToAddressNum: String? = null

    var chargeWay: String? = null

    var contactPhoneChecked: String? = null

    var dispatchWay: String? = null

    //计价编号 map_order_no
    var mapOrderNo: String? = null
    var noticeEffectiveTime: Long = 0

    //司机通知截止时间
    var noticeExpireTime: String? = null

    //通知类型
    var noticeType: NoticeType? = null

    //online_helpold:助老订单
    //online:正常业务订单
    var orderType: String? = null

    var passengerContactPhone: String? = null
    var passengerContactPhoneEnabled: String? = null

    //乘客联系电话使用时长
    var passengerContactPhoneExpireTime: String? = null

    //拼客人数
    var passengerNum: String? = null

    //接驾里程 单位米
    var pickUpMileage: Long = 0

    //接乘能力 字段说明：
    //接驾或预约:pre_trip_mileage：行驶里程限制
    //接驾或预约: pre_trip_use_time：行驶时间限制
    var preTripMileage: Long = 0
    var preTripUseTime: Long = 0

    //正常支付或已支付，实际价格 格式x.xx
    var realtimePrice: String? = null

    //退款总金额 整数，单位分
    var refundAmount: String? = null

    //非现金部分退款总金额 整数，单位分
    var refundDisAmount: String? = null

    //现金部分退款总金额 整数，单位分
    var refundRealAmount: String? = null

    //保留停靠点派单时间
    var reserveStopDispatchTime: Long = 0

    //服务提示
    var robTipsTime: String? = null

    //客服电话  验证使用
    var servicePhone: String? = null

    var serviceState: ServiceState? = null

    //订单提示
    var tipsTime: String? = null

    //终点地址方面的信息：助老订单使用

    //终点变更类型 取值：user（乘客）
    //                  driver（司机）
    var toAddressChangeType: String? = null

    //终点确认状态 默认值：not_required（不需要确认）
    //                           wait_choice（待选择）
    //                           wait_confirm（待确认）
    //                           confirmed（已确认）
    //                           refused（已拒绝）
    var toAddressConfirmState: String? = null

    //上次终点修改时间
    var toAddressUpdateTime: String? = null

    //单量限制 乘车拍照
    var tripDriverCheckImgNum: String? = null

    //行驶里程
    var tripMileage: Long = 0

    //行程时长
    var tripUseTime: Long = 0

    /**
     * The fields from here down default to "" instead of null, so reading them needs no null
     * check.
     */
    var actualDuration: String = ""

    //	实际行程里程数
    var actualMile: String = ""

    //预估金额.0.00
    var preAmount: String = ""

    //结算支付费用 单位分 整数
    var amount: String = ""

    //姓名
    var contactName: String = ""

    //联系电话
    var contactPhone: String = ""

    // 创建时间
    var createTime: String = ""


    var debtsNotifyNum: String = ""
    var deleted: String = ""

    //实际行程计划时间
    var depTime: String = ""

    //优惠金额 单位分
    var disAmount: String = ""
    //司机标识
    var driverNo: String = ""

    // 过期时间
    var expireTime: String = ""

    //接驾信息
    var fromAddress: String = ""
    var fromCityName: String = ""
    var fromCityNo: String = ""
    var fromLat: String = ""
    var fromLng: String = ""

    //消息推送地址
    var notifyUrl: String = ""

    //订单唯一标识
    var orderNo: String = ""
    var predictDuration: String = ""
    var predictMile: String = ""

    //供应商编号
    var providerNo: String = ""

    //二维码生成
    var qrcodeed: String = ""

    //实付金额 单位分
    var realAmount: String = ""

    //出行渠道号
    var sellChannelNo: String = ""

    //目的地信息
    var toAddress: String = ""
    var toCityName: String = ""
    var toCityNo: String = ""
    var toLat: String = ""
    var toLng: String = ""

    //更新时间
    var updateTime: String = ""

    //乘客标识
    var userNo: String = ""
    var vehicleNo: String = ""
    /**
     * Like the other BooleanType flags, this defaults to FALSE until the network data sets it.
     */
    var passengerPhoneOverTime: BooleanType = BooleanType.FALSE
    var passengerPhoneOverTimeLimit: String = "" //时间限制

    var fromPoiid: String = ""
    var fromPoiType: String = ""
    var toPoiid: String = ""
    var toPoiType: String = ""

    //退款金额
    var refundPrice: String = ""

    //退款时间
    var refundTime: String = ""

    //退款原因
    var refundReason: String = ""

    var pricefullRate: String = ""

    //支付成功时间
    var paySuccessTime: String = ""

    //备注
    var remark: String = ""

    //预约车：true
    //实时车：false
    var reserved: BooleanType = BooleanType.FALSE
    var waitRobed: BooleanType = BooleanType.FALSE
    var pickUpNoticed: BooleanType = BooleanType.FALSE

    //是否是预约订单
    var predicted: BooleanType = BooleanType.FALSE

    //行程轨迹
    @Deprecated(message = "AMap is not useful")
    var drivingTrackId: String = ""

    @Deprecated(message = "AMap is not useful")
    var pickTrackId: String = ""
    var carpooled: BooleanType = BooleanType.FALSE
    var receiveOrderNoticeEx: BooleanType = BooleanType.FALSE
    var debtsAutoed: BooleanType = BooleanType.FALSE
    var debtsEnabled: BooleanType = BooleanType.FALSE

    //当前抢单剩余时间
    val grabAvailableTime: Long
        get() = DateUtil.getDateTime(noticeExpireTime ?: "") - System.currentTimeMillis()

    //是否可以抢单且时长大于1s
    val isAvailableGrabOrder: Boolean
        get() = bizNo?.biz == OrderType.DRIVING.biz && grabAvailableTime > 1000

    //是否是顺风车订单
    val isDrivingOrder: Boolean
        /**
         * The JvmName keeps the property getter's JVM name from clashing with the isDrivingOrder()
         * function below, which has the same Kotlin-level name. A null bizNo compares null against
         * DRIVING.biz.
         */
        @JvmName("drivingOrder") get() = bizNo?.biz == OrderType.DRIVING.biz

    /**
     * This returns the property value, so call syntax and property syntax give the same answer.
     */
    fun isDrivingOrder(): Boolean = isDrivingOrder

    //是否是约车订单
    val isHailingOrder: Boolean
        /**
         * True when biz matches any one of CHARTER, QUICK or TAXI; DRIVING orders are not
         * included.
         */
        @JvmName("hailingOrder") get() = bizNo?.biz == OrderType.CHARTER.biz || bizNo?.biz == OrderType.QUICK.biz || bizNo?.biz == OrderType.TAXI.biz

    fun isHailingOrder(): Boolean = isHailingOrder

    /**
     * 有加价费用
     */
    val isPriceUp: Boolean get() {
        // A null amountList skips the loop and yields false.
        amountList?.forEach {
            if (it.amountType == "price_up"
                && DTextUtil.toDouble(
                    it.amount
                ) > 0
            ) {
                // Because forEach is inline, this return leaves the getter itself at the first
                // matching entry.
                return true
            }
        }
        return false
    }

    /**
     * 判断订单是否相同
     */
    fun same(target: NetOrderResult?): Boolean {
        // Only orderNo is compared, not bizNo. A null target yields null == orderNo, and since
        // orderNo is a non-null String this is false.
        return target?.orderNo == orderNo
    }

    public override fun clone(): NetOrderResult {
        // The cast is sound because super.clone returns an object of this runtime class.
        return super.clone() as NetOrderResult
    }
}
