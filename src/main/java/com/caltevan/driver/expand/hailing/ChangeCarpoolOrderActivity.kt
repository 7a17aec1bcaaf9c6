/*
 * Lists the carpool orders handed in through show, lets the driver pick one and asks the presenter
 * to make it the active order. The orders arrive as a serialized CarpoolResult and are copied into
 * the presenter's orders list, which the adapter also renders. Item taps set the selected index,
 * and the start button sends that order's number, ending in either the map screen or an error
 * toast.
 */
package com.caltevan.driver.expand.hailing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.data.entity.CarpoolResult
import com.caltevan.driver.data.entity.NetOrderResult
import com.caltevan.driver.databinding.ActivityChangeCarpoolOrderBinding
import com.caltevan.driver.expand.hailing.adapter.CarpoolOrderAdapter
import com.caltevan.driver.expand.hailing.presenter.HailingCarpoolPresenter
import com.caltevan.driver.main.home.MainActivity
import com.caltevan.driver.util.CacheActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class ChangeCarpoolOrderActivity: BaseMVPActivity<HailingCarpoolPresenter, ActivityChangeCarpoolOrderBinding>(),
    HailingCarpoolPresenter.CarpoolOrdersView {

    private var carpoolAdapter: CarpoolOrderAdapter? = null

    companion object {
        /**
         * The extra key written here must match the one loadOrdersFromIntent reads back.
         */
        fun show(context: Context, orders: CarpoolResult) {
            context.startActivity(Intent(context, ChangeCarpoolOrderActivity::class.java).apply {
                val bundle = Bundle()
                bundle.putSerializable("arg.carpool", orders)
                this.putExtras(bundle)
            })
        }
    }

    override fun initPresenter(): HailingCarpoolPresenter =
        HailingCarpoolPresenter(this)

    override fun initLayout(): Int = R.layout.activity_change_carpool_order

    private fun initDefaults() {

    }

    override fun initView() {
        initDefaults()
        // A missing adapter and a missing selection both end in the same toast, so no request is
        // sent without a chosen order.
        mBinding.tvStart.setOnClickListener {
            if (null != carpoolAdapter) {
                val selectedItem = carpoolAdapter!!.selectedItem
                if (null != selectedItem) {
                    requestChangeOrder(selectedItem)
                } else {
                    toast("订单信息不能为空")
                }
            } else {
                toast("订单信息不能为空")
            }
        }
        // The adapter is built on the presenter's list itself, and it must exist before
        // loadOrdersFromIntent runs so that refreshTips can reset its selection.
        carpoolAdapter = CarpoolOrderAdapter(mPresenter.orders)
        mBinding.rvContent.adapter = carpoolAdapter
        mBinding.rvContent.layoutManager = LinearLayoutManager(this)
        mBinding.rvContent.addOnItemTouchListener(object: OnItemClickListener(){
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                if (adapter is CarpoolOrderAdapter) {
                    adapter.selectedIdx = position
                }
            }

        })
        loadOrdersFromIntent(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // When this existing instance gets a new intent, its orders are replaced by the new extras
        // instead of being added to the old ones.
        loadOrdersFromIntent(intent)
    }

    private fun requestChangeOrder(item: NetOrderResult) {
        mBinding.tvStart.text = "订单切换中..."
        // The list and the button stay disabled until either presenter callback runs
        // resetStartButton, so a second switch cannot be started meanwhile.
        setListEnabled(false)
        mPresenter.reqChangeDoingOrder(item.orderNo)
    }

    override fun onReqChangeDoingOrder(orderNo: String) {
        resetStartButton()
        // All cached screens other than MainActivity are closed before the map screen opens for
        // the switched order number.
        CacheActivity.finishExceptActivity(MainActivity::class.java)
        HailingMapActivity.show(mContext, orderNo)
    }

    override fun onReqChangeDoingOrderError(code: String?, error: String?) {
        resetStartButton()
        // An error text of "0" and a null text each get a fixed message, and any other text is
        // shown as it is; the code argument is ignored.
        toast(when {
            "0" == error -> {
                "网络错误，请稍后重试"
            }
            null == error -> {
                "订单切换失败"
            }
            else -> {
                error
            }
        })
    }

    private fun resetStartButton() {
        mBinding.tvStart.text = "开始导航"
        setListEnabled(true)
    }

    private fun setListEnabled(isEnabled: Boolean) {
        mBinding.rvContent.setEnabled(isEnabled)
        mBinding.tvStart.setEnabled(isEnabled)
    }

    private fun loadOrdersFromIntent(intent: Intent) {
        val ordersList: MutableList<NetOrderResult> = ArrayList()
        val bundle = intent.extras
        if (null != bundle && bundle.containsKey("arg.carpool")) {
            val res = bundle.getSerializable("arg.carpool") as CarpoolResult
            val carpoolOrders = res.carpoolOrders
            if (null != carpoolOrders) {
                ordersList.addAll(carpoolOrders)
            }
        }
        // Clearing and refilling keeps the list object the adapter holds; with no extras or a null
        // carpoolOrders the list ends empty and the tips show a count of zero.
        mPresenter.orders.clear()
        mPresenter.orders.addAll(ordersList)
        refreshTips()
    }

    private fun refreshTips() {
        // Each reload resets the selection to the first position.
        carpoolAdapter?.selectedIdx = 0
        mBinding.tvTips.text = getString(R.string.fmt_carpool_tips, mPresenter.orders.size)
    }
}
