/*
 * Shows the passengers booked for one intercity shift at one site, and lets the driver refresh the
 * list and phone a passenger. show packs the shift number, site number and optional title into the
 * intent, readExtras copies them into fields, and every request passes shiftNo and siteNo to the
 * presenter. The adapter is built over mPresenter.orders itself, so when the presenter answers
 * through onReqOrders, updateList only notifies it rather than handing it new data. Orders are
 * requested on opening, on every resume and on pull-to-refresh.
 */
package com.caltevan.driver.expand.bus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.databinding.ActivityBusOrderBinding
import com.caltevan.driver.expand.bus.adapter.BusOrderAdapter
import com.caltevan.driver.expand.bus.presenter.BusOrderPresenter
import com.caltevan.driver.view.widget.SwipeRefreshLayout
import com.caltevan.lib.util.TextUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * 城际上车点订单管理
 */
class BusOrderActivity : BaseMVPActivity<BusOrderPresenter, ActivityBusOrderBinding>(), BusOrderPresenter.OrderView {

    companion object {

        /**
         * Every key is put even when its value is null, so readExtras finds all three keys and the
         * fields stay null in that case; title defaults to null, so callers may leave it out.
         */
        fun show(context: Context, shiftNo: String?, siteNo: String?, title: String? = null) {
            val intent = Intent(context, BusOrderActivity::class.java)
            val bundle = Bundle()
            bundle.putString("shiftNo", shiftNo)
            bundle.putString("siteNo", siteNo)
            bundle.putString("title", title)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private var shiftNo: String? = null //班次编号
    private var siteNo: String? = null //站点编号
    private var title: String? = null   //出发站点-到达站点

    private var orderAdapter: BusOrderAdapter? = null //城际订单

    override fun initLayout(): Int = R.layout.activity_bus_order

    override fun initPresenter(): BusOrderPresenter {
        return BusOrderPresenter(this)
    }

    /**
     * Order matters: the extras must be read before setupContent builds the toolbar title from
     * title and before the first request reads shiftNo and siteNo.
     */
    override fun initView() {
        readExtras(intent)

        initEmpty()

        setupContent()

        setupRefresh()

        reqOrdersDelayed()
    }

    /**
     * 刷新状态值
     */
    override fun onReqOrders() {
        updateList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // A zero-delay request here reloads the orders each time the screen comes back to the
        // foreground, for example after another screen covered it.
        reqOrdersDelayed()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * 联系乘客
     */
    private fun callPassenger(position: Int) {
        // A position outside the current orders, such as -1, gives null, and then nothing happens;
        // an empty phone shows a toast instead of dialing.
        val order = if (position >= 0 && mPresenter.orders.size > position) mPresenter.orders[position] else null
        if (order != null) {
            val phone = order.phone
            if (TextUtils.isEmpty(phone))
                toast("乘客电话号码获取失败")
            else
                doCall(phone)
        }
    }

    /**
     * 初始化列表空
     */
    private fun initEmpty() {

    }

    private fun readExtras(intent: Intent) {
        val extras = intent.extras
        if (extras != null) {
            // The containsKey checks leave a field at null when its key is absent.
            if (extras.containsKey("shiftNo"))
                shiftNo = extras.getString("shiftNo")
            if (extras.containsKey("siteNo"))
                siteNo = extras.getString("siteNo")
            if (extras.containsKey("title"))
                title = extras.getString("title")
        }
    }

    /**
     * 下拉刷新
     */
    private fun setupRefresh() {
        mBinding.rvRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {

            override fun onRefresh() {
                mBinding.tvDescription.text = resources.getString(R.string.loading)
                // The description shows the loading string while the request is posted 500 ms
                // after the pull.
                reqOrdersDelayed(500)//下拉延迟0.5秒处理
            }
        })
    }

    /**
     * 设置内容
     */
    private fun setupContent() {
        // With title "A-B" the toolbar reads "乘客信息" with "A-B" on a second line; a null or empty
        // title leaves just "乘客信息".
        val builder = StringBuilder("乘客信息")
        if (!TextUtil.isEmptyString(title)) {
            builder.append("\n").append(title)
        }
        mBinding.tbTitle.setTitle(builder.toString())

        orderAdapter = BusOrderAdapter(mPresenter.orders)
        mBinding.rvContent.layoutManager = LinearLayoutManager(this)
        mBinding.rvContent.adapter = orderAdapter
        mBinding.rvContent.addOnItemTouchListener(object : OnItemClickListener() {

            // Only the phone view is handled; BusOrderAdapter registers it as a child click target
            // and hides it for boarded passengers, so calls start only from pending rows.
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                when (view.id) {
                    R.id.tv_phone -> callPassenger(position)
                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

            }
        })

        // Load-more paging is off, so the list shows only what each request puts into orders.
        orderAdapter?.setEnableLoadMore(false)
    }

    /**
     * 请求订单,默认为0延时请求
     */
    private fun reqOrdersDelayed(delayMillis: Long = 0) {
        // Posting on rvRefresh runs the request on the main thread after delayMillis; a delay of 0
        // still defers it to the message queue instead of running it inline.
        mBinding.rvRefresh.postDelayed(object : Runnable {

            override fun run() {
                mPresenter.reqOrders(shiftNo, siteNo)
            }
        }, delayMillis)
    }

    /**
     * 更新列表,停止刷新
     */
    private fun updateList() {
        //刷新关掉
        if (mBinding.rvRefresh.isRefreshing)
            mBinding.rvRefresh.stopRefresh()

        // Empty orders show the no-data view and any orders hide it; the adapter is notified last
        // so it redraws from the shared list.
        if (mPresenter.orders.isEmpty())
            noData(View.VISIBLE)
        else
            noData(View.GONE)
        orderAdapter?.notifyDataSetChanged()
    }
}
