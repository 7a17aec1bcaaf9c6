/*
 * Shows charter statistics for one month: a sticky header with today's and this month's service
 * counts, and a paged list of records below it. initView links the sticky layout, has the
 * presenter build its month list, selects the first month and requests page 1. Scrolling to the
 * end increments page and requests again. Picking a month in the wheel popup resets page to 1 and
 * requests again. The adapter is built over the presenter's mStatsCharterList, so notifyStatsData
 * can animate the counts and refresh the list without copying data.
 */
package com.caltevan.driver.expand.hire

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.driver.R
import com.caltevan.driver.databinding.FragmentHireCountBinding
import com.caltevan.driver.expand.hire.adapter.StatsHireAdapter
import com.caltevan.driver.expand.hire.presenter.StatsHirePresenter
import com.caltevan.driver.main.BaseFragment
import com.caltevan.driver.util.DTextUtil
import com.caltevan.driver.view.popup.WheelPopup
import com.caltevan.driver.view.widget.MonthView
import com.caltevan.driver.view.widget.riseview.RiseNumber
import com.caltevan.lib.util.TextUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jakewharton.rxbinding.view.RxView

/**
 * 包车订单 - 包车业绩统计
 */
class StatsHireFragment : BaseFragment<StatsHirePresenter,FragmentHireCountBinding>(),StatsHirePresenter.StatsCharterView {

    /**
     * The three lateinit fields are assigned in initView and showMonthPopup, so nothing may use
     * them before initView runs.
     */
    private lateinit var statsCharterAdapter: StatsHireAdapter
    /**
     * This is replaced with a new popup every time the month view is clicked.
     */
    private lateinit var monthPopup : WheelPopup
    private lateinit var monthView: MonthView

    /**
     * This starts empty and is set to the first month in initView. It is sent with every
     * statistics request.
     */
    private var selectedMonth = ""

    /**
     * The page number starts at 1. Load-more increments it, and choosing a month resets it to 1,
     * so paging starts again for the new month.
     */
    private var page = 1

    override fun initPresenter(): StatsHirePresenter=StatsHirePresenter(this)

    override fun initLayout(): Int = R.layout.fragment_hire_count

    override fun initView() {
        // The sticky container gets the order header, the list and the top header, which lets it
        // pin the header while the list scrolls.
        mBinding.statsCharterSticky.setHeadView(mBinding.statsCharterOrder)
        mBinding.statsCharterSticky.setRecyclerView(mBinding.statsCharterList)
        mBinding.statsCharterSticky.setTopHeadView(mBinding.statsCharterHeadView)
        monthView = mBinding.statsCharterHeadView.findViewById(R.id.stats_only_month)

        // initMonths must fill mMonths before the next line reads index 0. An empty month list
        // would throw there.
        mPresenter.initMonths()
        selectedMonth = mPresenter.mMonths[0]

        mBinding.statsCharterList.layoutManager = LinearLayoutManager(mContext)
        // The adapter holds the presenter's own list, so the presenter's changes appear once
        // notifyDataSetChanged is called.
        statsCharterAdapter = StatsHireAdapter(mPresenter.mStatsCharterList)

        mBinding.statsCharterList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            }
        })

        statsCharterAdapter.setEnableLoadMore(true)
        // Each load-more trigger asks for the next page of the currently selected month.
        statsCharterAdapter.setOnLoadMoreListener({
            page++
            mPresenter.getCharterStatistical(selectedMonth,page)
        }, mBinding.statsCharterList)

        mBinding.statsCharterList.adapter = statsCharterAdapter

        // This is the first request, for page 1 of the default month.
        mPresenter.getCharterStatistical(selectedMonth,page)

        bindMonthClick()

    }

    private fun bindMonthClick() {
        // Every click creates and shows a fresh popup rather than reusing an earlier one.
        RxView.clicks(monthView).subscribe {
            showMonthPopup()
        }
    }

    @SuppressLint("InflateParams")
    private fun showMonthPopup() {
        // 一个自定义的布局，作为显示的内容
        val contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_choice_item, null)
        monthPopup = WheelPopup(contentView, mContext)
        monthPopup.setList(mPresenter.mMonths)
        monthPopup.setCallBack(object : WheelPopup.ChoiceCallBack {
            override fun choiceItem(position: Int) {
                // Positions at or beyond the month list size are ignored, so a bad index cannot
                // throw.
                if (position < mPresenter.mMonths.size) {
                    selectedMonth = mPresenter.mMonths[position]
                    showMonth(selectedMonth)
                    // Page resets before the request, so the new month starts from its first page.
                    page = 1
                    mPresenter.getCharterStatistical(selectedMonth,page)
                }
            }
        })
        monthPopup.show()
    }

    override fun notifyStatsData(isLoadMore: Boolean) {

        // A count is animated only when its string is non-empty, otherwise its view is left
        // unchanged.
        if (!TextUtil.isEmptyString(mPresenter.mStatsInfo.dayService)){
            val riseNumber: RiseNumber = mBinding.statsCharterHeadView
                    .findViewById(R.id.stats_today_only_car_count)
            riseNumber.withNumber(DTextUtil.toInt(mPresenter.mStatsInfo.dayService))
            riseNumber.setDuration(DTextUtil.getNumberShowTime(2000))
            riseNumber.start()
        }

        if (!TextUtil.isEmptyString(mPresenter.mStatsInfo.monthService)){
            val riseNumber: RiseNumber = mBinding.statsCharterHeadView
                    .findViewById(R.id.stats_month_only_car_count)
            riseNumber.withNumber(DTextUtil.toInt(mPresenter.mStatsInfo.monthService))
            riseNumber.setDuration(DTextUtil.getNumberShowTime(2000))
            riseNumber.start()
        }

        // This ends the loading state. A false isLoadMore then stops further load-more triggers,
        // and the full list is redrawn.
        statsCharterAdapter.loadMoreComplete()
        statsCharterAdapter.setEnableLoadMore(isLoadMore)
        statsCharterAdapter.notifyDataSetChanged()

    }

    override fun showMonth(month: String) {
        monthView.setMonthText(month)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
