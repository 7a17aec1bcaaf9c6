/*
 * Drives the collect-payment screen for a hailing order. It loads the order detail, turns its
 * amount lines into a signed price list, submits the receipt and then checks for pending orders.
 * The order and priceList fields are the shared state: reqOrderDetail sets both and only then
 * notifies the view, so the view should read them after notifyOrderDetail. A successful
 * reqPayOrder chains into reqPendingOrders, whose result either hands the view a CarpoolResult or
 * sends it to the order detail.
 */
package com.caltevan.driver.expand.hailing.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.CarpoolResult
import com.caltevan.driver.data.entity.NetOrderResult
import com.caltevan.driver.data.entity.OnlinePrice
import com.caltevan.driver.data.entity.dao.DbLoginResult
import com.caltevan.driver.data.entity.manager.DbLoginDao
import com.caltevan.driver.util.DTextUtil
import com.caltevan.lib.util.TextUtil

class HailingPayPresenter(iView: ReceivableView) :
    BaseMVPPresenter<HailingPayPresenter.ReceivableView, HailingModule>(iView, HailingModule()) {

    interface ReceivableView : BaseMVPView {
        fun notifyOrderDetail()
        fun notifyPendingOrders(data: CarpoolResult)
        fun jumpOrderDetail()
        fun refreshSlideView(isSlide: Boolean)
    }

    /**
     * The last order loaded by reqOrderDetail; it stays null until a successful detail response.
     */
    var order: NetOrderResult? = null
    /**
     * Display lines derived from order.amountList, where discounts hold negative amounts and other
     * lines hold positive ones.
     */
    var priceList:MutableList<OnlinePrice> = mutableListOf()

    /**
     * Adds a line only when name and price are non-empty and the parsed price is non-zero. The
     * sign comes from the carpool flag, not from the input: a discount of "5" or "-5" becomes
     * -5.0, and a fee of "-8.5" becomes 8.5.
     */
    private fun addPriceItem(name: String?, price: String?, carpool: Boolean) {
        if (!TextUtil.isEmptyString(name) && !TextUtil.isEmptyString(price) && Math.abs(DTextUtil.toDouble(price)) > 0) {
            priceList.add(
                OnlinePrice(
                    name ?: "",
                    if (carpool) 0.0 - Math.abs(DTextUtil.toDouble(price)) else Math.abs(DTextUtil.toDouble(price))
                )
            )
        }
    }

    private fun buildPriceList() {
        // Cleared first so a repeated detail request does not duplicate lines; with no order or no
        // amountList, the list stays empty.
        priceList.clear()
        order?.amountList?.forEach {
            // Only the dis_amount and carpool_dis_amount types count as discounts and are stored
            // as negative values.
            addPriceItem(
                it.amountTypeDes, it.amount,
                it.amountType == "dis_amount" || it.amountType == "carpool_dis_amount"
            )
        }
    }

    fun getLoginResult(): DbLoginResult? {
        return DbLoginDao.getInstance().loginResult
    }

    /**
     * Requests the order detail and rebuilds the price list.
     */
    fun reqOrderDetail(orderNo: String) {
        mView?.loading()
        HashMap<String, String>().run {
            this["orderNo"] = orderNo
            addDisposable(mModule.detail(this, object : SingleCallBack<BaseResult<NetOrderResult>>() {
                override fun onError(e: Throwable) {
                    mView?.stopLoading()
                    mView?.netError(e)
                }

                override fun onResult(entity: BaseResult<NetOrderResult>) {
                    mView?.stopLoading()

                    if (Code.success(entity.head?.code)) {
                        // order is replaced before buildPriceList runs, because the list is
                        // derived from it.
                        order = entity.body
                        buildPriceList()
                        mView?.notifyOrderDetail()
                    } else {
                        mView?.toast(entity.head?.errorMsg ?: "订单获取失败")
                    }
                }
            }))
        }
    }

    fun reqPayOrder(
        orderNo: String,
        highPrice: String,
        roadPrice: String,
        parkingPrice: String,
        otherPrice: String,
        workOff:Boolean
    ) {
        // The slide control is marked busy before the request, and both callbacks set it back to
        // false.
        mView?.refreshSlideView(true)
        mView?.loading()
        HashMap<String, String>().run {
            this["orderNo"] = orderNo
            this["highPrice"] = highPrice
            this["roadPrice"] = roadPrice
            this["parkingPrice"] = parkingPrice
            this["otherPrice"] = otherPrice
            // driverNo comes from the locally stored login record and is sent empty when none is
            // stored.
            this["driverNo"] = getLoginResult()?.driverNo?:""
            this["driverOffWork"] = if(workOff) "1"else "0"
            addDisposable(mModule.makeReceipt(this,object : SingleCallBack<BaseResult<Any>>(){
                override fun onError(e: Throwable) {
                    mView?.stopLoading()
                    mView?.netError(e)
                    mView?.refreshSlideView(false)
                }

                override fun onResult(entity: BaseResult<Any>) {
                    mView?.stopLoading()
                    mView?.refreshSlideView(false)
                    if(entity.head?.code == Code.SUCCESS){
                        mView?.speech("已发起收款")
                        // Loading was already stopped here; reqPendingOrders does not show it
                        // again but still stops it when its own result arrives.
                        reqPendingOrders()
                    }else{
                        mView?.toast(entity.head?.errorMsg?:"发起收款失败，请重试")
                    }
                }
            }))
        }
    }

    /**
     * Requests the pending orders; falls back to the order detail when there are none.
     */
    fun reqPendingOrders() {
        // The request carries no parameters. A network error only reports the error; the jump to
        // the order detail happens only for a non-success code or an empty body.
        addDisposable(mModule.reqPendingOrders(
            HashMap(),
            object : SingleCallBack<BaseResult<CarpoolResult>>() {
                override fun onError(e: Throwable) {
                    mView?.stopLoading()
                    mView?.netError(e)
                }

                override fun onResult(entity: BaseResult<CarpoolResult>) {
                    mView?.stopLoading()
                    if (Code.success(entity.head?.code) && entity.body != null) {
                        entity.body?.let {
                            mView?.notifyPendingOrders(it)
                        }
                    } else {
                        entity.head?.errorMsg?.let {
                            mView?.toast(it)
                        }
                        mView?.jumpOrderDetail()
                    }
                }
            }))
    }
}
