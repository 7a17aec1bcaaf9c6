/*
 * Switches which carpool order is in progress. reqChangeDoingOrder sends the order number through
 * HailingModule and registers the request with the base presenter's disposables. It reports the
 * outcome to CarpoolOrdersView, and both outcomes stop the loading indicator.
 */
package com.caltevan.driver.expand.hailing.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.NetOrderResult
import com.caltevan.driver.util.LogCode

class HailingCarpoolPresenter(iView: CarpoolOrdersView) : BaseMVPPresenter<HailingCarpoolPresenter.CarpoolOrdersView, HailingModule>(iView, HailingModule()) {
    val orders = mutableListOf<NetOrderResult>()
    interface CarpoolOrdersView : BaseMVPView {
        fun onReqChangeDoingOrder(orderNo: String)
        fun onReqChangeDoingOrderError(code: String?, error: String?)
    }
    /*申请切换当前订单*/
    fun reqChangeDoingOrder(orderNo:String){
        val map = HashMap<String,String>()
        map["orderNo"] = orderNo
        // The request is added through addDisposable, so clearing the presenter's disposables
        // drops a pending switch.
        addDisposable(mModule.reqChangeDoingOrder(map,object :SingleCallBack<BaseResult<Any>>(){
            override fun onError(e: Throwable) {
                mView?.stopLoading()
                // A thrown error has no server code, so it is reported as "0" with the text from
                // LogCode.errorCode.
                mView?.onReqChangeDoingOrderError("0",LogCode.errorCode(e))
            }
            override fun onResult(bean: BaseResult<Any>) {
                mView?.stopLoading()
                // Any code that Code.success rejects is passed to the view together with the
                // server's errorMsg.
                if (Code.success(bean.head?.code)){
                    mView?.onReqChangeDoingOrder(orderNo)
                }else mView?.onReqChangeDoingOrderError(bean.head?.code,bean.head?.errorMsg)
            }
        }))
    }
}
