/*
 * Shows one online order's details and lets the driver prompt the passenger to pay. initView reads
 * the order number and asks the presenter for the order. The presenter calls notifyData back,
 * which fills the shared header and the state-specific panel. Notice-pay clicks go from
 * checkNoticePay to the presenter, which answers through onReqNoticePay or onReqNoticePayError.
 * All of these methods read the order from the presenter's getMOrderDetail, which must be loaded
 * before notifyData runs.
 */
package com.caltevan.driver.expand.online

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.caltevan.driver.R
import com.caltevan.driver.data.enmus.BooleanType
import com.caltevan.driver.data.enmus.OrderState
import com.caltevan.driver.data.enmus.ServiceState
import com.caltevan.driver.data.entity.NetOrderResult
import com.caltevan.driver.databinding.ActivityOnlineDetailBinding
import com.caltevan.driver.expand.online.adapter.OnLinePriceAdapter
import com.caltevan.driver.expand.online.presenter.OnLineDetailPresenter
import com.caltevan.driver.frame.ui.BaseActivity
import com.caltevan.driver.util.AppUtil
import com.caltevan.driver.util.getDateTime
import com.caltevan.driver.util.TextUtil
import com.caltevan.driver.view.popup.ChoicePopup
import com.jakewharton.rxbinding.view.RxView

import java.math.BigDecimal

class OnLineOrderDetail : BaseActivity<OnLineDetailPresenter, ActivityOnlineDetailBinding>(), OnLineDetailPresenter.DetailView {

    /**
     * Set only in initSucceedView, so it stays null for every other order state.
     */
    private var mPriceAdapter: OnLinePriceAdapter? = null
    /**
     * Holds the order number taken from the launch extras; it is empty until initView runs.
     */
    private var mOrderNo: String = ""

    override fun initLayout(): Int {
        // The presenter is attached here, before initView sends any request, so its callbacks can
        // reach this activity.
        getMPresenter().attach(this)
        return R.layout.activity_online_detail
    }

    override fun initView() {
        // Throws when the extra is absent or null, so the activity must be started through show()
        // with a non-null order number.
        mOrderNo = intent.extras?.getString(ARG_ORDER_NO) ?: throw NullPointerException()
        getMPresenter().getOrderDetail(mOrderNo)
        // Each click on the notice-pay button is checked again against the current order before
        // any request is sent.
        RxView.clicks(getMBinding().tvNoticePay)
                .subscribe { checkNoticePay() }
    }

    /**
     * Does nothing unless the order state is SERVICE_COMPLETED. When debts are auto-handled but
     * not enabled, the driver only sees a toast. When debts are not auto-handled, a different
     * toast is shown. Only when both flags are TRUE is a request sent.
     */
    private fun checkNoticePay() {
        val detail = getMPresenter().getMOrderDetail()
        if (detail != null) {
            if (detail.getState() == OrderState.SERVICE_COMPLETED) {
                if (detail.getDebtsAutoed() == BooleanType.TRUE) {
                    if (detail.getDebtsEnabled() == BooleanType.TRUE) {
                        reqNoticePay(detail.getOrderNo())
                    } else {
                        toast("已发起催收，请等待乘客支付")
                    }
                } else {
                    toast("待系统完成催收，再尝试自助催收")
                }
            }
        }
    }

    /**
     * The button is disabled before the request goes out, so repeated clicks cannot send duplicate
     * requests while one is pending.
     */
    private fun reqNoticePay(orderNo: String) {
        showRequestingView()
        getMPresenter().reqNoticePay(orderNo)
    }

    override fun onReqNoticePay() {
        updateNoticeView()
    }

    /**
     * On failure the presenter's message is shown and the button is enabled again so the driver
     * can retry.
     */
    override fun onReqNoticePayError(code: String?, error: String?) {
        toast(error)
        resetNoticeView()
    }

    /**
     * The button has three states. Requesting and noticed are disabled, and the default state is
     * enabled. These helpers are the only code that sets its text and enabled flag.
     */
    private fun showRequestingView() {
        getMBinding().tvNoticePay.setText(R.string.title_notice_pay_requesting)
        updateNoticeViewEnabled(false)
    }

    private fun resetNoticeView() {
        getMBinding().tvNoticePay.setText(R.string.title_notice_pay)
        updateNoticeViewEnabled(true)
    }

    private fun updateNoticeView() {
        getMBinding().tvNoticePay.setText(R.string.title_notice_pay_noticed)
        updateNoticeViewEnabled(false)
    }

    private fun updateNoticeViewEnabled(isEnabled: Boolean) {
        getMBinding().tvNoticePay.isEnabled = isEnabled
    }

    private fun initTaxiOrderView() {
        // The inflated panel is appended to onlineDetailResult, so each call adds one more child
        // view.
        val view = layoutInflater.inflate(R.layout.include_online_fixed_succeed, null)
        getMBinding().onlineDetailResult.addView(view)

        val onlineTip = view.findViewById<TextView>(R.id.tv_tips)
        val onlineTipTitle = resources.getString(R.string.online_tip)
        val mSpannable = SpannableString(onlineTipTitle)
        // Colours only the first three characters of the tip string black. The string must be at
        // least three characters long, or setSpan throws.
        mSpannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.black)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        onlineTip.text = mSpannable

        val tvPrice = view.findViewById<TextView>(R.id.tv_price)
        val mOrderDetail = getMPresenter().getMOrderDetail()
        if (mOrderDetail != null) {
            // The charge way is compared ignoring case. Any value other than online or offline,
            // including null, leaves the price text empty.
            if ("online".equals(mOrderDetail.getChargeWay(), true)) {
                var inputStr : String = "0.00"

                // If the amount cannot be parsed, the exception is swallowed and the text shows
                // the default 0.00.
                try{
                    val mOrderDetail = getMPresenter().getMOrderDetail()
                    inputStr = fmtPrice(mOrderDetail?.getAmount())
                }catch ( ex : Exception){ }

                val sizeSpan = RelativeSizeSpan(2f)
                val mSpannable = SpannableString("实收$inputStr" + "元")
                // The span starts at index 2, just after the two-character prefix, and covers only
                // the number. For example, with 12.50 it covers indices 2 to 7, doubling the size
                // of the amount.
                mSpannable.setSpan(sizeSpan, 2, inputStr.length+2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                tvPrice.text = mSpannable
            } else if ("offline".equals(mOrderDetail.getChargeWay(), true)) {
                tvPrice.text = "订单已完成，请线下收取费用"
            } else {
                tvPrice.text = ""
            }
        }
    }

    /**
     * A null amount becomes "0", which gives "0.00". "12.345" rounds half up to "12.35".
     * Non-numeric text throws NumberFormatException.
     */
    private fun fmtPrice(str : String?) : String{
        val bigAmount = BigDecimal(str?:"0")
        return bigAmount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
    }

    @SuppressLint("SetTextI18n")
    private fun initSucceedView() {
        val view = layoutInflater.inflate(R.layout.include_online_detail_succeed, null)
        getMBinding().onlineDetailResult.addView(view)

        val onlineTip = view.findViewById<TextView>(R.id.online_detail_text)
        val onlineTipTitle = resources.getString(R.string.online_tip)
        val mSpannable = SpannableString(onlineTipTitle)
        mSpannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.black)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        onlineTip.text = mSpannable

        val tvMoney = view.findViewById<TextView>(R.id.online_detail_price)
        // The amount is shown only when it is non-empty. Otherwise the price view keeps its layout
        // text.
        if (!TextUtil.isEmptyString(getMPresenter().getMOrderDetail()?.getAmount())) {
            tvMoney.text = TextUtil.subZeroAndDot(getMPresenter().getMOrderDetail()?.getAmount()?.toDouble()!!)
        }
        val tvList = view.findViewById<RecyclerView>(R.id.online_detail_list)
        val layoutManager = LinearLayoutManager(this)
        tvList.layoutManager = layoutManager
        // The adapter is handed the presenter's priceList directly, so the list shown is the one
        // the presenter holds.
        mPriceAdapter = OnLinePriceAdapter(getMPresenter().priceList)
        tvList.adapter = mPriceAdapter
    }

    @SuppressLint("SetTextI18n")
    private fun initDriverCancel() {
        // This shares the cancel layout with initCancelView and initBackedView, but it sets the
        // title view rather than the refund line.
        val view = layoutInflater.inflate(R.layout.include_online_detail_cancel, null)
        getMBinding().onlineDetailResult.addView(view)
        val tvTip = view.findViewById<TextView>(R.id.online_title_cancel)
        tvTip.text = "司机取消订单"
    }

    @SuppressLint("SetTextI18n")
    private fun initCancelView() {
        val cancelView = layoutInflater.inflate(R.layout.include_online_detail_cancel, null)
        getMBinding().onlineDetailResult.addView(cancelView)
        val tvTip = cancelView.findViewById<TextView>(R.id.online_detail_cancel)
        // The refund line is written only when the refund price is non-empty and parses to more
        // than zero. For example, 0 or an empty value leaves the layout text unchanged.
        if (!TextUtil.isEmptyString(getMPresenter().getMOrderDetail()?.getRefundPrice())
                && getMPresenter().getMOrderDetail()?.getRefundPrice()?.toDouble()!! > 0) {
            tvTip.text = "退款金额: " + TextUtil.subZeroAndDot(getMPresenter().getMOrderDetail()?.getRefundPrice()?.toDouble()!!) + "元"
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initBackedView() {
        // Builds the same panel and refund text as initCancelView, but it is reached from the
        // BACKED service state.
        val cancelView = layoutInflater.inflate(R.layout.include_online_detail_cancel, null)
        getMBinding().onlineDetailResult.addView(cancelView)
        val tvTip = cancelView.findViewById<TextView>(R.id.online_detail_cancel)
        if (!TextUtil.isEmptyString(getMPresenter().getMOrderDetail()?.getRefundPrice())
                && getMPresenter().getMOrderDetail()?.getRefundPrice()?.toDouble()!! > 0) {
            tvTip.text = "退款金额: " + TextUtil.subZeroAndDot(getMPresenter().getMOrderDetail()?.getRefundPrice()?.toDouble()!!) + "元"
        }
    }

    @SuppressLint("SetTextI18n")
    override fun notifyData() {
        // Reached once the presenter has loaded the order. A null order throws here, before any
        // view is filled.
        val detail = getMPresenter().getMOrderDetail() ?: throw NullPointerException()
        val phone = detail.getContactPhone()
        // The state-specific panel is built first. updateContent also reveals onlineDetailLayout.
        updateContent(getMPresenter().getMOrderDetail())

        // The overtime flag is read at click time. If it is not TRUE, the phone number captured
        // when notifyData ran is dialled.
        getMBinding().onlineDetailCall.setOnClickListener {
            val mOrderNo = getMPresenter().getMOrderDetail()
            if (mOrderNo?.getPassengerPhoneOverTime() == BooleanType.TRUE) {
                // 话务联系
                showServicePopup()
            } else {
                doCall(phone)
            }
        }
        getMBinding().onlineDetailService.setOnClickListener {
            // The service number comes from the presenter's login info, which must be non-null
            // when clicked.
            doCall(getMPresenter().getLoginInfo()!!.getProviderServicePhone())
        }

        val st = getMPresenter().getMOrderDetail()?.getDepTime() ?: throw NullPointerException()
        // Converts a value like 2024-05-01 08:30:00 into the month-day-hour-minute form, e.g.
        // 05月01日 08:30.
        val time = getDateTime(st, "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm")
        getMBinding().onlineDetailTime.text = time

        // Shows only the last four characters of the contact phone. The number needs at least four
        // characters, or substring throws.
        getMBinding().onlineDetailPassenger.text = "尾号" + phone.substring(phone.length - 4, phone.length)

        getMBinding().onlineDetailStart.setText(getMPresenter().getMOrderDetail()!!.getFromAddress())
        getMBinding().onlineDetailEnd.setText(getMPresenter().getMOrderDetail()!!.getToAddress())
        getMBinding().onlineDetailMain.setOnClickListener { jumpToMain() }

        val mModel = getMPresenter().getMOrderDetail()
        if (mModel != null) {
            // The pay-pending branch needs both SERVICE_COMPLETED and COMPLETE. It shows the
            // button only when debts are auto-handled. The enabled flag decides between the
            // default and noticed states.
            if (mModel.getState() == OrderState.SERVICE_COMPLETED && mModel.getServiceState() == ServiceState.COMPLETE) {
                if (mModel.getDebtsAutoed() == BooleanType.TRUE) {
                    getMBinding().tvNoticePay.visibility = View.VISIBLE
                    if (mModel.getDebtsEnabled() == BooleanType.TRUE) {
                        resetNoticeView()
                    } else {
                        updateNoticeView()
                    }
                } else {
                    getMBinding().tvNoticePay.visibility = View.GONE
                }
                getMBinding().onlineDetailTitle.setTitle("待付款")
            } else {
                // Other orders use the service state's value as the title, and a null value
                // throws.
                getMBinding().onlineDetailTitle.setTitle(getMPresenter().getMOrderDetail()?.getServiceState()?.value ?: throw NullPointerException())
            }
        }
    }

    // 超时后提示改由客服联系
    private fun showServicePopup() {
        // The popup text includes the presenter's overtime limit in hours. Confirming dials the
        // provider's service line, and cancelling does nothing.
        val view = layoutInflater.inflate(R.layout.popup_choice, null)

        val content = "订单超过${getMPresenter().getMOrderDetail()!!.getPassengerPhoneOverTimeLimit()}小时，为您联系客服"

        val contact = ChoicePopup(view, content)
        contact.setTitle("通话提示")
        contact.setOnChoiceListener(object : ChoicePopup.OnChoiceListener {
            override fun onClickEnsure(v: View) {
                // 话务联系
                doCall(getMPresenter().getLoginInfo()!!.getProviderServicePhone())
            }

            override fun onClickCancel(v: View) {
            }
        })
        contact.show()
    }

    private fun updateContent(detail: NetOrderResult.NetCarOrder?) {
        // A null detail or state falls back to ServiceState.NONE. That value, like any state not
        // listed, adds no panel.
        val state = detail?.getServiceState() ?: ServiceState.NONE
        when (state) {
            ServiceState.COMPLETE -> {
                // When the calc way is offline, ignoring case, the taxi-style panel is used. Any
                // other value, including null, gets the succeeded panel with the price list.
                if ("offline".equals(detail?.getCalcWay(), true)) {
                    initTaxiOrderView()
                } else {
                    initSucceedView()
                }
            }
            ServiceState.DRIVER_REVOKE -> initDriverCancel()
            ServiceState.REVOKE -> initCancelView()
            ServiceState.BACKED -> initBackedView()
            else -> {
            }
        }
        // The layout is revealed whatever the state, even when no panel was added.
        getMBinding().onlineDetailLayout.visibility = View.VISIBLE
    }

    private fun jumpToMain() {
        // Leaves this screen by returning to the main screen through AppUtil.
        AppUtil.popupToMain(this)
    }

    companion object {

        private const val ARG_ORDER_NO = "orderNo"

        /**
         * Puts the order number into the extras under ARG_ORDER_NO. A null orderNo is stored as
         * null, so the launched activity's initView throws.
         */
        fun show(context: Context, orderNo: String?) {
            val intent = Intent(context, OnLineOrderDetail::class.java)
            val bundle = Bundle()
            bundle.putString(ARG_ORDER_NO, orderNo)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
