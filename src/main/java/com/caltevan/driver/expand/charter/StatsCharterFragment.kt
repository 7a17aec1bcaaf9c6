/*
 * Shows charter statistics for a selected month: two animated counters in a sticky header and a
 * paged list of records below them. initView sets up the sticky layout, has the presenter build
 * its month list, picks the first month, and requests page 1. notifyStatsData then refreshes the
 * counters and the list. The month and page number are shared state: load-more raises the page,
 * and choosing a month resets it to 1 before fetching again. The adapter is built over the
 * presenter's own record list, so the presenter fills that list and the fragment only triggers a
 * redraw.
 */
package com.caltevan.driver.expand.charter

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.driver.R
import com.caltevan.driver.databinding.FragmentCharterCountBinding
import com.caltevan.driver.expand.charter.adapter.StatsChartAdapter
import com.caltevan.driver.expand.charter.presenter.StatsCharterPresenter
import com.caltevan.driver.frame.ui.fragment.BaseFragment
import com.caltevan.driver.util.TextUtil
import com.caltevan.driver.view.popup.WheelPopup
import com.caltevan.driver.view.widget.MonthView
import com.caltevan.driver.view.widget.riseview.RiseNumber
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jakewharton.rxbinding.view.RxView
import org.jetbrains.annotations.NotNull

class StatsCharterFragment : BaseFragment<StatsCharterPresenter, FragmentCharterCountBinding>(), StatsCharterPresenter.StatsCharterView {

    private lateinit var mMonthView: MonthView
    private lateinit var mMonthPopup: WheelPopup
    private lateinit var mStatsCharterAdapter: StatsChartAdapter
    /**
     * Page sent with each fetch. It starts at 1, goes up by one per load-more, and goes back to 1
     * when the month changes.
     */
    private var mPageNum: Int = 1
    /**
     * Month sent with each fetch. It is set from the first entry of mMonths in initView and
     * replaced by the popup choice.
     */
    private var mMonth: String = ""

    override fun initLayout(): Int {
        mPresenter.attach(this)
        return R.layout.fragment_charter_count
    }

    override fun initView() {
        mBinding.statsCharterSticky.setHeadView(mBinding.statsCharterOrder)
        mBinding.statsCharterSticky.setRecyclerView(mBinding.statsCharterList)
        mBinding.statsCharterSticky.setTopHeadView(mBinding.statsCharterHeadView)
        mMonthView = mBinding.statsCharterHeadView.findViewById(R.id.stats_only_month)
        //初始化月份数据。
        mPresenter.initMonths()
        // Needs initMonths to have produced at least one month, or this index access throws.
        mMonth = mPresenter.mMonths[0]
        mBinding.statsCharterList.layoutManager = LinearLayoutManager(mContext)
        // The adapter shares the presenter's list rather than owning its own data, so
        // notifyStatsData only has to call notifyDataSetChanged.
        mStatsCharterAdapter = StatsChartAdapter(mPresenter.mStatsCharterList)
        mBinding.statsCharterList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            }
        })
        mStatsCharterAdapter.setEnableLoadMore(true)
        mStatsCharterAdapter.setOnLoadMoreListener({
            //加载更多数据.
            mPageNum++
            mPresenter.getCharterStatistical(mMonth, mPageNum)
        }, mBinding.statsCharterList)
        mBinding.statsCharterList.adapter = mStatsCharterAdapter
        //获取数据。
        mPresenter.getCharterStatistical(mMonth, mPageNum)
        initClick()
    }

    private fun initClick() {
        RxView.clicks(mMonthView).subscribe {
            selectMonthDialog()
        }
    }

    /**
     * Each counter animates only when its string is non-empty. Integer.parseInt throws if the
     * string is not numeric. After that, loadMoreComplete ends the pending load, and isLoadMore
     * decides whether scrolling to the end may request another page.
     */
    override fun notifyStatsData(isLoadMore: Boolean) {
        //显示统计数据。
        if (!TextUtil.isEmptyString(mPresenter.mStatsInfo.dayService)) {
            val textCar = mBinding.statsCharterHeadView.findViewById<RiseNumber>(R.id.stats_today_only_car_count)
            textCar.withNumber(Integer.parseInt(mPresenter.mStatsInfo.dayService))
            textCar.duration = TextUtil.getNumberShowTime(2000)
            textCar.start()
        }
        if (!TextUtil.isEmptyString(mPresenter.mStatsInfo.monthService)) {
            val textCarCount = mBinding.statsCharterHeadView.findViewById<RiseNumber>(R.id.stats_month_only_car_count)
            textCarCount.withNumber(Integer.parseInt(mPresenter.mStatsInfo.monthService))
            textCarCount.duration = TextUtil.getNumberShowTime(2000)
            textCarCount.start()
        }
        mStatsCharterAdapter.loadMoreComplete()
        mStatsCharterAdapter.setEnableLoadMore(isLoadMore)
        mStatsCharterAdapter.notifyDataSetChanged()
    }

    override fun showMonth(@NotNull month: String) {
        mMonthView.setMonthText(month)
    }

    private fun selectMonthDialog() {
        // A new popup is inflated each time the month view is clicked.
        val view = LayoutInflater.from(mContext).inflate(R.layout.popup_choice_item, null)
        mMonthPopup = WheelPopup(view, mContext)
        mMonthPopup.setList(mPresenter.mMonths)
        mMonthPopup.setCallBack(object : WheelPopup.ChoiceCallBack {
            override fun choiceItem(position: Int) {
                // Positions outside the month list are ignored, so nothing is fetched for them.
                if (position < mPresenter.mMonths.size) {
                    mMonth = mPresenter.mMonths[position]
                    showMonth(mMonth)
                    // Resetting to page 1 makes the new month load from its first page.
                    mPageNum = 1
                    mPresenter.getCharterStatistical(mMonth, mPageNum)
                }
            }
        })
        mMonthPopup.show()
    }
}
