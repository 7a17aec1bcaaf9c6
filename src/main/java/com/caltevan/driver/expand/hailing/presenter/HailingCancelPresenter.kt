/*
 * Handles order cancellation. getCancelReason loads the reason list from the front config
 * dictionary, and doCancelOrder submits the chosen reason for an order. Reasons are kept in
 * mReasonList, which is replaced on each successful load and passed to the view. Cancel responses
 * split three ways: success, code D0041 shown as a popup, and any other code shown as a toast.
 */
package com.caltevan.driver.expand.hailing.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.heart.HeartbeatService
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.Constant
import com.caltevan.driver.data.enmus.BooleanType
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.ConfigFront
import com.caltevan.driver.data.entity.RejectOrderResult

class HailingCancelPresenter : BaseMVPPresenter<HailingCancelPresenter.CancelView, HailingModule> {

    interface CancelView : BaseMVPView {
        fun showErrorPopup(error: String?)
        fun cancelSuccess(rejectStatus: Boolean?)
        fun notifyData(list: List<ConfigFront.ConfigInfo>)
    }

    var mReasonList: MutableList<ConfigFront.ConfigInfo> = mutableListOf()

    constructor(iView: CancelView) : super(iView, HailingModule()) {}

    /**
     * 取消订单
     */
    fun doCancelOrder(orderNo: String, reason: String) {
        var params = HashMap<String, String>()
        params["orderNo"] = orderNo
        params["reason"] = reason
        val observable = mModule.rejectOrder(params, object : SingleCallBack<BaseResult<RejectOrderResult>>() {
            override fun onError(e: Throwable) {
                mView?.netError(e)
            }

            override fun onResult(entity: BaseResult<RejectOrderResult>) {
                if (entity.head?.code == Code.SUCCESS) {
                    // Passes true only when a body is present and its rejectStatus equals
                    // BooleanType.TRUE; a missing body yields false.
                    mView?.cancelSuccess(entity.body?.rejectStatus == BooleanType.TRUE)
                } else if (entity.head?.code == "D0041") {
                    mView?.showErrorPopup(entity.head?.errorMsg)
                } else {
                    mView?.toast(entity.head?.errorMsg)
                }
            }
        })
        addDisposable(observable)
    }

    /**
     * 获取取消原因
     */
    fun getCancelReason() {
        mView?.loading()
        var params = HashMap<String, String>()
        // Asks the config endpoint for the dictionary entries keyed "reasons".
        params["dictionaryNo".trim()] = "reasons"
        // When MAP_TYPE is 1, the coordinates held by HeartbeatService are added, converted to
        // strings by concatenation.
        if (Constant.MAP_TYPE == 1) {
            params["driverLongitude"] = "" + HeartbeatService.driverLongitude
            params["driverLatitude"] = "" + HeartbeatService.driverLatitude
        }
        val observable =
            mModule.getConfigFront(params, object : SingleCallBack<BaseResult<ConfigFront>>(){
                override fun onError(e: Throwable) {
                    mView?.netError(e)
                }

                override fun onResult(entity: BaseResult<ConfigFront>) {
                    mView?.stopLoading()
                    if (entity.head?.code == Code.SUCCESS) {
                        // Clearing before adding means a successful response with no list still
                        // notifies the view, with an empty list.
                        mReasonList.clear()
                        if (entity.body != null && entity.body!!.list != null) {
                            mReasonList.addAll(entity.body!!.list!!)
                        }
                        mView?.notifyData(mReasonList)
                    } else {
                        // A non-success code leaves the previously loaded reasons in place.
                        mView?.toast(entity.head?.errorMsg)
                    }
                }
            })
        addDisposable(observable)
    }
}
