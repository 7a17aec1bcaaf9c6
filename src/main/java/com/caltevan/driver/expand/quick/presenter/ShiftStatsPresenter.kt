/*
 * Holds the selected view date, the selected line and the shift statistics loaded page by page,
 * and reports changes to a ShiftStatsView. Choosing a line starts in reqChangeLine, which hands
 * the view the cached line names or first loads the lines through the module. The names list is
 * built in the same order as lines, so a position picked from it goes back to handleLineChange.
 * handleDateChange and handleLineChange store the new selection and notify the view only on a real
 * change or when forced. reqShiftStats fetches one page; its result is merged into data, which is
 * restarted on page 1, and the view is told whether more pages may follow.
 */
package com.caltevan.driver.expand.quick.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.QuickShiftStatsResult
import com.caltevan.driver.data.entity.ShiftStatsLineResult
import com.caltevan.driver.util.DateUtil
import com.caltevan.driver.util.LogCode

class ShiftStatsPresenter(iView: ShiftStatsPresenter.ShiftStatsView): BaseMVPPresenter<ShiftStatsPresenter.ShiftStatsView, QuickModule>(iView, QuickModule()){

    companion object {
        /**
         * Sent as the "page" request field and used as the expected page size when deciding
         * whether another page may follow.
         */
        const val DEF_PAGE = 12
    }

    /**
     * Today's date as a yyyy-MM-dd string; handleDateChange compares against it by string
     * equality.
     */
    var curViewDate = DateUtil.getFormatDate("yyyy-MM-dd");

    /**
     * Pages are counted from 1, since page 1 is the one that restarts data.
     */
    var curPageIndex: Int = 0
    var curLine: ShiftStatsLineResult? = null;

    val lines: MutableList<ShiftStatsLineResult> = arrayListOf();
    val data: MutableList<QuickShiftStatsResult> = arrayListOf();

    fun resetViewDate(){
        curViewDate = DateUtil.getFormatDate("yyyy-MM-dd");
    }

    fun resetShiftData(){
        curPageIndex = 1;
        data.clear();
    }

    fun handleDateChange(date: String, force: Boolean = false){
        // Passing force notifies the view even when the same date is chosen again.
        var doUpdate = curViewDate != date || force;
        curViewDate = date;
        if(doUpdate){
            notifyDateChanged();
        }
    }

    fun handleLineChange(position: Int, force: Boolean = false){
        // A position at or past the end of lines clears the selection to null.
        var line: ShiftStatsLineResult? = if(lines.size <= position){
            null
        }else{
            lines[position]
        }
        // Only lineNo is compared, so null to null, or another entry with the same lineNo, counts
        // as unchanged.
        var doUpdate = line?.lineNo != curLine?.lineNo || force;
        curLine = line;
        if(doUpdate){
            notifyLineChanged();
        }
    }

    /**
     * Lines are fetched only while the cache is empty; the load callback then delivers the names
     * itself.
     */
    fun reqChangeLine(){
        if(lines.isNotEmpty()){
            mView?.onReqShiftStatsLine(lineCityNames());
        }else{
            loadShiftStatsLines();
        }
    }

    private fun lineCityNames(): List<String>{
        // A null name becomes an empty string, so the names keep the same count and order as
        // lines.
        return lines.map {
            it.lineCitysName ?: "";
        }
    }

    private fun notifyDateChanged(){
        mView?.onDateChanged()
    }

    private fun notifyLineChanged(){
        mView?.onLineChanged()
    }

    private fun applyShiftStatsPage(pageIndex: Int, body: List<QuickShiftStatsResult>){
        if(pageIndex == 1){
            data.clear();
        }
        this.curPageIndex = pageIndex;
        data.addAll(body);
        // With DEF_PAGE 12, page 2 holding 24 rows in total gives 24 <= 24 and reports more; 20
        // rows reports none. A last page that is exactly full still reports more.
        var hasNext = ((curPageIndex * DEF_PAGE) <= data.size);
        mView?.onReqShiftStats(hasNext);
    }

    private fun setLines(body: List<ShiftStatsLineResult>){
        // The cached lines are replaced, not appended to.
        lines.clear();
        lines.addAll(body);
    }

    private fun loadShiftStatsLines(){
        mView?.loading();
        addDisposable(mModule.shiftStatsLine(HashMap(), object: SingleCallBack<BaseResult<List<ShiftStatsLineResult>>>(){
            override fun onError(e: Throwable) {
                mView?.stopLoading();
                // A transport failure is reported with the code "0" and LogCode.errorCode(e) as
                // the message.
                mView?.onReqShiftStatsLineError("0", LogCode.errorCode(e));
            }

            override fun onResult(entity: BaseResult<List<ShiftStatsLineResult>>) {
                mView?.stopLoading();
                // Success needs both a success code and a non-null body; anything else passes the
                // head's code and message to the view.
                if(Code.success(entity.head?.code) && entity.body != null){
                    entity.body?.let {
                        setLines(it);
                    }
                    mView?.onReqShiftStatsLine(lineCityNames());
                }else{
                    mView?.onReqShiftStatsLineError(entity.head?.code, entity.head?.errorMsg)
                }
            }
        }));
    }


    fun reqShiftStats(lineNo: String?, time: String?, pageIndex: Int){
        mView?.loading();
        var body: HashMap<String, String> = hashMapOf();
        // Null arguments are sent as empty strings.
        body["lineNo"] = lineNo ?: "";
        body["viewDate"] = time ?: "";
        body["pageIndex"] = pageIndex.toString();
        body["page"] = DEF_PAGE.toString();

        addDisposable(mModule.shiftStats(body, object : SingleCallBack<BaseResult<List<QuickShiftStatsResult>>>(){
            override fun onError(e: Throwable) {
                mView?.stopLoading();
                mView?.onReqShiftStatsError("0", LogCode.errorCode(e));
            }

            override fun onResult(entity: BaseResult<List<QuickShiftStatsResult>>) {
                mView?.stopLoading();
                if(Code.success(entity.head?.code) && entity.body != null){
                    entity.body?.let {
                        // The captured pageIndex is the one requested, so each response is merged
                        // as the page it was asked for.
                        applyShiftStatsPage(pageIndex, it);
                    }
                }else{
                    mView?.onReqShiftStatsError(entity.head?.code, entity.head?.errorMsg)
                }
            }

        }))
    }

    interface ShiftStatsView: BaseMVPView {

        fun onReqShiftStats(more: Boolean);

        fun onReqShiftStatsError(code: String?, error: String?);

        fun onReqShiftStatsLine(lines: List<String>);

        fun onReqShiftStatsLineError(code: String?, error: String?);

        fun onLineChanged();

        fun onDateChanged();
    }
}
