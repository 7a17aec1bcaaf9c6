/*
 * Shows one ride-hailing order's detail screen for a driver: it reads an order number from the
 * launching intent, asks the presenter for that order, and renders whatever the presenter holds in
 * mOrderDetail each time notifyData runs. A completed but unpaid order can show two payment
 * actions. One is a QR-code collection that fetches pay info, shows a countdown popup and then
 * asks the presenter to check the order. The other is a collection reminder whose button moves
 * between idle, requesting and noticed states. Presenter callbacks restore those button states or
 * show toasts, and the order-check callbacks close the popup and re-render from the presenter's
 * current detail.
 */
package com.caltevan.driver.expand.hailing

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.data.enmus.BooleanType
import com.caltevan.driver.data.enmus.OrderState
import com.caltevan.driver.data.enmus.OrderType
import com.caltevan.driver.data.enmus.ServiceState
import com.caltevan.driver.data.entity.NetOrderResult
import com.caltevan.driver.data.entity.PayInfoResult
import com.caltevan.driver.data.entity.manager.DbLoginDao
import com.caltevan.driver.databinding.ActivityHailingDetailBinding
import com.caltevan.driver.expand.hailing.adapter.HailingPriceAdapter
import com.caltevan.driver.expand.hailing.presenter.HailingDetailPresenter
import com.caltevan.driver.util.AppUtil
import com.caltevan.driver.util.DTextUtil
import com.caltevan.driver.util.DateUtil
import com.caltevan.driver.util.getDateTime
import com.caltevan.driver.view.popup.CodePayPopup
import com.caltevan.lib.popup.TextPopup
import com.caltevan.lib.util.TextUtil
import com.caltevan.lib.util.ToastUtil
import com.jakewharton.rxbinding.view.RxView
import java.math.BigDecimal
import java.util.Locale

/**
 * 订单详情
 */
class HailingOrderDetail : BaseMVPActivity<HailingDetailPresenter, ActivityHailingDetailBinding>(), HailingDetailPresenter.DetailView {

    /**
     * Replaced each time showCompleteSucceed builds the itemized breakdown; it is backed by the
     * presenter's priceList, not a copy made here.
     */
    private var priceAdapter: HailingPriceAdapter? = null

    /**
     * Only one QR popup is kept here, because showCodePayPopup dismisses the previous one before
     * creating the next.
     */
    private var codePayPopup: CodePayPopup? = null

    /**
     * Becomes an empty string when the intent carried no "orderNo" extra; that empty value is
     * still sent with the detail request.
     */
    private var orderNo = ""

    companion object {
        /**
         * Stores orderNo, which may be null, under the same "orderNo" key that initView reads
         * back.
         */
        fun show(context: Context, orderNo: String?) {
            val intent = Intent(context, HailingOrderDetail::class.java)
            val bundle = Bundle().apply {
                putString("orderNo", orderNo)
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun initLayout(): Int {
        return R.layout.activity_hailing_detail
    }

    /**
     * Order matters here: orderNo must be read from the extras before getOrderDetail is called, or
     * the request would go out with an empty number.
     */
    override fun initView() {
        intent.extras?.apply {
            orderNo = getString("orderNo") ?: ""
        }
        //请求订单详情
        mPresenter.getOrderDetail(orderNo)
        // The click handler checks the order state again rather than trusting the button's
        // visibility.
        RxView.clicks(mBinding.tvQrcodePay).subscribe {
            onQrcodePayClick()
        }
        RxView.clicks(mBinding.tvNoticePay).subscribe {
            tryAutoCollect()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun notifyData() {
        // The result area is cleared inside showServiceStateResult and the click listeners are
        // replaced, so repeated calls do not stack views or handlers.
        val passengerPhone = mPresenter.mOrderDetail?.contactPhone
        showServiceStateResult(mPresenter.mOrderDetail)
        mBinding.onlineDetailCall.setOnClickListener {
            callPassenger()
        }
        mBinding.onlineDetailService.setOnClickListener {
            callService()
        }
        // A missing depTime is turned into "" before it is reformatted from "yyyy-MM-dd HH:mm:ss"
        // to a month-day hour:minute pattern.
        val orderTime = (mPresenter.mOrderDetail?.depTime ?: "")
        val formatTime =
            getDateTime(orderTime, "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm")
        mBinding.onlineDetailTime.text = formatTime
        // Only the last four digits are shown, e.g. "13800001234" gives "尾号1234". A number of four
        // or fewer characters leaves the previous text as it was.
        if (passengerPhone != null && passengerPhone.length > 4) {
            val splitTag = passengerPhone.substring(passengerPhone.length - 4, passengerPhone.length)
            mBinding.onlineDetailPassenger.text = "尾号$splitTag"
        }
        mBinding.onlineDetailStart.text = mPresenter.mOrderDetail?.fromAddress ?: ""
        mBinding.onlineDetailEnd.text = mPresenter.mOrderDetail?.toAddress ?: ""
        mBinding.onlineDetailMain.setOnClickListener {
            jumpToMain()
        }
        val orderState = mPresenter.mOrderDetail?.state
        val serviceState = mPresenter.mOrderDetail?.serviceState
        // 拼车标签显示：（拼车单 && 订单状态不是已取消 && 服务状态不是乘客取消 && 服务状态不是司机取消）
        val isCarpool =
            mPresenter.mOrderDetail?.let { it.carpooled?.value == true && orderState != OrderState.REVOKED && serviceState != ServiceState.REVOKE && serviceState != ServiceState.DRIVER_REVOKE }
                ?: false
        mBinding.ivCarpoolType.visibility = if (isCarpool) View.VISIBLE else View.GONE
        // The passenger count is written even when the label is hidden.
        mBinding.itUserCount.text = "${DTextUtil.toInt(mPresenter.mOrderDetail?.passengerNum, 0)}" + "人"
        mBinding.itUserCount.visibility = if (isCarpool) View.VISIBLE else View.GONE
        // The reminder button is visible only for SERVICE_COMPLETED with COMPLETE and debtsAutoed
        // TRUE. If debtsEnabled is TRUE it is idle and enabled; otherwise it shows the disabled
        // noticed text. A null detail skips this block and leaves visibility unchanged.
        mPresenter.mOrderDetail?.apply {
            if (state == OrderState.SERVICE_COMPLETED && serviceState == ServiceState.COMPLETE) {
                if (debtsAutoed == BooleanType.TRUE) {
                    mBinding.tvNoticePay.visibility = View.VISIBLE
                    if (debtsEnabled == BooleanType.TRUE) {
                        setNoticePayIdle()
                    } else {
                        setNoticePayNoticed()
                    }
                } else {
                    mBinding.tvNoticePay.visibility = View.GONE
                }
            } else {
                mBinding.tvNoticePay.visibility = View.GONE
            }
        }
        val orderResult = mPresenter.mOrderDetail
        // The QR button and its tip share one condition: isLoveOrder, a completed but unpaid
        // service, and chargeWay "online" compared without case, so "ONLINE" also passes.
        mBinding.tvQrcodePay.visibility =
            if (NetOrderResult.isLoveOrder(orderResult) && orderResult?.state == OrderState.SERVICE_COMPLETED && orderResult?.serviceState == ServiceState.COMPLETE && "online".equals(
                    orderResult?.chargeWay,
                    true
                )
            ) View.VISIBLE else View.GONE
        mBinding.tvOrderTips.visibility =
            if (NetOrderResult.isLoveOrder(orderResult) && orderResult?.state == OrderState.SERVICE_COMPLETED && orderResult?.serviceState == ServiceState.COMPLETE && "online".equals(
                    orderResult?.chargeWay,
                    true
                )
            ) View.VISIBLE else View.GONE
        // Branch order matters. COMPLETE with COMPLETED shows the order-state title. COMPLETE with
        // SERVICE_COMPLETED shows the awaiting-payment text. A passenger revoke shows the service
        // type before the order state is checked. Revoked or refunded orders show their title, and
        // anything else falls back to the service type. A null result becomes an empty title.
        var title = when {
            serviceState == ServiceState.COMPLETE && orderState == OrderState.COMPLETED -> {
                orderState.title
            }
            serviceState == ServiceState.COMPLETE && orderState == OrderState.SERVICE_COMPLETED -> {
                "待付款"
            }
            serviceState == ServiceState.REVOKE -> {
                serviceState.type
            }
            orderState == OrderState.REVOKED || orderState == OrderState.REFUNDED -> {
                orderState?.title
            }
            else -> {
                serviceState?.type
            }
        }
        mBinding.onlineDetailTitle.setTitle(title ?: "")
    }

    /**
     * This click check does not include the isLoveOrder test that controls the button's
     * visibility.
     */
    private fun onQrcodePayClick() {
        val orderResult = mPresenter.mOrderDetail
        if (orderResult?.state == OrderState.SERVICE_COMPLETED && orderResult?.serviceState == ServiceState.COMPLETE && "online".equals(
                orderResult?.chargeWay,
                true
            )
        ) {
            requestQrcodePay()
        }

    }

    /**
     * A null detail or a state other than SERVICE_COMPLETED is ignored silently. Before the system
     * has auto-collected, a toast asks the driver to wait. When collection is enabled the request
     * is sent; otherwise a toast says collection has already started.
     */
    private fun tryAutoCollect() {
        val orderResult = mPresenter.mOrderDetail ?: return
        if (orderResult.state != OrderState.SERVICE_COMPLETED) {
            return
        }
        if (orderResult.debtsAutoed != BooleanType.TRUE) {
            toast("待系统完成催收，再尝试自助催收")
            return
        }
        if (orderResult.debtsEnabled == BooleanType.TRUE) {
            requestNoticePay(orderResult.orderNo)
        } else {
            toast("已发起催收，请等待乘客支付")
        }
    }

    private fun requestQrcodePay() {
        requestQrcodePayInfo()
    }

    /**
     * Disabling the button first blocks repeat taps until onReqNoticePay or onReqNoticePayError
     * resets it. A null id is sent as "".
     */
    private fun requestNoticePay(orderId: String?) {
        setNoticePayRequesting()
        mPresenter.reqNoticePay(orderId ?: "")
    }

    /**
     * Each state pairs a text resource with an enabled flag: idle is enabled, while requesting and
     * noticed are disabled.
     */
    private fun setQrcodePayIdle() {
        mBinding.tvQrcodePay.setText(R.string.title_qrcode_pay)
        setQrcodePayEnabled(true)
    }

    private fun setNoticePayIdle() {
        mBinding.tvNoticePay.setText(R.string.title_notice_pay)
        setNoticePayEnabled(true)
    }

    private fun setQrcodePayRequesting() {
        mBinding.tvQrcodePay.setText(R.string.title_qrcode_pay_requesting)
        setQrcodePayEnabled(false)
    }

    private fun setNoticePayRequesting() {
        mBinding.tvNoticePay.setText(R.string.title_notice_pay_requesting)
        setNoticePayEnabled(false)
    }

    private fun setNoticePayNoticed() {
        mBinding.tvNoticePay.setText(R.string.title_notice_pay_noticed)
        setNoticePayEnabled(false)
    }

    private fun setQrcodePayEnabled(enabled: Boolean) {
        mBinding.tvQrcodePay.isEnabled = enabled
    }

    private fun setNoticePayEnabled(enabled: Boolean) {
        mBinding.tvNoticePay.isEnabled = enabled
    }

    /**
     * bizCode falls back to OrderType.QUICK's biz when the order has no bizNo. The button stays
     * disabled until onReqQrcodePay or onReqQrcodePayError.
     */
    private fun requestQrcodePayInfo() {
        setQrcodePayRequesting()
        val orderId = mPresenter.mOrderDetail?.orderNo ?: ""
        val bizCode = mPresenter.mOrderDetail?.bizNo?.biz ?: OrderType.QUICK.biz
        mPresenter.reqQrcodePayInfo(orderId, bizCode)
    }

    private fun dismissCodePayPopup() {
        codePayPopup?.dismiss()
    }

    /**
     * lastMillis is handed to timerRestart only after the popup is shown centered over the root
     * view.
     */
    private fun showCodePayPopup(codeUrl: String?, lastMillis: Long) {
        dismissCodePayPopup()
        codePayPopup = CodePayPopup(this)
        codePayPopup?.setContent(codeUrl)
        codePayPopup?.showAtLocation(mBinding.root, Gravity.CENTER, 0, 0)
        codePayPopup?.timerRestart(lastMillis)
    }

    /**
     * Sent right after the popup appears; the presenter answers through onReqCheckOrderSuccess or
     * onReqCheckOrderCanceled.
     */
    private fun reqCheckOrderStatus() {
        val orderId = mPresenter.mOrderDetail?.orderNo ?: ""
        mPresenter.reqCheckOrder(orderId)
    }

    private fun jumpToMain() {
        AppUtil.popupToMain(this)
    }

    /**
     * The number comes from the stored login result; null or empty reaches the unavailable toast
     * in callPhone.
     */
    private fun callService() {
        callPhone(DbLoginDao.getInstance().loginResult?.providerServicePhone)
    }

    /**
     * Dialing is allowed only when passengerContactPhoneEnabled is exactly "1". Null or any other
     * value shows the expiry popup, which offers the service line, and a null detail does nothing.
     */
    private fun callPassenger() {
        mPresenter.mOrderDetail?.apply {
            if (passengerContactPhoneEnabled != "1") {
                // 号码已过期，提示联系客服
                val providerServicePhone =
                    DbLoginDao.getInstance().loginResult?.providerServicePhone
                showOverTimePopup(
                    passengerContactPhoneExpireTime ?: "-",
                    providerServicePhone
                )
            } else {
                //  直接拨打给此 号码
                callPhone(passengerContactPhone)
            }
        }
    }

    /**
     * The expire value is treated as minutes and multiplied by 60*1000 into milliseconds before
     * cvtTipsTime formats it. For example, "30" becomes 1800000. The popup's right button dials
     * the service phone.
     */
    private fun showOverTimePopup(passengerContactPhoneExpireTime: String, servicePhone: String?) {
        var orderOverTime = DTextUtil.cvtTipsTime(
            DTextUtil.toLong(
                passengerContactPhoneExpireTime
            ) * 60 * 1000
        )
        var tips = String.format(Locale.CHINESE, "订单超过%s，为您联系客服", orderOverTime)
        var textPopup = TextPopup(mContext)
        textPopup.setType(TextPopup.TITLE_TWO_BUTTON)
            .setTitle("通话提示").setText(tips)
            .setOnRightListener {
                callPhone(servicePhone)
            }.showPopup()
    }

    private fun showServiceStateResult(orderDetail: NetOrderResult?) {
        // A null detail or a null service state falls to NONE. No result view is added, but the
        // layout is still made visible. What an earlier call added goes first, so one result shows.
        mBinding.onlineDetailResult.removeAllViews()
        when (orderDetail?.serviceState ?: ServiceState.NONE) {
            ServiceState.COMPLETE -> {
                // Within COMPLETE, a calcWay of "offline" in any case picks the fixed-price
                // layout. Every other calcWay, including null, uses the itemized layout.
                if ("offline".equals(orderDetail?.calcWay, true)) {
                    showFixedSucceed()
                } else {
                    showCompleteSucceed()
                }
            }
            ServiceState.REVOKE -> {
                showRevokeRefund()
            }
            //司机取消
            ServiceState.DRIVER_REVOKE -> {
                showDriverRevoke()
            }
            // 取消 退款到零钱
            ServiceState.BACKED -> {
                showBackedRefund()
            }
            else -> {
            }
        }
        mBinding.onlineDetailLayout.visibility = View.VISIBLE
    }

    /**
     * 订单取消
     * 1 退款
     * 2 退款到零钱
     *
     *
     * */
    @SuppressLint("SetTextI18n")
    private fun showRevokeRefund() {
        // The refund line is set only when refundPrice is non-empty and above zero; otherwise the
        // layout's own text remains. For example, "12.50" becomes "退款金额: " plus the subZeroAndDot
        // output plus "元".
        val includeRefund = layoutInflater.inflate(R.layout.include_hailing_detail_cancel, null)
        mBinding.onlineDetailResult.addView(includeRefund)
        val refundPrice = includeRefund.findViewById<TextView>(R.id.online_detail_cancel)
        val backedPrice = mPresenter.mOrderDetail?.refundPrice
        if (!TextUtil.isEmptyString(backedPrice) && DTextUtil.toDouble(backedPrice) > 0) {
            refundPrice.text =
                "退款金额: ${TextUtil.subZeroAndDot(DTextUtil.toDouble(backedPrice))}元"
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showBackedRefund() {
        val includeRefund = layoutInflater.inflate(R.layout.include_hailing_detail_cancel, null)
        mBinding.onlineDetailResult.addView(includeRefund)
        val refundPrice = includeRefund.findViewById<TextView>(R.id.online_detail_cancel)
        val backedPrice = mPresenter.mOrderDetail?.refundPrice
        if (!TextUtil.isEmptyString(backedPrice)) {
            if (DTextUtil.toDouble(backedPrice) > 0) {
                refundPrice.text =
                    "退款金额: ${TextUtil.subZeroAndDot(DTextUtil.toDouble(backedPrice))}元"
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showDriverRevoke() {
        val includeDriverRefund =
            layoutInflater.inflate(R.layout.include_hailing_detail_cancel, null)
        mBinding.onlineDetailResult.addView(includeDriverRefund)
        val driverTips = includeDriverRefund.findViewById<TextView>(R.id.online_title_cancel)
        driverTips.text = "司机取消订单"
    }

    /**
     * 订单完成
     *
     * */
    @SuppressLint("SetTextI18n")
    private fun showCompleteSucceed() {
        val includeSucceed =
            layoutInflater.inflate(R.layout.include_hailing_detail_succeed, null)
        mBinding.onlineDetailResult.addView(includeSucceed)
        val tips = includeSucceed.findViewById<TextView>(R.id.online_detail_text)
        val tipText = resources.getString(R.string.online_tip)
        val spanTips = SpannableString(tipText)
        spanTips.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.black)),
            0,
            3,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tips.text = spanTips
        val amount = includeSucceed.findViewById<TextView>(R.id.online_detail_price)
        if (!TextUtil.isEmptyString(mPresenter.mOrderDetail?.amount)) {
            amount.text =
                TextUtil.subZeroAndDot(DTextUtil.toDouble(mPresenter.mOrderDetail?.amount))
        }
        val priceList = includeSucceed.findViewById<RecyclerView>(R.id.online_detail_list)
        priceList.layoutManager = LinearLayoutManager(this)
        priceAdapter = HailingPriceAdapter(mContext, mPresenter.priceList)
        priceList.adapter = priceAdapter
        if (mPresenter.priceList.size == 0) {
            val line = includeSucceed.findViewById<View>(R.id.online_detail_line)
            line.visibility = View.GONE
        }
    }

    /**
     * For an "online" charge the amount is shown with two decimals and enlarged twice. The span
     * runs from index 2, after the two-character prefix, to 2 plus the amount's length. For
     * example, "35.5" becomes "实收35.50元" with the span covering 2 to 7. A parse failure keeps
     * "0.00". An "offline" charge asks the driver to collect the fee in person, and any other
     * charge way gives empty text.
     */
    private fun showFixedSucceed() {
        val includeFixed =
            layoutInflater.inflate(R.layout.include_hailing_fixed_succeed, null)
        mBinding.onlineDetailResult.addView(includeFixed)
        val tips = includeFixed.findViewById<TextView>(R.id.tv_tips)
        val tipText = resources.getString(R.string.online_tip)
        val spanTips = SpannableString(tipText)
        spanTips.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.black)),
            0,
            3,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tips.text = spanTips
        val amount = includeFixed.findViewById<TextView>(R.id.tv_price)
        mPresenter.mOrderDetail?.apply {
            if ("online".equals(mPresenter.mOrderDetail?.chargeWay, true)) {
                var amountStr = "0.00"
                try {
                    amountStr = formatAmount(mPresenter.mOrderDetail?.amount)
                } catch (e: Exception) {
                }
                val tvGroup = RelativeSizeSpan(2f)
                val ss = SpannableString("实收" + amountStr + "元")
                ss.setSpan(
                    tvGroup,
                    2,
                    amountStr.length + 2,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                amount.text = ss
            } else if ("offline".equals(chargeWay, true)) {
                amount.text = "订单已完成，请线下收取费用"
            } else {
                amount.text = ""
            }
        }
    }

    override fun initPresenter(): HailingDetailPresenter {
        return HailingDetailPresenter(this)
    }

    /**
     * A null amount is parsed as "0" and gives "0.00". Rounding is half-up, so "2.345" gives
     * "2.35". Non-numeric text throws NumberFormatException, which showFixedSucceed catches.
     */
    private fun formatAmount(text: String?): String {
        val result = BigDecimal(text ?: "0")
        return result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
    }

    /**
     * isEmpty is true for null as well, so the !! runs only on a non-empty number.
     */
    private fun callPhone(phone: String?) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast(this, "当前号码不可用")
            return
        }
        doCall(phone!!)
    }

    /**
     * The countdown is expireTime minus serverTime, both taken from the response, so the device
     * clock does not enter into it. A gap of zero or less is replaced by 1000 so the popup still
     * gets a positive countdown.
     */
    override fun onReqQrcodePay(info: PayInfoResult) {
        setQrcodePayIdle()
        val effectTime = DateUtil.getDateTime(info.expireTime ?: "") - DateUtil.getDateTime(info.serverTime ?: "")
        showCodePayPopup(info.codeUrl, if (effectTime <= 0) 1000 else effectTime)
        reqCheckOrderStatus()
    }

    /**
     * An empty error message falls back to generic text saying the payment info could not be
     * fetched.
     */
    override fun onReqQrcodePayError(code: String?, error: String?) {
        setQrcodePayIdle()
        toast(if (TextUtils.isEmpty(error)) "支付信息获取失败" else error)
    }

    /**
     * The button stays disabled with the noticed text, so the reminder cannot be sent again from
     * this screen state.
     */
    override fun onReqNoticePay() {
        setNoticePayNoticed()
    }

    /**
     * Re-enabling the button lets the driver retry after the error toast.
     */
    override fun onReqNoticePayError(code: String?, error: String?) {
        toast(error)
        setNoticePayIdle()
    }


    /**
     * Both check outcomes close the popup and re-render from mPresenter.mOrderDetail as it
     * currently stands.
     */
    override fun onReqCheckOrderSuccess() {
        dismissCodePayPopup()
        notifyData()
    }

    override fun onReqCheckOrderCanceled() {
        dismissCodePayPopup()
        notifyData()
    }
}
