/*
 * Collects a driver-entered fixed fare for a carpool order and submits it for payment through the
 * presenter. initView reads the order and the stop-listening flag from the launch extras, keeps
 * the slide label in step with the amount field, and wires up the slide and the stop-listening
 * toggle. Sliding runs confirmPayment, which shows one of two confirm popups; confirming calls
 * submitPay, and any dismissal closes the slide again through refreshSlideView(false). The
 * presenter then calls back jumpOrderDetail or notifyPendingOrders, which route to the order
 * detail, a carpool order picker or the trip map.
 */
package com.caltevan.driver.expand.hailing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.data.entity.CarpoolResult
import com.caltevan.driver.data.entity.NetOrderResult
import com.caltevan.driver.data.entity.OnlinePrice
import com.caltevan.driver.databinding.ActivityCarpoolPayFixedBinding
import com.caltevan.driver.expand.hailing.presenter.CarpoolPayFixedPresenter
import com.caltevan.driver.main.home.MainActivity
import com.caltevan.driver.util.CacheActivity
import com.caltevan.driver.util.DTextUtil
import com.caltevan.driver.util.DecimalUtils
import com.caltevan.driver.util.getDateTime
import com.caltevan.driver.view.popup.EnsurePricePopup
import com.caltevan.driver.view.widget.edit.MoneyFilter
import com.caltevan.lib.popup.TextPopup
import com.caltevan.lib.util.TextUtil
import com.jakewharton.rxbinding.widget.RxTextView
import rx.android.schedulers.AndroidSchedulers
import java.util.Locale

class CarpoolFixedPay : BaseMVPActivity<CarpoolPayFixedPresenter, ActivityCarpoolPayFixedBinding>(), CarpoolPayFixedPresenter.PayFixedView {
    /**
     * Order passed in by show under the key "order"; it stays null when that extra is absent, so
     * every read uses safe calls.
     */
    private var detail: NetOrderResult? = null
    /**
     * Sent with every submitPay; true switches the toggle label to 开启接单 and shows the tips line.
     */
    private var stopListenOrder = false//是否停止接单
    /**
     * Holds the latest TextPopup, overwritten by both showConfirmPopup and showStopListenConfirm.
     */
    private var popup: TextPopup? = null

    /**
     * 收款前验证
     */
    private fun confirmPayment() {
        val orderNo = detail?.orderNo
        // A missing order number stops here before any popup and closes the slide so the driver
        // can retry.
        if (orderNo.isNullOrBlank()) {
            toast("订单信息有误")
            refreshSlideView(false)
            return
        }
        val priceValue = DTextUtil.toDouble(mBinding.vCarpoolPayContent.text)
        // Amounts above 1 get the price popup, while 1 or less, including 0, get a plain text
        // confirm; for example 25 goes to showEnsurePricePopup and 0.5 to showConfirmPopup.
        if (priceValue > 1) {
            showEnsurePricePopup(priceValue)
        } else {
            val value = TextUtil.subDoubleText(priceValue)
            showConfirmPopup(value)
        }
    }

    /**
     * 跳转行程地图
     */
    private fun jumpToHailingMap(orderNo: String) {
        // Closes cached screens other than MainActivity before opening the map for the ongoing
        // order.
        CacheActivity.finishExceptActivity(MainActivity::class.java)
        HailingMapActivity.show(mContext, orderNo)
    }

    /**
     * 更新滑动标题
     */
    private fun updateSlideText(price: String) {
        // Only the exact string "0" drops the amount; any other string is appended, so "12" gives
        // "发起收款 ¥12".
        val value = if (TextUtils.equals(price, "0")) {
            "发起收款"
        } else {
            String.format(Locale.getDefault(), "发起收款 ¥%s", price)
        }
        val spannableString = SpannableString(value)
        // The first 4 chars are the 发起收款 prefix, so the spans from index 4 cover " ¥12" in white,
        // and the bare prefix gets no spans.
        if (spannableString.length > 4) {
            val proportionSpan = RelativeSizeSpan(1f)
            val span = ForegroundColorSpan(ContextCompat.getColor(this, R.color.white))
            spannableString.setSpan(proportionSpan, 4, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(span, 4, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        mBinding.tvCarpoolPaySlideText.text = spannableString
    }

    /**
     * 更新停止接单的样式
     */
    private fun updateStopListenView(agree: Boolean) {
        // The label names the opposite action: while stopping is on, the button offers 开启接单, and
        // the tip says listening ends with this order.
        stopListenOrder = agree
        mBinding.tvCarpoolPayStopListen.text = if (agree) "开启接单" else "停止接单"
        mBinding.tvCarpoolPayStopListen.setTextColor(ContextCompat.getColor(this, R.color.text_primary))
        mBinding.carpoolPayMapTips.text = "订单结束后将停止接单，继续接单请到首页出车"
        mBinding.carpoolPayMapTips.visibility = if (agree) View.VISIBLE else View.GONE
    }

    /**
     * 弹出确认价格
     */
    private fun showEnsurePricePopup(amount: Double) {
        val priceList = mutableListOf<OnlinePrice>()
        priceList.add(OnlinePrice("一口价", amount, false, false))
        val dialog = EnsurePricePopup(mContext, priceList)
        val message = TextUtil.subZeroAndDot(amount)
        // The right button submits the amount the popup was built with, not a fresh read of the
        // field.
        dialog.setPriceValue(message).setOnRightListener {
            val orderNo = detail?.orderNo ?: ""
            val payAmount = TextUtil.subZeroAndDot(amount)
            mPresenter.submitPay(orderNo, payAmount, stopListenOrder)
        }.showPopup().setOnDismissListener {
            refreshSlideView(false)
        }
    }

    /**
     * 弹出确认框
     */
    private fun showConfirmPopup(amount: String) {
        // Here amount is already formatted text and goes to submitPay unchanged.
        popup = TextPopup(mContext).setType(TextPopup.TEXT_TWO_BUTTON).setText(String.format(Locale.CHINESE, "请确认收款金额：%s", amount)).setOnRightListener {
            val orderNo = detail?.orderNo ?: ""
            mPresenter.submitPay(orderNo, amount, stopListenOrder)
        }.showPopup()
        popup?.setOnDismissListener {
            refreshSlideView(false)
        }
    }

    /**
     * 显示停止接单确认框
     */
    private fun showStopListenConfirm(stopOrder: Boolean) {
        val message = if (stopOrder) {
            "该订单结束后，将收车并停止接单，您确定要停止接单吗？"
        } else {
            "是否开启连续接单"
        }
        // State changes only in the 确定 listener, so any other way out leaves stopListenOrder as it
        // was.
        popup = TextPopup(mContext).setType(TextPopup.TEXT_TWO_BUTTON).setText(message).setButton("点错了", "确定").setOnRightListener {
            updateStopListenView(stopOrder)
        }.showPopup()
    }

    override fun initView() {
        val bundle = intent.extras
        if (null != bundle) {
            // These keys must match the ones written by show.
            if (bundle.containsKey("order")) {
                detail = bundle.getSerializable("order") as NetOrderResult
            }
            if (bundle.containsKey("stop.listen")) {
                stopListenOrder = bundle.getBoolean("stop.listen")
            }
        }

        //输入框背景
        mBinding.vCarpoolPayContent.setContentBackgroundResource(R.drawable.shape_white_little)
        // RxTextView emits the current text on subscribe, so the label is set once before any
        // typing; each later edit reformats the amount for the slide label.
        RxTextView.textChanges(mBinding.vCarpoolPayContent.getEditText()).map(CharSequenceToString.instance).observeOn(AndroidSchedulers.mainThread()).subscribe { value ->
            updateSlideText(DecimalUtils.toString(DecimalUtils.format(value)))
        }
        mBinding.vCarpoolPayContent.getEditText().filters = arrayOf(MoneyFilter(2))

        //滑动后发起收款
        mBinding.vCarpoolPaySlide.setOnSlideLeftListener {
            confirmPayment()
        }

        //切换停止/开启接单
        mBinding.tvCarpoolPayStopListen.setOnClickListener {
            // Asks to flip the current state, which is applied only after confirmation.
            showStopListenConfirm(!stopListenOrder)
        }
        // Applies the launch value so the label and tip match it before any toggle.
        updateStopListenView(stopListenOrder)

        //用车时间
        val depTime = detail?.depTime ?: ""
        mBinding.vCarpoolPayTime.setText(getDateTime(depTime, "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm"))

        //手机号
        val phone = detail?.contactPhone
        // Shows only the last four digits; an empty number or one shorter than 11 chars gives
        // "****", e.g. "13800001234" shows 尾号1234.
        val mobile = if (TextUtils.isEmpty(phone) || phone!!.length < 11) {
            "****"
        } else {
            phone.substring(phone.length - 4, phone.length)
        }
        val startTime = String.format(Locale.getDefault(), "尾号%s", mobile)
        mBinding.tvCarpoolPayPassenger.text = startTime

        //起始地址\目的地地址
        mBinding.vCarpoolPayStart.setText(detail?.fromAddress)
        mBinding.vCarpoolPayEnd.setText(detail?.toAddress)
    }

    override fun jumpOrderDetail() {
        HailingOrderDetail.show(this, detail?.orderNo ?: "")
        finish()
    }

    override fun notifyPendingOrders(data: CarpoolResult) {
        // With needChoiced "1", a non-empty order list opens the picker and an empty one falls
        // back to order detail; otherwise an ongoing order opens its map, or else the detail.
        if (data.needChoiced == "1") {
            if (!data.carpoolOrders.isNullOrEmpty()) {
                ChangeCarpoolOrderActivity.show(this, data)
                finish()
            } else {
                toast("暂无拼车数据")
                jumpOrderDetail()
            }
        } else {
            val doingOrderNo = data.doingOrderNo
            if (doingOrderNo.isNullOrBlank()) {
                jumpOrderDetail()
            } else {
                jumpToHailingMap(doingOrderNo)
            }
        }
    }

    override fun refreshSlideView(isSlide: Boolean) {
        if (!isSlide) {
            // Posted so the slide animates on a later UI pass instead of inside the current
            // callback.
            mBinding.vCarpoolPaySlide.post {
                mBinding.vCarpoolPaySlide.smoothCloseSlide()
            }
        } else {
            mBinding.vCarpoolPaySlide.post {
                mBinding.vCarpoolPaySlide.smoothOpenSlide()
            }
        }
        // While slid, the toggle, the slide and the amount field are disabled, so the amount and
        // flag cannot change while a payment is pending.
        mBinding.tvCarpoolPayStopListen.isEnabled = !isSlide
        mBinding.vCarpoolPaySlide.isEnabled = !isSlide
        mBinding.vCarpoolPayContent.getEditText().isEnabled = !isSlide
    }

    override fun initPresenter(): CarpoolPayFixedPresenter {
        return CarpoolPayFixedPresenter(this)
    }

    override fun initLayout(): Int {
        return R.layout.activity_carpool_pay_fixed
    }

    companion object {
        /**
         * stopListen defaults to false, so callers that omit it start with listening kept on.
         */
        fun show(context: Context, order: NetOrderResult, stopListen: Boolean = false) {
            val intent = Intent(context, CarpoolFixedPay::class.java)
            val bundle = Bundle()
            bundle.putSerializable("order", order)
            bundle.putBoolean("stop.listen", stopListen)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
