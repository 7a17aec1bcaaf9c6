/*
 * Sends a driver's order-cancellation request and loads the list of cancel reasons to choose from,
 * reporting each outcome to a CancelView. Both request methods follow the same path: show loading,
 * build a string parameter map, pass it with a SingleCallBack to DrivingModule, and register the
 * returned disposable through addDisposable. Each callback stops loading first. It then routes to
 * the success or error callback depending on Code.success of the response head code. Transport
 * failures report code "0" with LogCode.errorCode text. Fetched reasons are kept in the public
 * reason list, which the view should read after onReqReason.
 */
package com.caltevan.driver.expand.driving.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.heart.HeartbeatService
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.ReasonResult
import com.caltevan.driver.util.LogCode

class OrderCancelPresenter(iView: CancelView) : BaseMVPPresenter<OrderCancelPresenter.CancelView, DrivingModule>(iView, DrivingModule()) {

    interface CancelView : BaseMVPView {
        fun onReqReason()

        fun onReqReasonError(code: String?, error: String?)

        fun onReqCancelOrder()

        fun onReqCancelOrderError(code: String?, error: String?)
    }

    /**
     * Holds the reasons from the latest successful reqReason and is empty before that. A failed
     * fetch leaves the previous contents untouched.
     */
    var reason:MutableList<ReasonResult> = ArrayList()

    fun reqCancelOrder(orderNo:String,reason:String){
        mView?.loading()
        val map = HashMap<String,String>()
        map["orderNo"] = orderNo
        map["reason"] = reason
        // Coordinates are read from HeartbeatService at the moment of the call and sent as text,
        // so they reflect the last position it recorded.
        map["driverLatitude"] = "${HeartbeatService.driverLatitude}"
        map["driverLongitude"] = "${HeartbeatService.driverLongitude}"
        addDisposable(mModule.cancelOrder(map, object : SingleCallBack<BaseResult<Any>>() {
            override fun onError(e: Throwable) {
                mView?.stopLoading()
                mView?.onReqCancelOrderError("0", LogCode.errorCode(e))
            }

            override fun onResult(entity: BaseResult<Any>) {
                mView?.stopLoading()
                if (Code.success(entity.head?.code)) {
                    mView?.onReqCancelOrder()
                } else {
                    mView?.onReqCancelOrderError(entity.head?.code, entity.head?.errorMsg)
                }
            }
        }))
    }

    fun reqReason(){
        mView?.loading()
        val map = HashMap<String,String>()
        // A fixed dictionary key that selects which reason set the server returns.
        map["dictionaryNo"] = "designate_reasons"
        addDisposable(mModule.reason(map, object : SingleCallBack<BaseResult<List<ReasonResult>>>() {
            override fun onError(e: Throwable) {
                mView?.stopLoading()
                mView?.onReqReasonError("0", LogCode.errorCode(e))
            }

            override fun onResult(entity: BaseResult<List<ReasonResult>>) {
                mView?.stopLoading()
                if (Code.success(entity.head?.code)) {
                    // The list is cleared before the body check, so a successful response with a
                    // null body leaves it empty and still calls onReqReason.
                    reason.clear()
                    entity.body?.let {
                        reason.addAll(it)
                    }
                    mView?.onReqReason()
                } else {
                    mView?.onReqReasonError(entity.head?.code, entity.head?.errorMsg)
                }
            }
        }))
    }
}
