/*
 * Loads a driver's online orders ten at a time, filtered by order state, and collects them in
 * mOrderList for the attached OrderListView. getOrderList builds the request parameters and, on a
 * success code, passes the response to refreshData. refreshData records the page count in
 * mMaxPage, resets the list when page 1 arrives, shows or hides the empty-list placeholder, and
 * tells the view whether another page may be loaded. Requesting page 1 starts a new list; any
 * other page appends to it.
 */
package com.caltevan.driver.expand.online.presenter

import android.view.View
import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.OnNetFinishedListener
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.NetOrderList
import com.caltevan.driver.data.entity.NetOrderResult
import com.caltevan.driver.data.entity.dao.LoginInfo
import com.caltevan.driver.data.entity.manager.LoginDao
import com.caltevan.driver.expand.online.OnLineModule
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject

class OnLineListPresenter @Inject constructor()
    : BaseMVPPresenter<OnLineListPresenter.OrderListView, OnLineModule>() {
    private var mLoginInfo: LoginInfo? = null
    /**
     * Holds the rows of every page received since the last page-1 response, in the order they
     * arrived.
     */
    var mOrderList: MutableList<NetOrderResult.NetCarOrder> = ArrayList()
    /**
     * Page count from the last response; it is 1 before any response arrives.
     */
    var mMaxPage = 1

    fun getOrderList(pageNo: Int, driverNo: String, orderSates: String) {
        val map = HashMap<String, String>()
        map["pageNum"] = "" + pageNo
        // The page size is fixed at 10, and refreshData's size >= 10 check depends on it.
        map["pageSize"] = "10"
        map["driverNo"] = driverNo
        map["orderState"] = orderSates
        mView?.loading()
        addDisposable(mModule.getOrderList(map,
                object : OnNetFinishedListener<NetOrderList> {
            override fun onSuccess(entity: NetOrderList) {
                mView?.stopLoading()
                if (entity.head.code == Code.SUCCESS) {
                    refreshData(pageNo, entity)
                } else {
                    mView?.toast(entity.head)
                }
            }

            override fun onFailed(e: Throwable) {
                mView?.netError(e)
            }
        }))
    }

    fun refreshData(pageNo: Int, entity: NetOrderList) {
        mMaxPage = entity.body.pages.toInt()
        if (pageNo == 1) {
            mOrderList.clear()
        }
        // Only an empty first page shows the placeholder; an empty later page takes the else
        // branch, adds nothing and hides it.
        if (pageNo == 1 && (entity.body.list ?: throw NullPointerException()).isEmpty()) {
            // These calls use mView!!, so the view must still be attached when the response
            // arrives or a NullPointerException is thrown.
            mView!!.noData(View.VISIBLE)
            mView!!.notifyData(false)
        } else {
            mView!!.noData(View.GONE)
            mOrderList.addAll(entity.body.list ?: throw NullPointerException())
            // notifyData(true) allows loading more. On page 1 that needs a full page: pages=3 with
            // 10 rows gives true, 7 rows gives false. Later pages give true until pageNo reaches
            // pages.
            if (pageNo < entity.body.pages.toInt()) {
                if (pageNo == 1) {
                    if ((entity.body.list ?: throw NullPointerException()).size >= 10) {
                        mView!!.notifyData(true)
                    } else {
                        mView!!.notifyData(false)
                    }
                } else {
                    mView!!.notifyData(true)
                }
            } else {
                mView!!.notifyData(false)
            }
        }
    }

    /**
     * Returns the cached login info, reading it from LoginDao while the cache is still null.
     */
    fun getLoginInfo(): LoginInfo? {
        if (mLoginInfo == null) {
            mLoginInfo = LoginDao.getInstance().loginInfo
        }
        return mLoginInfo
    }

    interface OrderListView: BaseMVPView {
        /**
         * isLoadMore true lets the view offer the next page; false ends paging.
         */
        fun notifyData(isLoadMore: Boolean)
    }
}
