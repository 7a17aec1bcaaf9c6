/*
 * Lets the driver cancel an order by picking one reason from a list that the presenter loads.
 * Tapping a row marks only that row as checked. The confirm button sends the chosen reason's text
 * with the order number. On success the screen announces the cancellation by speech, returns
 * RESULT_OK to the caller that started it for a result, and closes. On failure it shows a toast
 * and re-enables the controls.
 */
package com.caltevan.driver.expand.driving

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.databinding.ActivityDrivingOrderCancelBinding
import com.caltevan.driver.expand.driving.adapter.DrivingCancelAdapter
import com.caltevan.driver.expand.driving.presenter.OrderCancelPresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jakewharton.rxbinding.view.RxView
import kotlinx.android.synthetic.main.activity_driving_order_cancel.*
import java.util.concurrent.TimeUnit

/**
 * 取消订单
 */
class DrivingOrderCancelActivity : BaseMVPActivity<OrderCancelPresenter, ActivityDrivingOrderCancelBinding>(), OrderCancelPresenter.CancelView {

    private var orderNo: String? = null

    /**
     * -1 means no reason has been picked yet; it holds the tapped position in mPresenter.reason.
     */
    private var selectedIndex: Int = -1
    private var reasonAdapter: DrivingCancelAdapter? = null

    private fun setupReasonList() {
        //设置数据源
        reasonAdapter = DrivingCancelAdapter(mPresenter.reason)
        rv_content.layoutManager = LinearLayoutManager(this)
        //设置点击事件监听器
        rv_content.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                selectedIndex = position
                for ((index) in mPresenter.reason.withIndex()) {
                    // Single choice: tapping position 2 of 4 leaves only index 2 with isCheck
                    // true.
                    mPresenter.reason[index].isCheck = position == index
                }
                adapter?.notifyDataSetChanged()
            }
        })
        rv_content.adapter = reasonAdapter

        //选择取消原因
        RxView.clicks(tv_confirm).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe {
            // With nothing picked, the user is asked to choose a reason and no request is sent.
            if (selectedIndex < 0 || mPresenter.reason.size < selectedIndex) {
                toast(resources.getString(R.string.please_choice_reason))
                return@subscribe
            }

            // The reason's display text is what gets sent with the cancel request.
            val reason = mPresenter.reason[selectedIndex].dicContentName
            submitCancel(reason)
        }
    }

    private fun readOrderNo(intent: Intent) {
        intent.extras?.let {
            if (it.containsKey("arg.orderNo"))
                orderNo = it.getString("arg.orderNo")
        }
    }

    private fun submitCancel(reason: String) {
        // Disables the controls and shows the requesting text until the success or error callback
        // resets them.
        showCancelRequesting()

        mPresenter.reqCancelOrder(orderNo ?: "", reason)
    }

    override fun initLayout(): Int = R.layout.activity_driving_order_cancel

    override fun initView() {
        val intent = intent
        readOrderNo(intent)
        setupReasonList()
        requestReasons()
    }

    /**
     * 确认取消
     */
    override fun onReqCancelOrder() {
        resetConfirmButton()
        speech("订单已成功取消")

        // Tells the caller of show() that the cancellation succeeded, through its requestCode.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onReqCancelOrderError(code: String?, error: String?) {
        resetConfirmButton()

        toast(if (TextUtils.isEmpty(error))
            resources.getString(R.string.cancel_failed) else error)
    }

    override fun onReqReason() {
        reasonAdapter?.notifyDataSetChanged()
    }

    override fun onReqReasonError(code: String?, error: String?) {
        // Shows the presenter's error text as given, with no fallback message.
        toast(error)
    }

    override fun initPresenter(): OrderCancelPresenter = OrderCancelPresenter(this)

    private fun requestReasons() {
        mPresenter.reqReason()
    }

    private fun resetConfirmButton() {
        tv_confirm.text = getString(R.string.ensure_cancel)
        setControlsEnabled(true)
    }

    private fun showCancelRequesting() {
        tv_confirm.text = getString(R.string.text_action_requesting)
        setControlsEnabled(false)
    }

    private fun setControlsEnabled(isEnabled: Boolean) {
        tv_confirm.isEnabled = isEnabled
        rv_content.isEnabled = isEnabled
    }

    companion object {

        fun show(context: Activity, orderNo: String?, requestCode: Int) {
            val intent = Intent(context, DrivingOrderCancelActivity::class.java)
            val bundle = Bundle()
            bundle.putString("arg.orderNo", orderNo)
            intent.putExtras(bundle)

            // Started for a result, so the calling activity must handle requestCode to learn about
            // a successful cancel.
            context.startActivityForResult(intent, requestCode)
        }
    }
}
