/*
 * Shows the detail of one driving order, whose number arrives in the launching Intent, and its
 * outcome. On start it reads the number, wires the passenger-call button and asks
 * OrderDetailPresenter for the detail. The presenter answers through onReqDetail or
 * onReqDetailError. Both redraw the order fields, then choose a title and a result panel from the
 * order's service state and order state. Each panel is inflated into vResult after clearing it,
 * and its buttons return to the main screen, dial customer service or go off work through the
 * presenter. The presenter holds the fetched order and the price lists that every view reads back.
 */
package com.caltevan.driver.expand.driving

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.caltevan.driver.MyApplication
import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.data.enmus.BizType
import com.caltevan.driver.data.enmus.BooleanType
import com.caltevan.driver.data.enmus.OrderState
import com.caltevan.driver.data.enmus.ServiceState
import com.caltevan.driver.data.entity.NetOrderResult
import com.caltevan.driver.data.entity.manager.DbLoginDao
import com.caltevan.driver.databinding.ActivityDrivingOrderDetailBinding
import com.caltevan.driver.expand.driving.adapter.DrivingPriceAdapter
import com.caltevan.driver.expand.driving.presenter.OrderDetailPresenter
import com.caltevan.driver.util.AppUtil
import com.caltevan.driver.util.DTextUtil
import com.caltevan.driver.util.getDateTime
import com.caltevan.driver.view.widget.Title
import com.caltevan.lib.popup.TextPopup
import com.caltevan.lib.util.TextUtil
import com.caltevan.lib.util.ToastUtil
import com.jakewharton.rxbinding.view.RxView

import kotlinx.android.synthetic.main.activity_driving_order_detail.*

import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Implements DetailView so the presenter can report both the detail request and the work-off
 * request back to this screen.
 */
class DrivingOrderDetailActivity : BaseMVPActivity<OrderDetailPresenter, ActivityDrivingOrderDetailBinding>(), OrderDetailPresenter.DetailView {

    /**
     * Stays null when the launching Intent carries no order number, in which case requestDetail
     * sends an empty string instead.
     */
    private var orderNo: String? = null

    override fun initPresenter(): OrderDetailPresenter = OrderDetailPresenter(this)

    /**
     * readOrderNo has to run before requestDetail and before any inspect click, because both read
     * orderNo.
     */
    override fun initView() {
        initListeners()
        readOrderNo(intent)
        bindCallClick()
        requestDetail()
        // Opens the inspection history for the current order number; the button only becomes
        // visible once onReqDetail sees a positive image count.
        RxView.clicks(mBinding.tvDrivingInspect)
                .subscribe({
                    DrivingInspectHistory.show(mContext, orderNo)
                })
    }

    private fun requestDetail() {
        hideLoading()
        // A missing order number is sent as an empty string rather than skipping the request.
        mPresenter.reqDetail(orderNo ?: "")
    }

    override fun onReqDetail() {
        refreshOrderViews()
        val order = mPresenter.getOrder()
        // The button is only ever switched to visible here, never hidden again, so a later refresh
        // with no images leaves it showing.
        if (DTextUtil.toInt(order?.tripDriverCheckImgNum) > 0) {
            mBinding.tvDrivingInspect.visibility = View.VISIBLE
        }
    }

    override fun onReqDetailError(code: String?, error: String?) {
        // Falls back to the resource message when the server gives no error text, then still
        // redraws from whatever order the presenter holds.
        toast(if (TextUtils.isEmpty(error)) resources.getString(R.string.order_detail_failed) else error)
        refreshOrderViews()
    }

    /**
     * Each helper reads the presenter's current order again, so a null order gives empty fields
     * and the default title.
     */
    private fun refreshOrderViews() {
        showLoading()
        fillOrderInfo(mPresenter.getOrder())
        refreshExtraInfo(mPresenter.getOrder())
        updateTitleByState(mPresenter.getOrder())
    }

    private fun refreshExtraInfo(orderInfo: NetOrderResult?) {

    }

    override fun onReqWork(reqType: Boolean) {
        // A successful work-off stores "0" as the work state for the driving business type before
        // returning to the main screen.
        DbLoginDao.getInstance().saveWorkState("0", BizType.DRIVING.biz)
        backToMain()
    }

    override fun onReqWorkError(reqType: Boolean, code: String?, error: String?) {
        toast("停止接单失败")
    }

    /**
     * Picks the toolbar title and the result panel; a null order or a null service state falls
     * through to the plain detail title with no panel.
     */
    private fun updateTitleByState(orderInfo: NetOrderResult?) {
        if (orderInfo == null) {
            tb_title.setTitle("订单详情")
            return
        }
        val state = orderInfo.state
        val serviceState = orderInfo.serviceState
        val status = serviceState ?: ServiceState.NONE
        when (status) {
            ServiceState.REVOKE -> {

                tb_title.setTitle("已取消")

                val text = StringBuilder("订单已被取消")

                val confirmFee = orderInfo.amount
                // The pickup-fee line is added only for a SERVICE_COMPLETED or COMPLETED order
                // whose amount is non-empty and above zero; an amount of "12.50" appends 12.5,
                // since the text passes through a Double.
                if ((state == OrderState.SERVICE_COMPLETED || state == OrderState.COMPLETED)
                        && !TextUtil.isEmptyString(confirmFee) && confirmFee!!.toDouble() > 0) {
                    text.append("\n").append("车主需支付接驾费").append(confirmFee.toDouble())
                            .append("元")
                }
                showCancelView(text.toString())
            }
            ServiceState.DRIVER_REVOKE -> {
                tb_title.setTitle("已取消")
                showCancelView(StringBuilder("司机取消订单").toString())
            }
            // A finished service splits three ways by order state: REFUNDED shows the refund
            // panel, SERVICE_COMPLETED shows the payment panel, and any other state shows the
            // success panel.
            ServiceState.COMPLETE -> {
                if (state == OrderState.REFUNDED) {
                    tb_title.setTitle("已退单")
                    showRevokeView(orderInfo)
                } else if (state == OrderState.SERVICE_COMPLETED) {
                    tb_title.setTitle("待支付")
                    showPayView(orderInfo)
                } else {
                    tb_title.setTitle("已完成")
                    showSuccessView(orderInfo)
                }

            }
            else -> {
                tb_title.setTitle("订单详情")
            }
        }
    }


    private fun fillOrderInfo(orderInfo: NetOrderResult?) {
        val phone = orderInfo?.contactPhone
        // Numbers of 11 or more characters show only their last four, so "13812345678" shows
        // "5678"; shorter or empty numbers show four asterisks.
        val showPhone = if (!TextUtils.isEmpty(phone) && phone!!.length >= 11) {
            phone.substring(phone.length - 4, phone.length)
        } else {
            "****"
        }
        val timeStr = orderInfo?.depTime
        // An empty or missing departure time shows a dash; otherwise it is reparsed from the full
        // second-precision pattern into a month, day, hour and minute form.
        if (TextUtils.isEmpty(timeStr)) {
            tv_time.text = "——"
        } else if (timeStr != null) {
            tv_time.text = getDateTime(timeStr,
                    "yyyy-MM-dd HH:mm:ss",
                    "MM月dd日 HH:mm")
        }
        tv_phone.text = String.format(Locale.getDefault(), "尾号%s", showPhone)
        tv_start_address.text = orderInfo?.fromAddress
        tv_stop_address.text = orderInfo?.toAddress
    }


    private fun callPassenger() {
        // Does nothing until an order has been loaded.
        val order = mPresenter.getOrder() ?: return

        // When the passenger number has expired, it is not dialed; the popup offers the service
        // number instead.
        if (order.passengerPhoneOverTime == BooleanType.TRUE) {
            showOverTimePopup(order.passengerPhoneOverTimeLimit, order.servicePhone)
        } else {
            callContactPhone(order.contactPhone)
        }
    }

    private fun backToMain() {
        AppUtil.popupToMain(this@DrivingOrderDetailActivity)
    }

    /**
     * 联系客服
     */
    private fun callService() {
        // Dials the service number from the loaded order and does nothing when no order is loaded.
        val order = mPresenter.getOrder() ?: return
        callPhone(order.servicePhone)
    }

    /**
     * 下线
     */
    private fun workOff() {
        mPresenter.workOff()
    }

    private fun bindCallClick() {
        RxView.clicks(iv_call)
                .throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
                    callPassenger()
                }
    }

    private fun showCancelView(msg: String) {
        // Clearing first keeps repeated refreshes from stacking panels; every panel builder below
        // starts the same way.
        mBinding.vResult.removeAllViews()
        val view = layoutInflater.inflate(R.layout.include_driving_order_cancel, null)
        mBinding.vResult.addView(view)
        val tvMessage = view.findViewById<TextView>(R.id.tv_cancel_msg)
        tvMessage.text = msg
        RxView.clicks(view.findViewById<TextView>(R.id.tv_home))
                .throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
                    backToMain()
                }
    }

    private fun initListeners() {

    }

    /**
     * orderNo changes only when the extras contain the key, so an Intent without it leaves the
     * field as it was.
     */
    private fun readOrderNo(intent: Intent) {
        val extras = intent.extras
        if (extras != null) {
            if (extras.containsKey("arg.orderNo")) {
                orderNo = extras.getString("arg.orderNo")
            }
        }
    }


    private fun showPayView(orderInfo: NetOrderResult) {
        mBinding.vResult.removeAllViews()
        val view = layoutInflater.inflate(R.layout.include_driving_order_pay, null)
        mBinding.vResult.addView(view)
        val tvOrderTips = view.findViewById<TextView>(R.id.tv_order_tips)

        val orderTips = resources.getString(R.string.online_tip)
        val ssb = SpannableString(orderTips)
        // Colors the first three characters of the tip black, so the tip string has to be at least
        // three characters long.
        ssb.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.black)), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvOrderTips.text = ssb

        val tvTotal = view.findViewById<TextView>(R.id.tv_price)
        if (TextUtils.isEmpty(orderInfo.amount)) {
            tvTotal.text = "——"
        } else {
            // A non-empty amount is converted to a Double before formatting, so it must be numeric
            // text.
            tvTotal.text = TextUtil.subZeroAndDot(orderInfo.amount!!.toDouble())
        }
        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_content)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The payment and success panels list getPriceData, while the refund panel lists
        // buildRevokeData.
        val adapter = DrivingPriceAdapter(mPresenter.getPriceData())
        recyclerView.adapter = adapter

        val tvHome = view.findViewById<TextView>(R.id.tv_home)
        val vCallService = view.findViewById<LinearLayout>(R.id.v_call_service)
        RxView.clicks(tvHome).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    backToMain()
                }
        RxView.clicks(vCallService).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            callService()
        }
    }

    private fun showRevokeView(orderInfo: NetOrderResult) {
        mBinding.vResult.removeAllViews()
        val view = layoutInflater.inflate(R.layout.include_driving_order_revoke, null)
        mBinding.vResult.addView(view)
        val tvTotal = view.findViewById<TextView>(R.id.tv_price)
        if (TextUtils.isEmpty(orderInfo.refundAmount)) {
            tvTotal.text = "——"
        } else {
            // The refund is shown with a leading minus sign to mark money returned.
            tvTotal.text = String.format(Locale.getDefault(), "-%s",
                    TextUtil.subZeroAndDot(orderInfo.refundAmount?.toDouble() ?: 0.toDouble()))
        }
        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_content)
        recyclerView.layoutManager = LinearLayoutManager(this)
        val adapter = DrivingPriceAdapter(mPresenter.buildRevokeData())
        recyclerView.adapter = adapter

        val tvHome = view.findViewById<TextView>(R.id.tv_home)
        val vCallService = view.findViewById<LinearLayout>(R.id.v_call_service)
        RxView.clicks(tvHome).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    backToMain()
                }
        RxView.clicks(vCallService).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            callService()
        }
    }

    private fun showSuccessView(orderInfo: NetOrderResult) {
        mBinding.vResult.removeAllViews()
        val view = layoutInflater.inflate(R.layout.include_driving_order_success, null)
        mBinding.vResult.addView(view)
        val tvOrderTips = view.findViewById<TextView>(R.id.tv_order_tips)

        val orderTips = resources.getString(R.string.online_tip)
        val ssb = SpannableString(orderTips)
        ssb.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.black)), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvOrderTips.text = ssb

        val tvTotal = view.findViewById<TextView>(R.id.tv_price)
        if (TextUtils.isEmpty(orderInfo.amount)) {
            tvTotal.text = "——"
        } else {
            tvTotal.text = TextUtil.subZeroAndDot(orderInfo.amount!!.toDouble())
        }
        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_content)
        recyclerView.layoutManager = LinearLayoutManager(this)
        val adapter = DrivingPriceAdapter(mPresenter.getPriceData())
        recyclerView.adapter = adapter

        val vWorkOff = view.findViewById<TextView>(R.id.tv_work_off)
        val tvHome = view.findViewById<TextView>(R.id.tv_home)
        // Reads the app-wide driving work flag; while working, the work-off button appears and the
        // home button says the driver keeps listening for orders, otherwise the button is hidden.
        if (MyApplication.instancex.isDrivingWorking) {
            vWorkOff.visibility = View.VISIBLE
            tvHome.text = "返回，继续听单"
        } else {
            vWorkOff.visibility = View.GONE
            tvHome.text = "返回首页"
        }
        RxView.clicks(tvHome).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    backToMain()
                }
        // Going off work goes through the presenter, which replies with onReqWork or
        // onReqWorkError.
        RxView.clicks(vWorkOff).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    workOff()
                }
    }


    /**
     * Accepts any non-empty number, unlike callContactPhone, and shows an unavailable-number toast
     * otherwise.
     */
    private fun callPhone(phone: String?) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast(this@DrivingOrderDetailActivity, "当前号码不可用")
        } else {
            doCall(phone!!)
        }
    }

    private fun callContactPhone(phone: String?) {
        // The passenger number must be exactly 11 characters; a 12-character value is rejected
        // with the same toast as an empty one.
        if (TextUtils.isEmpty(phone) || phone == null || phone.length != 11) {
            ToastUtil.showShortToast(this@DrivingOrderDetailActivity, "当前号码不可用")
        } else {
            doCall(phone)
        }
    }

    private fun showLoading() {
        setLoading(true)
    }

    private fun hideLoading() {
        setLoading(false)
    }

    override fun initLayout(): Int = R.layout.activity_driving_order_detail

    /**
     * The time value is inserted into the message as a number of hours.
     */
    private fun showOverTimePopup(time: String?, phone: String?) {

        TextPopup(mContext)
                .setType(TextPopup.TITLE_TWO_BUTTON)
                .setTitle("通话提示")
                .setText("订单超过${time}小时，为您联系客服")
                .setOnRightListener(object : TextPopup.OnRightListener {
                    override fun onRight() {
                        // The right button dials the service number through callPhone, so an empty
                        // number only shows a toast.
                        callPhone(phone)
                    }

                }).showPopup()
    }

    companion object {
        /**
         * Stores orderNo under the same key readOrderNo looks for; a null number is stored too and
         * read back as null.
         */
        fun show(context: Context, orderNo: String?) {
            val intent = Intent(context, DrivingOrderDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putString("arg.orderNo", orderNo)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private fun setLoading(loading: Boolean) {

    }
}
