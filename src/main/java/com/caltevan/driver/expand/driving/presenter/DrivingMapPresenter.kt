/*
 * Runs the trip steps of a driving map screen by sending order-number requests through
 * DrivingModule and turning each reply into a DrivingMapView callback. Each request builds a
 * string map and subscribes through addDisposable. On reply, it stops the view's loading state and
 * then reports success or failure. Two fields keep state between calls. getDriverConfig sets
 * isNeedCheckUpload, which reqPickup later reads to choose between fetching details and reporting
 * arrival. The detail fetches store the latest order. getDriverConfig therefore has to finish
 * before reqPickup for the upload check to take effect.
 */
package com.caltevan.driver.expand.driving.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.heart.HeartbeatService
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.DrivingConfigResult
import com.caltevan.driver.data.entity.NetOrderResult
import com.caltevan.driver.util.LogCode
import com.caltevan.lib.util.TextUtil

/**
 * Every call on mView is a safe call, so when mView is null a reply is received but nothing is
 * shown or reported.
 */
class DrivingMapPresenter(iView: DrivingMapView)
    : BaseMVPPresenter<DrivingMapPresenter.DrivingMapView, DrivingModule>(iView, DrivingModule()) {

    /**
     * 是否需要上传
     */
    var isNeedCheckUpload = false

    // 记录数据
    var order: NetOrderResult? = null

    /**
     * 获取订单详情后通知数量更新
     */
    fun getCountForInspect(orderNo: String?, type: Int) {
        mView?.loading()
        val param: HashMap<String, String> = HashMap()
        // A null order number is sent as an empty string rather than being left out of the map.
        param["orderNo"] = orderNo ?: ""
        addDisposable(mModule.detail(param,
            object : SingleCallBack<BaseResult<NetOrderResult>>() {
                override fun onError(e: Throwable) {
                    mView?.stopLoading()
                    mView?.onReqDepartError("0", LogCode.errorCode(e))
                }

                override fun onResult(entity: BaseResult<NetOrderResult>) {
                    mView?.stopLoading()
                    // Success needs both a success head code and a non-null body. A success code
                    // with a null body falls through to the toast branch.
                    if (Code.success(entity?.head?.code) && entity?.body != null) {
                        order = entity.body
                        // 成功
                        mView?.notifyCount(type)
                    } else {
                        // The message is passed to toast without the emptiness check that
                        // getDriverConfig applies.
                        mView?.toast(entity?.head?.errorMsg)
                    }
                }
            }))

    }

    /**
     * 获取司机配置
     */
    fun getDriverConfig(orderNo: String) {
        mView?.loading()
        val param: HashMap<String, String> = HashMap()
        param["orderNo"] = orderNo
        addDisposable(mModule.getDriverConf(param,
            object : SingleCallBack<BaseResult<List<DrivingConfigResult>>>() {
                override fun onError(e: Throwable) {
                    mView?.stopLoading()
                    // A transport failure is treated as no upload needed.
                    mView?.needPreUpload(false)
                }

                override fun onResult(entity: BaseResult<List<DrivingConfigResult>>) {
                    mView?.stopLoading()
                    val body = entity?.body
                    // Every branch below ends in exactly one needPreUpload call, so the view
                    // always gets a yes or no answer.
                    if (Code.success(entity?.head?.code) && body != null) {
                        // Key and value must both match exactly as strings, and the first match
                        // ends the scan. If no entry matches, the view is told that no upload is
                        // needed.
                        for (result in body!!) {
                            if (result.confKey == "tripDriverCheck" && result.confVal == "1") {
                                isNeedCheckUpload = true
                                mView?.needPreUpload(true)
                                return
                            }
                        }
                        mView?.needPreUpload(false)
                        return
                    }
                    // On a server failure, a toast appears only when a message is present, and
                    // false is then reported. For example, a failing head with an empty errorMsg
                    // gives no toast and just needPreUpload(false).
                    if (!TextUtil.isEmptyString(entity?.head?.errorMsg)) {
                        mView?.toast(entity?.head?.errorMsg)
                    }
                    mView?.needPreUpload(false)
                }
            }))
    }

    /**
     * 请求到达上车点
     */
    fun reqArrive(orderNo: String) {
        val param: HashMap<String, String> = HashMap()
        // The coordinates are read from the heartbeat service's current values when the map is
        // built. The server therefore gets the position at the moment of the call, not when the
        // reply arrives.
        param["driverLatitude"] = HeartbeatService.driverLatitude.toString()
        param["driverLongitude"] = HeartbeatService.driverLongitude.toString()
        param["orderNo"] = orderNo

        addDisposable(mModule.drivingArrive(param,
            object : SingleCallBack<BaseResult<Any>>() {
                override fun onError(e: Throwable) {
                    mView?.stopLoading()
                    // A transport failure reports code "0" together with a code derived from the
                    // exception. Server failures instead pass the head's own code and message.
                    mView?.onReqArriveError("0", LogCode.errorCode(e))
                }

                override fun onResult(entity: BaseResult<Any>) {
                    mView?.stopLoading()
                    if (Code.success(entity?.head?.code)) {
                        mView?.onReqArrive()
                    } else {
                        mView?.onReqArriveError(entity?.head?.code, entity?.head?.errorMsg)
                    }
                }
            }))
    }

    /**
     * 请求设为起点（上车）
     */
    fun reqPickup(orderNo: String) {
        val param: HashMap<String, String> = HashMap()
        param["driverLatitude"] = HeartbeatService.driverLatitude.toString()
        param["driverLongitude"] = HeartbeatService.driverLongitude.toString()
        param["orderNo"] = orderNo

        // Uses the same module call and the same error callback as reqArrive. Only the handling
        // after success differs.
        addDisposable(mModule.drivingArrive(param,
            object : SingleCallBack<BaseResult<Any>>() {
                override fun onError(e: Throwable) {
                    mView?.stopLoading()
                    mView?.onReqArriveError("0", LogCode.errorCode(e))
                }

                override fun onResult(entity: BaseResult<Any>) {
                    mView?.stopLoading()
                    if (Code.success(entity?.head?.code)) {
                        // With the upload check on, a successful pickup triggers reqDetail. The
                        // view then hears onReqDetail or onReqDetailError instead of onReqArrive.
                        if (isNeedCheckUpload) {
                            reqDetail(orderNo)
                        } else {
                            mView?.onReqArrive()
                        }
                    } else {
                        mView?.onReqArriveError(entity?.head?.code, entity?.head?.errorMsg)
                    }
                }
            }))
    }

    /**
     * 请求设为终点（下车）
     */
    fun reqReach(orderNo: String) {
        val param: HashMap<String, String> = HashMap()
        param["driverLatitude"] = HeartbeatService.driverLatitude.toString()
        param["driverLongitude"] = HeartbeatService.driverLongitude.toString()
        param["orderNo"] = orderNo

        // Same parameter shape as reqArrive, but it goes to the drop-off endpoint and reports
        // through the reach callbacks.
        addDisposable(mModule.drivingReach(param,
            object : SingleCallBack<BaseResult<Any>>() {
                override fun onError(e: Throwable) {
                    mView?.stopLoading()
                    mView?.onReqReachError("0", LogCode.errorCode(e))
                }

                override fun onResult(entity: BaseResult<Any>) {
                    mView?.stopLoading()
                    if (Code.success(entity?.head?.code)) {
                        mView?.onReqReach()
                    } else {
                        mView?.onReqReachError(entity?.head?.code, entity?.head?.errorMsg)
                    }
                }
            }))
    }

    /**
     * 请求设为出发
     */
    fun reqDepart(orderNo: String) {
        val param: HashMap<String, String> = HashMap()
        param["driverLatitude"] = HeartbeatService.driverLatitude.toString()
        param["driverLongitude"] = HeartbeatService.driverLongitude.toString()
        param["orderNo"] = orderNo

        // Departure uses the same coordinate snapshot and the same "0" transport-error convention
        // as the other trip steps.
        addDisposable(mModule.drivingDepart(param,
            object : SingleCallBack<BaseResult<Any>>() {
                override fun onError(e: Throwable) {
                    mView?.stopLoading()
                    mView?.onReqDepartError("0", LogCode.errorCode(e))
                }

                override fun onResult(entity: BaseResult<Any>) {
                    mView?.stopLoading()
                    if (Code.success(entity?.head?.code)) {
                        mView?.onReqDepart()
                    } else {
                        mView?.onReqDepartError(entity?.head?.code, entity?.head?.errorMsg)
                    }
                }
            }))
    }

    /**
     * 请求详情
     */
    fun reqDetail(orderNo: String?) {
        mView?.loading()
        val param: HashMap<String, String> = HashMap()
        // A null order number becomes an empty string, as in getCountForInspect.
        param["orderNo"] = orderNo ?: ""
        addDisposable(mModule.detail(param,
            object : SingleCallBack<BaseResult<NetOrderResult>>() {
                override fun onError(e: Throwable) {
                    mView?.stopLoading()
                    mView?.onReqDetailError("0", LogCode.errorCode(e))
                }

                override fun onResult(entity: BaseResult<NetOrderResult>) {
                    mView?.stopLoading()
                    if (Code.success(entity?.head?.code) && entity?.body != null) {
                        // order is set before onReqDetail fires, so the view can read the new
                        // details inside that callback.
                        order = entity.body
                        // 成功
                        mView?.onReqDetail()
                    } else {
                        mView?.onReqDetailError(entity?.head?.code, entity?.head?.errorMsg)
                    }
                }
            }))
    }

    /**
     * Every request method above ends in one of these callbacks. The error variants receive "0"
     * plus an exception-derived code for transport failures, and otherwise the server's head code
     * and message, either of which may be null.
     */
    interface DrivingMapView : BaseMVPView {

        /**
         * 获取详情成功
         */
        fun onReqDetail()

        /**
         * 错误
         */
        fun onReqDetailError(code: String?, error: String?)

        /**
         * 需要前往上传
         */
        fun needPreUpload(upload: Boolean)

        /**
         * 请求到达上车点
         */
        fun onReqArrive()

        /**
         * 请求到达上车点错误
         */
        fun onReqArriveError(code: String?, error: String?)

        /**
         * 请求出发
         */
        fun onReqDepart()

        /**
         * 请求出发错误
         */
        fun onReqDepartError(code: String?, error: String?)

        /**
         * 请求终点
         */
        fun onReqReach()

        /**
         * 请求到达终点错误
         */
        fun onReqReachError(code: String?, error: String?)

        /**
         * 通知数量更新
         */
        fun notifyCount(type: Int)
    }
}
