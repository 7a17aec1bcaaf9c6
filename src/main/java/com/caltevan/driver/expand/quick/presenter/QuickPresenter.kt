/*
 * Drives a driver's quick-shift screen: it loads the routes and shift orders for a date, moves an
 * order through its states, and handles seat locking, ticket checks, ticket extension and
 * e-protocol signing. Each public method builds a string-keyed parameter map, hands it to
 * QuickModule with a SingleCallBack, and turns the reply into calls on SpecialView. Routes, shifts
 * and states are kept in the presenter's lists, so the view can map a picked position back to an
 * item. The route-name and state-name lists start with an extra "all" entry, so their positions
 * run one ahead of the item lists.
 */
package com.caltevan.driver.expand.quick.presenter

import android.view.View
import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.enmus.QuickState
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.EleProtocolDetal
import com.caltevan.driver.data.entity.EleProtocolTag
import com.caltevan.driver.data.entity.LockedSeatResult
import com.caltevan.driver.data.entity.MidResult
import com.caltevan.driver.data.entity.QuickLineResult
import com.caltevan.driver.data.entity.QuickShiftResult
import com.caltevan.driver.data.entity.TicketExtensionResult
import com.caltevan.driver.data.entity.TicketResult
import com.caltevan.driver.data.entity.manager.DbLoginDao
import com.caltevan.driver.util.LogCode

/**
 * Most requests are wrapped in addDisposable. Replies reach the view through the nullable mView,
 * so a missing view just receives nothing.
 */
class QuickPresenter(iView: SpecialView) :
    BaseMVPPresenter<QuickPresenter.SpecialView, QuickModule>(iView, QuickModule()) {

    /**
     * Refilled by refreshData, which clears it before each load, including failed ones.
     */
    var mQuickShifts: ArrayList<QuickShiftResult.QuickShiftInfo> = ArrayList()
    /**
     * Holds the last non-empty route list. Name position i maps to mQuickLines[i - 1]; for
     * example, the second name (position 1) is mQuickLines[0].
     */
    var mQuickLines: ArrayList<QuickLineResult.QuickLineInfo> = ArrayList()
    /**
     * Filled by initStateList with every QuickState value. It pairs with mQuickStateNames using
     * the same one-position offset.
     */
    var mQuickStates: ArrayList<QuickState> = ArrayList()

    var mQuickStateNames: MutableList<String> = ArrayList()

    /**
     * Callbacks the screen implements. Each request method reports through only the subset of
     * these that fits its reply.
     */
    interface SpecialView : BaseMVPView {

        fun notifyShiftData(viewDate: String)

        fun notifyLineData(lines: MutableList<String>)

        fun showErrorPopup(content: String?)

        fun notifyChangeResult()

        fun showProtocol(
            title: String?,
            content: String?,
            bizType: String?,
            protocolCode: String?
        )

        fun showTicketExtension(qrPicUrl: String?)

        /** 锁座结果 */
        fun onReqLockSeat()

        /** 锁座异常 */
        fun onReqLockSeatError(code: String?, error: String?)

        /** 已锁提交成功 */
        fun onReqLockedSeat(result: LockedSeatResult)

        /**
         * 已锁提交异常
         */
        fun onReqLockedSeatError(code: String?, error: String?)

        fun notifyVerifyTicketSuccess(ticket: TicketResult)

        fun notifyVerifyTicketError(msg: String?)
    }

    /**
     * 请求状态改变
     */
    private fun requestStateChange(state: String, dispatchBillNo: String) {
        // The target state is passed to the module as a separate argument, so the only form field
        // is the dispatch bill number.
        val params = HashMap<String, String>()
        params["dispatchBillNo"] = dispatchBillNo
        addDisposable(
            mModule.changeState(
                state, params,
                object : SingleCallBack<BaseResult<Any>>() {

                    override fun onError(e: Throwable) {
                        mView?.netError(e)
                    }

                    override fun onResult(entity: BaseResult<Any>) {
                        // Success only asks the view to refresh. HAVE_SHIFT gets a popup instead
                        // of the toast every other failure code gets, both showing head.errorMsg.
                        if (entity.head?.code == Code.SUCCESS) {
                            mView?.notifyChangeResult()
                        } else {
                            when {
                                entity.head?.code == Code.HAVE_SHIFT -> mView?.showErrorPopup(entity.head?.errorMsg)
                                else -> mView?.toast(entity.head?.errorMsg)
                            }
                        }
                    }
                })
        )
    }

    /**
     * Maps the current state to the action that advances it: WAIT sends "take", ACCEPT_START sends
     * "drive", and ACCEPT_END sends "finish". Null or any other state sends no request.
     */
    fun changeToState(dispatchBillNo: String, state: QuickState?) {
        when (state) {
            null -> return
            QuickState.WAIT -> requestStateChange("take", dispatchBillNo)//等待接受--->已接受
            QuickState.ACCEPT_START -> requestStateChange("drive", dispatchBillNo)//已接收--->行驶中
            QuickState.ACCEPT_END -> requestStateChange("finish", dispatchBillNo)//行驶中--->结束
            else -> {
            }
        }
    }

    /**
     * 电子签署
     * @param protocolCode 签约协议code
     * @param target 签约结果
     */
    fun clickEnsure(protocolCode: String, target: String) {
        val params = HashMap<String, Any>()
        params["protocolCode"] = protocolCode
        params["target"] = target
        // The reply body is ignored; only a network error reaches the view.
        mModule.clickEnsure(params, object : SingleCallBack<MidResult<EleProtocolTag>>() {
            override fun onError(e: Throwable) {
                mView?.netError(e)
            }

            override fun onResult(tag: MidResult<EleProtocolTag>) {
            }
        })
    }

    /**
     * 获取电子协议信息
     */
    fun getEleProtocol(
        supplierNo: String, bizType: String,
        target: String, params: HashMap<String, String>
    ) {
        // The caller's map is nested whole under "params", so args mixes string and map values.
        val args = HashMap<String, Any>()
        args["supplierNo"] = supplierNo
        args["bizType"] = bizType
        args["target"] = target
        args["params"] = params
        mModule.getEleProtocol(args, object : SingleCallBack<MidResult<EleProtocolDetal>>() {
            override fun onError(e: Throwable) {
                mView?.netError(e)
            }

            override fun onResult(eleProtocol: MidResult<EleProtocolDetal>) {
                // This reply type is checked through pubResponse against CODE_SUCCESS, not head
                // against SUCCESS as the BaseResult replies are.
                if (eleProtocol.pubResponse?.code == Code.CODE_SUCCESS) {
                    eleProtocol.body?.let {
                        //hasSign == 0 需要签约
                        if (it.hasSign == 0) {
                            // Shown only when hasSign is 0. Any other value, a failed code or a
                            // null body leaves the view untouched.
                            mView?.showProtocol(
                                eleProtocol.body?.title,
                                eleProtocol.body?.content, bizType, eleProtocol.body?.protocolCode
                            )
                        }
                    }
                }
            }
        })
    }

    /**
     * 获取线路列表
     */
    fun getLineList(viewDate: String) {
        val params = HashMap<String, String>()
        params["viewDate"] = viewDate
        // The error branch reports netError without calling stopLoading here.
        mView?.loading()
        addDisposable(
            mModule.getLines(
                params, object : SingleCallBack<BaseResult<QuickLineResult>>() {

                    override fun onError(e: Throwable) {
                        mView?.netError(e)
                    }

                    override fun onResult(result: BaseResult<QuickLineResult>) {
                        mView?.stopLoading()
                        if (result.head?.code == Code.SUCCESS) {
                            val lines = result.body?.lines
                            // A null or empty list only shows a toast. mQuickLines keeps its
                            // previous routes and the view gets no new names.
                            if (lines == null || lines.size <= 0) {
                                mView?.toast("暂无线路")
                                return
                            }
                            mQuickLines.clear()
                            mQuickLines.addAll(lines)
                            val lineNames: MutableList<String> = ArrayList()
                            // The extra leading entry is why the usable count is the list size
                            // minus one.
                            lineNames.add("全部线路") //不变真实长度需-1
                            for (line in lines) {
                                // A null name becomes an empty string, so each route keeps its
                                // position in the name list.
                                val name = line.lineCitysName ?: ""
                                lineNames.add(name)
                            }
                            mView?.notifyLineData(lineNames)
                        } else {
                            mView?.toast(result.head?.errorMsg)
                        }
                    }
                }
            )
        )
    }

    /**
     * 获取快速排班订单
     */
    fun getQuickList(viewDate: String, lineNo: String, state: String) {
        val params = HashMap<String, String>()
        params["viewDate"] = viewDate
        params["lineNo"] = lineNo
        params["state"] = state
        mView?.loading()
        addDisposable(
            mModule.getShifts(
                params, object : SingleCallBack<BaseResult<QuickShiftResult>>() {
                    override fun onError(e: Throwable) {
                        mView?.netError(e)
                        // The view is still told to redraw after an error, so it renders whatever
                        // mQuickShifts currently holds.
                        mView?.notifyShiftData(viewDate)
                    }

                    override fun onResult(result: BaseResult<QuickShiftResult>) {
                        mView?.stopLoading()
                        if (result.head?.code == Code.SUCCESS) {
                            // Parsing, empty-state handling and the view notice all go through
                            // refreshData.
                            refreshData(result.body, viewDate)
                        } else {
                            mView?.toast(result.head?.errorMsg)
                            // A failure code shows the message and redraws, but leaves
                            // mQuickShifts as it was, unlike refreshData, which clears it.
                            mView?.notifyShiftData(viewDate)
                        }
                    }
                })
        )
    }

    /**
     * 初始化状态集合
     */
    fun initStateList() {
        mQuickStates.clear()
        // Takes the enum constants in declaration order; state names are appended after the
        // leading "all states" entry.
        mQuickStates.addAll(listOf(*QuickState.values()))
        mQuickStateNames.clear()
        mQuickStateNames.add("全部状态") //不变真实长度需-1
        for (info in mQuickStates) {
            mQuickStateNames.add(info.state)
        }
    }

    /**
     * Clears the list first. The empty-state view shows only when entity and shifts are both
     * non-null and shifts has size 0. A null entity or null shifts hides it and leaves the list
     * empty. For example, two shifts hide the empty-state view and give a list of 2.
     */
    fun refreshData(entity: QuickShiftResult?, viewDate: String) {
        mQuickShifts.clear()
        if (entity != null && entity.shifts != null && entity.shifts!!.size == 0) {
            mView?.noData(View.VISIBLE)
        } else {
            mView?.noData(View.GONE)
            entity?.shifts?.let { sf -> mQuickShifts.addAll(sf) }
        }

        // Runs on every path, so the view always redraws after a refresh.
        mView?.notifyShiftData(viewDate)
    }

    /**
     * 预约座位实际锁定次数
     * dispatchBillNo	String	派单号	必输
     * tolockCount	String	所选锁座数量	必输
     * driverNo	String	工号	必输
     */
    fun reqLockSeat(dispatchBillNo: String?, lockCount: Int) {
        val args = HashMap<String, String>()
        args["dispatchBillNo"] = dispatchBillNo ?: ""
        // The count is sent as text: 3 becomes "3". A null bill number becomes an empty string.
        args["tolockCount"] = "" + lockCount
        // Uses the logged-in driver's number, or an empty string when no login result is present.
        args["driverNo"] = DbLoginDao.instance?.loginResult?.driverNo ?: ""
        addDisposable(
            mModule.reqLockSeat(
                args,
                object : SingleCallBack<BaseResult<Any>>() {

                    override fun onError(e: Throwable) {
                        mView?.stopLoading()
                        // Network failures report the code "0" with a message from
                        // LogCode.errorCode, so the view handles them through the same path as
                        // server errors.
                        mView?.onReqLockSeatError("0", LogCode.errorCode(e))
                    }

                    override fun onResult(entity: BaseResult<Any>) {
                        mView?.stopLoading()
                        // Code.success decides success here, where the route and shift loaders
                        // compare head.code with Code.SUCCESS.
                        if (Code.success(entity.head?.code)) {
                            mView?.onReqLockSeat()
                        } else {
                            mView?.onReqLockSeatError(entity.head?.code, entity.head?.errorMsg)
                        }
                    }
                }
            )
        )
    }

    /**
     * 已锁详情
     * dispatchBillNo	String	派单号	必输
     */
    fun reqLockedSeat(dispatchBillNo: String?) {
        mView?.loading()
        val args = HashMap<String, String>()
        args["dispatchBillNo"] = dispatchBillNo ?: ""
        addDisposable(
            mModule.reqLockedSeat(
                args,
                object : SingleCallBack<BaseResult<LockedSeatResult>>() {
                    override fun onError(e: Throwable) {
                        mView?.stopLoading()
                        mView?.onReqLockedSeatError("0", LogCode.errorCode(e))
                    }

                    override fun onResult(entity: BaseResult<LockedSeatResult>) {
                        mView?.stopLoading()
                        // A success code with a null body still goes to the error callback,
                        // carrying the head code and errorMsg.
                        if (Code.success(entity.head?.code) && null != entity.body) {
                            entity.body?.let {
                                mView?.onReqLockedSeat(it)
                            }
                        } else {
                            mView?.onReqLockedSeatError(entity.head?.code, entity.head?.errorMsg)
                        }
                    }
                }))
    }

    /**
     * 电子检票 验证
     * dispatchBillNo	String	是	派单号
     * idcardNo	String	否	乘客身份证
     */
    fun reqVerify(shiftNo: String?, idCard: String?) {
        mView?.loading()
        val args = HashMap<String, String>()
        // The shift number is sent under the dispatch bill key; a missing ID card is sent as an
        // empty string.
        args["dispatchBillNo"] = shiftNo ?: ""
        args["idcardNo"] = idCard ?: ""
        addDisposable(
            mModule.verifyTicket(
                args,
                object : SingleCallBack<BaseResult<TicketResult>>() {
                    override fun onError(e: Throwable) {
                        mView?.stopLoading()
                        mView?.notifyVerifyTicketError(LogCode.errorCode(e))
                    }

                    override fun onResult(result: BaseResult<TicketResult>) {
                        mView?.stopLoading()
                        // Like the locked-seat reply, success needs both a success code and a
                        // body.
                        if (Code.success(result.head?.code) && null != result.body) {
                            result.body?.let {
                                mView?.notifyVerifyTicketSuccess(it)
                            }
                        } else {
                            // Failure text comes from head.msg, not head.errorMsg.
                            mView?.notifyVerifyTicketError(result.head?.msg)
                        }
                    }
                }))
    }

    /**
     * 电子票码提交延长行驶信息
     * dispatchBillNo	String	是	派单号
     */
    fun ticketExtension(dispatchBillNo: String?) {
        mView?.loading()
        val args = HashMap<String, String>()
        args["dispatchBillNo"] = dispatchBillNo ?: ""
        addDisposable(
            mModule.ticketExtension(
                args,
                object : SingleCallBack<BaseResult<TicketExtensionResult>>() {
                    override fun onError(e: Throwable) {
                        // Errors go to netError; only onResult calls stopLoading.
                        mView?.netError(e)
                    }

                    override fun onResult(result: BaseResult<TicketExtensionResult>) {
                        mView?.stopLoading()
                        if (Code.success(result.head?.code)) {
                            // A success code with a null body shows nothing, and a null qrPicUrl
                            // is passed to the view as is.
                            result.body?.let {
                                mView?.showTicketExtension(it.qrPicUrl)
                            }
                        } else {
                            // Failure text comes from head.msg here as well.
                            mView?.toast(result.head?.msg)
                        }
                    }
                }))
    }
}
