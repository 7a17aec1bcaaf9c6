/*
 * Loads monthly settlement statistics a page at a time and builds the list of months the user can
 * pick. initMonths shows the current month and fills mMonths with "yyyy.MM" strings, counting back
 * from the current month to June 2017. getQuickStatistical turns the chosen month into the dash
 * form and requests a page of 10. On a success code, refreshData stores the result in mStatsInfo,
 * restarts or extends mStatsQuickList and tells the view whether more pages follow. mStatsInfo is
 * lateinit and is set only by refreshData with a non-null result.
 */
package com.caltevan.driver.expand.quick.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.QuickStatsResult
import com.caltevan.driver.util.DTextUtil
import java.util.Calendar

class StatsQuickPresenter(iView: StatsQuickPresenter.StatsQuickView): BaseMVPPresenter<StatsQuickPresenter.StatsQuickView, QuickModule>(iView, QuickModule()){

    /**
     * 月份切换时，缓存月份
     */
    val mMonths: ArrayList<String> = arrayListOf();
    /**
     * 月结算数据
     */
    lateinit var mStatsInfo: QuickStatsResult
    /**
     * 月结算列表
     */
    var mStatsQuickList: MutableList<QuickStatsResult.QuickStatsInfo> = arrayListOf();

    /**
     * 获取结算明细
     */
    fun getQuickStatistical(month: String, pageNum: Int){
        val param = HashMap<String, String>();
        // Month strings are held in "yyyy.MM" form, but the request takes "yyyy-MM".
        param["targetMonth"] = month.replace(".", "-");
        param["pageNum"] = pageNum.toString();
        param["pageSize"] = "10";
        mView?.loading()
        addDisposable(mModule.getStatsQuick(param, object : SingleCallBack<BaseResult<QuickStatsResult>>(){
            override fun onError(e: Throwable) {
                mView?.netError(e)
            }

            override fun onResult(entity: BaseResult<QuickStatsResult>) {
                mView?.stopLoading();
                // The code is compared for equality with Code.SUCCESS; any other code shows the
                // error message as a toast.
                if(entity.head?.code == Code.SUCCESS){
                    refreshData(pageNum, entity.body)
                }else{
                    mView?.toast(entity.head?.errorMsg)
                }
            }
        }));
    }

    /**
     * 初始化月份
     */
    fun initMonths() {
        val calendar = Calendar.getInstance();
        var year: Int = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so 1 is added to get 1 to 12.
        var month: Int = calendar.get(Calendar.MONTH) + 1
        // 展示的时间
        val displayMonth = "$year.${if (month < 10) "0" else ""}$month";
        mView?.showMonth(displayMonth)

        // 从当前月份倒推至2017年6月
        val monthCount = (year - 2017) * 12 + month - 6

        // The list is rebuilt on each call instead of being appended to.
        mMonths.clear();
        // The range is inclusive. In 2017 at month 8, monthCount is 0*12+8-6 = 2, so three entries
        // are added, 08 down to 06.
        for (i in 0..monthCount) {
            mMonths.add("$year.${if (month < 10) "0" else ""}$month");
            month--
            if (month == 0) {
                month = 12;
                year--;
            }
        }
    }

    /**
     * 更新月结算数据
     */
    fun refreshData(pageNo: Int, entity: QuickStatsResult?){
        // A null body leaves the list unchanged and sends no notification.
        if(entity == null){
            return
        }
        mStatsInfo = entity;
        if(pageNo == 1){
            mStatsQuickList.clear();
        }
        // Each page's orders are appended, so the list grows across pages until page 1 is
        // requested again.
        mStatsQuickList.addAll(entity.orders);
        // More pages are reported while pageNo is below pages. A first page holding fewer than 10
        // orders, the requested pageSize, reports no more.
        if(pageNo < DTextUtil.toInt(entity.pages) && (pageNo != 1 || entity.orders.size >= 10)){
            mView?.notifyStatsData(true)
        }else{
            mView?.notifyStatsData(false)
        }
    }


    /**
     * showMonth gets the current month in display form, and notifyStatsData gets whether more
     * pages can be loaded.
     */
    interface StatsQuickView: BaseMVPView {

        fun showMonth(month: String);

        fun notifyStatsData(isLoadMore: Boolean);

    }
}
