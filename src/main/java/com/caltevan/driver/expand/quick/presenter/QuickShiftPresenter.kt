/*
 * Drives a driver's quick shift-acceptance screen. It loads the lines open for acceptance, then
 * the shifts on the chosen line, lets the view pick one, submits it, and refreshes the recent
 * acceptance records. Each mModule callback replaces one held list in place and then tells the
 * view which part changed, and the view reads lists and selections back through the getters.
 * Choosing a line runs the selectedLine setter, which notifies the view and reloads shifts. Every
 * reload of shifts clears the chosen shift, and every request is registered through addDisposable.
 */
package com.caltevan.driver.expand.quick.presenter

import android.text.TextUtils
import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.QuickLineResult
import com.caltevan.driver.data.entity.ShiftRecordResult
import com.caltevan.driver.data.entity.ShiftResult
import com.caltevan.driver.data.entity.manager.DbLoginDao

class QuickShiftPresenter(iView: QuickShiftView): BaseMVPPresenter<QuickShiftPresenter.QuickShiftView,QuickModule>(
    iView, QuickModule()
) {

    /**
     * The three lists are cleared and refilled rather than reassigned, so a list the view got
     * earlier from a getter sees each refresh.
     */
    private var lines   = ArrayList<QuickLineResult.QuickLineInfo>()
    private var shifts  = ArrayList<ShiftResult.ShiftInfo>()
    private var records = ArrayList<ShiftRecordResult.ShiftRecord>()

    private var selectedShift : ShiftResult.ShiftInfo? = null
    /**
     * Every assignment, even of the same line, notifies the view and requests that line's shifts;
     * reqAcceptShifts does nothing when the new value is null.
     */
    private var selectedLine : QuickLineResult.QuickLineInfo? = null
        set(value) {
            field = value
            mView?.notifySelectedLine()
            reqAcceptShifts()
        }

    ///////////////////////////////////////////////////////////////////////////
    // private methods
    ///////////////////////////////////////////////////////////////////////////
    private fun resetSelectedShift(){
        setSelectedShift(null)
    }

    private fun setSelectedShift(value : ShiftResult.ShiftInfo?){
        selectedShift = value
        mView?.notifySelectedShift()
    }

    /**
     * On success, recent records are reloaded and the view is told. On failure, SHIFT_INVALID also
     * reloads the shift list, which clears the chosen shift, before the error message is shown. A
     * null entity takes the failure branch.
     */
    private fun handleAcceptResult(entity : BaseResult<Any>?){
        if (entity?.head?.code == Code.SUCCESS){
            // 接单成功
            // 刷新数据
            reqRecentShiftRecords()
            mView?.notifyAcceptShiftSuccess()
        } else {
            // 接单失败
            if (entity?.head?.code == Code.SHIFT_INVALID){
                // 重新请求班次列表
                reqAcceptShifts()
            }
            mView?.toast(entity?.head?.errorMsg)
        }
    }


    /**
     * The selection is cleared before notifyShifts, so the view never shows a chosen shift that
     * may be missing from the new list.
     */
    private fun updateShifts(data : List<ShiftResult.ShiftInfo>){
        shifts.clear()
        shifts.addAll(data)
        resetSelectedShift()
        mView?.notifyShifts()
    }

    private fun updateRecords(data : List<ShiftRecordResult.ShiftRecord>){
        records.clear()
        records.addAll(data)
        mView?.notifyRecords()
    }

    private fun updateLines(data : List<QuickLineResult.QuickLineInfo>){
        lines.clear()
        lines.addAll(data)
        // selectedLine is kept across a line reload, so shifts for it are fetched again; with no
        // line chosen this call does nothing.
        reqAcceptShifts()
        mView?.notifyLines()
    }

    ///////////////////////////////////////////////////////////////////////////
    // public methods
    ///////////////////////////////////////////////////////////////////////////
    fun changeAcceptShifts(){
        // Shifts are fetched only while the cached list is empty; otherwise the cached list is
        // shown at once.
        if (shifts.isNullOrEmpty()){
            if (selectedLine == null || TextUtils.isEmpty(selectedLine?.lineNo)){
                mView?.toast("请先选择报班线路")
                return
            }
            val map = HashMap<String,String>()
            map["vehicleNo"] = DbLoginDao.getInstance().loginResult?.vehicleNo?:""
            map["lineNo"] = selectedLine?.lineNo?:""
            // No departure date is sent, only vehicle and line.
            map["departureDate"] = ""
            addDisposable(mModule.getAcceptShifts(map,
                object : SingleCallBack<BaseResult<ShiftResult>>(){
                    override fun onError(e: Throwable) {
                        updateShifts(emptyList())
                        mView?.netError(e)
                    }

                    override fun onResult(entity: BaseResult<ShiftResult>) {
                        updateShifts(entity.body?.shifts?: emptyList())
                        // The picker opens only when the response held shifts; an empty result
                        // just leaves the list cleared.
                        if (!shifts.isNullOrEmpty()){
                            mView?.showShifts()
                        }
                    }

                }))
        } else {
            mView?.showShifts()
        }
    }

    fun changeShiftLines(){
        // Same cache-first pattern as changeAcceptShifts, but for lines, with a loading indicator
        // while the request runs.
        if (lines.isNullOrEmpty()){
            mView?.loading()
            val map = HashMap<String,String>()
            map["viewDate"] = ""
            map["searchType"] = "accept"
            addDisposable(mModule.getLines(map,
                object : SingleCallBack<BaseResult<QuickLineResult>>(){
                    override fun onError(e: Throwable) {
                        updateLines(emptyList())
                        mView?.netError(e)
                    }

                    override fun onResult(entity: BaseResult<QuickLineResult>) {
                        mView?.stopLoading()
                        updateLines(entity.body?.lines?: emptyList())
                        if (!lines.isNullOrEmpty()){
                            mView?.showLines()
                        }
                    }

                }))
        } else {
            mView?.showLines()
        }
    }


    fun getLines(): ArrayList<QuickLineResult.QuickLineInfo>{
        return lines
    }

    /**
     * Labels come out in the same order as lines, so a picker index can be passed straight to
     * updateSelectedLine.
     */
    fun getLinesString(): MutableList<String>{
        val list = mutableListOf<String>()
        lines.forEach {
            list.add("${it.lineCitysName}")
        }
        return list
    }

    fun getRecords(): ArrayList<ShiftRecordResult.ShiftRecord>{
        return records
    }

    fun getSelectedLine(): QuickLineResult.QuickLineInfo?{
        return selectedLine
    }

    fun getSelectedShift(): ShiftResult.ShiftInfo?{
        return selectedShift

    }

    fun getShifts(): ArrayList<ShiftResult.ShiftInfo>{
        return shifts
    }

    fun getShiftsString(): MutableList<String>{
        val list = mutableListOf<String>()
        shifts.forEach {
            // substring(5) drops the first five characters of departureDate. For a ten-character
            // date the label keeps the last five, then a space and shiftTime.
            list.add("${it.departureDate?.substring(5)} ${it.shiftTime}")
        }
        return list
    }

    /**
     * Unlike changeAcceptShifts, this always refetches, opens no picker and is skipped when no
     * line is chosen. It is the path used by the line setter, line reloads and invalid-shift
     * failures.
     */
    fun reqAcceptShifts(){
        selectedLine?.let {
            val map = HashMap<String,String>()
            map["vehicleNo"] = DbLoginDao.getInstance().loginResult?.vehicleNo?:""
            map["lineNo"] = it.lineNo?:""
            map["departureDate"] = ""
            addDisposable(mModule.getAcceptShifts(map,
                object : SingleCallBack<BaseResult<ShiftResult>>(){
                    override fun onError(e: Throwable) {
                        updateShifts(emptyList())
                        mView?.netError(e)
                    }

                    override fun onResult(entity: BaseResult<ShiftResult>) {
                        updateShifts(entity.body?.shifts?: emptyList())
                    }

                }))
        }
    }

    /**
     * Only the first page of six records is asked for, as a recent list rather than full history.
     */
    fun reqRecentShiftRecords(){
        val map = HashMap<String, String>()
        map["driverNo"] = DbLoginDao.getInstance().loginResult?.driverNo?:""
        map["vehicleNo"] = DbLoginDao.getInstance().loginResult?.vehicleNo?:""
        map["pageNum"] = "1"
        map["pageSize"] = "6"
        addDisposable(
            mModule.getShiftRecords(map,
                object : SingleCallBack<BaseResult<ShiftRecordResult>>(){
                    override fun onError(e: Throwable) {
                        updateRecords(emptyList())
                        mView?.netError(e)
                    }

                    override fun onResult(entity: BaseResult<ShiftRecordResult>) {
                        updateRecords(entity.body?.list?: emptyList())
                    }

                }))
    }

    /**
     * Always refetches lines, unlike changeShiftLines, and does not open the picker.
     */
    fun reqShiftLines(){
        mView?.loading()
        val map = HashMap<String,String>()
        map["viewDate"] = ""
        map["searchType"] = "accept"
        addDisposable(mModule.getLines(map,
            object : SingleCallBack<BaseResult<QuickLineResult>>(){
                override fun onError(e: Throwable) {
                    updateLines(emptyList())
                    mView?.netError(e)
                }

                override fun onResult(entity: BaseResult<QuickLineResult>) {
                    mView?.stopLoading()
                    updateLines(entity.body?.lines?: emptyList())
                }

            }))
    }

    fun submitShift(){
        // A chosen shift also needs a non-empty dispatch bill, because that value is what the
        // request sends to name the shift.
        if (selectedShift == null ||
            TextUtils.isEmpty(selectedShift?.intercityShiftDispatchBill)){
            mView?.toast("请选择班次")
            return
        }
        // The loading indicator is stopped in onResult before the result is handled.
        mView?.loading()
        val map = HashMap<String, String>()
        map["driverNo"] = DbLoginDao.getInstance().loginResult?.driverNo?:""
        map["vehicleNo"] = DbLoginDao.getInstance().loginResult?.vehicleNo?:""
        map["dispatchBillNo"] = selectedShift?.intercityShiftDispatchBill?:""
        addDisposable(mModule.acceptShift(map,
            object : SingleCallBack<BaseResult<Any>>(){
                override fun onError(e: Throwable) {
                    mView?.netError(e)
                }

                override fun onResult(entity: BaseResult<Any>) {
                    mView?.stopLoading()
                    handleAcceptResult(entity)
                }

            }))
    }

    /**
     * Out-of-range positions are ignored. With three lines, position 3 or -1 leaves the current
     * line and its shifts untouched.
     */
    fun updateSelectedLine(position : Int){
        if (position < lines.size && position >= 0){
            selectedLine = lines[position]
        }
    }

    /**
     * Same bounds check as updateSelectedLine. It sets only the shift and its notification, and
     * starts no request.
     */
    fun updateSelectedShift(position : Int){
        if (position < shifts.size && position >= 0){
            setSelectedShift(shifts[position])
        }
    }

    /**
     * The notify methods refresh one part of the screen after its data changed. showShifts and
     * showLines open the picker for the already loaded list.
     */
    interface QuickShiftView : BaseMVPView {
        fun notifyLines()
        fun notifySelectedLine()
        fun notifyShifts()
        fun notifyRecords()
        fun notifySelectedShift()
        fun notifyAcceptShiftSuccess()
        fun showShifts()
        fun showLines()
    }
}
