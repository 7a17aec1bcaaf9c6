/*
 * Shows a driver's paged list of driving orders. A tap on an order opens the payment,
 * offline-payment, detail or map screen, chosen by the order's service and order state. The
 * presenter owns the order list, and the adapter is built on that same list. The presenter fills
 * it through getOrderList, and the view's notifyData redraws it and ends refresh or load-more.
 * Page 1 is reloaded on every resume and after each pull-to-refresh, while scrolling to the end
 * requests the next page until the presenter's mMaxPage is reached.
 */
package com.caltevan.driver.expand.driving

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.data.enmus.OrderState
import com.caltevan.driver.data.enmus.ServiceState
import com.caltevan.driver.data.entity.NetOrderResult
import com.caltevan.driver.databinding.ActivityDrivingOrdersBinding
import com.caltevan.driver.expand.driving.adapter.DrivingOrderAdapter
import com.caltevan.driver.expand.driving.presenter.OrdersPresenter
import com.caltevan.driver.util.AppUtil
import com.caltevan.driver.view.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * 代驾订单列表
 */

class DrivingOrdersActivity : BaseMVPActivity<OrdersPresenter, ActivityDrivingOrdersBinding>(), OrdersPresenter.OrdersView {

    /**
     * Page most recently requested; reloadFirstPage resets it to 1 and each load-more request
     * advances it by one.
     */
    private var pageIndex = 1
    private lateinit var orderAdapter: DrivingOrderAdapter

    override fun initLayout(): Int {
        return R.layout.activity_driving_orders
    }

    override fun initPresenter(): OrdersPresenter {
        return OrdersPresenter(this)
    }

    override fun initView() {
        setupRefresh()
        mBinding.onlineList.layoutManager = LinearLayoutManager(this)
        // The adapter shares the presenter's list rather than a copy, so the notifyDataSetChanged
        // in notifyData is what makes the presenter's updates visible.
        orderAdapter = DrivingOrderAdapter(this, mPresenter.mOrderList)
        mBinding.onlineList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                val viewId = view?.id
                when (viewId) {
                    // Only the inspect button inside an item reacts here; it opens the inspection
                    // history for that row's order number.
                    R.id.driving_order_inspect -> DrivingInspectHistory.show(mContext, mPresenter.mOrderList[position].orderNo)
                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                jumpToOrder(position)
            }
        })
        mBinding.onlineList.adapter = orderAdapter
        orderAdapter.setEnableLoadMore(true)
        orderAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                // Loading ends once the last page is reached, but from page 1 the next page is
                // always requested. For example, with mMaxPage 3, indexes 1 and 2 request pages 2
                // and 3, and at index 3 loading ends.
                if (pageIndex >= mPresenter.mMaxPage && pageIndex != 1) {
                    orderAdapter.loadMoreEnd()
                } else {
                    pageIndex++
                    mPresenter.getOrderList(pageIndex, mPresenter.loginResult?.driverNo ?: "")
                }
            }
        }, mBinding.onlineList)
    }

    override fun onResume() {
        super.onResume()
        // Posting to the refresh layout defers the reload until the view's message queue runs it,
        // and doing it in onResume refreshes the list each time the screen returns to the
        // foreground.
        mBinding.onlineRefresh.post { reloadFirstPage() }
    }

    fun jumpToOrder(position: Int) {
        val result = mPresenter.mOrderList[position]
        val serviceState = result.serviceState

        // Branch order matters. ARRIVE is tested first, and a COMPLETE order whose state is
        // SERVICE_COMPLETED goes to offline payment before the isFinishOrder test is reached. A
        // state matching no branch leaves the tap without effect.
        when {
            serviceState == ServiceState.ARRIVE -> openPay(position)
            isServiceCompleted(result) -> openOfflinePay(result.orderNo)
            ServiceState.isFinishOrder(serviceState) -> openOrderDetail(position)
            serviceState == ServiceState.DISPATCHED
                    || serviceState == ServiceState.PICK_UPED
                    || serviceState == ServiceState.PRE_DRIVER
                    || serviceState == ServiceState.DRIVING -> requestLocationAndOpenMap(position)
        }
    }

    /**
     * Called by the presenter after a load. isLoadMore decides whether further scrolling may
     * request another page, and stopRefresh runs only while a pull-to-refresh is showing.
     */
    override fun notifyData(isLoadMore: Boolean) {
        if (mBinding.onlineRefresh.isRefreshing) {
            mBinding.onlineRefresh.stopRefresh()
        }
        orderAdapter.loadMoreComplete()
        orderAdapter.setEnableLoadMore(isLoadMore)
        orderAdapter.notifyDataSetChanged()
    }

    private fun setupRefresh() {
        mBinding.onlineRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                mBinding.onlineRefreshText.text = resources.getString(R.string.loading)
                // The reload starts 500 ms after the pull, on a Handler bound to the current
                // thread's looper.
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        reloadFirstPage()
                    }
                }, 500)
            }
        })
    }

    private fun reloadFirstPage() {
        pageIndex = 1
        val driverNo = mPresenter.loginResult?.driverNo.orEmpty()
        mPresenter.getOrderList(pageIndex, driverNo)
    }

    private fun openPay(position: Int) {
        DrivingOrderPayActivity.show(this, mPresenter.mOrderList[position].orderNo)
    }

    private fun isServiceCompleted(item: NetOrderResult): Boolean {
        return item.serviceState == ServiceState.COMPLETE && item.state == OrderState.SERVICE_COMPLETED
    }

    private fun openOfflinePay(orderNo: String?) {
        orderNo?.let { DrivingOfflinePayActivity.show(this, it) }
    }

    private fun openOrderDetail(position: Int) {
        val result = mPresenter.mOrderList[position]
        DrivingOrderDetailActivity.show(this, result.orderNo)
    }

    private fun requestLocationAndOpenMap(position: Int) {
        // GPS must be on before any permission prompt; when it is off, only the GPS tip popup
        // appears and the map is not opened.
        if (!AppUtil.isGPSOpened(this)) {
            showWorkingGpsTipPopup()
            return
        }
        val orderNo = mPresenter.mOrderList[position].orderNo
        if (Build.VERSION.SDK_INT >= 23) {
            // On API 23 and above, all four permissions are requested at runtime. RxPermissions
            // emits true only when every one is granted; otherwise the permission tip popup is
            // shown.
            RxPermissions(mContext)
                    .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                    .subscribe { permission ->
                        if (permission) {
                            openMap(orderNo)
                        } else {
                            showPermissionTipPopup()
                        }
                    }
        } else {
            // Below API 23, permissions are granted at install time, so the map opens directly.
            openMap(orderNo)
        }
    }

    private fun openMap(orderNo: String?) {
        DrivingMapActivity.show(this, orderNo)
    }

    companion object {
        fun show(context: Context) {
            val intent = Intent(context, DrivingOrdersActivity::class.java)
            // The extras bundle is empty because the list reads no arguments.
            intent.putExtras(Bundle())
            context.startActivity(intent)
        }
    }

}
