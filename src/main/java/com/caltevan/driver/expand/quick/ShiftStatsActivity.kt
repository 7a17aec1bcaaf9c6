/*
 * Shows shift statistics for a chosen line and date in a pull-to-refresh, paged list. Tapping the
 * line card makes the presenter fetch lines and call back into a wheel popup, and a pick there
 * goes back through the presenter to onLineChanged. Date tab changes reach onDateChanged the same
 * way. Both clear the presenter's data and reload page 1 through requestShiftStats. Results come
 * back through onReqShiftStats or onReqShiftStatsError, which update the load-more state and the
 * empty-state view. The presenter owns the data list, current line, view date and page index, and
 * the adapter shares that list.
 */
package com.caltevan.driver.expand.quick

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.databinding.ActivityShiftStatsBinding
import com.caltevan.driver.expand.quick.adapter.ShiftStatsAdapter
import com.caltevan.driver.expand.quick.presenter.ShiftStatsPresenter
import com.caltevan.driver.util.DTextUtil
import com.caltevan.driver.view.popup.WheelPopup
import com.caltevan.driver.view.widget.DateTab
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class ShiftStatsActivity : BaseMVPActivity<ShiftStatsPresenter, ActivityShiftStatsBinding>(), ShiftStatsPresenter.ShiftStatsView {

    /***适配器*/
    private var shiftStatsAdapter: ShiftStatsAdapter? = null

    /**
     * Kept so an open popup can be dismissed before a new one is built.
     */
    private var choicePopup: WheelPopup? = null

    companion object {
        /**
         * Starts the screen with an empty bundle, so it reads no extras.
         */
        fun show(context: Context) {
            val intent = Intent(context, ShiftStatsActivity::class.java)
            val bundle = Bundle()
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun initLayout(): Int {
        return R.layout.activity_shift_stats
    }

    override fun initPresenter(): ShiftStatsPresenter {
        return ShiftStatsPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The empty-state hint asks for a line, because none is selected yet.
     */
    override fun initView() {
        readIntentExtras(intent)
        setupLineClick()
        setupList()
        setupRefresh()
        showNoData("暂无数据，请先选择查询线路")
    }

    private fun readIntentExtras(intent: Intent) {
        intent.extras
    }

    private fun setupRefresh() {
        // Pull-to-refresh always reloads page 1 of the current line and date after a 500 ms delay.
        mBinding.rvRefresh.setOnRefreshListener {
            mBinding.tvDescription.text = resources.getString(R.string.loading)
            requestShiftStats(mPresenter.curLine?.lineNo, mPresenter.curViewDate, 1, 500)
        }
    }

    private fun setupList() {
        mBinding.dtTime.setCurrentDay(0, 0, 0)
        mBinding.dtTime.setOnChoiceListener(object : DateTab.OnChangeDateListener {
            override fun onChange(date: String) {
                mPresenter.handleDateChange(date)
            }
        })

        // The adapter wraps the presenter's own list, so presenter changes appear only after
        // notifyDataSetChanged.
        shiftStatsAdapter = ShiftStatsAdapter(mPresenter.data)
        mBinding.rvContent.layoutManager = LinearLayoutManager(this)
        mBinding.rvContent.adapter = shiftStatsAdapter
        mBinding.rvContent.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
            }
        })

        // Load-more stays off until a response reports more pages.
        shiftStatsAdapter?.setEnableLoadMore(false)
        shiftStatsAdapter?.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                // 12 items per page
                if ((mPresenter.curPageIndex * 12) <= mPresenter.data.size) {
                    // For example, at page 2 with 24 items, 24 <= 24, so page 3 is requested after
                    // 200 ms. With 20 items the last page was short, so nothing is requested.
                    requestShiftStats(mPresenter.curLine?.lineNo, mPresenter.curViewDate, mPresenter.curPageIndex + 1, 200)
                }
            }
        }, mBinding.rvContent)
    }

    private fun setupLineClick() {
        mBinding.cvLine.setOnClickListener {
            mPresenter.reqChangeLine()
        }
    }

    /**
     * Hides the empty state at once, then posts the presenter call on the refresh view's handler.
     * A delay of 0 still runs the call later, not inline.
     */
    private fun requestShiftStats(line: String?, date: String, page: Int, delay: Long) {
        hideNoData()
        mBinding.rvRefresh.postDelayed({ mPresenter.reqShiftStats(line, date, page) }, delay)
    }

    override fun onLineChanged() {
        updateLineText()

        // driverQuerySaleDays is parsed with 0 as the fallback. A value of 3 gives
        // setCurrentDay(0, 3, -3).
        val saleDays = DTextUtil.toInt(mPresenter.curLine?.driverQuerySaleDays, 0)
        mBinding.dtTime.setCurrentDay(0, saleDays, -saleDays)
        // The date and data are reset before the reload, so page 1 is fetched for the new date
        // into an empty list.
        mPresenter.resetViewDate()
        mPresenter.resetShiftData()
        reloadForLineChange()
    }

    override fun onDateChanged() {
        mPresenter.resetShiftData()
        reloadForDateChange()
    }

    override fun onReqShiftStatsLine(lines: List<String>) {
        showLinePopup(lines)
    }

    override fun onReqShiftStatsLineError(code: String?, error: String?) {
        toast(getString(R.string.hint_shift_line_none))
    }

    /**
     * more says whether another page exists, and it turns load-more on or off.
     */
    override fun onReqShiftStats(more: Boolean) {
        if (mBinding.rvRefresh.isRefreshing) {
            mBinding.rvRefresh.stopRefresh()
        }

        shiftStatsAdapter?.loadMoreComplete()
        shiftStatsAdapter?.setEnableLoadMore(more)
        // The end footer is shown only when the list has items, so an empty result shows only the
        // empty-state view.
        if (!more && mPresenter.data.isNotEmpty()) {
            shiftStatsAdapter?.loadMoreEnd()
        }
        shiftStatsAdapter?.notifyDataSetChanged()

        if (mPresenter.data.isEmpty()) {
            showNoData(if (mPresenter.curLine == null) "暂无数据，请先选择查询线路" else "暂无数据")
        } else {
            hideNoData()
        }
    }

    override fun onReqShiftStatsError(code: String?, error: String?) {
        if (mBinding.rvRefresh.isRefreshing) {
            mBinding.rvRefresh.stopRefresh()
        }

        shiftStatsAdapter?.loadMoreComplete()
        shiftStatsAdapter?.notifyDataSetChanged()
        if (mPresenter.data.isEmpty()) {
            // Shows the server's error text, or a generic retry hint when it is null or blank.
            showNoData(if (mPresenter.curLine == null) "暂无数据，请先选择查询线路" else error.let { if (error.isNullOrBlank()) "加载失败，请重试" else it })
        } else {
            hideNoData()
        }
    }

    private fun updateLineText() {
        // Falls back to the hint string while no line is selected.
        mBinding.cvLine.setContent((mPresenter.curLine?.lineCitysName
                ?: getString(R.string.hint_shift_line)))
    }

    private fun showLinePopup(pickerItemName: List<String>) {
        // A fresh popup is built on every request, and the old one is dismissed so two popups
        // never stack.
        choicePopup?.dismiss()
        val popupView = LayoutInflater.from(this).inflate(R.layout.popup_choice_item, null)
        choicePopup = WheelPopup(popupView, this)
        choicePopup?.setList(pickerItemName.toMutableList())
        choicePopup?.setCallBack(object : WheelPopup.ChoiceCallBack {
            override fun choiceItem(position: Int) {
                // position indexes the list passed to showLinePopup, so the presenter maps it back
                // to its own line list.
                mPresenter.handleLineChange(position)
            }
        })
        choicePopup?.show()
    }

    /**
     * Ends any pending load-more and redraws the cleared list, then fetches page 1 with no delay.
     */
    private fun reloadForLineChange() {
        shiftStatsAdapter?.loadMoreComplete()
        shiftStatsAdapter?.setEnableLoadMore(false)
        shiftStatsAdapter?.notifyDataSetChanged()
        requestShiftStats(mPresenter.curLine?.lineNo, mPresenter.curViewDate, 1, 0)
    }

    /**
     * Same steps as reloadForLineChange, called after a date change.
     */
    private fun reloadForDateChange() {
        shiftStatsAdapter?.loadMoreComplete()
        shiftStatsAdapter?.setEnableLoadMore(false)
        shiftStatsAdapter?.notifyDataSetChanged()
        requestShiftStats(mPresenter.curLine?.lineNo, mPresenter.curViewDate, 1, 0)
    }

    /**
     * Sets the hint text and the fixed icon before showing the empty-state view.
     */
    private fun showNoData(hint: String?) {
        mBinding.vNoData.findViewById<TextView>(R.id.no_data_text).text = hint
        mBinding.vNoData.findViewById<ImageView>(R.id.no_data_image).setImageResource(R.mipmap.no_order_icon)
        mBinding.vNoData.visibility = View.VISIBLE
    }

    private fun hideNoData() {
        mBinding.vNoData.visibility = View.GONE
    }
}
