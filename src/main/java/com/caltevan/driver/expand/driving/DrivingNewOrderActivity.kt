/*
 * Shows an incoming order offer with a countdown, and the driver can grab it by sliding or decline
 * it. The order arrives as a serialized extra. handleIntent binds its mileage and addresses and
 * starts a one-second CountDownTimer toward the order's notice expiry. It runs again from
 * onNewIntent, so a newer offer replaces the current one. Grab and cancel disable both controls
 * and call the presenter, and the presenter callbacks reset the slider and close the screen. Every
 * close in this class calls finish, which resets the application's grab-order state.
 */
package com.caltevan.driver.expand.driving

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.caltevan.driver.MyApplication
import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.data.entity.NetOrderResult
import com.caltevan.driver.databinding.ActivityDrivingNewOrderBinding
import com.caltevan.driver.expand.driving.presenter.GrabOrderPresenter
import com.caltevan.driver.util.DateUtil
import com.caltevan.driver.view.widget.SlideLayout
import com.jakewharton.rxbinding.view.RxView
import java.util.concurrent.TimeUnit

class DrivingNewOrderActivity : BaseMVPActivity<GrabOrderPresenter, ActivityDrivingNewOrderBinding>(), GrabOrderPresenter.GrabOrderView {

    private var order: NetOrderResult? = null
    /**
     * Only one timer lives at a time, because createTimer cancels the old one before replacing it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * This is the starting duration of the current countdown. cancelTimer redraws the text from
     * it, not from the last tick.
     */
    private var remainingMillis: Long = 0L

    override fun initLayout(): Int {
        return R.layout.activity_driving_new_order
    }

    override fun initPresenter(): GrabOrderPresenter = GrabOrderPresenter(this)

    override fun initView() {
        initSubviews()
        initListeners()
        handleIntent(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelTimer()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun initSubviews() {

    }

    private fun initListeners() {

        mBinding.tvTitle.setBackClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Back asks for a refund only while the controls are enabled. While a grab or
                // refund request is pending, back does nothing.
                if (mBinding.tvCancel.isEnabled) {
                    requestRefund()
                }
            }

        })

        // throttleFirst drops repeat taps within 500 ms, so a burst of taps sends one refund
        // request.
        RxView.clicks(mBinding.tvCancel).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe { requestRefund() }

        mBinding.vGrabOrder.setOnSlideLeftListener(object: SlideLayout.OnSlideLeftListener {
            override fun onSlide() {
                requestGrab()
            }
        })
    }

    private fun handleIntent(intent: Intent) {
        val bundle = intent.extras
        if (bundle != null && bundle.containsKey(ARG_ORDER)) {
            val serializable = bundle.getSerializable(ARG_ORDER)
            // If the extra is absent, the previous order is kept, or null on the first launch.
            this@DrivingNewOrderActivity.order = serializable as NetOrderResult
        }

        bindOrderInfo()
        startCountdown()
    }

    private fun bindOrderInfo() {
        val orderMileage = order?.pickUpMileage ?: 0L
        // Above 1000 metres the distance shows in kilometres, so 2500 displays as 2.5. Up to 1000
        // it shows in whole metres.
        mBinding.tvMileage.text = if (orderMileage > 1000) {
            getString(R.string.fmt_address_mileage, orderMileage / 1000f)
        } else {
            getString(R.string.fmt_address_mileage_metres, orderMileage)
        }
        mBinding.tvStartAddress.text = order?.fromAddress
        mBinding.tvStopAddress.text = order?.toAddress
    }

    private fun startCountdown() {
        // With no order the countdown runs 300000 ms, which is five minutes. Otherwise it runs for
        // the time left until noticeExpireTime as parsed by DateUtil.
        remainingMillis = if (order == null) {
            300000L
        } else {
            val remindMillis = DateUtil.getDateTime(order?.noticeExpireTime ?: "") - System.currentTimeMillis()
            remindMillis
        }

        // A zero or past expiry still gets a one-second countdown, so the screen shows briefly and
        // then closes through onFinish.
        if (remainingMillis <= 0) {
            remainingMillis = 1000L
        }
        createTimer(remainingMillis)
        updateCountdownText(remainingMillis)
        countDownTimer?.start()
    }

    private fun createTimer(millis: Long) {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(millis, 1000L) {
            override fun onFinish() {
                onCountdownFinished()
            }

            override fun onTick(millisUntilFinished: Long) {
                updateCountdownText(millisUntilFinished)
            }
        }
    }

    private fun updateCountdownText(millisUntilFinished: Long) {
        // For example, 125000 ms gives minutes = 2 and seconds = (125000 - 120000) / 1000 = 5.
        val minutes = millisUntilFinished / 60 / 1000
        val seconds = (millisUntilFinished - minutes * 60 * 1000) / 1000
        mBinding.tvGrabOrder.text = getString(R.string.fmt_grab_order_time, minutes, seconds)
    }

    private fun onCountdownFinished() {
        cancelTimer()
        finish()
    }

    /**
     * This runs from onDestroy and when the countdown ends. Besides stopping the timer, it resets
     * the text to the starting duration.
     */
    private fun cancelTimer() {
        countDownTimer?.cancel()
        updateCountdownText(remainingMillis)
    }

    private fun requestGrab() {
        // Both controls are disabled first, so no second grab or refund can start until
        // resetSlider re-enables them. Without a loaded order an empty order number is sent.
        setControlsEnabled(false)
        mPresenter.reqGrab(order?.orderNo ?: "")
    }

    private fun requestRefund() {
        setControlsEnabled(false)
        mPresenter.reqRefund(order?.orderNo ?: "")
    }

    private fun resetSlider(){
        // The close animation is posted to the view's queue, so it runs after the current event on
        // the UI thread.
        mBinding.vGrabOrder.post(object : Runnable {
            override fun run() {
                mBinding.vGrabOrder.smoothCloseSlide()
            }
        })
        setControlsEnabled(true)
    }

    private fun setControlsEnabled(enabled: Boolean) {
        mBinding.tvCancel.isEnabled = enabled
        mBinding.vGrabOrder.isEnabled = enabled
    }

    override fun onReqGrab() {
        resetSlider()
        speech("您已成功接到订单，请在出发前联系车主，并确保着装和用语规范")
        DrivingMapActivity.show(this@DrivingNewOrderActivity,order?.orderNo ?: "")
        finish()
    }

    override fun onReqRefund() {
        resetSlider()
        finish()
    }

    override fun onReqGrabError(code: String?, error: String?) {
        var msg = error
        resetSlider()
        // The check looks at error, not code. An error text of "0" becomes the network-error
        // message, and a null text becomes the generic failure message.
        if ("0" == error) {
            msg = "网络错误，请稍后重试"
        } else if(msg == null) {
            msg = "抢单失败"
        }
        toast(msg)
        speech(msg)
        finish()
    }

    override fun onReqRefundError(code: String?, error: String?) {
        resetSlider()
        toast(error)
        finish()
    }


    /**
     * Every close path goes through here, including the countdown finishing and each presenter
     * callback, so the application's grab-order state is always cleared.
     */
    override fun finish() {
        MyApplication.getInstancex().resetGrabOrder()
        super.finish()
    }

    companion object {
        private const val ARG_ORDER = "arg.order"
        /**
         * The order is stored as Serializable under ARG_ORDER, which handleIntent reads back.
         */
        fun show(context: Context, order: NetOrderResult) {
            val starter = Intent(context, DrivingNewOrderActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable(ARG_ORDER, order)
            starter.putExtras(bundle)
            context.startActivity(starter)
        }
    }


}
