/*
 * Lists protocols page by page in a RecyclerView and opens ProtocolDetail for a tapped row. Paging
 * state is split between two places. This activity tracks currentPage, while ProtocolPresenter
 * holds mProtocolList and mMaxPage and fetches each page. The ProtocolView callbacks notifyData
 * and noData then update the adapter's load-more state or show the empty view.
 */
package com.caltevan.driver.main.personal

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.data.entity.ProtocolMidResult
import com.caltevan.driver.databinding.ActivityProtocolBinding
import com.caltevan.driver.main.personal.adapter.ProtocolAdapter
import com.caltevan.driver.main.personal.presenter.ProtocolPresenter
import com.caltevan.lib.util.Dip
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class ProtocolList : BaseMVPActivity<ProtocolPresenter, ActivityProtocolBinding>(),
        ProtocolPresenter.ProtocolView {

    private lateinit var mProtocolAdapter: ProtocolAdapter
    /**
     * Holds the last page requested. It starts at 1 and is incremented before each load-more
     * request.
     */
    private var currentPage : Int = 1

    override fun initLayout(): Int {
        return R.layout.activity_protocol
    }

    override fun initPresenter(): ProtocolPresenter {
        return ProtocolPresenter(this)
    }

    override fun initView() {
        mBinding.protocolList.layoutManager = LinearLayoutManager(this)
        mProtocolAdapter = ProtocolAdapter(mPresenter.getProtocolData())
        mBinding.protocolList.addOnItemTouchListener(object : OnItemClickListener() {

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // Any exception while reading the row or starting the activity is swallowed, so a
                // bad position simply does nothing.
                try {
                    val protocol = mPresenter.mProtocolList[position]
                    val it = Intent(mContext, ProtocolDetail::class.java)
                    it.putExtra("code", protocol.code)
                    it.putExtra("bizType", protocol.bizType)
                    // Sending "1" leaves mStartHeart unchanged in ProtocolDetail, which only
                    // clears it for "0".
                    it.putExtra("heart", "1")
                    startActivity(it)
                }catch (e : Exception) {}
            }
        })
        mBinding.protocolList.adapter = mProtocolAdapter
        mProtocolAdapter.setEnableLoadMore(true)
        mProtocolAdapter.setOnLoadMoreListener({
            // Page 1 always requests page 2 whatever mMaxPage is. Later pages stop once
            // currentPage reaches mMaxPage. For example, with mMaxPage 3 the steps are 1→2, then
            // 2→3, and at 3 loadMoreEnd is called.
            if (currentPage >= mPresenter.mMaxPage && currentPage != 1) {
                mProtocolAdapter.loadMoreEnd()
            } else {
                currentPage++
                mPresenter.getProtocolList(currentPage)
            }
        }, mBinding.protocolList)
        mBinding.protocolList.adapter = mProtocolAdapter
        mPresenter.getProtocolList(1)
    }

    override fun noData() {
        // Shows the empty-state message, passing 45dp converted to pixels as the second offset
        // argument.
        noData(0, Dip.dip2px(45), 0, "没有协议数据")
    }

    override fun notifyData(isLoadMore: Boolean) {
        // The flag decides whether further pages may be loaded. loadMoreComplete then ends the
        // pending load-more so the next one can fire.
        mProtocolAdapter.setEnableLoadMore(isLoadMore)
        mProtocolAdapter.loadMoreComplete()
        mProtocolAdapter.notifyDataSetChanged()
    }

    override fun refreshDetail(code: String, result: ProtocolMidResult?) {
        // Just delegates, since this list screen has no detail to show.
        super.refreshDetail(code, result)
    }
}
