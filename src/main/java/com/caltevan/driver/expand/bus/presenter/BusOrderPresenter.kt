/*
 * Loads the orders for one shift at a given stop into the orders list, which the view reads when
 * onReqOrders fires. reqOrders sends the shift and stop numbers through BusModule.getOrderList and
 * registers the Disposable with the base presenter.
 */
package com.caltevan.driver.expand.bus.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.BusOrderResult

/*****************************************************************
 * 公交当前乘客点请求订单列表
 *****************************************************************/

class BusOrderPresenter(iView: OrderView)
    : BaseMVPPresenter<BusOrderPresenter.OrderView, BusModule>(iView, BusModule()) {

    interface OrderView : BaseMVPView {
        fun onReqOrders()                         // 请求订单列表回调
    }

    val orders: MutableList<BusOrderResult> = ArrayList()                                        //需要上车的乘客信息（入参在当前乘客点没有上的）

    // 请求当前班次指定点乘客信息
    fun reqOrders(shiftNo: String?, siteNo: String?) {
        val map = HashMap<String, String>()
        map["shiftNo"] = shiftNo ?: ""                 //班次No
        // A null shift or stop number is sent as an empty string rather than left out of the map.
        map["siteNo"] = siteNo ?: ""                   //当前车站No

        mView?.loading()
        addDisposable(mModule.getOrderList(map, object : SingleCallBack<BaseResult<List<BusOrderResult>>>() {
            override fun onError(e: Throwable?) {
                mView?.netError(e)
                mView?.onReqOrders()
            }

            override fun onResult(entity: BaseResult<List<BusOrderResult>>) {
                mView?.stopLoading()
                // The list is emptied before the result is checked. onReqOrders is called only on
                // success or on a network error, so after a failed result the view gets a toast
                // but no callback, while orders is already empty.
                orders.clear()
                if (!Code.success(entity.head?.code) || entity.body == null) {          //请求失败
                    mView?.toast(entity.head?.errorMsg)
                } else {
                    entity.body?.let { orders.addAll(it) }
                    mView?.onReqOrders()
                }
            }
        }))
    }

}
