/*
 * Shows a monthly statistics screen with a header of animated counters, a sold-count label and a
 * paged list that grows as the user scrolls. initView wires the sticky header to the list, loads
 * the month options from the presenter, makes the first one current and requests page 1. The
 * presenter fills its shared fields (mStatsInfo, mStatsQuickList, mMonths) and calls
 * notifyStatsData back, which refreshes the header and the adapter. Picking a month from the wheel
 * popup resets paging to 1 and requests again, while load-more raises the page for the same month.
 * currentMonth and page are the request state that both paths share.
 */
package com.caltevan.driver.expand.quick

import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.caltevan.driver.R
import com.caltevan.driver.databinding.FragmentQuickCountBinding
import com.caltevan.driver.expand.quick.adapter.StatsQuickAdapter
import com.caltevan.driver.expand.quick.presenter.StatsQuickPresenter
import com.caltevan.driver.expand.sale.StatsSaleActivity
import com.caltevan.driver.main.BaseFragment
import com.caltevan.driver.util.DTextUtil
import com.caltevan.driver.view.popup.WheelPopup
import com.caltevan.driver.view.widget.MonthView
import com.caltevan.driver.view.widget.riseview.RiseNumber
import com.caltevan.lib.util.TextUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jakewharton.rxbinding.view.RxView

class StatsQuickFragment : BaseFragment<StatsQuickPresenter, FragmentQuickCountBinding>(), StatsQuickPresenter.StatsQuickView {

    private lateinit var statsQuickAdapter: StatsQuickAdapter

    private lateinit var monthView: MonthView
    private lateinit var monthPopup: WheelPopup

    /**
     * The month and page sent with every statistics request; page starts at 1 and only a month
     * choice resets it.
     */
    private var currentMonth = ""
    private var page = 1

    private fun bindClicks() {
        RxView.clicks(monthView).subscribe {
            showMonthPopup()
        }
        RxView.clicks(mBinding.statsQuickSale).subscribe {
            startActivity(Intent(mContext, StatsSaleActivity::class.java))
        }
        RxView.clicks(mBinding.vShiftSold).subscribe {
            // context is null while the fragment is detached, and in that case the shift
            // statistics screen is not opened.
            context?.let {
                ShiftStatsActivity.show(it)
            }
        }
    }

    private fun showMonthPopup() {
        val view = LayoutInflater.from(mContext).inflate(R.layout.popup_choice_item, null)
        // A new popup is built on each click, so its list is mMonths as it stands at that moment.
        monthPopup = WheelPopup(view, mContext)
        monthPopup.setList(mPresenter.mMonths)
        monthPopup.setCallBack(object : WheelPopup.ChoiceCallBack {
            override fun choiceItem(position: Int) {
                // A position past the end of mMonths is ignored, leaving the current month and
                // list unchanged.
                if (position < mPresenter.mMonths.size) {
                    currentMonth = mPresenter.mMonths[position]
                    showMonth(currentMonth)

                    // A new month starts again from the first page, because load-more would
                    // otherwise continue the previous month's page count.
                    page = 1
                    mPresenter.getQuickStatistical(currentMonth, page)
                }
            }

        })
        monthPopup.show()
    }

    override fun initView() {
        mBinding.statsQuickSticky.setHeadView(mBinding.statsQuickOrder)
        mBinding.statsQuickSticky.setRecyclerView(mBinding.statsQuickList)
        mBinding.statsQuickSticky.setTopHeadView(mBinding.statsQuickHeadView)

        monthView = mBinding.statsQuickHeadView.findViewById(R.id.stats_month)

        mPresenter.initMonths()
        // The first month after initMonths becomes the default; an empty mMonths would throw
        // IndexOutOfBoundsException here.
        currentMonth = mPresenter.mMonths[0]

        mBinding.statsQuickList.layoutManager = LinearLayoutManager(mContext)
        // The adapter is built on the presenter's mStatsQuickList, and notifyStatsData later
        // redraws it with notifyDataSetChanged.
        statsQuickAdapter = StatsQuickAdapter(mPresenter.mStatsQuickList)
        mBinding.statsQuickList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            }
        })
        statsQuickAdapter.setEnableLoadMore(true)
        statsQuickAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                // Requests the next page of the current month; for example, two scroll-to-end
                // events move page from 1 to 2 and then to 3.
                page++
                mPresenter.getQuickStatistical(currentMonth, page)
            }
        }, mBinding.statsQuickList)
        mBinding.statsQuickList.adapter = statsQuickAdapter

        mPresenter.getQuickStatistical(currentMonth, page)

        bindClicks()
    }

    override fun notifyStatsData(isLoadMore: Boolean) {
        // Each counter animates only when its field is non-empty; an empty field leaves that
        // counter showing what it had before.
        if (!TextUtil.isEmptyString(mPresenter.mStatsInfo.shiftService)) {
            mBinding.statsQuickHeadView.findViewById<RiseNumber>(R.id.stats_today_car_count).also {
                it.withNumber(DTextUtil.toInt(mPresenter.mStatsInfo.shiftService))
                it.setDuration(DTextUtil.getNumberShowTime(2000))
                it.start()
            }
        }
        if (!TextUtil.isEmptyString(mPresenter.mStatsInfo.passengerNum)) {
            mBinding.statsQuickHeadView.findViewById<RiseNumber>(R.id.stats_today_person_count).also {
                it.withNumber(DTextUtil.toInt(mPresenter.mStatsInfo.passengerNum))
                it.setDuration(DTextUtil.getNumberShowTime(2000))
                it.start()
            }
        }
        if (!TextUtil.isEmptyString(mPresenter.mStatsInfo.monthService)) {
            mBinding.statsQuickHeadView.findViewById<RiseNumber>(R.id.stats_month_car_count).also {
                it.withNumber(DTextUtil.toInt(mPresenter.mStatsInfo.monthService))
                it.setDuration(DTextUtil.getNumberShowTime(2000))
                it.start()
            }
        }
        if (!TextUtil.isEmptyString(mPresenter.mStatsInfo.monthNum)) {
            mBinding.statsQuickHeadView.findViewById<RiseNumber>(R.id.stats_month_person_count).also {
                it.withNumber(DTextUtil.toInt(mPresenter.mStatsInfo.monthNum))
                it.setDuration(DTextUtil.getNumberShowTime(2000))
                it.start()
            }
        }

        // Unlike the counters, the sold count is always rewritten, and it falls back to "0" when
        // the field is empty.
        if (!TextUtil.isEmptyString(mPresenter.mStatsInfo.soldNum)) {
            mBinding.statsQuickSaleCount.text = mPresenter.mStatsInfo.soldNum
        }else{
            mBinding.statsQuickSaleCount.text = "0"
        }

        // Ends the running load-more state first, then allows further loading only when isLoadMore
        // says more pages exist.
        statsQuickAdapter.loadMoreComplete()
        statsQuickAdapter.setEnableLoadMore(isLoadMore)
        statsQuickAdapter.notifyDataSetChanged()
    }

    override fun showMonth(month: String) {
        monthView.setMonthText(month)
    }

    override fun initPresenter(): StatsQuickPresenter = StatsQuickPresenter(this)

    override fun initLayout(): Int = R.layout.fragment_quick_count
}
