/*
 * Shows the payment screen for one driving order: it reads the order number from the launch
 * extras, loads the order and then shows a scan-to-pay QR code with an expiry countdown, plus
 * buttons that open a WeChat or Alipay web payment page. The presenter answers each request
 * through the PayView callbacks, and those callbacks drive the rest. When the order detail
 * arrives, the amount is shown, a pay code is requested and the order status is checked. Each pay
 * code starts a countdown, and when it runs out a new code is requested. The countdown timer is
 * the only state that must be stopped in onDestroy.
 */
package com.caltevan.driver.expand.driving

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.data.enmus.BizType
import com.caltevan.driver.data.entity.NetOrderResult
import com.caltevan.driver.data.entity.PayH5Result
import com.caltevan.driver.data.entity.PayInfoResult
import com.caltevan.driver.databinding.ActivityDrivingOfflinePayBinding
import com.caltevan.driver.expand.driving.presenter.OfflinePayPresenter
import com.caltevan.driver.util.DateUtil
import com.caltevan.driver.util.IntentUtil
import com.caltevan.driver.util.create2DCode
import com.jakewharton.rxbinding.view.RxView
import kotlinx.android.synthetic.main.activity_driving_offline_pay.*
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * 支付
 *
 */
class DrivingOfflinePayActivity : BaseMVPActivity<OfflinePayPresenter, ActivityDrivingOfflinePayBinding>(), OfflinePayPresenter.PayView {

    /**
     * Set from the "arg.orderNo" extra; stays null when the extra is missing, and the presenter
     * requests then send "" instead.
     */
    private var orderNo: String? = null

    /**
     * Holds only the latest timer; createCountdownTimer replaces it, so cancelCountdown must run
     * first or the old timer keeps ticking.
     */
    private var countdownTimer: CountDownTimer? = null

    private fun reloadWechatPayCode() {
        // The spinner keeps turning until onReqWechatPayCode or its error callback calls
        // setRefreshHint.
        startRefreshAnimation()
        mPresenter.reqWechatPayCode(orderNo ?: "")
    }

    private fun setRefreshHint(hint: String) {
        // Stops the rotation started by startRefreshAnimation, which would otherwise loop.
        iv_refresh.clearAnimation()
        tv_refresh.text = hint
    }

    private fun startRefreshAnimation() {
        iv_refresh.startAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate_anim))
        tv_refresh.text = "刷新中..."
    }

    private fun showOrderLoading() {
        // The loading state is shown only while no order is held, so content that is already shown
        // is not hidden.
        if (mPresenter.order == null) {
            load_view.showRequesting("订单信息获取中...")
            v_content.visibility = View.GONE
        }
    }

    private fun startCountdown(time: Long) {
        // 先停止上一个倒计时，避免多个倒计时同时运行
        cancelCountdown()
        // Writes the full time at once, so the label is correct before the timer delivers its
        // first tick.
        updateCountdownText(time)
        createCountdownTimer(time)
        countdownTimer?.start()
    }

    private fun onCountdownFinish() {
        // An expired code leads straight to a new code request, whose reply starts a fresh
        // countdown, so the code renews itself for as long as requests succeed.
        cancelCountdown()
        refreshPayCode()
    }

    override fun initLayout(): Int = R.layout.activity_driving_offline_pay

    override fun initView() {
        prepareViews()
        val intent = intent
        readOrderNo(intent)
        bindClickListeners()
        loadOrderDetail()
    }

    override fun onDestroy() {
        // Cancelled so that onFinish cannot request a new code after the screen is gone.
        cancelCountdown()
        super.onDestroy()
        mPresenter.clearAll()
    }

    override fun onOrderComplete() {
        openOrderDetail()
    }

    override fun onOrderPaySuccess() {
        openPaySuccess()
    }

    override fun onReqAlipayPayApp(info: PayH5Result) {
        openPayWeb(info, "alipay")
    }

    override fun onReqAlipayPayAppError(code: String?, error: String?) {
        toast(if (TextUtils.isEmpty(error)) "支付信息获取失败" else error)
    }

    override fun onReqDetail() {
        val orderEntity = mPresenter.order
        if (orderEntity != null) {
            // Runs only once the presenter holds the order. The detail is shown first, then the
            // pay code is requested and the order status is checked.
            showOrderDetail(orderEntity)
            refreshPayCode()
            checkOrderStatus()
        }
    }

    override fun onReqDetailError(code: String?, error: String?) {
        if (mPresenter.order == null) {
            load_view.showError(error ?: "订单信息获取失败")
            v_content.visibility = View.GONE
        }
    }

    override fun onReqWechatPayApp(info: PayH5Result) {
        openPayWeb(info, "weixin")
    }

    override fun onReqWechatPayAppError(code: String?, error: String?) {
        toast(if (TextUtils.isEmpty(error)) "支付信息获取失败" else error)
    }

    override fun onReqWechatPayCode(info: PayInfoResult) {
        val remainTime = try {
            // Remaining validity is the expiry minus the server time, read as milliseconds by the
            // countdown. For example, an expiry 5 minutes after the server time gives 300000,
            // shown as "05:00". A parse failure gives 0.
            DateUtil.getDateTime(info.expireTime ?: "") - DateUtil.getDateTime(info.serverTime ?: "")
        } catch (e: Exception) {
            0L
        }
        // Negative values are clamped to 0. A zero-length CountDownTimer calls onFinish as soon as
        // it starts, so another code is requested at once.
        startCountdown(if (remainTime > 0) remainTime else 0L)
        showPayCode(info.codeUrl)
        setRefreshHint("手动刷新")
    }

    override fun onReqWechatPayCodeError(code: String?, error: String?) {
        // The countdown stops. The previous QR image stays but is dimmed, because
        // showPayCode(null) only changes the alpha.
        cancelCountdown()

        setPayTips("")
        showPayCode(null)
        setRefreshHint("获取失败，手动刷新")
    }

    private fun showOrderDetail(orderEntity: NetOrderResult) {
        load_view.hide()
        v_content.visibility = View.VISIBLE

        val amount = String.format(Locale.getDefault(), "订单金额：¥%s", orderEntity.realAmount)

        val msp = SpannableString(amount)

        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.price))

        // Index 5 is just after the five-character label "订单金额：", so the price colour covers "¥"
        // and the amount, e.g. "¥12.50".
        msp.setSpan(colorSpan, 5, msp.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // 设置文字
        tv_pay_amount.text = msp
    }

    private fun setPayTips(tips: String) {
        tv_pay_tips.text = tips
    }

    private fun showPayCode(codeUrl: String?) {
        // When the URL is null, or encoding fails and the exception is swallowed, the previous
        // bitmap stays in place.
        if (codeUrl != null) {
            try {
                val mBitmap = create2DCode(codeUrl, 300, 300)
                iv_pay_code.setImageBitmap(mBitmap)
            } catch (e: Exception) {
            }
        }
        // A null or empty URL dims the image to 60% to mark the code as unusable.
        iv_pay_code.alpha = if (TextUtils.isEmpty(codeUrl)) .6f else 1f
    }

    private fun cancelCountdown() {
        countdownTimer?.cancel()
    }

    private fun startAlipayPay() {
        requestAlipayPayApp()
    }

    private fun openPayWeb(payInfo: PayH5Result, channel: String) {
        val payUrl = payInfo.forwardUrl
        if (TextUtils.isEmpty(payUrl)) {
            toast("支付信息获取失败")
            return
        }

        val url = "$payUrl?businessNo=$orderNo&userToken=&backUrl=bst://driver/payBack&manualBackUrl=bst://driver/payBack##backToNative&quitUrl=bst://driver/payBack##backToNative&tradeType=${BizType.DRIVING.biz}&payChannel=$channel&channelName=dycx_driver_app"

        Log.i("AQW", url)
        // The order amount is passed along; it is null if the presenter has not loaded the order.
        IntentUtil.startWeb(this, "", url, "bst://driver/payBack", mPresenter.order?.realAmount)
    }

    private fun checkOrderStatus() {
        requestCheckOrder()
    }

    private fun openOrderDetail() {
        // Finishing first removes the payment screen from the back stack, so Back does not return
        // to it.
        finish()
        DrivingOrderDetailActivity.show(this, orderNo)
    }

    private fun openPaySuccess() {
        finish()
        DrivingPaySuccessActivity.show(this, orderNo)
    }

    private fun refreshPayCode() {
        reloadWechatPayCode()
    }

    private fun prepareViews() {}

    private fun loadOrderDetail() {
        showOrderLoading()
        requestDetail()
    }


    private fun payWithWechat() {
        requestWechatPayApp()
    }

    private fun bindClickListeners() {
        // 微信支付
        RxView.clicks(v_pay_wechat).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe {

            // throttleFirst drops taps that come within 500 ms of the last accepted one, so a
            // quick double tap sends one request.
            payWithWechat()
        }

        // 支付宝支付
        RxView.clicks(v_pay_alipay).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe {

            startAlipayPay()
        }


        // 刷新
        RxView.clicks(v_refresh).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe {
            refreshPayCode()
        }
    }

    private fun readOrderNo(intent: Intent) {
        intent.extras?.let {
            // orderNo is overwritten only when the key is present.
            if (it.containsKey("arg.orderNo"))
                orderNo = it.getString("arg.orderNo")
        }
    }

    override fun initPresenter(): OfflinePayPresenter = OfflinePayPresenter(this)

    companion object {
        /**
         * 启动当前Activity
         */
        fun show(context: Context, orderNo: String?) {
            val intent = Intent(context, DrivingOfflinePayActivity::class.java)
            val bundle = Bundle()
            // The key must match the one checked in readOrderNo.
            bundle.putString("arg.orderNo", orderNo)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * 创建倒计时
     */
    private fun createCountdownTimer(time: Long) {
        // Ticks every 1000 ms, and onTick gets the remaining milliseconds.
        countdownTimer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                updateCountdownText(millisUntilFinished)
            }

            override fun onFinish() {
                onCountdownFinish()
            }
        }
    }

    /**
     * 刷新倒计时文本
     */
    private fun updateCountdownText(time: Long) {
        // Example: 125000 ms gives minute 2 and second 5, so the text is "02:05".
        val minute = time / 60 / 1000
        val second = (time - minute * 60 * 1000) / 1000
        val third = String.format(Locale.getDefault(), "%02d:%02d", minute, second)
        val regularTime = String.format(Locale.getDefault(), "请在%s内完成支付", third)
        val msp = SpannableString(regularTime)

        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.cr_4fa4f9))
        val sizeSpan = RelativeSizeSpan(1.0f)

        // The time starts at index 2, after "请在", and spans third.length characters, e.g. "02:05"
        // covers indices 2 to 7. The size span uses 1.0f, so only the colour changes.
        msp.setSpan(sizeSpan, 2, third.length + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        msp.setSpan(colorSpan, 2, third.length + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        tv_pay_tips.text = msp
    }

    /**
     * 支付宝支付
     */
    private fun requestAlipayPayApp() {
        mPresenter.reqAlipayPayApp(orderNo ?: "")
    }

    /**
     * 验证订单
     */
    private fun requestCheckOrder() {
        mPresenter.reqCheckOrder(orderNo ?: "")
    }

    /**
     * 请求订单详情
     */
    private fun requestDetail() {
        mPresenter.reqDetail(orderNo ?: "")
    }

    /**
     * 微信支付
     */
    private fun requestWechatPayApp() {
        mPresenter.reqWechatPayApp(orderNo ?: "")
    }
}
