/*
 * Loads sale statistics one page at a time and keeps the rows gathered so far in mStatsSaleList
 * for the view. getSaleStatsList asks the module for a page of 20 rows. On a success code it
 * passes the body to refreshData, which clears the list for page 1, appends later pages and tells
 * the view whether more pages may follow. Failures reach the view as a network error or a toast.
 */
package com.caltevan.driver.expand.sale.presenter

import android.view.View
import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.SaleStatsResult
import com.caltevan.driver.util.DTextUtil

class StatsSalePresenter(iView: StatsSpotView):BaseMVPPresenter<StatsSalePresenter.StatsSpotView, SaleModule>(iView, SaleModule()) {

    interface StatsSpotView: BaseMVPView {
        fun notifySaleList(isLoadMore: Boolean)
    }

    /**
     * Grows across calls: page 1 empties it and each later page with rows is appended, so the view
     * should read it after notifySaleList.
     */
    var mStatsSaleList = mutableListOf<SaleStatsResult.SaleOrder>()

    /**
     * Overwritten from every non-null body, so it holds the page count of the last successful
     * response.
     */
    var mMaxPage = 1

    fun getSaleStatsList(pageNo: Int){
        val map = HashMap<String, String>()
        map["pageNum"] = ("$pageNo")
        map["pageSize"] = ("20")
        mView?.loading()
        addDisposable(mModule.saleStatistics(map, object : SingleCallBack<BaseResult<SaleStatsResult>>() {
            override fun onError(e: Throwable) {
                mView?.netError(e)
            }

            override fun onResult(entity: BaseResult<SaleStatsResult>) {
                mView?.stopLoading()
                if (entity.head?.code == Code.SUCCESS){
                    refreshData(pageNo, entity.body)
                }else{
                    mView?.toast(entity.head?.errorMsg)
                }
            }

        }))
    }

    fun refreshData(pageNo: Int, entity: SaleStatsResult?) {
        // A null body leaves the list, the page count and the view unchanged.
        if(entity == null)return
        mMaxPage = DTextUtil.toInt(entity.pages?:"0")
        //数据清空
        if(pageNo == 1){
            mStatsSaleList.clear()
        }
        val list = entity.list
        if(list == null){//无数据
            mView?.noData(View.VISIBLE)
            return
        }
        // An empty page after page 1 falls through: nothing is added, and the view is still told
        // whether more pages remain.
        if(pageNo == 1 && list.size == 0){//无数据
            mView?.noData(View.VISIBLE)
            return
        }
        mView?.noData(View.GONE)
        mStatsSaleList.addAll(list)

        // Passes false once pageNo reaches the page count or page 1 holds fewer than the 20 rows
        // requested. For example, 12 rows on page 1 gives false, and a full page 2 of 3 gives
        // true.
        if(pageNo >= DTextUtil.toInt(entity.pages) || pageNo == 1 && list.size < 20){
            mView?.notifySaleList(false)
        }else{
            mView?.notifySaleList(true)
        }

    }
}
