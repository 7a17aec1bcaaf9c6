/*
 * Presenter for a paged list of hailing orders. It fetches pages from HailingModule, gathers their
 * rows in mOrderList, and tells the view whether to show the empty state and whether more pages
 * can load. It also sends two per-order requests, change doing order and notice pay, and passes
 * each outcome to a matching view callback. Every request is registered through addDisposable, and
 * results reach the view only through the nullable mView.
 */
package com.caltevan.driver.expand.hailing.presenter

import android.view.View
import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.NetOrderList
import com.caltevan.driver.data.entity.NetOrderResult
import com.caltevan.driver.data.entity.dao.DbLoginResult
import com.caltevan.driver.data.entity.manager.DbLoginDao
import com.caltevan.driver.util.LogCode

class HailingListPresenter(iView: HailingListPresenter.OrderListView) : BaseMVPPresenter<HailingListPresenter.OrderListView, HailingModule>(iView, HailingModule()) {
    private var cachedLoginResult: DbLoginResult? = null  //缓存登录信息

    /**
     * Reads the login record from DbLoginDao on first access and caches it; while the DAO returns
     * null, every access queries it again.
     */
    val loginResult: DbLoginResult?
        get() {
            if (cachedLoginResult == null) {
                cachedLoginResult = DbLoginDao.instance.loginResult
            }
            return cachedLoginResult
        }
    /**
     * Rows from every page loaded so far; refreshData empties it only when page 1 arrives with a
     * non-null body.
     */
    var mOrderList: MutableList<NetOrderResult> = arrayListOf()
    /**
     * Overwritten with the server's page count on each successful page response.
     */
    var mMaxPage = 1

    /**
     * The page size is fixed at 10, which is the threshold refreshData uses to decide whether a
     * short first page ends the list.
     */
    fun getOrderList(pageNo: Int, driverNo: String, orderSates: String) {
        val map = HashMap<String, String>()
        map["pageNum"] = "$pageNo"
        map["pageSize"] = "10"
        map["driverNo"] = driverNo
        map["orderState"] = orderSates
        mView?.loading()
        addDisposable(mModule.getOrderList(map, object : SingleCallBack<BaseResult<NetOrderList>>(){
            override fun onError(e: Throwable) {
                mView?.netError(e)
            }

            override fun onResult(entity: BaseResult<NetOrderList>) {
                mView?.stopLoading()
                when {
                    // Only a code equal to Code.SUCCESS is treated as data; any other code shows
                    // the server's error message instead.
                    entity.head?.code == Code.SUCCESS -> refreshData(pageNo, entity.body)
                    else -> mView?.toast(entity.head?.errorMsg)
                }
            }
        }))
    }

    fun refreshData(pageNo: Int, entity: NetOrderList?) {
        // A null body leaves mOrderList, mMaxPage and the view unchanged.
        entity ?: return
        mMaxPage = entity.pages.toInt()
        if (pageNo == 1) {
            mOrderList.clear()
        }
        val list = entity.list
        when{
            list == null -> return
            // An empty first page shows the no-data view and disables load-more; an empty later
            // page falls to the else branch, adds nothing, and hides the no-data view.
            pageNo == 1 && list.isEmpty() -> {
                mView?.noData(View.VISIBLE)
                mView?.notifyData(false)
            }else -> {
            mView?.noData(View.GONE)
            mOrderList.addAll(list)
            // Load-more stays on until pageNo reaches the server's page count, or the first page
            // comes back shorter than the page size of 10. For example, pages = 3 with pageNo = 3
            // disables it, as does page 1 holding 7 rows.
            when (pageNo >= entity.pages.toInt() || (pageNo == 1 && list.size < 10)) {
                true -> mView?.notifyData(false)
                else -> mView?.notifyData(true)
            }
        }
        }
    }

    fun reqChangeDoingOrder(orderNo: String) {
        val map = HashMap<String, String>()
        map["orderNo"] = orderNo
        addDisposable(mModule.reqChangeDoingOrder(map, object : SingleCallBack<BaseResult<Any>>(){
            override fun onError(e: Throwable) {
                mView?.stopLoading()
                // A transport failure reports code "0", with the message taken from
                // LogCode.errorCode.
                mView?.onReqChangeDoingOrderError("0", LogCode.errorCode(e))
            }

            override fun onResult(entity: BaseResult<Any>) {
                mView?.stopLoading()
                when {
                    // Success hands back the same orderNo, so the view can tell which order was
                    // changed.
                    Code.success(entity.head?.code) -> mView?.onReqChangeDoingOrder(orderNo)
                    else -> mView?.onReqChangeDoingOrderError(entity.head?.code, entity.head?.errorMsg)
                }
            }
        }))
    }

    fun reqNoticePay(orderNo: String) {
        mView?.loading()
        val map = HashMap<String, String>()
        map["orderNo"] = orderNo
        addDisposable(mModule.reqNoticePay(map, object : SingleCallBack<BaseResult<Any>>(){
            override fun onError(e: Throwable) {
                mView?.stopLoading()
                mView?.onReqNoticePayError("0", LogCode.errorCode(e))
            }

            override fun onResult(entity: BaseResult<Any>) {
                mView?.stopLoading()
                when {
                    // On success the view only gets the no-argument toast(); it receives no data.
                    entity.head?.code == Code.SUCCESS -> mView?.toast()
                    else -> mView?.onReqNoticePayError(entity.head?.code, entity.head?.errorMsg)
                }
            }
        }))
    }

    interface OrderListView : BaseMVPView {
        fun toast()
        /**
         * isLoadMore is true while more pages remain to be fetched.
         */
        fun notifyData(isLoadMore: Boolean)
        fun onReqChangeDoingOrder(orderNo: String)
        fun onReqChangeDoingOrderError(code: String?, error: String?)
        fun onReqNoticePayError(code: String?, error: String?)
    }
}
