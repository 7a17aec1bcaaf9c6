/*
 * Collects a fare for a hailing order: the driver types an amount, sees it on a slide control, and
 * swipes left to start payment. The swipe locks the controls and opens a confirmation popup chosen
 * by the amount. The popup's confirm button sends the order number, amount and stop-listening flag
 * to the presenter. Closing either popup slides the control back and unlocks input, and the
 * presenter can move on by calling jumpToDetail. The stop-listening flag starts from the launch
 * extras and changes only through a confirmed dialog.
 */
package com.caltevan.driver.expand.hailing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.data.entity.OnlinePrice
import com.caltevan.driver.databinding.ActivityPayFixedBinding
import com.caltevan.driver.expand.hailing.presenter.HailingPayFixedPresenter
import com.caltevan.driver.util.DTextUtil
import com.caltevan.driver.view.popup.EnsurePricePopup
import com.caltevan.driver.view.widget.SlideLayout
import com.caltevan.lib.popup.TextPopup
import com.caltevan.lib.util.TextUtil
import com.jakewharton.rxbinding.widget.RxTextView
import rx.android.schedulers.AndroidSchedulers
import java.util.ArrayList
import java.util.Locale

class HailingFixedPay : BaseMVPActivity<HailingPayFixedPresenter, ActivityPayFixedBinding>(),
    HailingPayFixedPresenter.PayFixedView {

    companion object {
        /**
         * initView reads the extras back under these same two keys; stopListen defaults to false.
         */
        fun show(context: Context, orderNo: String?, stopListen: Boolean = false) {
            context.startActivity(Intent(context, HailingFixedPay::class.java).apply {
                val bundle = Bundle()
                bundle.putString("orderNo", orderNo)
                bundle.putBoolean("stop.listen", stopListen)
                putExtras(bundle)
            })
        }
    }

    private var popup: TextPopup? = null
    private var orderNo: String? = null
    /**
     * Whether the driver stops taking orders once this order ends; it is sent with every payment
     * submission.
     */
    private var stopListenOrder = false

    override fun initView() {
        intent.getExtras()?.let { extras ->
            if (extras.containsKey("stop.listen")) {
                stopListenOrder = extras.getBoolean("stop.listen")
            }
            orderNo = extras.getString("orderNo")
        }
        mBinding.tvFixPayStopListen.setOnClickListener {
            // The dialog offers the opposite of the current state, and only its confirm button
            // changes the flag.
            showStopListenDialog(!stopListenOrder)
        }
        mBinding.etFixPayContent.setContentBackgroundResource(R.drawable.shape_white_little)
        // Each edit re-renders the slide label from the presenter's formatted price. RxBinding
        // also emits the current text on subscription, so the label is set before the first
        // keystroke.
        RxTextView.textChanges(mBinding.etFixPayContent.editText)
            .map(CharSequenceToStringFunc)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { s ->
                updateSlideText(mPresenter.fmtPrice(s))
            }
        mBinding.vFixPaySlideContent.setOnSlideLeftListener(object : SlideLayout.OnSlideLeftListener {
            override fun onSlide() {
                payFixedOrder()
            }
        })
        // Syncs the button label and tip with the flag read from the extras.
        updateStopListenUi(stopListenOrder)
    }

    /**
     * Opens the detail screen for the same order and finishes, so going back skips this payment
     * screen.
     */
    override fun jumpToDetail() {
        startActivity(Intent(mContext, HailingOrderDetail::class.java).apply {
            putExtra("orderNo", orderNo)
        })
        finish()
    }

    override fun refreshSlideView(isSlide: Boolean) {
        // Posting defers the slide animation until the view's message queue runs it.
        if (!isSlide) {
            mBinding.vFixPaySlideContent.post(object : Runnable {
                override fun run() {
                    mBinding.vFixPaySlideContent.smoothCloseSlide()
                }
            })
        } else {
            mBinding.vFixPaySlideContent.post(object : Runnable {
                override fun run() {
                    mBinding.vFixPaySlideContent.smoothOpenSlide()
                }
            })
        }
        // Controls stay disabled while the slider is open, so the amount and flag cannot change
        // while a confirmation popup is pending.
        mBinding.tvFixPayStopListen.setEnabled(!isSlide)
        mBinding.vFixPaySlideContent.setEnabled(!isSlide)
        mBinding.etFixPayContent.editText.setEnabled(!isSlide)
    }

    private fun payFixedOrder() {
        // Without an order number nothing is submitted, and the slider is reset so the driver can
        // retry.
        if (orderNo.isNullOrBlank()) {
            toast("订单信息有误")
            refreshSlideView(false)
            return
        }
        val price = DTextUtil.toDouble(mBinding.etFixPayContent.getText())
        // Amounts up to 1 get the plain text confirmation and larger ones get the meter popup; for
        // example, 0.5 goes to the text popup and 25 to the meter popup.
        if (price <= 1) {
            showFixedPricePopup(price)
        } else {
            showMeterPricePopup(price)
        }
    }

    private fun updateSlideText(price: String?) {
        val s = SpannableString(
            if (TextUtils.equals(price, "0"))
                "发起收款" else
                String.format(Locale.getDefault(), "发起收款 ¥%s", price)
        )
        // A length over 4 means an amount follows the four-character prefix. For example, price
        // "12" gives length 8, and both spans cover " ¥12" from index 4 to 8, keeping its size and
        // colouring it white.
        if (s.length > 4) {
            val sizeSpan = RelativeSizeSpan(1.0f);
            val fc = ForegroundColorSpan(ContextCompat.getColor(this, R.color.white))
            s.setSpan(sizeSpan, 4, s.length, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE)
            s.setSpan(fc, 4, s.length, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        mBinding.tvFixPaySlideText.setText(s)
    }

    private fun updateStopListenUi(open: Boolean) {
        // Keeps the field in step with the label, since this is the only place the flag changes
        // after initView.
        stopListenOrder = open
        mBinding.tvFixPayStopListen.setText(if (open) "开启接单" else "停止接单")
        mBinding.tvFixPayStopListen.setTextColor(ContextCompat.getColor(this, R.color.text_primary))
        mBinding.tvFixPayMapTips.text = "订单结束后将停止接单，继续接单请到首页出车"
        // The tip is shown only while the flag is true.
        mBinding.tvFixPayMapTips.visibility = if (open) View.VISIBLE else View.GONE
    }

    private fun showMeterPricePopup(price: Double) {
        // The popup gets a single entry: the typed amount as the meter fare.
        val prices = ArrayList<OnlinePrice>().apply {
            add(OnlinePrice("计价器计费", price, false, false))
        }
        EnsurePricePopup(mContext, prices)
            .setPriceValue(TextUtil.subZeroAndDot(price))
            .setOnRightListener(object : TextPopup.OnRightListener {
                override fun onRight() {
                    // orderNo was checked non-blank before this popup opened. The amount is sent
                    // via Double.toString, so 25.0 becomes "25.0".
                    mPresenter.reqSubmitPay(orderNo ?: "", price.toString(), stopListenOrder)
                }
            })
            .showPopup()
            .setOnDismissListener(object : PopupWindow.OnDismissListener {
                // Any close of the popup returns the slider and re-enables input.
                override fun onDismiss() {
                    refreshSlideView(false)
                }
            })
    }

    private fun showFixedPricePopup(price: Double) {
        // Stored in popup so the dismiss listener can be attached after showPopup returns.
        popup = TextPopup(mContext)
            .setType(TextPopup.TEXT_TWO_BUTTON)
            .setText(String.format(Locale.CHINESE, "请确认收款金额：%s", price))
            .setOnRightListener(object : TextPopup.OnRightListener {
                override fun onRight() {
                    mPresenter.reqSubmitPay(orderNo ?: "", price.toString(), stopListenOrder)
                }
            })
            .showPopup()
        popup?.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                refreshSlideView(false)
            }
        })
    }

    private fun showStopListenDialog(listen: Boolean) {
        val text = if (listen) "该订单结束后，将收车并停止接单，您确定要停止接单吗？" else "是否开启连续接单"
        // There is no dismiss listener here, because this dialog does not touch the slider state.
        popup = TextPopup(mContext)
            .setType(TextPopup.TEXT_TWO_BUTTON)
            .setText(text)
            .setButton("点错了", "确定")
            .setOnRightListener(object : TextPopup.OnRightListener {
                override fun onRight() {
                    updateStopListenUi(listen)
                }
            }).showPopup()
    }

    override fun initPresenter(): HailingPayFixedPresenter {
        return HailingPayFixedPresenter(this)
    }

    override fun initLayout(): Int {
        return R.layout.activity_pay_fixed
    }

}
