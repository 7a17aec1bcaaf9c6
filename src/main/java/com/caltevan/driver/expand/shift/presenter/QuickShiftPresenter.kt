/*
 * Runs the quick shift-report screen: it loads the report lines, then the shifts for the chosen
 * line, then submits the chosen shift and reloads the recent report records. Each network result
 * from mModule passes through a private notify method, which replaces one cached list and then
 * tells the view to redraw. selectedLine decides which shifts are requested, and every shift
 * reload clears selectedShift. A line must be selected before shifts can be fetched, and a shift
 * must be selected before submitting.
 */
package com.caltevan.driver.expand.shift.presenter

import android.text.TextUtils
import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.OnNetFinishedListener
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.QuickLineResult
import com.caltevan.driver.data.entity.ShiftRecordResult
import com.caltevan.driver.data.entity.ShiftResult
import com.caltevan.driver.data.entity.manager.LoginDao
import com.caltevan.driver.expand.shift.ShiftModule
import javax.inject.Inject

/**
 * Lists and selections persist between calls, and every view call uses mView?, so a response that
 * arrives while mView is null still updates state but skips the UI.
 */
class QuickShiftPresenter @Inject
// 依赖注入的构造函数
constructor() : BaseMVPPresenter<QuickShiftPresenter.QuickShiftView, ShiftModule>() {

    /** 当前选择的报班线路 */
    private var selectedLine: QuickLineResult.QuickLineInfo? = null

    /** 当前选择的报班班次 */
    private var selectedShift: ShiftResult.ShiftInfo? = null

    /** 报班线路列表 */
    private val lines = ArrayList<QuickLineResult.QuickLineInfo>()

    /** 报班班次列表 */
    private val shifts = ArrayList<ShiftResult.ShiftInfo>()

    /** 报班记录列表 */
    private val records = ArrayList<ShiftRecordResult.ShiftRecord>()

    // Returns the presenter's own list rather than a copy, so callers see later reloads, and
    // changes they make alter presenter state.
    fun getLines(): ArrayList<QuickLineResult.QuickLineInfo> {
        return lines
    }

    // Labels are built in the same order as lines, so an index picked from them maps straight back
    // through updateSelectedLine; a null lineCitysName becomes the text "null" through the string
    // template.
    fun getLinesString(): List<String> {
        val res = ArrayList<String>()
        for (line in lines) {
            res.add("${line.lineCitysName}")
        }
        return res
    }

    fun getShifts(): ArrayList<ShiftResult.ShiftInfo> {
        return shifts
    }

    // Each label drops the first five characters of departureDate and appends shiftTime, so a
    // ten-character date keeps only its last five; a null date appears as "null".
    fun getShiftsString(): List<String> {
        val res = ArrayList<String>()
        for (shift in shifts) {
            res.add("${shift.departureDate?.substring(5)} ${shift.shiftTime}")
        }
        return res
    }

    fun getRecords(): ArrayList<ShiftRecordResult.ShiftRecord> {
        return records
    }

    /**
     * 更新当前选择线路信息
     *
     * @param position 下标
     */
    fun updateSelectedLine(position: Int) {
        // When lines is empty the range 0..-1 is empty, so every index is ignored; any
        // out-of-range index leaves the selection unchanged.
        if (position in 0..(lines.size - 1)) {
            selectedLine = lines[position]
            mView?.notifySelectedLine()

            // Picking a line refetches its shifts, and that reload also clears any selected shift.
            reqAcceptShifts()

        }
    }

    /**
     * 显示报班线路，列表为空时先请求
     */
    fun changeShiftLines() {
        // The request only happens when nothing is cached, and the picker opens after loading only
        // if the response contained lines, so an empty result opens nothing.
        if (lines.isEmpty()) {
            mView?.loading()

            addDisposable(mModule.getShiftLines("",
                    object : OnNetFinishedListener<QuickLineResult> {
                        override fun onSuccess(entity: QuickLineResult) {
                            mView?.stopLoading()

                            notifyShiftLines(entity.body.lines ?: emptyList())

                            if (lines.isNotEmpty()) {
                                mView?.showLines()
                            }
                        }

                        override fun onFailed(e: Throwable) {
                            // Clearing the list on failure makes the next call try the request
                            // again.
                            notifyShiftLines(emptyList())
                            mView?.netError(e)
                        }


                    }))
        } else {
            mView?.showLines()
        }
    }

    /**
     * 更新当前选择班次信息
     *
     * @param position 下标
     */
    fun updateSelectedShift(position: Int) {
        // Uses the same bounds rule as updateSelectedLine, so an empty shift list ignores every
        // index.
        if (position in 0..(shifts.size - 1)) {
            selectedShift = shifts[position]
            mView?.notifySelectedShift()
        }
    }


    /**
     * 请求报班线路
     */
    fun reqShiftLines() {
        // Unlike changeShiftLines, this always refetches and never opens the picker.
        mView?.loading()

        addDisposable(mModule.getShiftLines("",
                object : OnNetFinishedListener<QuickLineResult> {
                    override fun onSuccess(entity: QuickLineResult) {
                        mView?.stopLoading()

                        notifyShiftLines(entity.body.lines ?: emptyList())
                    }

                    override fun onFailed(e: Throwable) {
                        notifyShiftLines(emptyList())
                        mView?.netError(e)
                    }
                }))
    }

    /**
     * 报班线路请求回调
     */
    private fun notifyShiftLines(data: List<QuickLineResult.QuickLineInfo>) {
        // The list is replaced as a whole, but selectedLine is kept even if it is missing from the
        // new data; reqAcceptShifts then reloads shifts for it if one is set.
        lines.clear()
        lines.addAll(data)

        reqAcceptShifts()

        mView?.notifyLines()
    }

    /**
     * 获取报班班次。会进行本地判空
     */
    fun changeAcceptShifts() {
        // Cached shifts are shown without a request; otherwise a selected line with a non-empty
        // lineNo is required, or the user gets a toast.
        if (shifts.isEmpty()) {
            if (selectedLine == null || TextUtils.isEmpty(selectedLine!!.lineNo)) {
                mView?.toast("请先选择报班线路")
                return
            }

            addDisposable(mModule.getAcceptShifts(LoginDao.getInstance().loginInfo?.vehicleNo,
                    selectedLine?.lineNo,
                    "",
                    object : OnNetFinishedListener<ShiftResult> {
                        override fun onSuccess(entity: ShiftResult) {
                            notifyAcceptShifts(entity.body?.shifts ?: emptyList())

                            if (shifts.isNotEmpty()) {
                                mView?.showShifts()
                            }
                        }

                        override fun onFailed(e: Throwable) {
                            notifyAcceptShifts(emptyList())
                            mView?.netError(e)
                        }


                    }))
        } else {
            mView?.showShifts()
        }
    }

    /**
     * 获取报班班次
     */
    fun reqAcceptShifts() {
        // Does nothing when no line is selected, so calls from notifyShiftLines or
        // notifyAcceptShift have no effect in that case.
        selectedLine?.let {
            addDisposable(mModule.getAcceptShifts(
                    LoginDao.getInstance().loginInfo?.vehicleNo,
                    it.lineNo,
                    "",
                    object : OnNetFinishedListener<ShiftResult> {
                        override fun onSuccess(entity: ShiftResult) {
                            notifyAcceptShifts(entity.body?.shifts ?: emptyList())
                        }

                        override fun onFailed(e: Throwable) {
                            notifyAcceptShifts(emptyList())
                            mView?.netError(e)
                        }
                    }))
        }
    }

    /**
     * 获取报班班次。网络回调函数
     */
    private fun notifyAcceptShifts(data: List<ShiftResult.ShiftInfo>) {
        // Every shift reload passes through here, whether it succeeded or failed, so the shift
        // selection is reset each time.
        shifts.clear()
        shifts.addAll(data)

        checkSelectedShift()

        mView?.notifyShifts()
    }

    /**
     * 班次列表更新后清除已选择的班次
     */
    private fun checkSelectedShift() {
        selectedShift = null
        mView?.notifySelectedShift()
    }

    /**
     * 获取最近的6次班次记录
     */
    fun reqRecentShiftRecords() {
        // Requests page 1 with a page size of 6, using the logged-in driver and vehicle; failure
        // empties the records.
        addDisposable(mModule.getShiftRecords(
                LoginDao.getInstance().loginInfo?.driverNo,
                LoginDao.getInstance().loginInfo?.vehicleNo,
                1, 6,
                object : OnNetFinishedListener<ShiftRecordResult> {
                    override fun onSuccess(entity: ShiftRecordResult) {
                        notifyRecentShiftRecords(entity.body?.list ?: emptyList())
                    }

                    override fun onFailed(e: Throwable) {
                        notifyRecentShiftRecords(emptyList())
                        mView?.netError(e)
                    }
                }))
    }

    /**
     * 获取最近的6次班次记录回调
     */
    private fun notifyRecentShiftRecords(data: List<ShiftRecordResult.ShiftRecord>) {
        records.clear()
        records.addAll(data)

        mView?.notifyRecords()
    }

    /**
     * 提交班次
     */
    fun submitShift() {
        // Submitting needs a selected shift with a non-empty intercityShiftDispatchBill, because
        // that value identifies the shift in the request.
        if (selectedShift == null || TextUtils.isEmpty(selectedShift?.intercityShiftDispatchBill)) {
            mView?.toast("请选择班次")
            return
        }

        mView?.loading()

        addDisposable(mModule.acceptShift(
                LoginDao.getInstance().loginInfo?.driverNo,
                LoginDao.getInstance().loginInfo?.vehicleNo,
                selectedShift?.intercityShiftDispatchBill,
                object : OnNetFinishedListener<BaseResult> {
                    override fun onSuccess(entity: BaseResult) {
                        mView?.stopLoading()

                        notifyAcceptShift(entity)
                    }

                    override fun onFailed(e: Throwable) {
                        mView?.netError(e)
                    }
                }))
    }

    /**
     * 提交班次回调接口
     */
    private fun notifyAcceptShift(entity: BaseResult) {
        // On success the records are reloaded so the new report appears. On SHIFT_INVALID the
        // shifts are refetched, which clears the selection. Any non-success code shows the server
        // message.
        if (entity.head.code == Code.SUCCESS) {
            reqRecentShiftRecords()

            mView?.notifyAcceptShiftSuccess()
        } else {
            if (entity.head.code == Code.SHIFT_INVALID) {
                reqAcceptShifts()
            }

            mView?.toast(entity.head.msg)
        }
    }

    fun getSelectedLine(): QuickLineResult.QuickLineInfo? {
        return selectedLine
    }

    fun getSelectedShift(): ShiftResult.ShiftInfo? {
        return selectedShift
    }

    // notify methods mean data or a selection has changed and should be redrawn, while show
    // methods mean a picker should open.
    interface QuickShiftView : BaseMVPView {

        /**
         * 通知界面选中线路更新。
         */
        fun notifySelectedLine()

        /**
         * 通知界面选中班次更新。
         */
        fun notifySelectedShift()

        /**
         * 显示线路选择器。
         */
        fun showLines()

        /**
         * 通知界面线路列表更新。
         */
        fun notifyLines()

        /**
         * 显示班次选择器。
         */
        fun showShifts()

        /**
         * 通知界面班次列表更新。
         */
        fun notifyShifts()

        /**
         * 通知界面报班记录更新。
         */
        fun notifyRecords()

        /**
         * 通知报班操作成功
         */
        fun notifyAcceptShiftSuccess()

    }
}
