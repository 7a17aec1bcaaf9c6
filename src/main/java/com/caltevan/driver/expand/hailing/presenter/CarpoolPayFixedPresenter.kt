/*
 * Drives the fixed-price carpool payment screen. submitPay sends a receipt request carrying the
 * driver's fixed price, and on success reqPendingOrders fetches the remaining pending orders. Both
 * requests are registered with addDisposable and report only through the nullable view. A failed
 * or empty pending-order lookup sends the view to order detail, so after a payment the screen
 * either refreshes its pending list or moves on.
 */
package com.caltevan.driver.expand.hailing.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.CarpoolResult

class CarpoolPayFixedPresenter : BaseMVPPresenter<CarpoolPayFixedPresenter.PayFixedView, HailingModule> {

    constructor(iView: PayFixedView) : super(iView, HailingModule()) {

    }

    interface PayFixedView : BaseMVPView {
        fun notifyPendingOrders(data: CarpoolResult)
        fun refreshSlideView(isSlide: Boolean)
        fun jumpOrderDetail()
    }

    /**
     * Sends empty parameters. Any error, non-success code or null body ends in jumpOrderDetail,
     * and only a success that has a body reaches notifyPendingOrders.
     */
    fun reqPendingOrders() {
        val observable = mModule.reqPendingOrders(hashMapOf(), object : SingleCallBack<BaseResult<CarpoolResult>>() {
            override fun onError(e: Throwable) {
                mView?.stopLoading()
                mView?.netError(e)
                mView?.jumpOrderDetail()
            }

            override fun onResult(entity: BaseResult<CarpoolResult>) {
                mView?.stopLoading()
                if (Code.success(entity.head?.code) && entity.body != null) {
                    if (entity.body != null)
                        mView?.notifyPendingOrders(entity.body!!)
                } else {
                    mView?.jumpOrderDetail()
                }
            }
        })
        addDisposable(observable)
    }

    fun submitPay(orderNo: String, fixedPrice: String, workOff: Boolean) {
        // Marks the slide control as in progress before the request. Both callbacks reset it to
        // false so the driver can slide again.
        mView?.refreshSlideView(true)
        mView?.loading()

        var params = HashMap<String, String>()
        params["orderNo"] = orderNo
        // Only the fixed price is sent, as taximeterPrice; the other price fields go out as empty
        // strings.
        params["highPrice"] = ""
        params["roadPrice"] = ""
        params["parkingPrice"] = ""
        params["otherPrice"] = ""
        params["taximeterPrice"] = fixedPrice
        params["driverOffWork"] = if (workOff)
            "1"
        else
            "0"

        val observable = mModule.makeReceipt(params, object : SingleCallBack<BaseResult<Any>>() {
            override fun onError(e: Throwable) {
                mView?.stopLoading()
                mView?.netError(e)
                mView?.refreshSlideView(false)
            }

            override fun onResult(entity: BaseResult<Any>) {
                mView?.stopLoading()
                mView?.refreshSlideView(false)
                // On success the driver hears a spoken confirmation and the pending list is
                // reloaded. Otherwise the server's errorMsg is toasted, or the fallback text if
                // errorMsg is null.
                if (entity.head?.code == Code.SUCCESS) {
                    mView?.speech("已发起收款")
                    reqPendingOrders()
                } else {
                    mView?.toast(entity.head?.errorMsg ?: "发起收款失败，请重试")
                }
            }
        })
        addDisposable(observable)
    }
}
