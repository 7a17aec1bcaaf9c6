/*
 * Supplies the balance-query screen with a list of selectable months and with the balance records
 * fetched for a driver and time range. The month list is built once, in the constructor.
 * getBalanceList adds response records to mBalanceList and then tells the view to refresh.
 */
package com.caltevan.driver.expand.hailing.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.BalanceListResult
import com.caltevan.driver.data.entity.MidResult
import java.util.Calendar
import java.util.Locale

class CheckBalancePresenter: BaseMVPPresenter<CheckBalancePresenter.CheckBalanceView, HailingModule> {

    interface CheckBalanceView : BaseMVPView {
        fun notifyData()
    }

    var mBalanceList: MutableList<BalanceListResult> = mutableListOf()

    constructor(iView: CheckBalanceView) : super(iView, HailingModule()) {
        buildMonthData()
    }

    /**
     * 构建查询月份列表
     */
    val monthData = ArrayList<String>()
    /**
     * Walks back one month at a time from the current month, giving 37 labels (index 0 to 36),
     * each a four-digit year, a dot and a two-digit month. Calendar.MONTH is zero-based, hence the
     * +1. After month 1 the loop wraps to month 12 of the previous year.
     */
    private fun buildMonthData() {
        val calendar = Calendar.getInstance()
        var year = calendar.get(Calendar.YEAR)
        var month = calendar.get(Calendar.MONTH) + 1
        monthData.clear()

        var index = 0

        while (index <= 36) {
            monthData.add(String.format(Locale.CHINA, "%04d.%02d", year, month))
            month--
            if (month == 0) {
                month = 12
                year--
            }
            index++
        }

    }

    fun getBalanceList(driverNo: String, startTime: String, endTime: String) {
        var params = hashMapOf<String, Any>()
        params["driverNo"] = driverNo
        params["startTime"] = startTime
        params["endTime"] = endTime

        mModule.getBalanceList(params, object : SingleCallBack<MidResult<List<BalanceListResult>>>(){
            override fun onError(e: Throwable) {
                mView?.netError(e)
            }

            override fun onResult(entity: MidResult<List<BalanceListResult>>) {
                val pubResponse = entity.pubResponse
                if (pubResponse?.code == Code.CODE_SUCCESS) {
                    if (entity.body != null) {
                        mBalanceList.addAll(entity.body!!)
                    }
                }

                // Called whatever the response code, so the view redraws from mBalanceList even
                // when nothing was added.
                mView?.notifyData()
            }

        })
    }
}
