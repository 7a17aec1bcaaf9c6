/*
 * Loads a driver's order history in pages of ten and keeps the accumulated rows in mOrderList for
 * the view. getOrderList requests a page, and on success refreshData replaces the list for page 1
 * or appends later pages. It also records the reported page count and tells the view whether to
 * show the empty state and whether load-more stays enabled. loginResult is read from DbLoginDao on
 * first access and cached.
 */
package com.caltevan.driver.expand.driving.presenter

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

class OrdersPresenter(iView: OrdersView) : BaseMVPPresenter<OrdersPresenter.OrdersView, DrivingModule>(iView, DrivingModule())
{
    // Loaded lazily from the local login store on first access
    var loginResult: DbLoginResult? = null
        get()
        {
            // A null result is not cached, so the next access queries the store again.
            var result = field
            if (result == null)
            {
                result = DbLoginDao.instance.loginResult
                field = result
            }
            return result
        }
        private set
    var mOrderList:MutableList<NetOrderResult> = mutableListOf()
    /**
     * Updated from the server's page count on every non-null page response.
     */
    var mMaxPage : Int = 1
    
    fun getOrderList(pageIndex: Int, driverNo: String)
    {
        val map: HashMap<String, String> = hashMapOf()
        // Page 1 is the value refreshData treats as a reset, so pull-to-refresh should pass 1.
        map["pageNum"] = "" + pageIndex
        map["pageSize"] = "10"
        map["driverNo"] = driverNo
        mView?.loading()
        addDisposable(mModule.orders(map, object : SingleCallBack<BaseResult<NetOrderList>>()
        {
            override fun onError(e: Throwable)
            {
                // The raw exception goes to netError and the list is left unchanged.
                mView?.netError(e)
            }
            
            override fun onResult(entity: BaseResult<NetOrderList>)
            {
                mView?.stopLoading()
                if (Code.success(entity.head?.code))
                {
                    // A success with a null body reaches refreshData but returns early, so the
                    // view gets no notifyData call.
                    refreshData(pageIndex, entity.body)
                } else{
                    mView?.toast(entity.head?.errorMsg)
                }
            }
        }))
    }

    fun refreshData(pageNo: Int,  entity : NetOrderList?)
    {
        if (entity == null)
        {
            return
        }
        mMaxPage = entity.pages.toInt()
        if (pageNo == 1)
        {
            // Clearing only on page 1 makes a refresh replace the list while later pages append.
            mOrderList.clear()
        }
        val list = entity.list
        // The empty state appears only for an empty first page; an empty later page keeps existing
        // rows and hides it.
        if (pageNo == 1 && list.isNullOrEmpty())
        {
            mView?.noData(View.VISIBLE)
        }else{
            mView?.noData(View.GONE)
            if (list != null)
            {
                mOrderList.addAll(list)
            }
            // Load-more is disabled at or past the reported page count, or when a first page is short.
            // For example, pages = 3 and pageNo = 2 keeps it enabled.
            if (pageNo >= (entity.pages.toInt()) || pageNo == 1 && list != null && list.size < 10)
            {
                // For example, page 1 returning 7 rows disables load-more even if pages reports 3.
                mView?.notifyData(false)
            } else
            {
                mView?.notifyData(true)
            }
        }
    }

    interface OrdersView : BaseMVPView
    {
        fun notifyData(isLoadMore:Boolean)
    }
}
