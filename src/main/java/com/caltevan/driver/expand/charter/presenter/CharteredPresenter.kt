/*
 * Drives the charter order screen by calling CharteredModule to load lines and orders and to
 * change an order's state. Results go into public lists that the view reads after each notify
 * callback. Each request is registered through addDisposable. The lists are refilled in place with
 * clear then addAll, so the view can keep references to them. initStateList must run before the
 * view reads mCharterStates or mCharterStateName.
 */
package com.caltevan.driver.expand.charter.presenter

import android.view.View
import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.enmus.CharteredState
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.CharterLinesResult
import com.caltevan.driver.data.entity.CharteredShiftsResult

/**
 * des: 包车的presenter
 */
class CharteredPresenter(iView: CharteredView) : BaseMVPPresenter<CharteredPresenter.CharteredView, CharteredModule>(iView, CharteredModule()) {

    /** 包车订单  */
    var mCharterShifts: ArrayList<CharteredShiftsResult.CharteredShiftsInfo> = arrayListOf()
    /** 包车线路  */
    var mCharterLines: ArrayList<CharterLinesResult.CharterLinesInfo> = arrayListOf()

    /** 包车状态集合  */
    var mCharterStates: ArrayList<CharteredState> = arrayListOf()
    /** 包车状态名称集合  */
    var mCharterStateName: MutableList<String> = arrayListOf()

    /**
     * These are the callbacks the presenter uses to tell the view to redraw from the presenter's
     * lists, or to show a blocking error popup.
     */
    interface CharteredView : BaseMVPView {
        fun notifyChangeResult()
        fun notifyCharterData()
        fun notifyLinesData(lines: MutableList<String>)
        fun showErrorPopup(content: String?)
    }

    /**
     *  根据状态修改包车订单
     */
    fun changeToState(dispatchBillNo: String, state: CharteredState?) {
        // Only WAIT maps to "drive" and only ACCEPT_END maps to "finish". Every other state, and
        // null, sends no request and gives the view no callback.
        when (state) {
            CharteredState.WAIT -> updateCharteredState("drive", dispatchBillNo)
            CharteredState.ACCEPT_END -> updateCharteredState("finish", dispatchBillNo)
            else -> {}
        }
    }

    /**
     *  修改包车的状态
     */
    private fun updateCharteredState(state: String, orderDisNo: String) {
        val map = hashMapOf<String, String>()
        map["orderDisNo"] = orderDisNo
        // The server code picks the outcome: SUCCESS calls notifyChangeResult, HAVE_SHIFT shows
        // the server message in a popup, and any other code shows it as a toast.
        addDisposable(mModule.changeCharteredState(state, map, object : SingleCallBack<BaseResult<Any>>() {
            override fun onError(e: Throwable) {
                mView?.netError(e)
            }

            override fun onResult(entity: BaseResult<Any>) {
                if (entity.head?.code == Code.SUCCESS) {
                    mView?.notifyChangeResult()
                } else if (entity.head?.code == Code.HAVE_SHIFT) {
                    mView?.showErrorPopup(entity.head?.errorMsg)
                } else {
                    mView?.toast(entity.head?.errorMsg)
                }
            }
        }))
    }

    /**
     *  获取包车的线路
     */
    fun getCharteredLines(departureDate: String) {
        val map = hashMapOf<String, String>()
        map["departureDate"] = departureDate
        mView?.loading()
        addDisposable(mModule.getCharteredLines(map, object : SingleCallBack<BaseResult<CharterLinesResult>>() {
            override fun onError(e: Throwable) {
                mView?.netError(e)
            }

            override fun onResult(result: BaseResult<CharterLinesResult>) {
                mView?.stopLoading()
                if (result.head?.code == Code.SUCCESS) {
                    val lines = result.body?.lines
                    // mCharterLines is replaced only when the list is non-empty. After an empty or
                    // failed reply it still holds the previous lines.
                    if (!lines.isNullOrEmpty()) {
                        mCharterLines.clear()
                        mCharterLines.addAll(lines!!)
                        val lineList = arrayListOf<String>()
                        // The placeholder at index 0 shifts every label by one, so entry i of
                        // lineList matches mCharterLines[i - 1].
                        lineList.add("全部线路")
                        for (item in lines) {
                            // The label joins the departure and arrival names with a hyphen, for
                            // example "A-B".
                            lineList.add("${item.departureName}-${item.arrivalName}")
                        }
                        mView?.notifyLinesData(lineList)
                    } else {
                        mView?.toast("暂无线路")
                    }
                } else {
                    mView?.toast(result.head?.errorMsg)
                }
            }
        }))
    }

    /**
     *  获取交包列表
     */
    fun getCharteredList(bookTime: String, departureName: String, arrivalName: String, serviceState: String) {
        val map = hashMapOf<String, String>()
        map["bookTime"] = bookTime
        map["departureName"] = departureName
        map["arrivalName"] = arrivalName
        map["serviceState"] = serviceState
        mView?.loading()
        addDisposable(mModule.getCharteredShifts(map, object : SingleCallBack<BaseResult<CharteredShiftsResult>>() {
            override fun onError(e: Throwable) {
                // notifyCharterData is still called on failure so the view can end its refresh
                // state. mCharterShifts is not cleared here, so it keeps the previous orders.
                mView?.netError(e)
                mView?.notifyCharterData()
            }

            override fun onResult(result: BaseResult<CharteredShiftsResult>) {
                mView?.stopLoading()
                if (result.head?.code == Code.SUCCESS) {
                    // The body may be null. refreshData treats null and an empty list the same
                    // way.
                    refreshData(result.body)
                } else {
                    mView?.toast(result.head?.errorMsg)
                    mView?.notifyCharterData()
                }
            }
        }))
    }

    /**
     *  设置包车的状态
     */
    fun initStateList() {
        mCharterStates.clear()
        mCharterStates.addAll(CharteredState.values())
        mCharterStateName.clear()
        // As with the lines, index 0 means no filter, so picker entry i maps to mCharterStates[i -
        // 1], in the enum's declaration order.
        mCharterStateName.add("全部状态")
        for (item in mCharterStates) {
            mCharterStateName.add(item.state)
        }
    }

    /**
     *  刷新数据
     */
    fun refreshData(entity: CharteredShiftsResult?) {
        // The list is cleared first so that a null or empty reply leaves no old orders behind.
        mCharterShifts.clear()
        if (entity?.orders == null) {
            mView?.noData(View.VISIBLE)
        } else if (entity.orders!!.isEmpty()) {
            mView?.noData(View.VISIBLE)
        } else {
            mView?.noData(View.GONE)
            mCharterShifts.addAll(entity.orders!!)
        }
        // The view is notified on all three paths, so it redraws even when there is no data.
        mView?.notifyCharterData()
    }
}
