/*
 * Sends two order requests for the driver: reqGrab through grabOrder and reqRefund through
 * refundOrder. Each request carries the order number and the latitude and longitude held by
 * HeartbeatService. Both follow the same path: show loading on the view, post the map through
 * DrivingModule and pass the returned disposable to addDisposable. When the reply arrives they
 * stop loading and report success or an error to GrabOrderView. Transport failures are reported
 * with code "0" and the text from LogCode.errorCode; server rejections carry the head code and
 * errorMsg.
 */
package com.caltevan.driver.expand.driving.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.heart.HeartbeatService
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.util.LogCode

/**
 * 抢单
 */
class GrabOrderPresenter(iView: GrabOrderView) : BaseMVPPresenter<GrabOrderPresenter.GrabOrderView, DrivingModule>(iView, DrivingModule()) {

    /**
     * 抢单
     *
     * @param orderNo 订单号
     */
    fun reqGrab(orderNo: String) {
        mView?.loading()
        val map = HashMap<String, String>()
        // Coordinates are read from HeartbeatService at call time and sent as strings, so the
        // request carries whatever values it holds at that moment.
        map["driverLatitude"] = HeartbeatService.driverLatitude.toString()
        map["driverLongitude"] = HeartbeatService.driverLongitude.toString()
        map["orderNo"] = orderNo
        // The disposable from grabOrder goes to addDisposable on the base presenter instead of a
        // field, so repeat grabs do not dispose of earlier ones here.
        addDisposable(mModule.grabOrder(map, object : SingleCallBack<BaseResult<Any>>() {

            override fun onError(e: Throwable) {
                mView?.stopLoading()
                mView?.onReqGrabError("0", LogCode.errorCode(e))
            }

            override fun onResult(entity: BaseResult<Any>) {
                mView?.stopLoading()
                // Only a head code accepted by Code.success counts as a grab; a missing head
                // passes null to that check.
                if (Code.success(entity.head?.code)) {
                    mView?.onReqGrab()
                } else {
                    mView?.onReqGrabError(entity.head?.code, entity.head?.errorMsg ?: null)
                }
            }
        }))
    }

    /**
     * 请求预接单
     *
     * @param orderNo 订单号
     */
    fun reqRefund(orderNo: String) {
        mView?.loading()
        val map = HashMap<String, String>()
        map["orderNo"] = orderNo
        map["driverLatitude"] = HeartbeatService.driverLatitude.toString()
        map["driverLongitude"] = HeartbeatService.driverLongitude.toString()
        // Same request shape and reply handling as reqGrab, but sent through refundOrder and
        // reported to the refund callbacks.
        addDisposable(mModule.refundOrder(map, object : SingleCallBack<BaseResult<Any>>() {
            override fun onError(e: Throwable) {
                mView?.stopLoading()
                mView?.onReqRefundError("0", LogCode.errorCode(e))
            }

            override fun onResult(entity: BaseResult<Any>) {
                mView?.stopLoading()
                if (Code.success(entity.head?.code)) {
                    mView?.onReqRefund()
                } else {
                    mView?.onReqRefundError(entity.head?.code, entity.head?.errorMsg ?: null)
                }
            }
        }))
    }

    interface GrabOrderView : BaseMVPView {
        /**
         * 抢单成功
         */
        fun onReqGrab()

        /**
         * 抢单失败
         */
        fun onReqGrabError(code: String?, error: String?)

        /**
         * 预接单成功
         */
        fun onReqRefund()

        /**
         * 预接单失败
         */
        fun onReqRefundError(code: String?, error: String?)
    }
}
