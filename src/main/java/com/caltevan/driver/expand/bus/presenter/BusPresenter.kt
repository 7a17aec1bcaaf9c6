/*
 * Presenter for a bus-driver screen that fetches lines, shifts and electronic protocols, and
 * changes a shift's order state, all through BusModule with SingleCallBack handlers. Results are
 * copied into the public lists, and only then is the SpecialView notified, so the view should read
 * mShifts or mQuickLines after notifyShiftData or notifyLineData fires. initStateList fills the
 * state lists locally with no request. Each callback reaches the view through the nullable mView.
 */
package com.caltevan.driver.expand.bus.presenter

import android.view.View
import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.enmus.BusState
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.BusLineResult
import com.caltevan.driver.data.entity.BusShiftResult
import com.caltevan.driver.data.entity.EleProtocolDetal
import com.caltevan.driver.data.entity.EleProtocolTag
import com.caltevan.driver.data.entity.MidResult

class BusPresenter : BaseMVPPresenter<BusPresenter.SpecialView, BusModule> {

    /**
     * Cleared and refilled by refreshData on each successful shift request; left unchanged when
     * the request fails.
     */
    var mShifts: ArrayList<BusShiftResult> = ArrayList()
    /**
     * Aligned with the names sent to notifyLineData, but shifted by one, because index 0 there is
     * the "全部线路" entry: for lines A and B the names are ["全部线路","A","B"], so name index 2 maps to
     * mQuickLines[1].
     */
    var mQuickLines: ArrayList<BusLineResult> = ArrayList()
    var mQuickStates: ArrayList<BusState> = ArrayList()
    /**
     * Index 0 holds "全部状态", so name index i maps to mQuickStates[i-1].
     */
    var mQuickStateNames: MutableList<String> = ArrayList()

    //----------------------------------事件-----------------------------------------------//
    /**
     * 修改状态（开始接单/收车）
     */
    private fun changeOrderState(state: String, shiftNo: String) {
        // Only the shift number goes into the body; the state string is passed to the module
        // separately.
        val param = HashMap<String, String>()
        param["shiftNo"] = shiftNo
        addDisposable(getMModule().busChangeOrderState(state, param, object : SingleCallBack<BaseResult<Any>>() {
            override fun onError(e: Throwable) {
                mView?.netError(e)
            }

            override fun onResult(entity: BaseResult<Any>) {
                // SUCCESS notifies the view, HAVE_SHIFT shows a popup with the server message
                // (empty if absent), and any other code is toasted.
                if (entity.head?.code == Code.SUCCESS) {
                    mView?.notifyChangeResult()
                } else if (entity.head?.code == Code.HAVE_SHIFT) {
                    mView?.showErrorPopup(entity.head?.errorMsg ?: "")
                } else {
                    mView?.toast(entity.head?.errorMsg)
                }
            }
        }))
    }

    /**
     * 调用后台接口，修改班次状态
     * @param dispatchBillNo 班次单号
     */
    fun changeToState(dispatchBillNo: String, state: BusState?) {
        // Only WAIT (sends "drive") and DRIVING (sends "finish") trigger a request; null or any
        // other state does nothing and gives the view no callback.
        when (state) {
            BusState.WAIT -> {//开始接单
                changeOrderState("drive", dispatchBillNo)
            }
            BusState.DRIVING -> {//收车
                changeOrderState("finish", dispatchBillNo)
            }
            else -> {
            }
        }
    }

    /**
     * 签署协议
     */
    fun clickEnsure(protocolCode: String, target: String) {
        val params = HashMap<String, Any>()
        params["protocolCode"] = protocolCode
        params["target"] = target
        getMModule().clickEnsure(params, object : SingleCallBack<MidResult<EleProtocolTag>>() {
            override fun onError(e: Throwable) {
                mView?.netError(e)
            }

            // A successful response is ignored; only network errors reach the view.
            override fun onResult(entity: MidResult<EleProtocolTag>) {
            }
        })
    }

    /**
     * 获取协议
     */
    fun getEleProtocol(supplierNo: String, bizType: String, target: String, params: HashMap<String, String>) {
        val param = HashMap<String, Any>()
        param["supplierNo"] = supplierNo
        param["bizType"] = bizType
        param["target"] = target
        // The caller's map is nested as a single value under "params" rather than merged into the
        // top level.
        param["params"] = params
        getMModule().getEleProtocol(param, object : SingleCallBack<MidResult<EleProtocolDetal>>() {
            override fun onError(e: Throwable) {
                mView?.netError(e)
            }

            override fun onResult(entity: MidResult<EleProtocolDetal>) {
                // The protocol is shown only when the code is CODE_SUCCESS and hasSign is exactly
                // 0; a null body makes hasSign null, so nothing is shown, and failure codes are
                // dropped silently.
                if (entity.pubResponse?.code == Code.CODE_SUCCESS && entity.body?.hasSign == 0) {
                    mView?.showProtocol(entity.body?.title ?: "", entity.body?.content ?: "", bizType, entity.body?.protocolCode
                            ?: "")
                }
            }
        })
    }

    /**
     * 请求线路列表数据
     * @param viewDate 日期
     */
    fun getLineList(viewDate: String) {
        val params = HashMap<String, String>()
        params["viewDate"] = viewDate
        mView?.loading()
        addDisposable(getMModule().getLines(params, object : SingleCallBack<BaseResult<List<BusLineResult>>>() {
            override fun onError(e: Throwable) {
                mView?.netError(e)
            }

            override fun onResult(entity: BaseResult<List<BusLineResult>>) {
                mView?.stopLoading()
                if (entity.head?.code == Code.SUCCESS) {
                    // A null or empty list only toasts and keeps the previous mQuickLines, so
                    // earlier lines stay valid for the view.
                    if (entity.body == null || entity.body?.isEmpty() == true) {
                        mView?.toast("暂无线路")
                    } else {
                        mQuickLines.clear()
                        entity.body?.let { mQuickLines.addAll(it) }
                        val names = ArrayList<String>()
                        names.add("全部线路")
                        for (result in mQuickLines) {
                            names.add(result.lineName ?: "--")
                        }
                        mView?.notifyLineData(names)
                    }
                } else {
                    mView?.toast(entity.head?.errorMsg)
                }
            }
        }))
    }

    /**
     * 请求班次数据
     * @param viewDate 日期
     * @param lineNo 线路ID
     * @param state 线路状态
     */
    fun getShifts(viewDate: String, lineNo: String, state: String) {
        val params = HashMap<String, String>()
        params["viewDate"] = viewDate
        params["lineNo"] = lineNo
        params["state"] = state
        mView?.loading()
        addDisposable(getMModule().getShifts(params, object : SingleCallBack<BaseResult<ArrayList<BusShiftResult>>>() {
            override fun onError(e: Throwable) {
                mView?.netError(e)
                // The view is still told to refresh for this date, and mShifts keeps its previous
                // contents.
                mView?.notifyShiftData(viewDate)
            }

            override fun onResult(entity: BaseResult<ArrayList<BusShiftResult>>) {
                mView?.stopLoading()
                if (entity.head?.code == Code.SUCCESS) {
                    refreshData(entity.body, viewDate)
                } else {
                    mView?.toast(entity.head?.errorMsg)
                    // Same as the error path: mShifts is not cleared, so the old shifts are
                    // redrawn.
                    mView?.notifyShiftData(viewDate)
                }
            }
        }))
    }

    /**
     * Clearing both lists first lets this be called repeatedly without duplicates; states follow
     * BusState declaration order.
     */
    fun initStateList() {
        mQuickStates.clear()
        mQuickStates.addAll(BusState.values())

        mQuickStateNames.clear()
        mQuickStateNames.add("全部状态")
        for (state in mQuickStates) {
            mQuickStateNames.add(state.state)
        }
    }

    /**
     * 请求到班次列表数据，刷新数据使用
     * @param entity 返回结果
     * @param viewDate 选中的日期
     */
    fun refreshData(entity: List<BusShiftResult>?, viewDate: String) {
        // Cleared first, so a null or empty result leaves mShifts empty instead of showing stale
        // shifts.
        mShifts.clear()
        if (entity == null || entity.isEmpty()) {
            // The empty-state visibility is set before notifyShiftData, so the view redraws with
            // the matching indicator.
            mView?.noData(View.VISIBLE)
        } else {
            mView?.noData(View.GONE)
            mShifts.addAll(entity)
        }
        mView?.notifyShiftData(viewDate)
    }

    //视图代理
    interface SpecialView : BaseMVPView {
        fun notifyLineData(lines: MutableList<String>)
        fun notifyChangeResult()
        fun showErrorPopup(content: String)
        fun showProtocol(title: String, content: String, bizType: String, protocolCode: String)
        fun notifyShiftData(viewDate: String)
    }

    /**
     * Each presenter creates its own BusModule, so no module state is shared between presenters.
     */
    constructor(iView: SpecialView) : super(iView, BusModule())
}
