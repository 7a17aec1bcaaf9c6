/*
 * Loads paged charter statistics for a chosen month and keeps the list of months the view can
 * choose from. initMonths fills mMonths with "yyyy.MM" labels, newest first, and shows the current
 * month. getCharteredStatistical sends one of those labels with a page number. On a success code,
 * refreshData replaces or extends mStatsCharterList and tells the view whether another page can
 * follow.
 */
package com.caltevan.driver.expand.chartered.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.OnNetFinishedListener
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.CharterStatsResult
import com.caltevan.driver.expand.chartered.CharteredModule
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import javax.inject.Inject

class StatsCharteredPresenter @Inject constructor(): BaseMVPPresenter<StatsCharteredPresenter.StatsCharterView, CharteredModule>() {

    /**
     * Rows from every page loaded so far for the current month; loading page 1 empties it before
     * adding.
     */
    var mStatsCharterList: MutableList<CharterStatsResult.CharterStatsInfo> = ArrayList()
    /**
     * Holds the latest response; reading it before the first successful load throws.
     */
    lateinit var mStatsInfo: CharterStatsResult
    val mMonths = ArrayList<String>()

    interface StatsCharterView: BaseMVPView{
        fun showMonth(month: String)
        fun notifyStatsData(isLoadMore: Boolean)
    }

    /**
     * 获取包车统计
     */
    fun getCharteredStatistical(month: String, pageNo: Int){
        val params = HashMap<String, String>()
        // The "yyyy.MM" labels built by initMonths are sent as "yyyy-MM".
        params["targetMonth"] = month.replace(".","-")
        params["pageNum"] = pageNo.toString()   // which page
        params["pageSize"] = "10"   // size
        mView?.loading()
        addDisposable(mModule.getCharteredStats(params, object : OnNetFinishedListener<BaseResult<CharterStatsResult>>{
            override fun onFailed(e: Throwable) {
                mView?.netError(e)
            }

            override fun onSuccess(entity: BaseResult<CharterStatsResult>) {
                mView?.stopLoading()
                if (entity.head?.code == Code.SUCCESS){
                    refreshData(pageNo, entity.body!!)
                }else{
                    mView?.toast(entity.head?.errorMsg)
                }
            }

        }))
    }

    fun refreshData(pageNo: Int, entity: CharterStatsResult){
        mStatsInfo = entity
        if(pageNo == 1){
            mStatsCharterList.clear()   // 刷新 则清空数据
        }
        mStatsCharterList.addAll(entity.orderDis)
        // Paging ends when pageNo reaches the page count, or when the first page is shorter than
        // the page size of 10.
        if(pageNo >= entity.pages.toInt() || (pageNo == 1 && entity.orderDis.size < 10)){
            // For example, with pages equal to 3, pages 1 and 2 report true and page 3 reports
            // false.
            mView!!.notifyStatsData(false)
        }else{
            mView!!.notifyStatsData(true)
        }
    }

    // 初始化月份
    fun initMonths(){
        val calendar = Calendar.getInstance()
        var year = calendar.get(Calendar.YEAR)
        var month = calendar.get(Calendar.MONTH) + 1
        mView!!.showMonth("$year.${if (month < 10) "0" else ""}$month")
        // If the current month is March of the year after 2017, this is 12 + 3 - 6 = 9, and the
        // inclusive loop below adds 10 labels from that March back to the base month. A clock set
        // before the base month gives a negative count and no labels.
        val historyCount = year.minus(2017).times(12).plus(month).minus(6)
        mMonths.clear()
        // 从当前月份倒推至2017年6月
        for (index in 0..historyCount){
            mMonths.add("$year.${if (month < 10) "0" else ""}$month")
            month --
            if (month == 0){
                year --
                month = 12
            }
        }
    }
}
