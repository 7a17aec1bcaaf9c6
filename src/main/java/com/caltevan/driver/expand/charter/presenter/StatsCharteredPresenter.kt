/*
 * Loads the monthly charter statistics one page at a time and builds the month list for a picker.
 * initMonths shows the current month and fills mMonths. getCharteredStatistical requests one page
 * of a month, and refreshData either resets or appends mStatsCharterList and tells the view
 * whether more pages exist.
 */
package com.caltevan.driver.expand.charter.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.CharterStatsResult
import java.util.Calendar

/**
 * des: 交包统计的presenter
 */
class StatsCharteredPresenter(iView: StatsCharterView) :
        BaseMVPPresenter<StatsCharteredPresenter.StatsCharterView, CharteredModule>(iView, CharteredModule()) {

    /** 月份集合  */
    val mMonths: ArrayList<String> = arrayListOf()
    /** 包车订单  */
    var mStatsCharterList: MutableList<CharterStatsResult.CharterStatsInfo> = arrayListOf()
    /**
     * This is assigned only by refreshData after a non-null body. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mStatsInfo: CharterStatsResult

    interface StatsCharterView : BaseMVPView {
        fun notifyStatsData(isLoadMore: Boolean)
        fun showMonth(month: String)
    }

    /**
     *  查询交包的统计
     */
    fun getCharteredStatistical(month: String, page: Int) {
        val map = hashMapOf<String, String>()
        // Months are kept as "yyyy.MM" for display and sent with a hyphen instead.
        map["targetMonth"] = month.replace(".", "-")
        map["pageNum"] = "$page"
        // The page size of 10 must match the 10 used in refreshData's has-more check.
        map["pageSize"] = "10"
        mView?.loading()
        addDisposable(mModule.getCharteredStats(map, object : SingleCallBack<BaseResult<CharterStatsResult>>() {
            override fun onError(e: Throwable) {
                mView?.netError(e)
            }

            override fun onResult(result: BaseResult<CharterStatsResult>) {
                mView?.stopLoading()
                if (result.head?.code == Code.SUCCESS) {
                    refreshData(page, result.body)
                } else {
                    mView?.toast(result.head?.errorMsg)
                }
            }
        }))
    }

    /**
     *  获取月份列表(从当前月倒序至2017.06)
     */
    fun initMonths() {
        val calendar = Calendar.getInstance()
        var year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so 1 is added to get 1 to 12.
        var month = calendar.get(Calendar.MONTH) + 1
        val currentMonth = "$year.${if (month < 10) "0" else ""}$month"
        mView?.showMonth(currentMonth)

        //当前月至2017.06相差的月数
        val monthSpace = (year - 2017) * 12 + month - 6
        mMonths.clear()
        // If the device clock is earlier than the floor month, monthSpace is negative and mMonths
        // stays empty.
        if (monthSpace >= 0) {
            for (i in 0..monthSpace) {
                mMonths.add("$year.${if (month < 10) "0" else ""}$month")
                // Stepping back from month 1 wraps to month 12 of the previous year.
                month--
                if (month == 0) {
                    year--
                    month = 12
                }
            }
        }
    }

    /** 刷新数据 */
    fun refreshData(page: Int, entity: CharterStatsResult?) {
        // A null body is ignored, and the view gets no notify call.
        if (entity == null) return

        mStatsInfo = entity

        if (page == 1) {
            mStatsCharterList.clear()
        }
        // Page 1 replaces the list. Later pages append to it, so pages must be requested in order.
        mStatsCharterList.addAll(entity.orderDis)
        //请求的页数小于服务端返回的总页数,可加载更多
        val isHasMore = page < entity.pages.toInt() &&
                (page != 1 || entity.orderDis.size >= 10)
        // More pages exist only when the page is below the server's page count and, for page 1, a
        // full page of 10 came back. For example, with pages 3 and 7 items on page 1, the result
        // is false.
        mView?.notifyStatsData(isHasMore)
    }
}
