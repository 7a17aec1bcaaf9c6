/*
 * Shows a payment-success screen for one order. After a ten-second countdown or a tap on the
 * complete button, it closes itself and opens that order's detail screen. The order number arrives
 * as the "arg.orderNo" extra written by show. The countdown text is drawn on the same button the
 * user may tap, and each path to navigation, as well as onDestroy, cancels the timer.
 */
package com.caltevan.driver.expand.driving

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.widget.TextView
import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.databinding.ActivityDrivingPaySuccessBinding
import com.caltevan.driver.expand.driving.presenter.PaySuccessPresenter
import com.jakewharton.rxbinding.view.RxView
import java.util.Locale
import java.util.concurrent.TimeUnit

class DrivingPaySuccessActivity : BaseMVPActivity<PaySuccessPresenter, ActivityDrivingPaySuccessBinding>(), PaySuccessPresenter.PayView {

    /**
     * Stays null when the launching intent lacks the "arg.orderNo" extra, and is then passed as
     * null to the detail screen.
     */
    private var orderNo: String? = null
    private var countDownTimer: CountDownTimer? = null

    override fun initLayout(): Int {
        return R.layout.activity_driving_pay_success
    }

    override fun initPresenter(): PaySuccessPresenter {
        return PaySuccessPresenter(this)
    }

    override fun initView() {
        readOrderNo(intent)
        setupCompleteButton()
        startCountdown(COUNTDOWN_DURATION)
    }

    private fun setupCompleteButton() {
        // throttleFirst ignores taps within 500 ms of an accepted one, so a double tap opens the
        // detail screen only once.
        RxView.clicks(findViewById<TextView>(R.id.tv_pay_complete))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe { navigateToOrderDetail() }
    }

    private fun readOrderNo(intent: Intent) {
        val extras = intent.extras
        if (extras?.containsKey("arg.orderNo") == true) {
            orderNo = extras.getString("arg.orderNo")
        }
    }

    private fun startCountdown(duration: Long) {
        // The text is set before the timer starts so the full ten seconds show at once instead of
        // waiting for the first tick.
        updateCountdownText(duration)
        createCountDownTimer(duration)
        countDownTimer?.start()
    }

    private fun createCountDownTimer(duration: Long) {
        countDownTimer = object : CountDownTimer(duration, COUNTDOWN_INTERVAL) {
            override fun onTick(millisUntilFinished: Long) {
                updateCountdownText(millisUntilFinished)
            }

            override fun onFinish() {
                onCountdownFinished()
            }
        }
    }

    private fun updateCountdownText(millisUntilFinished: Long) {
        // Integer division floors the remaining time: 9,500 ms shows 9 and 10,000 ms shows 10.
        val seconds = millisUntilFinished / COUNTDOWN_INTERVAL
        val secondsText = String.format(Locale.getDefault(), "%d", seconds)
        val tipText = String.format(Locale.getDefault(), "确认支付成功\n%ss后自动跳转到完成页", secondsText)
        val span = SpannableString(tipText)
        // Index 6 is where the first line's six characters end, so the newline and the countdown
        // line are drawn at 60% size.
        span.setSpan(RelativeSizeSpan(0.6f), 6, span.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.tv_pay_complete).text = span
    }

    private fun onCountdownFinished() {
        cancelTimer()
        navigateToOrderDetail()
    }

    private fun navigateToOrderDetail() {
        // Cancelling here keeps a pending tick or finish callback from navigating a second time
        // after a tap.
        cancelTimer()
        finish()
        DrivingOrderDetailActivity.show(this, orderNo)
    }

    private fun cancelTimer() {
        countDownTimer?.cancel()
    }

    override fun onDestroy() {
        // Stops the timer so no tick or finish callback touches this activity after it is
        // destroyed.
        cancelTimer()
        super.onDestroy()
    }

    companion object {
        private const val COUNTDOWN_DURATION = 10 * 1000L
        private const val COUNTDOWN_INTERVAL = 1000L

        fun show(context: Context, orderNo: String?) {
            val intent = Intent(context, DrivingPaySuccessActivity::class.java)
            val bundle = Bundle()
            // The key must match the one readOrderNo checks, or the order number is lost.
            bundle.putString("arg.orderNo", orderNo)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

}
