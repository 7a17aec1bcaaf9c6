/*
 * Fetches one order's details and submits its payment through DrivingModule, reporting each
 * outcome to a PayView. reqDetail stores the returned order and rebuilds priceData from its amount
 * list before calling onReqDetail, so the view can read both fields when it is notified.
 * reqPayOrder sends the order number with the driver's current position from HeartbeatService and
 * two flags. Both requests show loading first and stop it in both the result and the error
 * callback.
 */
package com.caltevan.driver.expand.driving.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.heart.HeartbeatService
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.NetOrderResult
import com.caltevan.driver.util.DTextUtil
import com.caltevan.driver.util.LogCode
import com.caltevan.lib.util.TextUtil

class OrderPayPresenter(iView: PayView) : BaseMVPPresenter<OrderPayPresenter.PayView, DrivingModule>(iView, DrivingModule())
{
    /**
     * Last successfully fetched order; a failed request or an empty body leaves the previous value
     * in place.
     */
    var order : NetOrderResult? = null
    /**
     * Changed only by rebuildPriceData, so it lists exactly the named, positive amounts of the
     * current order.
     */
    var priceData : MutableList<ItemPrice> = mutableListOf()

    fun reqDetail(orderNo : String?)
    {
        mView?.loading()
        val map : HashMap<String, String> = hashMapOf()
        map["orderNo"] = orderNo ?: ""
        addDisposable(mModule.detail(map, object : SingleCallBack<BaseResult<NetOrderResult>>()
        {
            override fun onError(e: Throwable)
            {
                mView?.stopLoading()
                // Transport failures are reported with code "0" and a LogCode-derived message,
                // apart from the server codes passed on below.
                mView?.onReqDetailError("0", LogCode.errorCode(e))
            }

            override fun onResult(entity: BaseResult<NetOrderResult>)
            {
                mView?.stopLoading()
                // A success code with a null body is treated as an error, so order is never
                // overwritten with null here.
                if (Code.success(entity.head?.code) && entity.body != null)
                {
                    order = entity.body
                    // Rebuilding before onReqDetail ensures the view reads the new price rows when
                    // notified.
                    rebuildPriceData()
                    mView?.onReqDetail()
                } else
                {
                    mView?.onReqDetailError(entity.head?.code, entity.head?.errorMsg)
                }
            }
        }))
    }

    fun reqPayOrder(orderNo : String, predicted : Boolean, cash : Boolean)
    {
        mView?.loading()
        val map : HashMap<String, String> = hashMapOf()
        map["driverLatitude"] = HeartbeatService.driverLatitude.toString()
        map["driverLongitude"] = HeartbeatService.driverLongitude.toString()
        // Both flags are sent as "1" for true and "0" for false.
        map["predicted"] = if (predicted) "1" else "0"
        map["orderNo"] = orderNo
        map["channelToken"] = "YOUR_CHANNEL_TOKEN"
        map["cashed"] = if (cash) "1" else "0"
        addDisposable(mModule.payOrder(map, object : SingleCallBack<BaseResult<Any>>()
        {
            override fun onError(e: Throwable)
            {
                mView?.stopLoading()
                mView?.onReqPayError("0", LogCode.errorCode(e))
            }

            override fun onResult(entity: BaseResult<Any>)
            {
                mView?.stopLoading()
                if (Code.success(entity.head?.code))
                {
                    mView?.onReqPay()
                } else
                {
                    mView?.onReqPayError(entity.head?.code, entity.head?.errorMsg)
                }
            }
        }))
    }

    private fun rebuildPriceData()
    {
        // Clearing first means an order with a null or empty amount list shows no leftover rows.
        priceData.clear()
        order?.amountList?.run {
            if (isNotEmpty()){
                forEach { amount ->
                    addPriceItem(amount.amountName,amount.amount)
                }
            }
        }
    }

    private fun addPriceItem(name : String?, price : String?)
    {
        // Entries with an empty name or price are skipped rather than shown with placeholders.
        if (TextUtil.isEmptyString(name) || TextUtil.isEmptyString(price))
        {
            return
        }
        val priceD = DTextUtil.toDouble(price)
        // Only amounts above zero become rows, e.g. "12.5" is added as 12.5 while "0" is dropped.
        if (priceD > 0)
        {
            priceData.add(ItemPrice(priceName = name?:"--", priceValue = priceD))
        }
    }

    interface PayView : BaseMVPView
    {
        fun onReqDetail()
        fun onReqDetailError(code: String?, error: String?)

        fun onReqPay()
        fun onReqPayError(code: String?, error: String?)
    }

    class ItemPrice(var priceName : String = "",var priceValue : Double = 0.0)
}
