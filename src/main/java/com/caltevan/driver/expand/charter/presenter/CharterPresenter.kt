/*
 * Loads charter shifts, the charter lines for a date and the state filter labels into lists the
 * view reads, and sends a state change for one order. Each request builds a string map, hands it
 * to the CharterModule with an OnNetFinishedListener, and registers the result with addDisposable.
 * The lists are refilled in place rather than replaced, so an adapter holding them sees new
 * contents once the matching notify callback fires. changeToState is the public entry for state
 * changes and picks the action word that changeState sends.
 */
package com.caltevan.driver.expand.charter.presenter

import android.view.View
import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.OnNetFinishedListener
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.enmus.CharterState
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.CharterLinesResult
import com.caltevan.driver.data.entity.CharterShiftsResult
import com.caltevan.driver.expand.charter.CharterModule

import java.util.ArrayList
import java.util.HashMap

import javax.inject.Inject

class CharterPresenter @Inject constructor() : BaseMVPPresenter<CharterPresenter.CharterView, CharterModule>() {

    interface CharterView : BaseMVPView {
        /**
         * 显示错误提示弹窗
         * @param content 提示内容
         */
        fun showErrorPopup(content: String)

        /**
         * 通知数据改变，刷新列表
         */
        fun notifyCharterData()

        /**
         * 通知更改成功
         */
        fun notifyChangeResult()

        /**
         * 刷新线路列表
         */
        fun notifyLinesData(lines: MutableList<String>)
    }

    /**
     * Refilled by refreshData: cleared on every successful load, so it holds only the latest
     * result.
     */
    var mCharterShifts: ArrayList<CharterShiftsResult.CharterShiftsInfo> = ArrayList()
    /**
     * Index i here matches index i + 1 in the label list passed to notifyLinesData, because that
     * list starts with the all-lines entry.
     */
    var mCharterLines: ArrayList<CharterLinesResult.CharterLinesInfo> = ArrayList()
    var mCharterStates: ArrayList<CharterState> = ArrayList()
    /**
     * Same offset as the lines: label i + 1 names mCharterStates[i], and label 0 is the all-states
     * entry.
     */
    var mCharterStateName: MutableList<String> = ArrayList()

    /**
     * 获取当前筛选条件下包车班次列表
     */
    fun getCharterList(bookTime: String, departureName: String, arrivalName: String, serviceState: String) {
        val params: HashMap<String, String> = HashMap()
        params["bookTime"] = bookTime
        params["departureName"] = departureName
        params["arrivalName"] = arrivalName
        params["serviceState"] = serviceState
        mView?.loading()
        addDisposable(mModule.getCharterShifts(params, object : OnNetFinishedListener<BaseResult<CharterShiftsResult>> {
            override fun onFailed(e: Throwable) {
                mView?.netError(e)
                // The list is still notified on failure, so the view can end any refresh in
                // progress even though the data is unchanged.
                mView?.notifyCharterData()
            }

            override fun onSuccess(entity: BaseResult<CharterShiftsResult>) {
                mView?.stopLoading()
                if (entity.head?.code == Code.SUCCESS) {
                    // body is forced non-null on success; a success code with no body throws here.
                    refreshData(entity.body!!)
                } else {
                    mView?.toast(entity.head?.errorMsg)
                    mView?.notifyCharterData()
                }
            }
        }))
    }

    /**
     * 刷新包车班次列表
     */
    fun refreshData(entity: CharterShiftsResult) {
        mCharterShifts.clear()
        // An empty orders list still clears the old shifts, so the view shows the empty state
        // rather than stale rows.
        if (entity.orders.size == 0) {
            mView?.noData(View.VISIBLE)
        } else {
            mView?.noData(View.GONE)
            mCharterShifts.addAll(entity.orders)
        }
        mView?.notifyCharterData()
    }


    /**
     * 获取线路列表
     * @param departureDate 发车日期
     */
    fun getCharterLines(departureDate: String) {
        val params: HashMap<String, String> = HashMap()
        params["bookTime"] = departureDate
        mView?.loading()
        addDisposable(mModule.getCharterLines(params, object : OnNetFinishedListener<BaseResult<CharterLinesResult>> {

            override fun onFailed(e: Throwable) {
                mView?.netError(e)
            }

            override fun onSuccess(entity: BaseResult<CharterLinesResult>) {
                mView?.stopLoading()
                if (entity.head?.code == Code.SUCCESS) {
                    // When the server returns no lines, mCharterLines keeps its previous contents
                    // and the view only gets a toast.
                    if (entity.body!!.lines != null && entity.body!!.lines!!.size > 0) {
                        mCharterLines.clear()
                        mCharterLines.addAll(entity.body!!.lines!!)
                        val list: MutableList<String> = ArrayList()
                        // Placed first so that position 0 in the view means no line filter. For
                        // example, two lines give three labels, and label 2 maps to
                        // mCharterLines[1].
                        list.add("全部线路")
                        for (line in entity.body!!.lines!!) {
                            // Each label joins the departure and arrival names with a dash.
                            list.add("${line.departureName}-${line.arrivalName}")
                        }
                        mView?.notifyLinesData(list)
                    } else {
                        mView?.toast("暂无线路")
                    }
                } else {
                    mView?.toast(entity.head?.errorMsg)
                }
            }
        }))
    }

    /**
     * Builds the state labels locally from CharterState in declaration order, with no network
     * call. It can be called again because both lists are cleared first.
     */
    fun initStateList() {
        mCharterStates.clear()
        mCharterStates.addAll(CharterState.values())
        mCharterStateName.clear()
        mCharterStateName.add("全部状态")
        for (state in mCharterStates) {
            mCharterStateName.add(state.state)
        }
    }

    /**
     * 包车状态修改
     */
    private fun changeState(state: String, orderDisNo: String) {
        // The order number goes in the map, and the action word is passed separately to the
        // module.
        val params: HashMap<String, String> = HashMap()
        params["orderDisNo"] = orderDisNo
        addDisposable(mModule.changeCharterState(state, params, object : OnNetFinishedListener<BaseResult<Any>> {
            override fun onFailed(e: Throwable) {
                mView?.netError(e)
            }

            override fun onSuccess(entity: BaseResult<Any>) {
                if (entity.head?.code == Code.SUCCESS) {
                    mView?.notifyChangeResult()
                } else if (entity.head?.code == Code.HAVE_SHIFT) {
                    mView?.showErrorPopup(entity.head?.msg.orEmpty())
                } else {
                    mView?.toast(entity.head?.errorMsg)
                }
            }
        }))
    }

    /**
     * WAIT sends take, ACCEPT_START sends drive and ACCEPT_END sends finish. Any other state,
     * including null, sends nothing and gives the view no callback.
     */
    fun changeToState(dispatchBillNo: String, state: CharterState?) {
        when (state) {
            CharterState.WAIT -> changeState("take", dispatchBillNo)
            CharterState.ACCEPT_START -> changeState("drive", dispatchBillNo)
            CharterState.ACCEPT_END -> changeState("finish", dispatchBillNo)
            else -> {
            }
        }
    }
}
