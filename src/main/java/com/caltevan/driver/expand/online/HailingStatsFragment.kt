/*
 * Shows a driver's own hailing statistics for a chosen period, along with a paged ranking list
 * whose kind and time range are picked from wheel popups. Tab clicks and the month picker pass
 * through checkReqDriverStats and updateReqDriverStats to the presenter. Rank pickers,
 * pull-to-refresh and scrolling pass through reqRankStats. The presenter answers through
 * onReqDriverStats, onReqDriverRankStats or onReqDriverRankStatsError. It also holds the current
 * rank type, time type, page index and the row list that the adapter is built over, so the
 * fragment reads paging state from the presenter rather than keeping its own.
 */
package com.caltevan.driver.expand.online

import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.driver.R
import com.caltevan.driver.databinding.FragmentHailingStatsBinding
import com.caltevan.driver.expand.online.adapter.HailingRankAdapter
import com.caltevan.driver.expand.online.presenter.HailingStatsPresenter
import com.caltevan.driver.frame.ui.fragment.BaseFragment
import com.caltevan.driver.util.DateUtils
import com.caltevan.driver.view.popup.WheelPopup
import com.caltevan.driver.view.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class HailingStatsFragment: BaseFragment<HailingStatsPresenter, FragmentHailingStatsBinding>(), HailingStatsPresenter.HailingStatsView {
    /**
     * A single popup reference is shared by the month, rank-type and rank-time pickers; each show
     * method dismisses the current one before creating a new one.
     */
    private var wheelPopup:WheelPopup? = null
    private var adapter:HailingRankAdapter? = null
    /**
     * Last chosen period: -1 custom month, 0 this week, 1 last week, 2 this month, as set by
     * updateReqDriverStats.
     */
    private var curType:Int = 0

    override fun initLayout(): Int {
        // Attaches this fragment as the presenter's view, so the presenter's result callbacks
        // reach the methods below.
        mPresenter.attach(this)
        return R.layout.fragment_hailing_stats
    }

    override fun initView() {
        initActionView()
        initContentView()
        initSwipeRefresh()
        // The initial screen shows this week's personal stats and page 1 of rank type 0 over time
        // type 0, with the rank header reset.
        checkReqDriverStats(0)
        reqRankStats(0, 0, 1, true)
    }

    private fun initSwipeRefresh(){
        mBinding.rvRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                mBinding.refreshText.text = resources.getString(R.string.loading)
                // After 500 ms, page 1 of the current rank type and time is reloaded without a
                // reset, so the existing rows and header stay visible until the response arrives.
                Handler().postDelayed({
                        reqRankStats(mPresenter.curRankType, mPresenter.curRankTimeType, 1,false)
                }, 500)
            }
        })
    }

    private fun initActionView(){
        mBinding.tvWeek.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                checkReqDriverStats(0)
            }
        })
        mBinding.tvLastWeek.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                checkReqDriverStats(1)
            }
        })
        mBinding.tvMonth.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                checkReqDriverStats(2)
            }
        })
        mBinding.tvSelfMonth.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The custom-month tab does not request anything directly; a request happens only
                // after a month is picked in the popup.
                checkReqDriverStats(-1)
            }
        })
        mBinding.tvRankType.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                showRankTypeDialog()
            }
        })
        mBinding.tvRankTime.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                showRankTimeTypeDialog()
            }
        })
    }

    private fun initContentView(){
        context?.let {
            mBinding.rvContent.layoutManager = LinearLayoutManager(context)
            // The adapter is built over the presenter's row list, and the fragment calls
            // notifyDataSetChanged after each response or reset so the new rows are shown.
            adapter = HailingRankAdapter(mPresenter.getData())
            mBinding.rvContent.adapter = adapter
            adapter?.let {
                // Load-more stays off until the first rank response enables it through
                // onReqDriverRankStats.
                it.setEnableLoadMore(false)
            }
            adapter?.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener{
                override fun onLoadMoreRequested() {
                    Log.i("NET", "-------time")
                    // Request the next page only when the loaded pages of 12 are full
                    if(mPresenter.curPageIndex*12 <= mPresenter.getData().size) {
                        // Example: with curPageIndex 2 and 24 rows, 24 <= 24 so page 3 is
                        // requested. With 20 rows, 24 > 20 so nothing is requested.
                        reqRankStats(mPresenter.curRankType, mPresenter.curRankTimeType, mPresenter.curPageIndex + 1,false)
                    }
                }
            }, mBinding.rvContent)
        }
    }



    override fun onReqDriverStats(amount: String, orderCount: String, orderInvalidCount: String) {
        mBinding.tvAmountRank.text = amount
        mBinding.tvOrdersRank.text = orderCount
        mBinding.tvOrderInvalidRank.text = orderInvalidCount
    }

    /**
     * The loadMore flag from the presenter decides whether scrolling may fetch another page.
     */
    override fun onReqDriverRankStats(rank:String, total: String, rankValue: String, loadMore:Boolean) {
        updateDriverRankStats(rank, total, rankValue)

        if(mBinding.rvRefresh.isRefreshing()){
            mBinding.rvRefresh.stopRefresh()
        }

        // loadMoreComplete clears the adapter's loading footer before load-more is switched on or
        // off for the next scroll.
        adapter?.loadMoreComplete()
        adapter?.setEnableLoadMore(loadMore)

        // The end footer is shown only when there are rows; an empty list shows vNoRank instead.
        if(!loadMore && !mPresenter.getData().isEmpty()) {
            adapter?.loadMoreEnd()
        }
        adapter?.notifyDataSetChanged()

        if(mPresenter.getData().isEmpty()){
            showNoRankView()
        }else{
            hideNoRankView()
        }
    }

    /**
     * An error stops the spinner and the loading footer but leaves the rows, the rank header, the
     * load-more setting and the no-rank view unchanged.
     */
    override fun onReqDriverRankStatsError(code: String, error: String?) {
        if(mBinding.rvRefresh.isRefreshing()){
            mBinding.rvRefresh.stopRefresh()
        }
        adapter?.loadMoreComplete()
        adapter?.notifyDataSetChanged()
    }

    /**
     * Maps a period type to a start and end date string from DateUtils; any value other than -1,
     * 0, 1 or 2 does nothing.
     */
    private fun checkReqDriverStats(type:Int){
        when(type){
            -1->{
                showDatePickerDialog()
            }
            0->{
                updateReqDriverStats(type, DateUtils.getWeekStart(), DateUtils.getCurrentDate())
            }
            1->{
                updateReqDriverStats(type, DateUtils.getLastWeekStart(), DateUtils.getLastWeekEnd())
            }
            2->{
                updateReqDriverStats(type, DateUtils.getMonthStart(), DateUtils.getCurrentDate())
            }
        }
    }

    private fun updateReqDriverStats(type:Int, startTime:String, endTime:String){
        Log.i("AQW", "$type $startTime $endTime")
        curType = type
        // Highlights the matching tab. For -1 all three tabs are cleared and tvSelfMonth shows
        // endTime cut before its last "-", so "yyyy-MM-dd" becomes "yyyy-MM". Other types reset
        // that label to its fixed text.
        when(curType){
            -1->{
                mBinding.tvWeek.isSelected = false
                mBinding.tvLastWeek.isSelected = false
                mBinding.tvMonth.isSelected = false
                mBinding.tvSelfMonth.text = endTime.substring(0, endTime.lastIndexOf("-"))
            }
            0->{
                mBinding.tvWeek.isSelected = true
                mBinding.tvLastWeek.isSelected = false
                mBinding.tvMonth.isSelected = false
                mBinding.tvSelfMonth.text = "所有月份"
            }
            1->{
                mBinding.tvWeek.isSelected = false
                mBinding.tvLastWeek.isSelected = true
                mBinding.tvMonth.isSelected = false
                mBinding.tvSelfMonth.text = "所有月份"
            }
            2->{
                mBinding.tvWeek.isSelected = false
                mBinding.tvLastWeek.isSelected = false
                mBinding.tvMonth.isSelected = true
                mBinding.tvSelfMonth.text = "所有月份"
            }
        }

        // Placeholder dashes replace the old figures while the new request is in flight.
        onReqDriverStats("-", "-", "-")
        reqDriverStats(startTime, endTime)
    }

    private fun reqDriverStats(startTime:String, endTime:String){
        mPresenter.reqDriverStats(startTime, endTime)
    }

    private fun showDatePickerDialog(){
        wheelPopup?.let {
            it.dismiss()
        }
        context?.let {context->
            val popupView = LayoutInflater.from(context).inflate(R.layout.popup_choice_item, null)
            wheelPopup = WheelPopup(popupView, context)
            wheelPopup?.setList(mPresenter.getMonthData())
            wheelPopup?.setCallBack(object : WheelPopup.ChoiceCallBack{
                override fun choiceItem(position: Int) {
                    // Ignores positions outside the month list. Each item is read as "year.month"
                    // and split on ".".
                    if(position < mPresenter.getMonthData().size) {
                        val date = mPresenter.getMonthData().get(position)
                        val dateS = date.split(".")
                        val calendar = Calendar.getInstance(Locale.CHINA)
                        // The day is set to 1 before the month changes so the lenient Calendar
                        // cannot roll over. For example, if today is the 31st, setting the month
                        // to February would otherwise spill into March. The day is then moved to
                        // that month's actual maximum, which gives the month's last day.
                        calendar.set(Calendar.DAY_OF_MONTH, 1)
                        calendar.set(Calendar.YEAR, dateS[0].toInt())
                        calendar.set(Calendar.MONTH, dateS[1].toInt() - 1)
                        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
                        val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                        val endTime = format.format(calendar.time)
                        // The start date is built from the raw item text, so the month keeps
                        // whatever zero padding the list item has.
                        val startTime = String.format(Locale.CHINA, "%s-%s-01", dateS[0], dateS[1])
                        updateReqDriverStats(-1, startTime, endTime)
                    }
                }
            })
            wheelPopup?.show()
        }
    }

    private fun showRankTypeDialog(){
        wheelPopup?.let {
            it.dismiss()
        }
        context?.let {context->
            val popupView = LayoutInflater.from(context).inflate(R.layout.popup_choice_item, null)
            wheelPopup = WheelPopup(popupView, context)
            wheelPopup?.setList(mPresenter.getRankTypeData())
            wheelPopup?.setCallBack(object : WheelPopup.ChoiceCallBack{
                override fun choiceItem(position: Int) {
                    updateReqRankTypeStats(position)
                }
            })
            wheelPopup?.show()
        }
    }

    private fun showRankTimeTypeDialog(){
        wheelPopup?.let {
            it.dismiss()
        }
        context?.let {context->
            val popupView = LayoutInflater.from(context).inflate(R.layout.popup_choice_item, null)
            wheelPopup = WheelPopup(popupView, context)
            wheelPopup?.setList(mPresenter.getRankTimeTypeData())
            wheelPopup?.setCallBack(object : WheelPopup.ChoiceCallBack{
                override fun choiceItem(position: Int) {
                    updateReqRankTimeStats(position)
                }
            })
            wheelPopup?.show()
        }
    }

    private fun updateReqRankTimeStats(position:Int){
        // A new time range keeps the current rank type, restarts at page 1 and resets the list.
        if(position < mPresenter.getRankTimeTypeData().size){
            reqRankStats(mPresenter.curRankType, position, 1,true)
        }
    }

    private fun updateReqRankTypeStats(position:Int){
        // A new rank type keeps the current time range, restarts at page 1 and resets the list.
        if(position < mPresenter.getRankTypeData().size){
            reqRankStats(position, mPresenter.curRankTimeType, 1,true)
        }
    }

    /**
     * rankType and rankTimeType must be valid indexes into the presenter's rank-type and rank-time
     * lists, because the labels are read by index before any request is made. A reset clears the
     * rows and header first, and the adapter receives the rank type before the data arrives.
     */
    fun reqRankStats(rankType:Int, rankTimeType:Int, pageIndex:Int, reset:Boolean){
        mBinding.tvRankTime.text = mPresenter.getRankTimeTypeData().get(rankTimeType)
        mBinding.tvRankType.text = mPresenter.getRankTypeData().get(rankType)
        mBinding.tvDriverRankType.text = mPresenter.getRankTypeData().get(rankType)
        if(reset) {
            resetDriverRankStats()
        }
        adapter?.setType(rankType)
        mPresenter.reqRankStats(rankType, rankTimeType, pageIndex)
    }

    private fun resetDriverRankStats(){
        // Load-more is turned off while the list is emptied, so the empty list cannot trigger a
        // page request.
        adapter?.setEnableLoadMore(false)
        updateDriverRankStats("-", "-", "-")
        mPresenter.resetData()
        adapter?.notifyDataSetChanged()
    }

    /**
     * Does nothing when the fragment has no context. The rank part is enlarged to twice its size
     * and coloured. For example, rank "5" and total "120" give "5/120" with the span covering
     * index 0 up to 1, so only "5" is styled.
     */
    private fun updateDriverRankStats(rank:String, total:String, rankValue:String){
        context?.let { context ->
            val str = "$rank/$total"
            val spannableString = SpannableString(str)
            val sizeSpan = RelativeSizeSpan(2f)
            val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.cr_ff7200))
            spannableString.setSpan(sizeSpan, 0, rank.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE )
            spannableString.setSpan(colorSpan, 0, rank.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE )
            mBinding.tvDriverRank.text = spannableString
            mBinding.tvDriverRankValue.text = rankValue
        }
    }

    private fun showNoRankView(){
        // Shown only when the presenter's row list is empty after a rank response.
        mBinding.vNoRank.visibility = View.VISIBLE
    }

    private fun hideNoRankView(){
        mBinding.vNoRank.visibility = View.GONE
    }

}
