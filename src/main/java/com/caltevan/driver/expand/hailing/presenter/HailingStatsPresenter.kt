/*
 * Loads a driver's ride-hailing statistics, ranking pages and settlement data through
 * HailingModule, and passes the results to a HailingStatsView. The constructor fills three picker
 * lists: a month list and the label lists for ranking time ranges and ranking types. reqRankStats
 * stores the chosen type and range, and maps them to request strings and dates. reqDriverRank then
 * keeps only one ranking request alive at a time. handleRankResult builds up the paged list in
 * data and works out whether more pages remain, using the curRankType stored at request time.
 */
package com.caltevan.driver.expand.hailing.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.DriverRankResult
import com.caltevan.driver.data.entity.SettlementResult
import com.caltevan.driver.data.entity.SettlementRuleResult
import com.caltevan.driver.data.entity.TotalResult
import com.caltevan.driver.util.DateUtils
import com.caltevan.driver.util.LogCode

import io.reactivex.disposables.Disposable

import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

/**
 * @explain 网约车统计
 *
 */
class HailingStatsPresenter(iView: HailingStatsView)
    : BaseMVPPresenter<HailingStatsPresenter.HailingStatsView, HailingModule>(iView, HailingModule()) {

    /**
     * Month labels formatted as year.month, newest first, filled once by initMonthData.
     */
    val monthData = ArrayList<String>()
    val rankTypeData = ArrayList<String>()
    val rankTimeTypeData = ArrayList<String>()
    /**
     * Index into rankTypeData; reqRankStats maps 0, 1 and 2 to ranking fields.
     */
    var curRankType = 0                     //当前排行榜类型
    /**
     * Index into rankTimeTypeData; reqRankStats maps 0, 1 and 2 to date ranges.
     */
    var curRankTimeType = 0                 //当前排行榜时间类型
    /**
     * Last page merged into data; pages are 1-based, because page 1 clears the list.
     */
    var curPageIndex = 0                    //当前排行榜页
    var total = 0L                          //当前排行榜条目总数
    /**
     * Handle of the ranking request still in flight, kept so the next request can dispose it.
     */
    var disposableRank: Disposable? = null
    /**
     * All ranking rows loaded so far across pages, for the view to read.
     */
    val data: MutableList<DriverRankResult.DriverRank> = ArrayList()

    companion object {
        // Page size sent with every ranking request and used in the load-more test.
        const val DEF_PAGE = 12
    }

    init {
        initMonthData()
        initRankTimeTypeData()
        initRankTypeData()
    }

    private fun initMonthData() {
        var year: Int
        var month: Int
        val c = Calendar.getInstance()
        year = c.get(Calendar.YEAR)
        month = c.get(Calendar.MONTH) + 1

        monthData.clear()
        // 0..36 is inclusive, so 37 labels are added: the current month plus 36 earlier ones.
        for (i in 0..36) {
            monthData.add(String.format(Locale.CHINA, "%04d.%02d", year, month))
            // When month drops to 0 it wraps to 12 and year steps back, so a January start gives
            // Y.01 and then (Y-1).12.
            month--
            if (month == 0) {
                month = 12
                year--
            }
        }
    }

    private fun initRankTimeTypeData() {
        rankTimeTypeData.clear()
        rankTimeTypeData.add("今天")
        rankTimeTypeData.add("本周")
        rankTimeTypeData.add("本月")
    }

    private fun initRankTypeData() {
        rankTypeData.clear()
        rankTypeData.add("订单金额")
        rankTypeData.add("接单数量")
        rankTypeData.add("取消订单数量")
    }

    fun reqDriverStats(startTime: String, endTime: String) {
        val map = HashMap<String, String>()
        map["startDate"] = startTime
        map["endDate"] = endTime

        addDisposable(mModule.netCarTotal(map, object : SingleCallBack<BaseResult<TotalResult>>() {
            override fun onResult(entity: BaseResult<TotalResult>) {
                if (entity.head?.code == Code.SUCCESS) {
                    var telOrderCount: String? = null
                    // The telephony order count is passed only when the viewed flag is exactly
                    // "1"; otherwise the view gets null.
                    if (entity.body?.telephonyOrderCntViewed == "1") {
                        telOrderCount = entity.body?.telephonyOrderCnt
                    }
                    // Missing numeric fields fall back to "0". Nothing is sent to the view when
                    // the head code is not SUCCESS.
                    mView?.onReqDriverStats(
                        entity.body?.incomeTotal ?: "0",
                        entity.body?.orderAmount ?: "0",
                        entity.body?.orderCount ?: "0",
                        entity.body?.driverRevokeCount ?: "0",
                        telOrderCount)
                }
            }

            override fun onError(e: Throwable) {
                mView?.netError(e)
            }
        }))
    }

    fun reqRankStats(rankType: Int, rankTimeType: Int, pageIndex: Int) {
        curRankType = rankType
        curRankTimeType = rankTimeType
        // Any rankType outside 0..2 keeps the orderAmount default.
        var rankOrderTypeStr = "orderAmount"
        when(rankType){
            0 -> {
                rankOrderTypeStr = "orderAmount"
            }
            1 -> {
                rankOrderTypeStr = "orderCount"
            }
            2 -> {
                rankOrderTypeStr = "revokeOrderCount"
            }
        }
        // Any rankTimeType outside 0..2 leaves both dates as empty strings.
        var startTime = ""
        var endTime = ""
        when(rankTimeType){
            0 -> {
               // For today's range, the start and end are both the current date.
               startTime = DateUtils.getCurrentDate()
                endTime = startTime
            }
            1 -> {
                startTime = DateUtils.getWeekStart()
                endTime = DateUtils.getCurrentDate()
            }
            2 -> {
                startTime = DateUtils.getMonthStart()
                endTime = DateUtils.getCurrentDate()
            }
        }
        reqDriverRank(rankOrderTypeStr, startTime, endTime, pageIndex, DEF_PAGE)
    }

    private fun reqDriverRank(rankTypeStr: String, startTime: String, endTime: String,
                              pageNum: Int, pageSize: Int) {
        // Dispose the earlier ranking call so a late reply for a previous type or page cannot be
        // merged into data.
        disposableRank?.dispose()
        val map = HashMap<String, String>()
        map["rankType"] = rankTypeStr
        map["startDate"] = startTime
        map["endDate"] = endTime
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()
        disposableRank = mModule.reqDriverRankStats(map,
            object : SingleCallBack<BaseResult<DriverRankResult>>() {
                override fun onResult(entity: BaseResult<DriverRankResult>) {
                    // A success code with no body is reported as an error, with the head's code
                    // and message.
                    if (entity.head?.code == Code.SUCCESS && entity.body != null) {
                        entity.body?.let { handleRankResult(pageNum, it) }
                    }else{
                        mView?.onReqDriverRankStatsError(entity.head?.code, entity.head?.errorMsg)
                    }
                }

                override fun onError(e: Throwable) {
                    // Transport failures use "0" as the code and LogCode's text for the throwable.
                    mView?.onReqDriverRankStatsError("0", LogCode.errorCode(e))
                }
            })
        // The new handle is also registered with the base presenter's disposables, so it is
        // released along with the other requests.
        disposableRank?.apply {
            addDisposable(this)
        }
    }

    private fun handleRankResult(pageIndex: Int, body: DriverRankResult) {
        // A missing total becomes 0.
        total = body.rankList?.total?.toLong() ?: 0L
        if (pageIndex == 1) {
            data.clear()
        }
        // The page is recorded before the rows are appended, because the load-more test below
        // compares it with data.size.
        curPageIndex = pageIndex
        data.addAll(body.rankList?.list ?: ArrayList())
        var rank = "-"
        var txt = "-"
        // Chooses the driver's own rank and value that match the type saved by reqRankStats; any
        // field that is absent shows "-".
        when (curRankType) {
            0 -> {
                rank = body.driverOrderAmountRank ?: rank
                txt = body.driverOrderAmount ?: txt
            }
            1 -> {
                rank = body.driverOrderCountRank ?: rank
                txt = body.driverOrderCount ?: txt
            }
            2 -> {
                rank = body.driverRevokeOrderCountRank ?: rank
                txt = body.driverRevokeOrderCount ?: txt
            }
        }
        var isLoadMoreFlag = true
        // More pages are assumed while every loaded page was full. For example, page 2 with 24
        // rows gives 24 > 24, which is false, so loading more stays on; page 2 with 20 rows gives
        // 24 > 20, so it stops.
        if (curPageIndex * DEF_PAGE > data.size) {
            isLoadMoreFlag = false
        }
        mView?.onReqDriverRankStats(rank, total.toString(), txt, isLoadMoreFlag)
    }

    /**
     * Clears the rows and total but keeps curPageIndex and the current type indexes.
     */
    fun resetData() {
        total = 0L
        data.clear()
    }

    fun reqSettlement() {
        val map = HashMap<String, String>()
        // Sent with an empty parameter map.
        addDisposable(mModule.netCarSettlement(map,
            object : SingleCallBack<BaseResult<SettlementResult>>() {
                override fun onResult(entity: BaseResult<SettlementResult>) {
                    if (entity.head?.code == Code.SUCCESS) {
                        // Balances fall back to "0" and the time falls back to "-". A non-success
                        // code shows nothing.
                        mView?.showSettlement(entity.body?.balance?:"0",
                            entity.body?.availableBalance?:"0",
                            entity.body?.lastSettlementTime?:"-")
                    }
                }

                override fun onError(e: Throwable) {
                    mView?.netError(e)
                }
            }))
    }

    fun reqSettlementRule() {
        val map = HashMap<String, String>()
        addDisposable(mModule.netCarSettlementRule(map,
            object : SingleCallBack<BaseResult<SettlementRuleResult>>() {
                override fun onResult(entity: BaseResult<SettlementRuleResult>) {
                    if (entity.head?.code == Code.SUCCESS) {
                        // The view is called only when the body has a non-null rule description.
                        entity.body?.ruleDes?.also {
                            mView?.showSettlementRule(it)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    mView?.netError(e)
                }
            }))
    }

    fun applySettlement(){
        val map = HashMap<String, String>()
        // Unlike the other settlement calls, a non-success code here is passed to showError with
        // the server message.
        addDisposable(mModule.netCarApplySettlement(map,
            object : SingleCallBack<BaseResult<Any>>() {
                override fun onResult(entity: BaseResult<Any>) {
                    if (entity.head?.code == Code.SUCCESS){
                        mView?.showSuccess()
                    }else{
                        mView?.showError(entity.head?.errorMsg)
                    }
                }

                override fun onError(e: Throwable) {
                    mView?.netError(e)

                }
            }))
    }

    /**
     * Returns "" when curRankType is outside rankTypeData, because the index error is caught.
     */
    fun getCurRankTypeString() : String{
        try {
            return rankTypeData[curRankType]
        } catch (e: Exception) {
        }
        return ""
    }

    /**
     * Returns "" when curRankTimeType is outside rankTimeTypeData.
     */
    fun getCurRankTimeTypeString() : String{
        try {
            return rankTimeTypeData[curRankTimeType]
        } catch (e: Exception) {
        }
        return ""
    }

    /**
     * Callbacks the presenter makes for each request; netError comes from BaseMVPView.
     */
    interface HailingStatsView : BaseMVPView {
        fun onReqDriverStats(amountIn: String, amount: String, orderCount: String, orderInvalidCount: String, telOrder: String?)
        /**
         * loadMore is the result of the page-fill test in handleRankResult.
         */
        fun onReqDriverRankStats(rank: String, total: String, rankValue: String, loadMore: Boolean)
        fun onReqDriverRankStatsError(code: String?, error: String?)
        fun showSettlement(balance: String, availableBalance: String, lastSettlementTime: String)
        fun showSettlementRule(content: String)
        fun showSuccess()
        fun showError(content: String?)
    }
}
