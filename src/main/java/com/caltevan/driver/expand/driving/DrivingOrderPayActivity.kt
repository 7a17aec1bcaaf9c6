/*
 * Shows one order's payment screen and starts collection of its fee, either online by sliding the
 * slide control left or on site through the offline button. initView reads the order number, asks
 * the presenter for the order, and the presenter answers through onReqDetail or onReqDetailError,
 * which redraw everything from mPresenter.order. A pay request goes through the same presenter,
 * and onReqPay or onReqPayError then either leaves for the next screen or unlocks the controls.
 * Controls stay locked while a request is pending, and actualFeeMode decides which amount is
 * shown.
 */
package com.caltevan.driver.expand.driving

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.data.enmus.ServiceState
import com.caltevan.driver.data.entity.NetOrderResult
import com.caltevan.driver.databinding.ActivityDrivingOrderPayBinding
import com.caltevan.driver.expand.driving.adapter.DrivingPriceAdapter
import com.caltevan.driver.expand.driving.presenter.OrderPayPresenter
import com.caltevan.driver.util.DTextUtil
import com.caltevan.driver.util.getDateTime
import com.caltevan.lib.popup.TextPopup
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.TextUtil
import com.jakewharton.rxbinding.view.RxView
import kotlinx.android.synthetic.main.activity_driving_order_pay.*
import java.util.Locale
import java.util.concurrent.TimeUnit

class DrivingOrderPayActivity : BaseMVPActivity<OrderPayPresenter, ActivityDrivingOrderPayBinding>(), OrderPayPresenter.PayView {

    /**
     * Filled only from the "arg.orderNo" extra that show() writes; when it is null, requests are
     * sent with an empty string.
     */
    private var orderNo: String? = null

    private var priceAdapter: DrivingPriceAdapter? = null

    /**
     * 按实际计费标识
     */
    private var actualFeeMode = false

    /**
     * Set just before a pay request so that onReqPay can pick the next screen; true opens the
     * offline-payment screen.
     */
    private var offlinePay = false

    private fun refreshView() {
        val order = mPresenter.order
        bindOrder(order)
    }

    /**
     * Both refreshView and refreshAll call this to redraw the screen from the order; every field
     * tolerates a null order.
     */
    private fun bindOrder(order: NetOrderResult?) {
        //支付
        var price: String? = null
        //手机尾号
        var phoneTail: String
        val phone = order?.contactPhone
        // Only numbers of 11 or more characters show their last four digits, so an 11-digit number
        // ending in 1234 shows 尾号1234; anything shorter shows ****.
        phoneTail = if (!TextUtils.isEmpty(phone) && phone != null && phone.length >= 11) {
            phone.substring(phone.length - 4, phone.length)
        } else {
            "****"
        }
        val createTime = order?.createTime
        if (TextUtils.isEmpty(createTime)) {
            tv_time.text = "——"
        } else if (createTime != null) {
            // Reformats the server time from yyyy-MM-dd HH:mm:ss into month, day and minute form.
            tv_time.text = getDateTime(createTime, "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm")
        }
        tv_phone.text = String.format(Locale.getDefault(), "尾号%s", phoneTail)
        tv_start_address.text = order?.fromAddress
        tv_stop_address.text = order?.toAddress
        // In actual-fee mode the pre-amount is shown and the itemized price list is hidden;
        // otherwise the amount is shown next to the list. When the chosen amount is empty, a
        // placeholder is shown instead.
        if (actualFeeMode) {
            tv_fee_error.text = "按实际计价付费？"

            if (TextUtils.isEmpty(order?.preAmount)) {
                price = "预估价格"
            } else if (order != null) {
                val preAmount = order.preAmount
                if (preAmount != null) {
                    price = TextUtil.subZeroAndDot(preAmount.toDouble())
                }
            }
            tv_price.text = price
            rv_content.visibility = View.GONE
        } else {
            tv_fee_error.text = "价格过高，按预估付费？"

            if (TextUtils.isEmpty(order?.amount)) {
                price = "——"
            } else if (order != null) {
                val amount = order.amount
                if (amount != null) {
                    price = TextUtil.subZeroAndDot(amount.toDouble())
                }
            }
            tv_price.text = price
            rv_content.visibility = View.VISIBLE
        }
        val predicted = if (order != null) order.predicted else null
        // The fee prompt appears only when the order's predicted value is true; a missing order or
        // a missing value hides it.
        val isFeeError = predicted?.value ?: false
        if (isFeeError) {
            tv_fee_error.visibility = View.VISIBLE
        } else {
            tv_fee_error.visibility = View.GONE
        }
        // The adapter is built over the presenter's priceData list, so changes to that list appear
        // only after this refresh.
        priceAdapter?.notifyDataSetChanged()
        // DRIVER orders cannot be collected by sliding. The slide control is hidden and the
        // offline button takes the full width. The span starts at index 4, the newline after the
        // four-character label, so only the second line is shrunk to 58%.
        if ((order?.orderType ?: null) == "DRIVER") {
            v_slide_content.visibility = View.GONE
            val layoutParams = tv_pay_offline.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            tv_pay_offline.layoutParams = layoutParams
            tv_pay_offline.setBackgroundResource(R.drawable.ic_slide_background)
            val sizeSpan = RelativeSizeSpan(0.58f)
            val builder = SpannableString("现场收款\n现场报单订单仅支持现场收款")
            builder.setSpan(sizeSpan, 4, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            tv_pay_offline.text = builder
        } else {
            tv_pay_offline.setBackgroundResource(R.drawable.ic_pay_offline_background)
            tv_pay_offline.text = "现场收款"
            val layoutParams = tv_pay_offline.layoutParams
            // Restores the narrow width, 116 passed through Dip.dip2px, because the same view may
            // have been stretched by an earlier DRIVER bind.
            layoutParams.width = Dip.dip2px(116)
            tv_pay_offline.layoutParams = layoutParams
            v_slide_content.visibility = View.VISIBLE
        }
    }

    private fun updateSlideState(order: NetOrderResult?) {
        // Starts from an enabled, normal-looking slide, so a state left over from an earlier call
        // is cleared before the order is checked.
        v_slide_content.isEnabled = true
        setNormalSlideBackground()
        if (order == null) {
            tv_slide_text.text = resources.getString(R.string.order_detail_failed)
        } else {
            when (order.serviceState ?: ServiceState.NONE) {
                // Cancelled, backed and revoked orders lock the slide and switch it to the warning
                // background.
                ServiceState.DRIVER_REVOKE, ServiceState.BACKED, ServiceState.REVOKE -> {
                    v_slide_content.isEnabled = false
                    tv_slide_text.text = "订单已取消"
                    setWarnSlideBackground()
                }
                else -> tv_slide_text.text = "用户移动支付"
            }
        }
    }

    /**
     * resetSlide runs first because it re-enables every control. updateSlideState must follow it,
     * so that a cancelled order can disable the slide again.
     */
    private fun refreshAll() {
        resetSlide()
        bindOrder(mPresenter.order)
        updateSlideState(mPresenter.order)
    }

    /**
     * 拨打订单联系人电话
     */
    private fun callDriver() {
        val order = mPresenter.order
        if (order != null) {
            val phone = order.contactPhone
            // Dials only when the number has exactly 11 characters; otherwise the tap does
            // nothing.
            if (!TextUtils.isEmpty(phone) && phone.length == 11) {
                doCall(phone)
            }
        }
    }

    /**
     * 确认现场线下支付
     */
    private fun payOffline() {
        submitOfflinePay()
    }

    /**
     * 点击费用异常提示
     */
    private fun onFeeErrorClick() {
        showFeeConfirm()
    }

    private fun payOnline() {
        submitOnlinePay()
    }

    /**
     * 点击绑定
     */
    private fun bindListeners() {
        v_slide_content.setOnSlideLeftListener { payOnline() }
        // throttleFirst drops repeated taps that come within 500 ms of the first one, so a double
        // tap cannot fire twice.
        RxView.clicks(iv_call)
            .throttleFirst(500,TimeUnit.MILLISECONDS)
            .subscribe{ this.callDriver()}
        RxView.clicks(tv_pay_offline)
            .throttleFirst(500,TimeUnit.MILLISECONDS)
            .subscribe{ this.payOffline()}
        RxView.clicks(tv_fee_error)
            .throttleFirst(500,TimeUnit.MILLISECONDS)
            .subscribe{ this.onFeeErrorClick()}
        rv_content.layoutManager = LinearLayoutManager(this)
        // Requires initAdapter to have run first, as initView ensures; otherwise the list gets a
        // null adapter.
        rv_content.adapter = priceAdapter
    }

    /**
     * 初始化适配器
     */
    private fun initAdapter() {
        priceAdapter = DrivingPriceAdapter(mPresenter.priceData)
    }

    /**
     * 读取参数
     */
    private fun readIntentArgs(intent: Intent) {
        val extras = intent.extras
        if (extras != null) {
            if (extras.containsKey("arg.orderNo")) {
                orderNo = extras.getString("arg.orderNo")
            }
        }
    }

    /**
     * 显示订单提示
     */
    private fun showOrderTips() {
        val content = resources.getString(R.string.online_tip)
        val builder = SpannableString(content)
        // Colours the first three characters of the tip text black.
        builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.black)), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding.tvOrderTips.text = builder
    }

    /**
     * 加载订单数据
     */
    private fun loadDetail() {
        // Opens the slide and locks the controls while the detail loads. The onReqDetail or
        // onReqDetailError callback unlocks them through refreshAll.
        openSlide()
        mPresenter.reqDetail(if ((orderNo != null)) orderNo!! else "")
    }

    /**
     * 现场线下收款
     */
    private fun submitOfflinePay() {
        // disableControls locks the buttons without moving the slide, unlike the online path,
        // which also opens the slide.
        offlinePay = true
        disableControls()
        mPresenter.reqPayOrder(if ((orderNo != null)) orderNo!! else "", actualFeeMode, false)
    }

    /**
     * 在线收款
     */
    private fun submitOnlinePay() {
        offlinePay = false
        openSlide()
        mPresenter.reqPayOrder(if ((orderNo != null)) orderNo!! else "", actualFeeMode, false)
    }

    /**
     * 重置滑动条状态
     */
    private fun resetSlide() {
        // The close animation is posted to the view's queue, while the controls are re-enabled at
        // once.
        v_slide_content.post { v_slide_content.smoothCloseSlide() }
        setControlsEnabled(true)
    }

    /**
     * 正常背景
     */
    private fun setNormalSlideBackground() {
        v_slide_bg.setBackgroundResource(R.drawable.ic_slide_background)
        v_slide_complete_bg.setBackgroundResource(R.drawable.ic_slide_complete_background)
    }

    /**
     * 异常背景
     */
    private fun setWarnSlideBackground() {
        v_slide_bg.setBackgroundResource(R.drawable.ic_slide_warn_background)
        v_slide_complete_bg.setBackgroundResource(R.drawable.ic_slide_warn_complete_background)
    }

    /**
     * 停止控件
     */
    private fun disableControls() {
        setControlsEnabled(false)
    }

    /**
     * 显示费用确认
     */
    private fun showFeeConfirm() {
        val message = if (actualFeeMode) "是否按实际计价收费吗？" else "确认价格过高，要按预估价收费吗？"
        val commit = if (actualFeeMode) "按计价付费" else "确认按预估付费"
        // The left button has an empty listener, so it only closes the popup.
        TextPopup(mContext)
                .setType(TextPopup.TEXT_TWO_BUTTON)
                .setText(message)
                .setButton("点错了", commit)
                .setOnLeftListener { }
                .setOnRightListener {
                    // Confirming flips between actual-fee and estimate modes, and refreshView
                    // rebinds so the price, the list visibility and the prompt text swap. The left
                    // button only dismisses the popup.
                    actualFeeMode = !actualFeeMode
                    refreshView()
                }.showPopup()
    }

    private fun openSlide() {
        v_slide_content.post { v_slide_content.smoothOpenSlide() }
        setControlsEnabled(false)
    }

    private fun setControlsEnabled(enabled: Boolean) {
        v_slide_content.isEnabled = enabled
        tv_pay_offline.isEnabled = enabled
        tv_fee_error.isEnabled = enabled
        iv_call.isEnabled = enabled
    }

    /**
     * The order of steps matters: the adapter must exist before bindListeners attaches it, and
     * orderNo must be read before loadDetail sends it.
     */
    override fun initView() {
        initAdapter()
        val intent = intent
        readIntentArgs(intent)
        showOrderTips()
        bindListeners()
        loadDetail()

        // Unlike the other buttons, this click is not throttled.
        RxView.clicks(mBinding.tvDrivingInspect).subscribe { DrivingInspectHistory.show(mContext, orderNo) }
    }

    override fun onReqDetail() {
        refreshAll()

        //检查是否有验车
        val order = mPresenter.order
        // Shows the inspection entry when the inspection image count, converted with
        // DTextUtil.toInt, is positive. Nothing here hides it again.
        if (DTextUtil.toInt(order?.tripDriverCheckImgNum) > 0) {
            mBinding.tvDrivingInspect.visibility = View.VISIBLE
        }
    }

    override fun onReqDetailError(code: String?, error: String?) {
        // Falls back to the generic failure text when the server gives no message. refreshAll then
        // shows whatever order the presenter still holds.
        toast(if (TextUtils.isEmpty(error)) resources.getString(R.string.order_detail_failed) else error)
        refreshAll()
    }

    override fun onReqPay() {
        speech("已发起收款")
        // finish runs first, so this screen is removed and not left behind the next one. The start
        // calls that follow still use this activity as their context.
        finish()
        if (offlinePay) {
            DrivingOfflinePayActivity.show(this, orderNo)
        } else {
            DrivingOrderDetailActivity.show(this, orderNo)
        }
    }

    override fun onReqPayError(code: String?, error: String?) {
        toast(if (TextUtils.isEmpty(error)) "收款发起失败" else error)
        // Closes the slide and re-enables the controls so the user can try again.
        resetSlide()
    }

    override fun initPresenter(): OrderPayPresenter {
        return OrderPayPresenter(this)
    }

    override fun initLayout(): Int {
        return R.layout.activity_driving_order_pay
    }

    companion object {

        /**
         * 显示界面
         *
         * @param context    context
         * @param orderNo order no
         */
        fun show(context: Context, orderNo: String?) {
            // Stores the number under the key that readIntentArgs looks for. A null orderNo is
            // stored as null.
            val intent = Intent(context, DrivingOrderPayActivity::class.java)
            val bundle = Bundle()
            bundle.putString("arg.orderNo", orderNo)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
