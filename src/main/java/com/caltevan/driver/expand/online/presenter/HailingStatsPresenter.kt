/*
 * Fetches a driver's order totals for a time range and a paged driver ranking, and holds the state
 * the ranking screen reads back. The init block fills three label lists: 37 month labels, three
 * rank types and three time ranges. reqRankStats turns the chosen type and time indexes into a
 * sort key and a date range, and reqDriverRankStats sends the request after disposing any earlier
 * one. refreshData then merges the page into data and reports the driver's own rank and whether
 * another page may exist. Both requests are skipped while no view is attached.
 */
package com.caltevan.driver.expand.online.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.OnNetFinishedListener
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.DriverRankResult
import com.caltevan.driver.data.entity.TotalResult
import com.caltevan.driver.expand.online.OnLineModule
import com.caltevan.driver.util.DateUtils
import com.caltevan.driver.util.LogCode

import io.reactivex.disposables.Disposable

import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

/**
 *    desc   : 网约车订单统计 统计内容、加载规则和排序规则
 */
class HailingStatsPresenter @Inject
constructor() : BaseMVPPresenter<HailingStatsPresenter.HailingStatsView, OnLineModule>() {
    companion object {
        //每页查询条数
        const val DEF_PAGE = 12
    }

    // Keeps the in-flight totals request so that the next call can dispose it first.
    var disposableStats: Disposable?= null

    //月份列表
    val monthData = ArrayList<String>()

    //排名统计类型
    val rankTypeData = ArrayList<String>()

    //排名时间类型
    val rankTimeTypeData = ArrayList<String>()

    var disposableRank: Disposable?= null

    // Total number of ranked users as reported by the server; 0 when the response omits it.
    var total = 0L//排名统计总用户
    // Set only after a page arrives, so it is the last page actually loaded, not the one
    // requested.
    var curPageIndex = 0// 当前页
    // Index into rankTypeData; it also picks the sort key and the own-rank fields. An index
    // outside 0..2 gives an "orderAmount" request and "-" for both rank and value.
    var curRankType = 0//当前排名统计类型
    var curRankTimeType = 0//当前排名时间类型

    // Rows from every page loaded so far. A page-1 response or resetData clears it.
    val data: MutableList<DriverRankResult.DriverRank> = ArrayList()

    /**
     * 查询司机统计数据
     */
    fun reqDriverStats(startTime: String, endTime: String) {
        if (!isViewAttached) return
        // Disposing the earlier request keeps a stale response from overwriting newer totals on
        // the view.
        disposableStats?.dispose()
        disposableStats = mModule.netCarTotal(startTime, endTime, object : OnNetFinishedListener<TotalResult> {
            // Failures are dropped without telling the view.
            override fun onFailed(e: Throwable) {

            }

            override fun onSuccess(entity: TotalResult) {
                // Non-success codes are also dropped. A missing field is shown as "0".
                if (entity.head.code == Code.SUCCESS) {
                    mView?.onReqDriverStats(entity.body?.incomeTotal?: "0",
                        entity.body?.orderCount?: "0",
                        entity.body?.driverRevokeCount?: "0")
                }
            }
        })
        disposableStats?.let { addDisposable(it) }
    }

    init {
        initMonthData()
        initRankTimeTypeData()
        initRankTypeData()
    }

    /**
     * 获取从本月起往前的37个月
     */
    private fun initMonthData() {
        val c = Calendar.getInstance()
        var year = c.get(Calendar.YEAR)
        // Calendar.MONTH counts from zero, so 1 is added to get 1..12.
        var month = c.get(Calendar.MONTH) + 1
        monthData.clear()
        // 0..36 is inclusive, which gives 37 labels from newest to oldest. Starting at month 1 of
        // year Y, the next label wraps to month 12 of year Y-1.
        for (i in 0..36) {
            var monthYearFormat = String.format(Locale.CHINA, "%04d.%02d", year, month)
            monthData.add(monthYearFormat)
            month--
            if (month == 0) {
                month = 12
                year--
            }
        }
    }

    /**
     * 排名统计类型
     */
    private fun initRankTypeData() {
        rankTypeData.clear()
        rankTypeData.add("订单金额")
        rankTypeData.add("接单数量")
        rankTypeData.add("取消订单数量")
    }

    // An index outside the list returns "" instead of throwing.
    fun getCurRankTypeString(): String {
        try {
            return rankTypeData[curRankType]
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * 排名时间类型
     */
    private fun initRankTimeTypeData() {
        rankTimeTypeData.clear()
        rankTimeTypeData.add("今天")
        rankTimeTypeData.add("本周")
        rankTimeTypeData.add("本月")
    }

    fun getCurRankTimeTypeString(): String {
        try {
            return rankTimeTypeData[curRankTimeType]
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * 按统计类型和时间类型请求排名
     */
    fun reqRankStats(rankType: Int, rankTimeType: Int, pageIndex: Int) {
        // Both indexes are stored before the request so that refreshData and the label getters use
        // the same selection when the response arrives.
        curRankType = rankType
        curRankTimeType = rankTimeType
        var rankTypeStr = "orderAmount"
        when(curRankType) {
            0 -> {
                rankTypeStr = "orderAmount"
            }
            1 -> {
                rankTypeStr = "orderCount"
            }
            2 -> {
                rankTypeStr = "revokeOrderCount"
            }
        }

        // For an unknown time type both dates stay "", and the request is still sent.
        var monthStart = ""
        var monthEnd = ""
        when(curRankTimeType) {
            // "Today" uses the current date as both start and end. The week and month cases run
            // from the period start to today.
            0 ->{
                monthStart = DateUtils.getCurrentDate()
                monthEnd = monthStart
            }
            1 -> {
                monthStart = DateUtils.getWeekStart()
                monthEnd = DateUtils.getCurrentDate()
            }
            2 -> {
                monthStart = DateUtils.getMonthStart()
                monthEnd = DateUtils.getCurrentDate()
            }
        }
        // The page size is always DEF_PAGE, which the load-more check in refreshData relies on.
        reqDriverRankStats(rankTypeStr, monthStart, monthEnd, pageIndex, DEF_PAGE)
    }

    /**
     * 请求用户排名
     */
    private fun reqDriverRankStats(rankType: String, startTime: String, endTime: String, pageIndex: Int, pageSize: Int) {
        if (!isViewAttached) return
        disposableRank?.dispose()
        disposableRank = mModule.reqDriverRankStats(rankType, startTime, endTime, pageIndex,
            pageSize, object : OnNetFinishedListener<DriverRankResult> {
            override fun onFailed(e: Throwable) {
                // A network failure is reported with the code "0" and a message derived from the
                // exception.
                mView?.onReqDriverRankStatsError("0", LogCode.errorCode(e))
            }

            override fun onSuccess(entity: DriverRankResult) {
                // A success code with a null body is treated as an error, using the head's code
                // and message.
                if (entity.head.code != Code.SUCCESS || entity.body == null) {
                    mView?.onReqDriverRankStatsError(entity.head.code, entity.head.msg)
                } else {
                    entity.body?.let { refreshData(pageIndex, it) }
                }
            }
        })
        disposableRank?.let { addDisposable(it) }
    }

    /**
     * 加载UI
     */
    private fun refreshData(pageIndex: Int, body: DriverRankResult.DriverRankBody) {
        total = body.rankList?.total?.toLong() ?: 0L

        // Page 1 replaces the list and any other page appends to it, so pages must arrive in order
        // to avoid gaps or duplicates.
        if (pageIndex == 1) data.clear()
        curPageIndex = pageIndex

        val list = body.rankList?.list ?: ArrayList<DriverRankResult.DriverRank>()
        data.addAll(list)

        var rank = "-"
        var rankValue = "-"
        when(curRankType) {
            0 -> {
                rank = body.driverOrderAmountRank ?: "-"
                rankValue = body.driverOrderAmount ?: "-"
            }
            1 -> {
                rank = body.driverOrderCountRank ?: "-"
                rankValue = body.driverOrderCount ?: "-"
            }
            2 -> {
                rank = body.driverRevokeOrderCountRank ?: "-"
                rankValue = body.driverRevokeOrderCount ?: "-"
            }
        }

        // loadMore is true while every page so far came back full. For example, page 2 with 24
        // rows gives 24 <= 24, which is true. Page 2 with 20 rows gives false.
        mView?.onReqDriverRankStats(rank, total.toString(),
            rankValue, curPageIndex * DEF_PAGE <= data.size)
    }

    /**
     * 清空数据
     */
    fun resetData() {
        // curPageIndex and the selected indexes are left unchanged.
        total = 0L
        data.clear()
    }

    interface HailingStatsView : BaseMVPView {

        fun onReqDriverStats(amount: String, orderCount: String, orderInvalidCount: String)

        fun onReqDriverRankStats(rank: String, total: String, rankValue: String, loadMore: Boolean)

        fun onReqDriverRankStatsError(code: String, error: String?)
    }
}
