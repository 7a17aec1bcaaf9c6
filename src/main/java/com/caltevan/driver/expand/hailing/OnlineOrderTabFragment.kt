/*
 * Shows one tab of the driver's hailing order list, filtered by a state string passed in through
 * the fragment arguments. HailingListPresenter owns the order list, the page count and the login
 * data; the fragment requests pages from it and it reports back through the OrderListView
 * callbacks such as notifyData and onReqChangeDoingOrder. Every resume or pull-to-refresh reloads
 * from page 1, and scrolling to the end asks for the next page. Taps are routed by each order's
 * serviceState to payment, detail, map or call screens, with GPS and permission checks before an
 * in-progress order is opened.
 */
package com.caltevan.driver.expand.hailing

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.driver.R
import com.caltevan.driver.data.enmus.BooleanType
import com.caltevan.driver.data.enmus.OrderState
import com.caltevan.driver.data.enmus.ServiceState
import com.caltevan.driver.data.entity.NetOrderResult
import com.caltevan.driver.data.entity.manager.DbLoginDao
import com.caltevan.driver.databinding.FragmentHailingOrderTabBinding
import com.caltevan.driver.expand.hailing.adapter.HailingAdapter
import com.caltevan.driver.expand.hailing.presenter.HailingListPresenter
import com.caltevan.driver.main.BaseFragment
import com.caltevan.driver.util.AppUtil
import com.caltevan.driver.util.DTextUtil
import com.caltevan.driver.view.widget.SwipeRefreshLayout
import com.caltevan.lib.popup.TextPopup
import com.caltevan.lib.util.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.functions.Consumer
import java.util.Locale

class OnlineOrderTabFragment : BaseFragment<HailingListPresenter, FragmentHailingOrderTabBinding>(), HailingListPresenter.OrderListView {

    /**
     * Status filter read from "arg.state" in onCreate; when absent it is sent to every
     * getOrderList call as an empty string.
     */
    private var state: String? = null
    // 页码
    private var page = 1
    /**
     * Assigned only in initView and only when a context exists; notifyData uses it, so a presenter
     * callback arriving before initView would throw.
     */
    private lateinit var mOrderAdapter: HailingAdapter

    override fun initLayout(): Int {
        return R.layout.fragment_hailing_order_tab
    }

    override fun initPresenter(): HailingListPresenter {
        return HailingListPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null)
            readArguments(arguments)
    }


    override fun onResume() {
        super.onResume()
        // Deferred through the RecyclerView's message queue rather than called inline; every
        // resume resets to page 1 and reloads the whole list.
        mBinding.rvRefresh.post { loadOrderList() }
    }

    /**
     * 请求订单列表
     */
    private fun loadOrderList() {
        // Resetting the page here lets the next load-more continue from page 2.
        page = 1
        mPresenter.getOrderList(page, mPresenter.loginResult?.driverNo ?: "", state ?: "")
    }

    override fun initView() {
        initRefreshLayout()
        context?.let {
            mBinding.rvContent.layoutManager = LinearLayoutManager(it)
            mOrderAdapter = HailingAdapter(it, mPresenter.mOrderList)
            // Both child-button clicks and whole-row clicks are handled by this one touch
            // listener; child clicks are told apart by the clicked view's id.
            mBinding.rvContent.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    var resId: Int? = view?.id
                    when (resId) {
                        R.id.online_notice -> { // 催收
                            urgeCollect(position)
                        } R.id.online_call -> { // 电话或地图
                            // Unlike callPassenger, this index is not range-checked before it is
                            // read.
                            val order = mPresenter.mOrderList[position]
                            val status = order.serviceState
                            // These four states mark an order still in progress, which goes
                            // through the GPS and permission checks; every other state dials the
                            // passenger instead.
                            if (status == ServiceState.DISPATCHED || status == ServiceState.PICK_UPED
                                    || status == ServiceState.PRE_DRIVER || status == ServiceState.DRIVING) {
                                requestOrderPermissions(position)
                            } else {
                                callPassenger(position)
                            }
                        }
                        else -> {
                        }
                    }
                }

                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) { // 根据订单状态跳转
                    jumpToOrder(position)
                }
            })
            mBinding.rvContent.adapter = mOrderAdapter
            /** 设置上拉加载更多 */
            mOrderAdapter.setEnableLoadMore(true)
            mOrderAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
                override fun onLoadMoreRequested() {
                    // With mMaxPage 3: page 1 requests 2, page 2 requests 3, and page 3 ends
                    // loading. The page == 1 test always lets page 2 be requested, even when
                    // mMaxPage is 1.
                    if (page < mPresenter.mMaxPage || page == 1) {
                        page++
                        mPresenter.getOrderList(page, mPresenter.loginResult?.driverNo ?: "", state ?: "")
                    } else {
                        // Tells the adapter there is no more data, so the footer stops asking.
                        mOrderAdapter.loadMoreEnd()
                    }
                }
            }, mBinding.rvContent)
        }
    }

    fun jumpToOrder(position: Int) {
        val order = mPresenter.mOrderList[position]
        val status = order.serviceState
        // Arrived orders open a payment screen chosen in showPayDialog.
        if (status == ServiceState.ARRIVE) {
            showPayDialog(position)
        } else if (ServiceState.isFinishOrder(status)) {
            // When the driver's settlementApplied is "1", tapping a finished order does nothing;
            // any other states not checked here are also ignored.
            if (DbLoginDao.getInstance().loginResult?.settlementApplied != "1") {
                openOrderDetail(position)
            }
        } else if (status == ServiceState.DISPATCHED || status == ServiceState.PICK_UPED
                || status == ServiceState.PRE_DRIVER || status == ServiceState.DRIVING) {
            requestOrderPermissions(position)
        }
    }

    /** 读取传入的数据 */
    private fun readArguments(arguments: Bundle?) {
        arguments?.let {
            state = it.getString("arg.state")
        }
    }

    /** 初始化刷新控件 */
    private fun initRefreshLayout() {
        mBinding.rvRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // The description shows the loading text at once, and the reload runs 500 ms later
                // on the main looper.
                mBinding.tvDescription.text = resources.getString(R.string.loading)
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        loadOrderList()
                    }
                }, 500)
            }
        })
    }

    private fun openHailingMap(orderNo: String) {
        val intent = Intent(mContext, HailingMapActivity::class.java)
        intent.putExtra("orderNo", orderNo)
        startActivity(intent)
    }

    private fun openOrderDetail(position: Int) {
        val intent = Intent(mContext, HailingOrderDetail::class.java)
        intent.putExtra("orderNo", mPresenter.mOrderList[position].orderNo)
        startActivity(intent)
    }

    override fun notifyData(isLoadMore: Boolean) {
        // Called by the presenter after a page arrives; isLoadMore decides whether scrolling may
        // request another page.
        if (mBinding.rvRefresh.isRefreshing)
            mBinding.rvRefresh.stopRefresh()
        mOrderAdapter.loadMoreComplete()
        mOrderAdapter.setEnableLoadMore(isLoadMore)
        mOrderAdapter.notifyDataSetChanged()
        mPresenter.mOrderList.forEach(action = {
        })
    }

    override fun onReqChangeDoingOrder(orderNo: String) {
        openHailingMap(orderNo)
    }

    override fun onReqChangeDoingOrderError(code: String?, error: String?) {
        // The check is made on the error text; a null error falls back to a generic switch-failure
        // message.
        if ("0" == error) { // 0为网络错误
            toast("网络错误，请稍后重试")
        } else {
            toast(error ?: "订单切换失败")
        }
    }

    override fun onReqNoticePayError(code: String?, error: String?) {
        toast(error)
    }

    /**
     * Success callback for the payment reminder started in noticePay.
     */
    override fun toast() {
        toast("催收成功")
    }

    /** 请求订单权限 */
    private fun requestOrderPermissions(position: Int) {
        context?.let {
            // GPS must be on before any permission is asked for; otherwise a tip is shown and
            // nothing else happens.
            if (!AppUtil.isGPSOpened(it)) {
                showWorkingGpsTipPopup()
                return
            }
            val item = mPresenter.mOrderList[position]
            // Below API 23 these permissions are granted at install time, so the result is treated
            // as granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // For several permissions, RxPermissions emits a single Boolean that is true only
                // when all of them are granted.
                RxPermissions(mContext).request(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO)
                        .subscribe(object : Consumer<Boolean> {
                            override fun accept(granted: Boolean) {
                                handlePermissionResult(granted, item)
                            }
                        })
            } else {
                handlePermissionResult(true, item)
            }
        }
    }

    /**
     * 处理权限获取结果
     * @param success 是否成功
     * @param item 当前订单
     */
    private fun handlePermissionResult(success: Boolean, item: NetOrderResult) {
        if (success) {
            switchToDoingOrder(item)
        } else {
            showPermissionTipPopup()
        }
    }

    /** 跳转到对应界面 */
    private fun switchToDoingOrder(item: NetOrderResult) {
        // For carpool orders the presenter first switches the current order, and its success
        // callback onReqChangeDoingOrder then opens the map.
        if (item.carpooled.value) { // 顺风车,不需要跳转到map页面
            mPresenter.reqChangeDoingOrder(item.orderNo)// 切换到当前执行订单
        } else { // 网约车
            openHailingMap(item.orderNo)
        }
    }

    /** 呼叫乘客 */
    private fun callPassenger(position: Int) {
        // An out-of-range position gives null, so the tap is silently ignored.
        val result: NetOrderResult? = if (position in 0..(mPresenter.mOrderList.size - 1))
            mPresenter.mOrderList[position]
        else
            null
        result?.let {
            // "1" means the passenger's number may still be called; otherwise the popup offers the
            // provider's service phone instead.
            if ("1" == it.passengerContactPhoneEnabled) {
                dialPhone(it.passengerContactPhone)
            } else {
                showOverTimeTip(it.passengerContactPhoneExpireTime ?: "-", DbLoginDao.getInstance().loginResult?.providerServicePhone)
            }
        }
    }

    /**
     *  拨打电话
     *  @param phone 电话号码
     * */
    private fun dialPhone(phone: String?) {
        activity?.let {
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showShortToast(it, "当前号码不可用")
            } else {
                doCall(phone)
            }
        }
    }

    /**
     * 显示通话时间过期dialog
     * @param phone 电话
     * @param expireTime 时间
     * */
    private fun showOverTimeTip(expireTime: String, phone: String?) {
        // expireTime is read as minutes: "30" becomes 30 * 60 * 1000 = 1,800,000 ms before being
        // formatted by cvtTipsTime.
        val tipStr: String = String.format(Locale.CHINESE, "订单超过%s，为您联系客服", DTextUtil.cvtTipsTime(DTextUtil.toLong(expireTime) * 60 * 1000))
        TextPopup(mContext).setType(TextPopup.TITLE_TWO_BUTTON).setTitle("通话提示")
                .setText(tipStr).setOnRightListener(object : TextPopup.OnRightListener {
                    override fun onRight() {
                        // The right button dials the service phone passed in, not the passenger.
                        dialPhone(phone)
                    }
                }).showPopup()
    }

    /**
     * 显示支付弹窗
     * @param position
     */
    private fun showPayDialog(position: Int) {
        context?.let {
            val result = mPresenter.mOrderList[position]
            // Example: chargeWay "online" with calcWay "offline" opens a fixed-price screen
            // (carpool or not); chargeWay "offline" opens the order detail; any other pair opens
            // HailingPay. Comparisons ignore case.
            if ("offline".equals(result.chargeWay, true)) {
                HailingOrderDetail.show(it, result.orderNo)
            } else if ("offline".equals(result.calcWay, true) && "online".equals(result.chargeWay, true)) {  //固定价支付
                //如果是顺风车固定价支付
                if (result.carpooled.value) {
                    CarpoolFixedPay.show(it, result)
                } else {    //一口价支付
                    HailingFixedPay.show(it, result.orderNo)
                }
            } else {
                HailingPay.show(it, result.orderNo)
            }
        }
    }

    /**
     * 催收乘客提醒支付
     * @param position
     */
    private fun urgeCollect(position: Int) {
        val result = mPresenter.mOrderList[position]
        // Only completed orders can be urged; any other state does nothing.
        if (result != null && result.state == OrderState.SERVICE_COMPLETED) {
            // debtsAutoed set and debtsEnabled set sends the reminder; debtsAutoed set but not
            // enabled means a reminder is already pending; debtsAutoed not set means the system
            // must collect first.
            if (result.debtsAutoed == BooleanType.TRUE) {
                if (result.debtsEnabled == BooleanType.TRUE) { //允许催收
                    noticePay(result.orderNo)
                } else {
                    toast("已发起催收，请等待乘客支付")
                }
            } else {
                toast("待系统完成催收，再尝试自助催收")
            }
        }
    }

    /**
     * 通知乘客支付
     * @param orderNo
     */
    private fun noticePay(orderNo: String) {
        mPresenter.reqNoticePay(orderNo)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The state is stored under "arg.state", the same key readArguments reads, so the two must
         * stay in step.
         */
        @JvmStatic
        fun newInstance(state: String): OnlineOrderTabFragment {
            val fragment: OnlineOrderTabFragment = OnlineOrderTabFragment()
            val bundle: Bundle? = Bundle()
            bundle?.putString("arg.state", state)
            fragment?.arguments = bundle
            return fragment
        }
    }

}
