/*
 * Shows the sale statistics one page at a time. The adapter is bound to the presenter's
 * mStatsSaleList, page 1 is requested in initView, and each load-more event requests the next
 * page. The presenter reports back through notifySaleList, which ends the loading state, sets
 * whether more pages may load and redraws the list.
 */
package com.caltevan.driver.expand.sale

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.databinding.ActivitySaleStatsBinding
import com.caltevan.driver.expand.sale.adapter.StatsSaleAdapter
import com.caltevan.driver.expand.sale.presenter.StatsSalePresenter
import com.caltevan.driver.view.widget.CustomLoadMoreView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

@SuppressLint("Registered")
class StatsSaleActivity : BaseMVPActivity<StatsSalePresenter, ActivitySaleStatsBinding>(), StatsSalePresenter.StatsSpotView {
    /**
     * 1-based; it is incremented before each load-more request.
     */
    private var currentPage = 1
    private lateinit var statsAdapter: StatsSaleAdapter
    override fun initLayout(): Int {
        return R.layout.activity_sale_stats
    }

    override fun initPresenter(): StatsSalePresenter {
        return StatsSalePresenter(this)
    }

    override fun initView() {
        mBinding.spotStatsList.layoutManager = LinearLayoutManager(mContext)
        statsAdapter = StatsSaleAdapter(mPresenter.mStatsSaleList)
        mBinding.spotStatsList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            }
        })
        statsAdapter.setEnableLoadMore(true)
        statsAdapter.setOnLoadMoreListener({
            // With mMaxPage 3, pages 2 and 3 are requested, then loading ends at page 3. At page
            // 1, page 2 is always requested, even when mMaxPage is 1.
            if (currentPage >= mPresenter.mMaxPage && currentPage != 1) {
                statsAdapter.loadMoreEnd()
            } else {
                currentPage++
                mPresenter.getSaleStatsList(currentPage)
            }
        }, mBinding.spotStatsList)

        statsAdapter.setLoadMoreView(CustomLoadMoreView())

        mBinding.spotStatsList.adapter = statsAdapter
        mPresenter.getSaleStatsList(currentPage)
    }

    override fun notifySaleList(isLoadMore: Boolean) {
        statsAdapter.loadMoreComplete()
        // isLoadMore from the presenter decides whether further load-more events can fire.
        statsAdapter.setEnableLoadMore(isLoadMore)
        statsAdapter.notifyDataSetChanged()
    }
}
