/*
 * Shows a paged list of protocols and opens ProtocolDetail for a tapped row. The adapter is built
 * over the list the presenter returns from getProtocolData. The presenter fetches pages and then
 * calls notifyData or noData. mPageNum tracks the last page requested, and the load-more listener
 * advances it until the presenter's max page is reached.
 */
package com.caltevan.driver.frame.ui.personal

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.driver.R
import com.caltevan.driver.data.entity.ProtocolListResult
import com.caltevan.driver.frame.adapter.ProtocolAdapter
import com.caltevan.driver.frame.presenter.ProtocolPresenter
import com.caltevan.driver.frame.ui.BaseActivity
import com.caltevan.lib.util.Dip
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.caltevan.driver.databinding.ActivityProtocolBinding

class ProtocolList : BaseActivity<ProtocolPresenter,ActivityProtocolBinding>(),
    ProtocolPresenter.ProtocolView {
    private var mPageNum = 1
    private lateinit var mProtocolAdapter: ProtocolAdapter

    override fun initLayout(): Int {
        mPresenter.attach(this)
        return R.layout.activity_protocol
    }

    override fun initView() {
        mBinding.protocolList.run {
            layoutManager = LinearLayoutManager(this@ProtocolList)
            mProtocolAdapter = ProtocolAdapter(mPresenter.getProtocolData())
            addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    Intent(mContext,ProtocolDetail::class.java).apply {
                        // The row position indexes the presenter's getMProtocolList, so that list
                        // must match the adapter's rows. The "heart" value "1" leaves
                        // ProtocolDetail's mStartHeart untouched.
                        putExtra("code",(mPresenter.getMProtocolList()[position] as ProtocolListResult.Protocol).code)
                        putExtra("heart","1")
                        startActivity(this)
                    }
                }
            })
            adapter = mProtocolAdapter
            mProtocolAdapter.setEnableLoadMore(true)
            mProtocolAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
                // With a max page of 3, pages 2 and 3 are requested and the next trigger at
                // mPageNum 3 ends loading. While mPageNum is 1, the next page is always requested,
                // even when the max page is 1.
                if (mPageNum >= mPresenter.getMMaxPage() && mPageNum != 1) {
                    mProtocolAdapter.loadMoreEnd()
                } else {
                    mPageNum++
                    mPresenter.getProtocolList(mPageNum)
                }

            }, mBinding.protocolList)
            adapter = mProtocolAdapter
            // Loads page 1 directly, matching mPageNum's starting value.
            mPresenter.getProtocolList(1)
        }
    }

    /**
     * Passing false disables further load-more triggers, and loadMoreComplete clears the pending
     * loading footer before the rows are redrawn.
     */
    override fun notifyData(isLoadMore: Boolean) {
        mProtocolAdapter.setEnableLoadMore(isLoadMore)
        mProtocolAdapter.loadMoreComplete()
        mProtocolAdapter.notifyDataSetChanged()
    }

    override fun noData() {
        // The empty-state offset is 45dp, converted to pixels for this screen.
        noData(0, Dip.dip2px(this,45),0,"没有协议数据")
    }


}
