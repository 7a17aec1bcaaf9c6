/*
 * Loads monthly charter statistics page by page through `HireModule` and builds the month picker
 * list. `initMonths` shows the current month and fills `mMonths` newest first.
 * `getCharterStatistical` requests one page for a chosen month. `refreshData` stores the latest
 * body, accumulates `mStatsCharterList` and tells the view whether more pages may follow.
 */
package com.caltevan.driver.expand.hire.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.CharterStatsResult
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

class StatsHirePresenter(iView: StatsCharterView) : BaseMVPPresenter<StatsHirePresenter.StatsCharterView, HireModule>(iView, HireModule()){
    public val mMonths = ArrayList<String>()
    /**
     * Set only by `refreshData`; reading it before the first successful response throws
     * `UninitializedPropertyAccessException`.
     */
    public lateinit var mStatsInfo: CharterStatsResult
    public var mStatsCharterList: MutableList<CharterStatsResult.CharterStatsInfo> = ArrayList()

    /**
     * 获取包车班次统计数据
     */
    public fun getCharterStatistical(month: String, pageNo: Int){
        val params = HashMap<String, String>()
        // Month labels use "yyyy.MM" as built by `initMonths`; the request sends "yyyy-MM".
        params["targetMonth"] = month.replace(".","-")
        params["pageNum"] = "$pageNo"
        // The page size of 10 matches the full-page test in `refreshData`.
        params["pageSize"] = "10"

        mView?.loading()
        addDisposable(mModule.getStatsCharter(params, object : SingleCallBack<BaseResult<CharterStatsResult>>() {
            override fun onResult(entity: BaseResult<CharterStatsResult>) {
                mView?.stopLoading()
                when {
                    entity.head?.code == Code.SUCCESS -> refreshData(pageNo,entity.body)
                    else -> mView?.toast(entity.head?.errorMsg)
                }
            }

            override fun onError(e: Throwable) {
                mView?.netError(e)
            }
        }))
    }

    public  fun initMonths(){
        val calendar = Calendar.getInstance()
        var year = calendar.get(Calendar.YEAR)
        // `Calendar.MONTH` is zero-based, so 1 is added to get 1–12.
        var month = calendar.get(Calendar.MONTH)+1
        mView?.showMonth("$year.${if (month<10)"0" else ""}$month")

        val yearSpan = (year - 2017)*12
        val monthSpan = month-6
        // The loop adds total+1 labels, counting back from the current month. Since the month
        // index drops by exactly total, the last label is always 2017.06.
        val total = yearSpan+monthSpan

        mMonths.clear()
        for (i in 0..total){
            mMonths.add("$year.${if (month<10)"0" else ""}$month")
            month--
            if (month==0){
                month = 12
                year--
            }
        }
    }

    public fun refreshData(pageNo: Int,body: CharterStatsResult?){
        body?:return
        // Overwritten on every page, so it reflects the most recent response.
        mStatsInfo = body
        // Page 1 replaces the list and later pages append to it.
        if (pageNo==1)
            mStatsCharterList.clear()
        mStatsCharterList.addAll(body.orderDis)

        when{
            // More pages are signalled while pageNo < pages and, on page 1, a full page of 10
            // came back. A non-numeric pages value throws NumberFormatException.
            pageNo<Integer.parseInt(body.pages) && (pageNo!=1 ||body.orderDis.size>=10) -> mView?.notifyStatsData(true)
            else -> mView?.notifyStatsData(false)
        }
    }

    interface StatsCharterView : BaseMVPView{
        public fun notifyStatsData(isLoadMore: Boolean)
        public fun showMonth(month:String)
    }
}
