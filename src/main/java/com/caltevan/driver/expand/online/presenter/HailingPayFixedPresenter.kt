/*
 * Sends the driver's fare breakdown for an order through OnLineModule.makeReceipt and reports the
 * outcome to a PayFixedView. submitPay shows loading, builds a string parameter map and registers
 * the request via addDisposable. Each callback returns early if the view is no longer attached.
 * Otherwise it stops loading and calls onReqPay or onReqPayError.
 */
package com.caltevan.driver.expand.online.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.OnNetFinishedListener
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.expand.online.OnLineModule
import com.caltevan.driver.util.LogCode
import javax.inject.Inject

class HailingPayFixedPresenter @Inject constructor()
    : BaseMVPPresenter<HailingPayFixedPresenter.PayFixedView, OnLineModule>() {

    /**
     * 提交收款费用信息
     */
    fun submitPay(orderNo: String, highPrice: String, roadPrice: String, parkingPrice: String, otherPrice: String, fixedPrice: String, workOff: Boolean) {
        mView?.loading()

        val params = HashMap<String, String>()
        params["orderNo"] = orderNo
        params["highPrice"] = highPrice
        params["roadPrice"] = roadPrice
        params["parkingPrice"] = parkingPrice
        params["otherPrice"] = otherPrice
        // The fixed price is sent under the taximeterPrice key, and workOff becomes "1" or "0" for
        // driverOffWork.
        params["taximeterPrice"] = fixedPrice
        params["driverOffWork"] = if(workOff) "1" else "0"

        addDisposable(mModule.makeReceipt(params, object : OnNetFinishedListener<BaseResult>{
            override fun onSuccess(entity: BaseResult) {
                if (!isViewAttached) {
                    return
                }
                mView?.stopLoading()
                // A response that arrives with a non-success head code still counts as an error
                // and passes on the server's msg. Both error paths use "0" as the code.
                if(entity.head.code == Code.SUCCESS){
                    mView?.onReqPay()
                }else{
                    mView?.onReqPayError("0", entity.head.msg)
                }
            }

            override fun onFailed(e: Throwable) {
                if (!isViewAttached) {
                    return
                }
                mView?.stopLoading()
                // Failures reported by the module are turned into a message by LogCode.errorCode.
                mView?.onReqPayError("0", LogCode.errorCode(e))
            }

        }))

    }

    interface PayFixedView : BaseMVPView{
        fun onReqDetail()
        fun onReqDetailError(code:String?, error:String?)
        fun onReqPay()
        fun onReqPayError(code:String?, error:String?)
    }

}
