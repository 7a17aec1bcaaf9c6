/*
 * Loads an order's details, turns its amounts into price-line items, builds a refund breakdown on
 * demand, and sends the driver's off-work request with GPS status. reqDetail stores the fetched
 * order and rebuilds priceData from it before notifying the view, so getOrder and getPriceData
 * reflect a new fetch once onReqDetail fires. buildRevokeData reads the stored order whenever it
 * is called and returns a fresh list. workOff reports through the shared work callbacks with
 * reqType false. Every network call shows loading, builds a string map, wraps the module call in
 * addDisposable, and then stops loading before dispatching on Code.success.
 */
package com.caltevan.driver.expand.driving.presenter

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.caltevan.driver.MyApplication
import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.NetOrderResult
import com.caltevan.driver.expand.driving.presenter.OrderPayPresenter.ItemPrice
import com.caltevan.driver.util.AppUtil
import com.caltevan.driver.util.DTextUtil
import com.caltevan.driver.util.Log.LogF
import com.caltevan.driver.util.LogCode
import com.caltevan.lib.util.TextUtil

class OrderDetailPresenter(iView: DetailView) : BaseMVPPresenter<OrderDetailPresenter.DetailView, DrivingModule>(iView, DrivingModule()) {

    interface DetailView : BaseMVPView {
        fun onReqDetail()

        fun onReqDetailError(code: String?, error: String?)

        fun onReqWork(reqType: Boolean)

        fun onReqWorkError(reqType: Boolean, code: String?, error: String?)
    }

    /**
     * This is null until a successful reqDetail or a setOrder call. setOrder does not rebuild
     * priceData.
     */
    private var order: NetOrderResult? = null

    /**
     * setPriceData swaps in the caller's list, so a later buildPriceData clears and refills that
     * same list object.
     */
    private var priceData: MutableList<ItemPrice> = ArrayList()

    fun getOrder(): NetOrderResult? {
        return order
    }

    fun setOrder(order: NetOrderResult?) {
        this.order = order
    }

    fun getPriceData(): MutableList<OrderPayPresenter.ItemPrice> {
        return priceData
    }

    fun setPriceData(priceData: MutableList<OrderPayPresenter.ItemPrice>) {
        this.priceData = priceData
    }


    fun reqDetail(orderNo: String?){
        mView?.loading()
        val map = HashMap<String, String>()
        // A null orderNo is sent as an empty string rather than being left out.
        map["orderNo"] = orderNo.orEmpty()
        addDisposable(mModule.detail(map, object : SingleCallBack<BaseResult<NetOrderResult>>() {
            override fun onError(e: Throwable) {
                mView?.stopLoading()
                mView?.onReqDetailError("0", LogCode.errorCode(e))
            }

            override fun onResult(entity: BaseResult<NetOrderResult>) {
                mView?.stopLoading()
                if (Code.success(entity.head?.code)) {
                    // The order is assigned before buildPriceData because that method reads this
                    // field. A null body leaves the order null and priceData empty.
                    this@OrderDetailPresenter.order = entity.body
                    buildPriceData()
                    mView?.onReqDetail()
                } else {
                    mView?.onReqDetailError(entity.head?.code, entity.head?.errorMsg)
                }
            }
        }))
    }

    /**
     * The list is cleared first so repeated fetches don't duplicate items.
     */
    private fun buildPriceData(){
        priceData.clear()
        order?.amountList?.forEach {
            addPriceItem(it.amountName,it.amount)
        }
    }

    /**
     * Only entries with a non-empty name and price whose parsed amount is above zero are kept. For
     * example, a price of "0" is skipped and "12.5" is added as 12.5.
     */
    private fun addPriceItem(name: String?, price: String?) {
        if (!TextUtil.isEmptyString(name)
            && !TextUtil.isEmptyString(price)) {
            val amount = DTextUtil.toDouble(price)
            if (amount > 0) {
                priceData.add(ItemPrice(name?:"--", amount))
            }
        }
    }

    /**
     * Returns lines in this order: the amount due for refund, the actual refund, a coupon refund
     * line only when that amount is positive, and the order amount. The list is empty when no
     * order is stored. For example, refundDisAmount "5" adds the suffix to the actual-refund label
     * plus a coupon line, while "0" adds neither.
     */
    fun buildRevokeData(): MutableList<ItemPrice> {
        val detail: MutableList<ItemPrice> = ArrayList()
        order?.let {
            val revoke = parseAmount(it.refundAmount)
            val revokeRe = parseAmount(it.refundRealAmount)
            val revokeDis = parseAmount(it.refundDisAmount)
            val refundDesc = StringBuilder()
            refundDesc.append("实退")
            if (revokeDis > 0) refundDesc.append("（不包含优惠券退款）")

            val discount = parseAmount(it.disAmount)
            val amount = parseAmount(it.amount)
            val disDesc = StringBuilder()
            disDesc.append("订单金额")
            // The discount is appended as a Double, so disAmount "10" shows as 10.0 inside the
            // label.
            if (discount > 0) disDesc.append("（包含优惠券").append(discount).append("）")

            detail.add(ItemPrice("应退", revoke))
            detail.add(ItemPrice(refundDesc.toString(), revokeRe))
            if (revokeDis > 0) detail.add(ItemPrice("优惠券退款", revokeDis))
            detail.add(ItemPrice(disDesc.toString(), amount))
        }
        return detail
    }

    /**
     * Null or non-numeric text yields 0.0. For example, "abc" gives 0.0 and "8" gives 8.0.
     */
    private fun parseAmount(text: String?): Double {
        var amount = 0.0
        if (text != null) {
            try {
                amount = text.toDouble()
            } catch (ignore: Exception) {
            }
        }
        return amount
    }

    fun workOff() {
        mView?.loading()
        val map = HashMap<String, String>()
        // Sends "1" only when fine-location permission is granted and "0" otherwise. gpsOned below
        // uses the same 1/0 encoding for whether GPS is on.
        map["gpsAuthed"] = if (ContextCompat.checkSelfPermission(MyApplication.getInstancex(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) "1" else "0"
        map["gpsOned"] = if (AppUtil.isGPSOpened(MyApplication.getInstancex())) "1" else "0"
        // Appending an empty string turns deviceId into the String the map requires.
        map["terminalId"] = MyApplication.getInstance().deviceId+""
        LogF.i("AWS", "workVehicle:$map")
        addDisposable(mModule.workOff(map, object : SingleCallBack<BaseResult<Any>>() {
            override fun onError(e: Throwable) {
                mView?.stopLoading()
                // false as reqType tells the shared work callbacks that this result belongs to the
                // off-work request.
                mView?.onReqWorkError(false, "0", LogCode.errorCode(e))
            }

            override fun onResult(entity: BaseResult<Any>) {
                mView?.stopLoading()
                if (Code.success(entity.head?.code)) {
                    mView?.onReqWork(false)
                } else {
                    mView?.onReqWorkError(false, entity.head?.code, entity.head?.errorMsg)
                }
            }
        }))
    }

}
