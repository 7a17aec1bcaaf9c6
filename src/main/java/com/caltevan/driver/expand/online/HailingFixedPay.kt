/*
 * Collects a fixed amount for the order passed in through show(), previews it on the slide
 * control, and sends it through the presenter when the user slides left. Typed text flows through
 * fmtPrice into the slide label. A slide runs onCheckSubmitPay, which checks the order number,
 * parses the amount and then either asks for confirmation or calls handlePay. handlePay disables
 * the controls and calls submitPay with the stop-listening flag. The presenter answers through
 * onReqPay, which speaks a notice, opens OnLineOrderDetail and finishes, or through onReqPayError,
 * which re-enables the controls. The amount check and the stop-listening toggle share noticePopup,
 * so opening either one dismisses the other.
 */
package com.caltevan.driver.expand.online

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.caltevan.driver.R
import com.caltevan.driver.databinding.ActivityPayFixedBinding
import com.caltevan.driver.expand.online.presenter.HailingPayFixedPresenter
import com.caltevan.driver.frame.ui.BaseActivity
import com.caltevan.driver.view.popup.ChoicePopup
import com.caltevan.driver.view.widget.SlideLayout
import com.caltevan.driver.view.widget.TextEditView
import com.jakewharton.rxbinding.widget.RxTextView

import java.math.BigDecimal
import java.util.Locale

import rx.android.schedulers.AndroidSchedulers

class HailingFixedPay : BaseActivity<HailingPayFixedPresenter, ActivityPayFixedBinding>(),
    HailingPayFixedPresenter.PayFixedView {

    companion object {
        private const val ARG_ORDER_NO = "orderNo"
        private const val ARG_STOP_LISTEN = "stop.listen"

        /**
         * Packs orderNo and the stop-listening flag into the extras, and initView reads both back;
         * stopListen is false when the caller omits it.
         */
        fun show(context: Context, orderNo: String?, stopListen: Boolean = false) {
            val intent = Intent(context, HailingFixedPay::class.java)
            val options = Bundle().apply {
                putString(ARG_ORDER_NO, orderNo)
                putBoolean(ARG_STOP_LISTEN, stopListen)
            }
            intent.putExtras(options)
            context.startActivity(intent)
        }
    }

    private var noticePopup: ChoicePopup? = null
    private var orderNo: String? = null
    private var stopListenOrder = false

    override fun initLayout(): Int {
        // Registers this activity as the presenter's PayFixedView so that onReqPay and
        // onReqPayError can reach it.
        mPresenter.attach(this)
        return R.layout.activity_pay_fixed
    }

    override fun initView() {
        mBinding.tvStopListen.setOnClickListener {
            checkStopListenOrder(!stopListenOrder)
        }
        mBinding.etContent.setContentBackgroundResource(R.drawable.shape_white_little)
        // RxBinding's textChanges also emits the current text on subscribe, so the label is
        // rendered once at start and again after every edit.
        RxTextView.textChanges(mBinding.etContent.editText)
            .map { it.toString() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                updateSlideTextView(fmtPrice(it))
            }
        orderNo = intent.extras?.getString(ARG_ORDER_NO)
        // Sliding left is the only route into onCheckSubmitPay, and so into a payment request.
        mBinding.vSlideContent.setOnSlideLeftListener(object : SlideLayout.OnSlideLeftListener {
            override fun onSlide() {
                onCheckSubmitPay()
            }
        })
        // The flag is overwritten only when the key is present, so otherwise it stays false;
        // updateStopListenView then matches the button text and tip to it.
        intent.extras?.let {
            if (it.containsKey(ARG_STOP_LISTEN)) {
                stopListenOrder = it.getBoolean(ARG_STOP_LISTEN)
            }
        }
        updateStopListenView(stopListenOrder)
    }

    /**
     * Rounds half-up to two decimals and drops trailing zeros, so "12.345" gives "12.35" and "10"
     * gives "10"; text that cannot be parsed, such as an empty field, yields "0".
     */
    private fun fmtPrice(text: String?) =
        try {
            BigDecimal(text ?: "0").setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros()
                .toPlainString()
        } catch (e: Exception) {
            "0"
        }

    private fun updateSlideTextView(price: String) {
        // For "0" the bare four-character label is shown; otherwise the amount is appended, so
        // "12.35" gives "发起收款 ¥12.35".
        val text = if (TextUtils.equals(price, "0")) {
            "发起收款"
        } else {
            String.format(Locale.getDefault(), "发起收款 ¥%s", price)
        }
        val spannableString = SpannableString(text)
        // Index 4 is the end of the four-character label, so the spans cover only the appended
        // amount and are skipped for the bare label.
        if (spannableString.length > 4) {
            val sizeSpan = RelativeSizeSpan(1f)
            val colorSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.white))
            spannableString.setSpan(sizeSpan, 4, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(colorSpan, 4, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        mBinding.tvSlideText.text = spannableString
    }

    override fun onReqDetail() {
    }

    override fun onReqDetailError(code: String?, error: String?) {
    }

    override fun onReqPay() {
        // Passes 2 to OnLineFragment.setChange, then replaces this screen with OnLineOrderDetail
        // for the same orderNo.
        resetRequestView("已发起收款")
        speech("已发起收款")
        OnLineFragment.setChange(2)
        val intent = Intent(mContext, OnLineOrderDetail::class.java)
        intent.putExtra("orderNo", orderNo)
        startActivity(intent)
        finish()
    }

    override fun onReqPayError(code: String?, error: String?) {
        // Falls back to a generic message when none is given; resetRequestView re-enables the
        // controls so the user can slide again.
        toast(error ?: "发起收款失败，请重试")
        resetRequestView("发起收款失败，请重试")
    }

    private fun onCheckSubmitPay() {
        // Without an order number nothing is sent, and the slide is closed again.
        if (orderNo.isNullOrBlank()) {
            toast("订单信息有误")
            resetRequestView()
            return
        }
        // Parses the raw field text rather than the fmtPrice output, so an empty or invalid field
        // becomes 0.0 and goes to the confirmation popup.
        val fixedStr = mBinding.etContent.text ?: "0"
        val fixedPrice = try {
            fixedStr.toDouble()
        } catch (e: Exception) {
            0.0
        }
        // Small amounts need an explicit confirmation before the request is sent
        if (fixedPrice <= 1) {
            showNoticePopup(fixedPrice)
        } else {
            handlePay(fixedPrice)
        }
    }

    private fun handlePay(fixedPrice: Double) {
        // The controls stay disabled until a presenter callback calls resetRequestView.
        showRequestingView()
        // The amount is sent as Double.toString, so an input of "5" goes out as "5.0".
        mPresenter.submitPay(
            orderNo ?: "",
            "",
            "",
            "",
            "",
            fixedPrice.toString(),
            stopListenOrder
        )
    }

    private fun showRequestingView() {
        // post runs the open animation on a later pass of the UI message queue, not during this
        // call.
        findViewById<SlideLayout>(R.id.v_slide_content).post {
            findViewById<SlideLayout>(R.id.v_slide_content).smoothOpenSlide()
        }
        updateActionViewEnabled(false)
    }

    private fun resetRequestView() {
        resetRequestView(getString(R.string.make_pay))
    }

    private fun resetRequestView(msg: String) {
        findViewById<TextView>(R.id.tv_slide_text).text = msg
        findViewById<SlideLayout>(R.id.v_slide_content).post {
            findViewById<SlideLayout>(R.id.v_slide_content).smoothCloseSlide()
        }
        updateActionViewEnabled(true)
    }

    private fun updateActionViewEnabled(isEnabled: Boolean) {
        findViewById<TextView>(R.id.tv_stop_listen).isEnabled = isEnabled
        findViewById<SlideLayout>(R.id.v_slide_content).isEnabled = isEnabled
        findViewById<TextEditView>(R.id.et_content).editText.isEnabled = isEnabled
    }

    private fun showNoticePopup(fixedPrice: Double) {
        // noticePopup tracks only one popup, so any open one is dismissed before it is replaced.
        noticePopup?.dismiss()
        val popupView = layoutInflater.inflate(R.layout.popup_choice, null)
        // Shows the amount with two decimals, so 0.5 appears as 0.50.
        val message = String.format(Locale.CHINESE, "请确认收款金额：%.02f", fixedPrice)
        noticePopup = ChoicePopup(popupView, message)
        noticePopup?.setButtonText("确认", "取消")
        noticePopup?.setOnChoiceListener(object : ChoicePopup.OnChoiceListener {
            override fun onClickEnsure(v: View) {
                handlePay(fixedPrice)
            }

            override fun onClickCancel(v: View) {
                // Cancelling closes the slide and restores the default label, so the user can edit
                // the amount and slide again.
                resetRequestView()
            }
        })
        noticePopup?.show()
    }

    private fun checkStopListenOrder(stopListen: Boolean) {
        noticePopup?.dismiss()
        val popupView = layoutInflater.inflate(R.layout.popup_choice, null)
        val message =
            if (stopListen) "该订单结束后，将收车并停止接单，您确定要停止接单吗？" else "是否开启连续接单"
        noticePopup = ChoicePopup(popupView, message)
        noticePopup?.setButtonText("确定", "点错了")
        noticePopup?.setOnChoiceListener(object : ChoicePopup.OnChoiceListener {
            override fun onClickEnsure(v: View) {
                updateStopListenView(stopListen)
            }

            // Cancelling leaves stopListenOrder and its views unchanged.
            override fun onClickCancel(v: View) {
            }
        })
        noticePopup?.show()
    }

    private fun updateStopListenView(open: Boolean) {
        // The flag changes only here, either from the launch extras or after confirmation in
        // checkStopListenOrder; the tip is visible only while stopping is on.
        stopListenOrder = open
        mBinding.tvStopListen.let {
            it.text = if (open) "开启接单" else "停止接单"
            it.setTextColor(ContextCompat.getColor(this, R.color.text_primary))
        }
        mBinding.tvMapTips.let {
            it.text = "订单结束后将停止接单，继续接单请到首页出车"
            it.visibility = if (open) View.VISIBLE else View.GONE
        }
    }
}
