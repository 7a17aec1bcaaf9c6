/*
 * Fetches monthly charter statistics page by page and builds the list of months the view can
 * choose from. getCharterStatistical sends the month and page to the CharterModule, and
 * refreshData then merges the page into mStatsCharterList and tells the view whether more pages
 * follow. initMonths fills mMonths newest first and shows the current month.
 */
package com.caltevan.driver.expand.charter.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.OnNetFinishedListener
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.CharterStatsResult
import com.caltevan.driver.expand.charter.CharterModule

import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

import javax.inject.Inject

class StatsCharterPresenter @Inject constructor() : BaseMVPPresenter<StatsCharterPresenter.StatsCharterView, CharterModule>() {
    interface StatsCharterView : BaseMVPView {
        /**
         * 显示月份
         */
        fun showMonth(month: String)

        /**
         * 刷新统计数据
         * @param isLoadMore 是否有更多数据
         */
        fun notifyStatsData(isLoadMore: Boolean)
    }

    /**
     * Set on every successful page. Reading it before the first success throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mStatsInfo: CharterStatsResult
    var mStatsCharterList: MutableList<CharterStatsResult.CharterStatsInfo> = ArrayList()
    val mMonths: ArrayList<String> = ArrayList()

    /**
     * 获取统计包车信息
     * @param month 年月
     * @param pageNo 页码
     */
    fun getCharterStatistical(month: String, pageNo: Int) {
        val params: HashMap<String, String> = HashMap()
        // The view uses dot-separated months such as 2018.03, which are sent as 2018-03.
        params["targetMonth"] = month.replace(".", "-")
        params["pageNum"] = "$pageNo"
        // The fixed page size of 10 is the same threshold refreshData uses to detect a short first
        // page.
        params["pageSize"] = "10"
        mView?.loading()
        addDisposable(mModule.getStatsCharter(params, object : OnNetFinishedListener<BaseResult<CharterStatsResult>> {
            override fun onFailed(e: Throwable) {
                mView?.netError(e)
            }

            override fun onSuccess(entity: BaseResult<CharterStatsResult>) {
                mView?.stopLoading()
                if (entity.head?.code == Code.SUCCESS) {
                    refreshData(pageNo, entity.body!!)
                } else {
                    mView?.toast(entity.head?.errorMsg)
                }
            }
        }))
    }

    fun refreshData(pageNo: Int, entity: CharterStatsResult) {
        mStatsInfo = entity
        // Page 1 replaces the list, and later pages append to it. For example, page 2 of 3 with 10
        // rows grows the list from 10 to 20 and reports more data.
        if (pageNo == 1) {
            mStatsCharterList.clear()
        }
        mStatsCharterList.addAll(entity.orderDis)
        // && binds before ||, so there are no more pages when pageNo reaches the total, or when
        // page 1 holds fewer than 10 rows.
        if (pageNo >= entity.pages.toInt() || pageNo == 1 && entity.orderDis.size < 10) {
            mView!!.notifyStatsData(false)
        } else {
            mView!!.notifyStatsData(true)
        }
    }

    fun initMonths() {
        val c = Calendar.getInstance()
        var year = c.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so 1 is added.
        var month = c.get(Calendar.MONTH) + 1
        mView!!.showMonth("$year.${if (month < 10) "0" else ""}$month")
        // Counts back to 2017.06 inclusive. In March 2018 the count is 12 * 1 + 3 - 6 = 9, so the
        // loop adds 10 months from 2018.03 down to 2017.06. A negative count leaves the list
        // empty.
        var monthCount = 12 * (year - 2017) + month - 6
        mMonths.clear()
        if (monthCount >= 0) {
            for (i in 0..monthCount) {
                mMonths.add("$year.${if (month < 10) "0" else ""}$month")
                // When the month reaches zero it wraps to 12 of the previous year.
                month--
                if (month == 0) {
                    month = 12
                    year--
                }
            }
        }
    }
}
