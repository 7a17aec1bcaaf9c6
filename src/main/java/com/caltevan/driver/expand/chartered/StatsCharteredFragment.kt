/*
 * Shows chartered-trip statistics for a chosen month: a sticky header with animated daily and
 * monthly service counts sits above a paged list. The fragment attaches itself to the presenter,
 * asks it to build the month list, and requests page 1 of the first month. The presenter then
 * calls back notifyStatsData, which refreshes the counters and the adapter. Reaching the end of
 * the list requests the next page, while picking a month from the wheel popup resets paging to
 * page 1.
 */
package com.caltevan.driver.expand.chartered

import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.caltevan.driver.R
import com.caltevan.driver.databinding.FragmentCharteredStatsBinding
import com.caltevan.driver.expand.chartered.adapter.StatsCharteredAdapter
import com.caltevan.driver.expand.chartered.presenter.StatsCharteredPresenter
import com.caltevan.driver.frame.ui.fragment.BaseFragment
import com.caltevan.driver.util.TextUtil
import com.caltevan.driver.view.popup.WheelPopup
import com.caltevan.driver.view.widget.MonthView
import com.caltevan.driver.view.widget.riseview.RiseNumber
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jakewharton.rxbinding.view.RxView

class StatsCharteredFragment : BaseFragment<StatsCharteredPresenter,FragmentCharteredStatsBinding>() , StatsCharteredPresenter.StatsCharterView {

    private lateinit var mStatsCharterAdapter: StatsCharteredAdapter
    private lateinit var mMonthView: MonthView
    private lateinit var mMonthPopup: WheelPopup

    /**
     * Page to request next for mMonth; it is incremented before each load-more request and reset
     * to 1 when the month changes.
     */
    private var mPageNum = 1
    private var mMonth = ""

    override fun initLayout(): Int {
        mPresenter.attach(this)
        return R.layout.fragment_chartered_stats
    }

    override fun initView() {
        mBinding.statsCharterSticky.setHeadView(mBinding.statsCharterOrder)
        mBinding.statsCharterSticky.setRecyclerView(mBinding.statsCharterList)
        mBinding.statsCharterSticky.setTopHeadView(mBinding.statsCharterHeadView)
        mMonthView = mBinding.statsCharterHeadView.findViewById(R.id.stats_only_month)
        mPresenter.initMonths()
        // Requires initMonths to leave at least one entry, because the first entry becomes the
        // initial month.
        mMonth = mPresenter.mMonths[0]
        mBinding.statsCharterList.layoutManager = LinearLayoutManager(mContext)
        // The adapter is built from the presenter's list, and notifyStatsData later calls
        // notifyDataSetChanged to redraw it.
        mStatsCharterAdapter = StatsCharteredAdapter(mPresenter.mStatsCharterList)
        mBinding.statsCharterList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

            }
        })
        mStatsCharterAdapter.setEnableLoadMore(true)
        mStatsCharterAdapter.setOnLoadMoreListener(
                BaseQuickAdapter.RequestLoadMoreListener {
                    // For example, after page 1 is shown, reaching the end raises mPageNum to 2
                    // and requests page 2 of the same month.
                    mPageNum++
                    mPresenter.getCharteredStatistical(mMonth, mPageNum)
                }, mBinding.statsCharterList)
        //为RecyclerView设置适配器
        mBinding.statsCharterList.adapter = mStatsCharterAdapter
        mPresenter.getCharteredStatistical(mMonth, mPageNum)
        initClick()
    }

    private fun initClick() {
        RxView.clicks(mMonthView)
                .subscribe {
                    selectMonthDialog()
                }

    }

    override fun notifyStatsData(isLoadMore: Boolean) {
        // Each counter animates only when the presenter supplied a non-empty value, which is
        // parsed as an integer as given.
        if (!TextUtil.isEmptyString(mPresenter.mStatsInfo.dayService)) {
            val dayServiceNum = mBinding.statsCharterHeadView.findViewById<RiseNumber>(R.id.stats_today_only_car_count)
            dayServiceNum.withNumber(Integer.parseInt(mPresenter.mStatsInfo.dayService))
            dayServiceNum.duration = TextUtil.getNumberShowTime(2000)
            dayServiceNum.start()
        }
        if (!TextUtil.isEmptyString(mPresenter.mStatsInfo.monthService)) {
            val monthServiceNum = mBinding.statsCharterHeadView.findViewById<RiseNumber>(R.id.stats_month_only_car_count)
            monthServiceNum.withNumber(Integer.parseInt(mPresenter.mStatsInfo.monthService))
            monthServiceNum.duration = TextUtil.getNumberShowTime(2000)
            monthServiceNum.start()
        }
        // Ends the pending load-more state, then allows further loading only when the caller
        // passes isLoadMore as true.
        mStatsCharterAdapter.loadMoreComplete()
        mStatsCharterAdapter.setEnableLoadMore(isLoadMore)
        mStatsCharterAdapter.notifyDataSetChanged()
    }

    override fun showMonth(month: String) {
        mMonthView.setMonthText(month)
    }

    private fun selectMonthDialog() {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.popup_choice_item, null)
        // A new popup is built on each click, replacing the one stored by any earlier click.
        mMonthPopup = WheelPopup(itemView, mContext)
        mMonthPopup.setList(mPresenter.mMonths)
        mMonthPopup.setCallBack(object : WheelPopup.ChoiceCallBack {
            override fun choiceItem(position: Int) {
                // Ignores positions past the end of the month list; a valid choice shows that
                // month and reloads from page 1.
                if (position < mPresenter.mMonths.size) {
                    mMonth = mPresenter.mMonths[position]
                    showMonth(mMonth)
                    mPageNum = 1
                    mPresenter.getCharteredStatistical(mMonth, mPageNum)
                }
            }
        })
        mMonthPopup.show()
    }
}
