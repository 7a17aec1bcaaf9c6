/*
 * Fetches one online order's detail and asks the server to send a pay notice for an order,
 * reporting each outcome to the attached DetailView. getOrderDetail sends the order number to the
 * module, stores the returned order in mOrderDetail, rebuilds priceList from its amount list and
 * only then calls notifyData, so the view reads a list that is already filled. reqNoticePay passes
 * success, or an error code and message, to the view. Login info is read from LoginDao on first
 * use and cached.
 */
package com.caltevan.driver.expand.online.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.OnNetFinishedListener
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.NetOrderResult
import com.caltevan.driver.data.entity.dao.LoginInfo
import com.caltevan.driver.data.entity.manager.LoginDao
import com.caltevan.driver.expand.online.OnLineModule
import com.caltevan.driver.util.LogCode
import com.caltevan.driver.util.TextUtil
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject

class OnLineDetailPresenter @Inject constructor()
    : BaseMVPPresenter<OnLineDetailPresenter.DetailView, OnLineModule>() {

    /**
     * Filled on the first getLoginInfo call; if the DAO returns null it stays null and the next
     * call looks it up again.
     */
    private var mLoginInfo: LoginInfo? = null
    var mOrderDetail: NetOrderResult.NetCarOrder? = null
    val priceList: MutableList<OnlinePrice> = ArrayList()

    fun getOrderDetail(orderNo: String) {
        mView?.loading()
        val map = HashMap<String, String?>()
        map["orderNo"] = orderNo
        addDisposable(mModule.netCarDetail(map,
                object : OnNetFinishedListener<NetOrderResult> {
            override fun onSuccess(entity: NetOrderResult) {
                mView?.stopLoading()
                if (entity.head.code == Code.SUCCESS) {
                    // A success code with a null body throws inside the callback, so the view is
                    // not told to refresh.
                    mOrderDetail = (entity.body ?: throw NullPointerException())
                    updatePriceList()
                    mView?.notifyData()
                } else {
                    mView?.toast(entity.head)
                }
            }

            override fun onFailed(e: Throwable) {
                mView?.netError(e)
            }
        }))
    }

    fun reqNoticePay(orderNo: String) {
        mView?.loading()
        addDisposable(mModule.reqNoticePay(orderNo, object : OnNetFinishedListener<BaseResult> {
            override fun onSuccess(entity: BaseResult) {
                mView?.stopLoading()
                if (entity.head.code == Code.SUCCESS) {
                    mView?.onReqNoticePay()
                } else {
                    mView?.onReqNoticePayError(entity.head.code, entity.head.msg)
                }
            }

            override fun onFailed(e: Throwable) {
                mView?.stopLoading()
                // A network failure has no server code, so "0" is passed with the message from
                // LogCode.errorCode(e).
                mView?.onReqNoticePayError("0", LogCode.errorCode(e))
            }
        }))
    }

    fun getLoginInfo(): LoginInfo? {
        if (mLoginInfo == null) {
            mLoginInfo = LoginDao.getInstance().loginInfo
        }
        return mLoginInfo
    }

    /**
     * Clearing first means a repeated fetch replaces the rows instead of adding to them; entries
     * with no type title or no amount are skipped.
     */
    private fun updatePriceList() {
        priceList.clear()
        mOrderDetail?.amountList?.forEach {
            priceListAdd(it.amountType?.title, it.amount)
        }
    }

    private fun priceListAdd(name: String?, price: String?) {
        if (!TextUtil.isEmptyString(name) && !TextUtil.isEmptyString(price)) {
            // The amount must parse as a double: "12.50" becomes 12.5 and is kept, while "0" or
            // "-3" is dropped by the check below; text that is not a number throws
            // NumberFormatException.
            val pri = (price ?: throw NullPointerException()).toDouble()
            if (pri > 0) {
                priceList.add(OnlinePrice(name ?: throw NullPointerException(), pri))
            }
        }
    }

    interface DetailView: BaseMVPView {
        fun notifyData()
        fun onReqNoticePay()
        fun onReqNoticePayError(code: String?, error: String?)
    }

    /**
     * One row of the price breakdown: a label and an amount above zero.
     */
    class OnlinePrice(var priceName: String = "", var priceValue: Double = 0.0)
}
