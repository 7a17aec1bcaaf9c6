/*
 * Keeps one shared object that starts and stops location track reporting for one order at a time.
 * initTrack must run first: it stores the context and error listener, reads the service and
 * terminal ids, and builds and configures the client. startTrack and stopTrack choose the order's
 * track id from its service state and send the request. The shared listener records the results in
 * two running flags and starts gathering once the service is up. It retries failed starts by
 * calling initTrack again, and reports through a toast and OnErrorListener once count reaches 2.
 */
package com.caltevan.driver.view.widget.map

import android.annotation.SuppressLint
import android.content.Context

import com.amap.api.track.AMapTrackClient
import com.amap.api.track.OnTrackLifecycleListener
import com.amap.api.track.TrackParam
import com.caltevan.driver.MyApplication
import com.caltevan.driver.data.enmus.ServiceState
import com.caltevan.driver.data.entity.NetOrderResult
import com.caltevan.driver.data.entity.dao.LoginInfo
import com.caltevan.driver.data.entity.dao.VehicleInfo
import com.caltevan.driver.util.Log.LogF
import com.caltevan.driver.util.TextUtil
import com.caltevan.driver.util.Toast

/**
 * 轨迹服务实现停走
 */
class TrackUtil {

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var mSingletonInstance: TrackUtil? = null
            private set

        /**
         * Synchronized, so concurrent first calls create only one instance; later calls return the
         * stored one.
         */
        @Synchronized
        fun getInstance(): TrackUtil {
            if (mSingletonInstance == null) {
                mSingletonInstance = TrackUtil()
            }

            return mSingletonInstance!!
        }
    }

    /**
     * Read only by the retry paths in the listener, and only when both this and vehicleDetail are
     * non-null; initTrack uses its own parameters and never assigns these fields.
     */
    var loginInfo: LoginInfo? = null//登录信息
    var vehicleDetail: VehicleInfo? = null//默认车辆

    var context: Context? = null
    var errorListener: OnErrorListener? = null

    var serviceId: Long = 0L
    var terminalId: Long = 0L
    /**
     * Copied from the last TrackParam built by startTrack and used only in the start log.
     */
    var trackId: Long = 0//作业id
    var aMapTrackClient: AMapTrackClient? = null

    var orderDetail: NetOrderResult? = null

    /**
     * Shared by both start callbacks. Failures at count 0 and 1 retry and raise it, so the third
     * failure shows the toast and calls errorListener instead of retrying.
     */
    var count = 0
    private var isServiceRunning = false//服务是否启动成功
    private var isGatherRunning = false//定位采集是否启动成功

    /**
     * 初始化轨迹服务
     */
    fun initTrack(context: Context, loginInfo: LoginInfo, vehicleDetail: VehicleInfo, errorListener: OnErrorListener?) {
        // Stored before the terminal check, so the listener is set even when initialisation stops
        // early.
        this.errorListener = errorListener
        if (TextUtil.isEmptyString(vehicleDetail.terminalId)) {//轨迹终端号为空，无法进行服务
            // Returning here leaves context and aMapTrackClient unchanged, so on a first call the
            // later ?. calls on the client do nothing.
            return
        }
        this.context = context
        serviceId = loginInfo.sid.toLong()
        // toLong throws NumberFormatException if the terminal id is not numeric.
        terminalId = vehicleDetail.terminalId!!.toLong()
        // Each call builds a new client, so a retry through initTrack replaces the client the
        // failed start was sent on.
        aMapTrackClient = AMapTrackClient(context.applicationContext)

        //设置周期打点时间
        val gatherInterval = MyApplication.getInstance().getFalconCollection().toInt()
        val packInterval = MyApplication.getInstance().getFalconReporting().toInt()

        aMapTrackClient?.setInterval(gatherInterval, packInterval)
        aMapTrackClient?.setCacheSize(20)
        aMapTrackClient?.setProtocolType(0)
        aMapTrackClient?.setLocationMode(1)
    }

    /**
     * 启动轨迹服务
     */
    fun startTrack(orderDetail: NetOrderResult) {
        // Stored even for states that start nothing, so the retry and restart paths reuse the most
        // recent order.
        this.orderDetail = orderDetail
        if (orderDetail.serviceState == ServiceState.DRIVING || orderDetail.serviceState == ServiceState.DISPATCHED) {
            val trackParam = TrackParam(serviceId, terminalId)

            if (orderDetail.serviceState == ServiceState.DRIVING) {
                if (TextUtil.isEmptyString(orderDetail.drivingTrackId)) {
                    // A missing id shows a toast, calls errorListener if one is set, and sends no
                    // start request.
                    Toast.showShortToast(context!!, "服务启动失败：drivingTrackId为空")
                    errorListener?.let {
                        errorListener?.error()
                    }
                    return
                }
                // Driving orders report on drivingTrackId and dispatched orders on pickTrackId.
                trackParam.trackId = orderDetail.drivingTrackId!!.toLong()
            } else if (orderDetail.serviceState == ServiceState.DISPATCHED) {
                if (TextUtil.isEmptyString(orderDetail.pickTrackId)) {
                    Toast.showShortToast(context!!, "服务启动失败：pickTrackId为空")
                    errorListener?.let {
                        errorListener?.error()
                    }
                    return
                }
                trackParam.trackId = orderDetail.pickTrackId!!.toLong()
            }
            trackId = trackParam.trackId

            LogF.e("trackLog start:", serviceId.toString() + "--" + terminalId + "--" + trackParam.trackId)
            // The result arrives in onStartTrackCallback; isServiceRunning stays false until then.
            aMapTrackClient?.startTrack(trackParam, onTrackLifecycleListener)
        }
    }

    /**
     * 停止轨迹服务
     */
    fun stopTrack(orderDetail: NetOrderResult) {
        // isRunning only becomes true in a start callback, so a stop before that does nothing.
        if (!isRunning)//都没有运行则并不需要停止
            return

        val trackParam = TrackParam(serviceId, terminalId)

        // Gathering is told to stop before the id checks, so an empty id returns with that stop
        // already requested and both flags still set.
        aMapTrackClient?.stopGather(onTrackLifecycleListener)

        // This condition is tested first, so an order that isOverState accepts stops on
        // pickTrackId even when its serviceState is DRIVING.
        if (orderDetail.serviceState == ServiceState.DISPATCHED || MyApplication.getInstance().isOverState(orderDetail.serviceState, orderDetail.state)) {
            if (TextUtil.isEmptyString(orderDetail.pickTrackId)) {
                Toast.showShortToast(context!!, "服务关闭失败：pickTrackId为空")
                return
            }
            trackParam.trackId = orderDetail.pickTrackId!!.toLong()
        } else if (orderDetail.serviceState == ServiceState.DRIVING) {
            if (TextUtil.isEmptyString(orderDetail.drivingTrackId)) {
                Toast.showShortToast(context!!, "服务关闭失败：drivingTrackId为空")
                return
            }
            trackParam.trackId = orderDetail.drivingTrackId!!.toLong()
        }


        LogF.e("trackLog stop:", serviceId.toString() + "--" + terminalId + "--" + trackParam.trackId)
        aMapTrackClient?.stopTrack(trackParam, onTrackLifecycleListener)
        // Flags are cleared here without waiting for the stop callbacks.
        isServiceRunning = false
        isGatherRunning = false
    }

    val isRunning: Boolean
        get() = isServiceRunning || isGatherRunning

    /**
     * 轨迹服务监听
     */
    var onTrackLifecycleListener: OnTrackLifecycleListener = object : OnTrackLifecycleListener {
        override fun onBindServiceCallback(status: Int, msg: String?) {
            LogF.d("trackLog", "绑定服务回调接口，$status$msg")
        }

        override fun onStartTrackCallback(status: Int, msg: String?) {
            // 2005, 2006 and 2007 all mark the service running and start gathering with this same
            // listener; any other status counts as a failure.
            if (status == 2005 || status == 2006) {
                LogF.d("trackLog", "轨迹上报服务服务启动成功，" + msg + "----当前：" + trackId)
                isServiceRunning = true
                aMapTrackClient?.startGather(this)
            } else if (status == 2007) {
                LogF.d("trackLog", "轨迹上报服务服务已经启动")//订单原来已经启动轨迹
                isServiceRunning = true
                aMapTrackClient?.startGather(this)
            } else {//启动失败，重新发起。
                // After two retries the failure goes to the user and to errorListener, and no
                // further retry is made.
                if (count >= 2) {
                    Toast.showShortToast(context!!, "轨迹上报服务服务启动异常：" + msg)
                    errorListener?.let {
                        errorListener?.error()
                    }
                } else {
                    // This rebuilds the client through initTrack and then calls startTrack again
                    // with the stored order.
                    if (loginInfo != null && vehicleDetail != null) {
                        initTrack(context!!, loginInfo!!, vehicleDetail!!, errorListener)
                    }
                    count++
                    orderDetail?.let { startTrack(it) }
                }
                LogF.d("trackLog", "轨迹上报服务服务启动异常，$msg")
            }
        }

        override fun onStopTrackCallback(status: Int, msg: String?) {
            LogF.d("trackLog", "停止服务回调接口，" + status + msg)
            if (status == 2014) {//停止服务成功
                isServiceRunning = false
                isGatherRunning = false
            }
            // Because stopTrack clears isServiceRunning right after its request, a 20051 status
            // that arrives after that does not restart a stop the app asked for.
            if (status == 20051 && isServiceRunning && orderDetail != null) {//发现服务已经停止，但是应该没有停止，则运行
                startTrack(orderDetail!!)
            }
        }

        override fun onStartGatherCallback(status: Int, msg: String?) {
            if (status == 2010) {
                LogF.d("trackLog", "定位采集开启成功，")
                isGatherRunning = true
            } else if (status == 2009) {//定位采集已经开启过了
                isGatherRunning = true
            } else {//启动异常，重新发起。
                if (count >= 2) {
                    Toast.showShortToast(context!!, "定位采集启动异常：" + msg)
                    errorListener?.let {
                        errorListener?.error()
                    }
                } else {
                    // Uses the same count as the start-track retries, so failures of either kind
                    // draw from the same two retries.
                    if (loginInfo != null && vehicleDetail != null) {
                        initTrack(context!!, loginInfo!!, vehicleDetail!!, errorListener)
                    }
                    count++
                }
                LogF.d("trackLog", "定位采集启动异常，$msg")
            }
        }

        override fun onStopGatherCallback(status: Int, msg: String?) {
            LogF.d("trackLog", "停止采集回调接口，" + status + msg)
            // Only 2013 clears the gather flag; other statuses are only logged.
            if (status == 2013) {//停止采集成功
                isGatherRunning = false
            }
        }
    }

    /**
     * Called with no details when a start fails or a track id is missing; the message itself goes
     * to a toast.
     */
    interface OnErrorListener {
        fun error()
    }
}
