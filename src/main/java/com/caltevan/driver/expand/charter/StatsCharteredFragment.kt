/*
 * Shows chartered-service statistics: a header with animated today and month counts, a sticky
 * order header and a paged list, all filtered by one month. The presenter owns the month list, the
 * stats info and the row list. The fragment asks it for a month and page through
 * getCharteredStatistical, and the presenter answers through notifyStatsData and showMonth. The
 * page and month fields hold the current query: load-more advances the page, and picking a month
 * resets it to 1. initView must run first, because it fills the lateinit fields that later
 * callbacks read.
 */
package com.caltevan.driver.expand.charter

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.driver.R
import com.caltevan.driver.databinding.FragmentCharteredStatsBinding
import com.caltevan.driver.expand.charter.adapter.StatsCharteredAdapter
import com.caltevan.driver.expand.charter.presenter.StatsCharteredPresenter
import com.caltevan.driver.main.BaseFragment
import com.caltevan.driver.util.DTextUtil
import com.caltevan.driver.view.popup.WheelPopup
import com.caltevan.driver.view.widget.MonthView
import com.caltevan.driver.view.widget.riseview.RiseNumber
import com.caltevan.lib.util.TextUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jakewharton.rxbinding.view.RxView
import rx.functions.Action1

class StatsCharteredFragment : BaseFragment<StatsCharteredPresenter, FragmentCharteredStatsBinding>()
        , StatsCharteredPresenter.StatsCharterView {

    override fun initPresenter(): StatsCharteredPresenter = StatsCharteredPresenter(this)

    override fun initLayout(): Int = R.layout.fragment_chartered_stats

    private lateinit var statsAdapter: StatsCharteredAdapter

    private var page: Int = 1
    private var month: String = ""

    /**
     * The order of steps matters: monthView is looked up before bindMonthClick subscribes to it.
     * initMonths fills mMonths before index 0 is read, so an empty month list would throw here.
     * The first request for page 1 goes out only after the adapter is attached.
     */
    override fun initView() {
        mBinding.statsCharterSticky.setHeadView(mBinding.statsCharterOrder)
        mBinding.statsCharterSticky.setRecyclerView(mBinding.statsCharterList)
        mBinding.statsCharterSticky.setTopHeadView(mBinding.statsCharterHeadView)
        monthView = mBinding.statsCharterHeadView.findViewById(R.id.stats_only_month)
        mPresenter.initMonths()
        month = mPresenter.mMonths[0]
        val manager = LinearLayoutManager(mContext)
        mBinding.statsCharterList.layoutManager = manager
        // The adapter wraps the presenter's own list rather than a copy of it, so rows the
        // presenter adds show up after notifyDataSetChanged in notifyStatsData.
        statsAdapter = StatsCharteredAdapter(mPresenter.mStatsCharterList)
        mBinding.statsCharterList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            }
        })
        statsAdapter.setEnableLoadMore(true)
        statsAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                // The page is raised before the request, so after the first page loads the next
                // call asks for page 2 of the same month.
                page += 1
                mPresenter.getCharteredStatistical(month, page)
            }
        }, mBinding.statsCharterList)
        mBinding.statsCharterList.adapter = statsAdapter
        mPresenter.getCharteredStatistical(month, page)
        bindMonthClick()
    }

    private lateinit var monthView: MonthView
    /**
     * Each click on the month label opens a fresh month picker; the subscription is made once,
     * from initView.
     */
    private fun bindMonthClick() {
        RxView.clicks(monthView).subscribe(object : Action1<Void?> {
            override fun call(v: Void?) {
                showMonthPopup()
            }
        })
    }

    private lateinit var monthPopup: WheelPopup
    private fun showMonthPopup() {
        val view = LayoutInflater.from(mContext).inflate(R.layout.popup_choice_item, null)
        // A new popup and inflated view are built on every click, so the list and callback are set
        // again each time.
        monthPopup = WheelPopup(view, mContext)
        monthPopup.setList(mPresenter.mMonths)
        monthPopup.setCallBack(object : WheelPopup.ChoiceCallBack {
            override fun choiceItem(position: Int) {
                // The bounds check keeps an out-of-range wheel position from reading past the end
                // of mMonths; such a choice is ignored.
                if (position < mPresenter.mMonths.size) {
                    month = mPresenter.mMonths[position]
                    showMonth(month)
                    // reload from the first page for the chosen month
                    page = 1
                    mPresenter.getCharteredStatistical(month, page)
                }
            }
        })
        monthPopup.show()
    }

    /**
     * The presenter calls this after each response. A count animates only when its string is
     * non-empty, so a missing value leaves the previous number in place. Load-more is always
     * marked complete and then enabled only if isLoadMore is true, so false stops further paging
     * until a month change reloads.
     */
    override fun notifyStatsData(isLoadMore: Boolean) {
        if (!TextUtil.isEmptyString(mPresenter.mStatsInfo.dayService)) {
            val rise = mBinding.statsCharterHeadView.findViewById<View>(R.id.stats_today_only_car_count) as RiseNumber
            rise.withNumber(DTextUtil.toInt(mPresenter.mStatsInfo.dayService))
            rise.setDuration(DTextUtil.getNumberShowTime(2000))
            rise.start()
        }
        if (!TextUtil.isEmptyString(mPresenter.mStatsInfo.monthService)) {
            val rise = mBinding.statsCharterHeadView.findViewById<View>(R.id.stats_month_only_car_count) as RiseNumber
            rise.withNumber(DTextUtil.toInt(mPresenter.mStatsInfo.monthService))
            rise.setDuration(DTextUtil.getNumberShowTime(2000))
            rise.start()
        }
        // loadMoreComplete must come before setEnableLoadMore, so the footer leaves its loading
        // state and the next scroll can trigger onLoadMoreRequested again.
        statsAdapter.loadMoreComplete()
        statsAdapter.setEnableLoadMore(isLoadMore)
        statsAdapter.notifyDataSetChanged()
    }

    override fun showMonth(month: String) {
        monthView.setMonthText(month)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
