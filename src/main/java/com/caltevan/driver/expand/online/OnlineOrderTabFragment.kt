/*
 * Shows one page-by-page list of ride-hailing orders, filtered by a state string taken from the
 * fragment arguments, and opens the right screen when a row is tapped. The presenter owns the
 * order list and the page count, and the adapter reads that same list. Page 1 is fetched again on
 * every resume and on swipe refresh. Load-more requests the following pages, and the presenter
 * reports back through notifyData. Tapping a row routes by service state to payment, detail or the
 * map, and the map opens only once GPS and runtime permissions allow it.
 */
package com.caltevan.driver.expand.online

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.driver.R
import com.caltevan.driver.data.enmus.ServiceState
import com.caltevan.driver.databinding.FragmentOnlineOrderTabBinding
import com.caltevan.driver.expand.hailing.HailingMapActivity
import com.caltevan.driver.expand.online.adapter.OnLineAdapter
import com.caltevan.driver.expand.online.presenter.OnLineListPresenter
import com.caltevan.driver.frame.ui.fragment.BaseFragment
import com.caltevan.driver.util.AppUtil
import com.caltevan.driver.view.popup.TipPopup
import com.caltevan.driver.view.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.tbruyelle.rxpermissions2.RxPermissions

//按订单状态展示的网约车订单列表页面
class OnlineOrderTabFragment : BaseFragment<OnLineListPresenter, FragmentOnlineOrderTabBinding>(), OnLineListPresenter.OrderListView {


    /**
     * Built on mPresenter.mOrderList itself, so notifyDataSetChanged shows whatever the presenter
     * has put into that list.
     */
    private lateinit var mOrderAdapter: OnLineAdapter

    private var state: String? = null
    /**
     * Last page requested. It is reset to 1 by initOrderList and increased by the load-more
     * listener.
     */
    private var mPageNum = 1


    var gpsTipPopup: TipPopup? = null
    var appTipPopup: TipPopup? = null


    companion object {
        /**
         * Key written by newInstance and read back in initParams.
         */
        private const val ARG_STATE = "arg.state"
        @JvmStatic
        fun newInstance(state: String): OnlineOrderTabFragment {
            val fragment = OnlineOrderTabFragment()
            val bundle = Bundle()
            bundle.putString(ARG_STATE, state)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If arguments are missing, state stays null and every request sends an empty string
        // instead.
        initParams(arguments)
    }

    private fun initParams(extras: Bundle?) {
        if (extras != null) {
            state = extras.getString(ARG_STATE)

        }
    }

    override fun initLayout(): Int {
        // Attaches this fragment as the presenter's view whenever the layout id is requested.
        mPresenter.attach(this)
        return R.layout.fragment_online_order_tab
    }

    override fun initView() {
        initSwipeRefresh()
        context?.apply {
            mBinding.rvContent.layoutManager = LinearLayoutManager(this)
            //订单列表
            mOrderAdapter = OnLineAdapter(this, mPresenter.mOrderList)
            mBinding.rvContent.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    jumpToOrder(position)
                }
            })
            mBinding.rvContent.adapter = mOrderAdapter
            mOrderAdapter.setEnableLoadMore(true)
            mOrderAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
                // On page 1 this check is skipped, so page 2 is always requested. With mMaxPage 3,
                // pages 2 and 3 are fetched, then loading ends at 3.
                if (mPageNum >= mPresenter.mMaxPage && mPageNum != 1)
                    mOrderAdapter.loadMoreEnd()
                else {
                    // The counter is advanced before the request, so mPageNum holds the page now
                    // being loaded.
                    ++mPageNum
                    // Throws if the presenter has no loginInfo.
                    mPresenter.getOrderList(mPageNum, mPresenter.loginInfo!!.driverNo, state
                            ?: "")
                }
            }, mBinding.rvContent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Posting queues the reload on the view's message queue, so it runs after onResume returns
        // rather than inside it.
        mBinding.rvRefresh.post {
            initOrderList()
        }
    }

    /**
     * Called by the presenter after a load. It stops the refresh spinner and closes the current
     * load-more. isLoadMore decides whether scrolling to the end fires the listener again.
     */
    override fun notifyData(isLoadMore: Boolean) {
        if (mBinding.rvRefresh.isRefreshing)
            mBinding.rvRefresh.stopRefresh()
        mOrderAdapter.loadMoreComplete()
        mOrderAdapter.setEnableLoadMore(isLoadMore)
        mOrderAdapter.notifyDataSetChanged()
    }

    internal fun initOrderList() {
        // Going back to page 1 restarts paging from the start.
        mPageNum = 1
        mPresenter.getOrderList(mPageNum, mPresenter.loginInfo!!.driverNo, state ?: "")
    }

    private fun initSwipeRefresh() {
        mBinding.rvRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // The status text reads as loading during the 500 ms wait before page 1 is
                // requested again.
                mBinding.tvDescription.text = resources.getString(R.string.loading)
                Handler().postDelayed({ initOrderList() }, 500)
            }
        })
    }

    fun jumpToOrder(position: Int) {
        // ARRIVE goes to payment, finished states go to the detail screen, and the four
        // in-progress states go to the map. Any other state does nothing.
        val serviceState= mPresenter.mOrderList[position].serviceState
        if (serviceState == ServiceState.ARRIVE) {
            jumpToPay(position)
        } else if(ServiceState.isFinishOrder(serviceState)){
            jumpToOrderDetail(position)
        }else if (serviceState == ServiceState.DISPATCHED
                || serviceState == ServiceState.PICK_UPED || serviceState == ServiceState.PRE_DRIVER
                ||serviceState == ServiceState.DRIVING) {
            checkJumpToMap(position)
        }
    }

    private fun checkJumpToMap(position: Int) {
        context?.let {
            // With GPS off, only the tip popup is shown and no permissions are requested.
            if (!AppUtil.isGPSOpened(it)) {
                showGpsTipPopup()
                return
            }
            // The order number is read before the permission dialog, so the result applies to the
            // order that was tapped.
            val orderNo = mPresenter.mOrderList[position].orderNo
            // From Android M onward these permissions are granted at runtime. RxPermissions emits
            // true only when all four are granted, and below M the map opens directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                RxPermissions(mContext as Activity)
                        .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                        .subscribe { aBoolean -> notifyJumpToMap(aBoolean, orderNo) }
            } else {
                jumpToMap(orderNo)
            }
        }
    }

    /**
     * Opens the map only when all permissions were granted. Otherwise it explains how to enable
     * them.
     */
    internal fun notifyJumpToMap(permission: Boolean, orderNo: String) {
        if (permission) {
            val intent = Intent(mContext, HailingMapActivity::class.java)
            intent.putExtra("orderNo", orderNo)
            startActivity(intent)
        } else {
            showAppTipPopup()
        }
    }

    private fun jumpToMap(orderNo: String) {
        val intent = Intent(mContext, HailingMapActivity::class.java)
        intent.putExtra("orderNo", orderNo)
        startActivity(intent)
    }

    private fun jumpToPay(position: Int) {
        context?.let {
            val order = mPresenter.mOrderList[position]
            // An offline chargeWay shows the order detail. An offline calcWay with an online
            // chargeWay opens fixed pay. For example, calcWay "online" with chargeWay "online"
            // falls through to OnLinePay. All comparisons ignore case.
            if ("offline".equals(order.chargeWay, ignoreCase = true))
                OnLineOrderDetail.show(it, order.orderNo)
            else if ("offline".equals(order.calcWay,ignoreCase = true)&&"online".equals(order.chargeWay,ignoreCase = true)){
                HailingFixedPay.show(it, order.orderNo)
            } else {
                val intent = Intent(mContext, OnLinePay::class.java)
                intent.putExtra("orderNo", order.orderNo)
                startActivity(intent)
            }

        }
    }

    private fun jumpToOrderDetail(position: Int) {
        val intent = Intent(mContext, OnLineOrderDetail::class.java)
        intent.putExtra("orderNo", mPresenter.mOrderList[position].orderNo)
        startActivity(intent)
    }

    fun showGpsTipPopup() {
        // Any previous GPS popup is dismissed before a new one is built, so they do not stack.
        hideGpsTipPopup()
        val view = layoutInflater.inflate(R.layout.popup_tip, null)
        gpsTipPopup = TipPopup(view, "温馨提示", "当前设备GPS未开启，请下拉通知栏或者到设置->安全与隐私->定位服务，开启定位服务。", "")
        gpsTipPopup!!.setButtonText("我知道了")
        gpsTipPopup!!.setOnChoiceListener(object : TipPopup.OnChoiceListener {
            override fun onClickEnsure(v: View) {

            }
        })
        gpsTipPopup!!.show()
    }

    fun hideGpsTipPopup() {
        // The field is null until the popup has been shown once.
        if (gpsTipPopup != null) {
            gpsTipPopup!!.dismiss()
        }
    }

    fun showAppTipPopup() {
        hideAppTipPopup()
        val view = layoutInflater.inflate(R.layout.popup_tip, null)
        val content: String
        val context = view.context
        // The message names this app so the user can find it in the permission settings.
        content = "App需要对应的权限才能正常工作，请到设置->应用->权限管理->" + AppUtil.getAppName(context) + "，开启相关权限。"
        appTipPopup = TipPopup(view, "温馨提示", content, "")
        appTipPopup!!.setButtonText("我知道了")
        appTipPopup!!.setOnChoiceListener(object : TipPopup.OnChoiceListener {
            override fun onClickEnsure(v: View) {

            }
        })
        appTipPopup!!.show()
    }

    fun hideAppTipPopup() {
        // Dismisses the last popup created, if there is one.
        if (appTipPopup != null) {
            appTipPopup!!.dismiss()
        }
    }

}
