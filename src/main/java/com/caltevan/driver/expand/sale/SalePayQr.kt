/*
 * Shows a QR code for a sale order, with its price, phone and ticket count from the intent extras,
 * and waits for the order to be paid. Two handlers run side by side. runnableCode asks the
 * presenter for the payment result every 10 seconds, and notifyPayResult receives the answer.
 * clockThread counts the time left down once a second. The screen closes in one of three ways. A
 * TRUE result or the deadline opens SalePayResult with 1 or 0. A confirmed back press or the
 * main-page button just closes it. Each exit removes both runnables first.
 */
package com.caltevan.driver.expand.sale

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.data.enmus.BooleanType
import com.caltevan.driver.data.entity.SaleSubmitResult
import com.caltevan.driver.databinding.ActivityPayQrBinding
import com.caltevan.driver.expand.sale.presenter.SalePayPresenter
import com.caltevan.driver.util.DateUtil
import com.caltevan.driver.util.create2DCode
import com.caltevan.lib.popup.TextPopup
import com.caltevan.lib.util.Dip
import com.jakewharton.rxbinding.view.RxView
import rx.functions.Action1

class SalePayQr : BaseMVPActivity<SalePayPresenter, ActivityPayQrBinding>(),
	SalePayPresenter.SalePayView {
	var tipsPopup: TextPopup? = null
	/**
	 * The countdown never starts above 18 minutes; refreshCountdown can only lower this, and
	 * clockThread takes one off per tick.
	 */
	private var remainingSeconds: Long = 18 * 60
	private var countdownMinutes: Long = 0
	private var countdownSeconds: Long = 0
	lateinit var mPhone: String

	private lateinit var mCount: String
	var mSubmit: SaleSubmitResult? = null

	var handler = Handler()

	private fun showAbandonTips(){
		tipsPopup?.dismiss()
		// Any earlier popup is dismissed first, so repeated back presses show one popup at a time;
		// only the right button is wired, and it runs abandonPay.
		tipsPopup = TextPopup(this)
				.setType(TextPopup.TEXT_TWO_BUTTON)
				.setButton("继续支付",
						"确定取消")
				.setText(resources.getString(R.string.pay_abandon_tips))
				.setOnRightListener(object : TextPopup.OnRightListener{
					override fun onRight() {
						abandonPay()
					}
				})
				.showPopup()
	}

	/**
	 * Both runnables are removed before finishing, so no poll or tick is queued after the screen
	 * closes.
	 */
	private fun abandonPay(){
		stopCodeDelay()
		if (null != clockThread) {
			handler.removeCallbacks(clockThread)
		}
		clockThread = null
		overTime = true
		finish()
	}

	@SuppressLint("SetTextI18n")
	override fun initView() {
		mSubmit = intent.extras?.getParcelable("submit")
		mCount = intent.extras?.getString("count") ?:"0"
		mPhone = intent.extras?.getString("phone")?:""
        mBinding.qrPayTitle.setBackClickListener {
			onBackPressed()
        }

		mBinding.qrPayImage.setImageBitmap(create2DCode(mSubmit?.qrLink?:"", Dip.dip2px(210),Dip.dip2px(210)))
		mBinding.qrPayMoney.text = "￥${mSubmit?.price}"
		mBinding.qrPayPhone.text = mPhone
		mBinding.qrPayNum.text = "${mCount}张"

		// Leaves the same way as abandonPay, but without asking for confirmation.
		RxView.clicks(mBinding.qrPayJumpToMain).subscribe (object : Action1<Void>{
			override fun call(unused: Void?) {
				stopCodeDelay()
				if (null != clockThread) {
					handler.removeCallbacks(clockThread)
				}
				clockThread = null
				overTime = true
				finish()
			}
		})

		// The countdown is computed before the first poll is scheduled; the first poll runs 10
		// seconds after this call.
		refreshCountdown()

		startCodeDelay(object:OnCodeDelayListener{
			override fun delay() {
				mPresenter.getQrPayResult(mSubmit?.orderNo?:"")
			}
		})
	}


	override fun initPresenter(): SalePayPresenter = SalePayPresenter(this)

	override fun initLayout(): Int = R.layout.activity_pay_qr

	/**
	 * Any other result is ignored, so polling continues until payment or expiry.
	 */
	override fun notifyPayResult(payResult: BooleanType) {
		if(payResult == BooleanType.TRUE){
			showPayResult(1)
		}
	}

	override fun onBackPressed() {
		showAbandonTips()
	}

	override fun onDestroy() {
		stopCodeDelay()
		clockThread?.let { handler.removeCallbacks(it) }
		super.onDestroy()
	}

	private fun refreshCountdown(){
		// The remaining time from DateUtil is used as seconds and clamped to 0..remainingSeconds;
		// e.g. 1500 becomes 1080, which shows as 18分0秒. A negative value becomes 0, which makes
		// the first tick expire the order.
		remainingSeconds = DateUtil.getSectionTime(mSubmit?.expire?:"", mSubmit?.nowDate?:"").coerceAtMost(remainingSeconds).coerceAtLeast(0L)
		countdownMinutes = remainingSeconds/60
		countdownSeconds = remainingSeconds%60
		showCountdownText(countdownMinutes, countdownSeconds)
		// The first tick runs ahead of other queued messages.
		clockThread?.let { handler.postAtFrontOfQueue(it) }
	}

	private var overTime:Boolean = false
	/**
	 * 显示支付结果页面
	 * @param payResult Int
	 */
	private fun showPayResult(payResult:Int){
		stopCodeDelay()
		if (null != clockThread) {
			handler.removeCallbacks(clockThread)
		}
		clockThread = null
		overTime = true
		val intent = Intent(mContext, SalePayResult::class.java)
		intent.putExtra("payResult", payResult)
		intent.putExtra("price", mSubmit?.price ?: "")
		startActivity(intent)
		finish()
	}

	/**
	 * Each tick queues the next one before drawing, then decrements; at 61 it shows 1分1秒 and
	 * leaves 60.
	 */
	internal var clockThread:Runnable? = object : Runnable {
		override fun run() {
			if (remainingSeconds > 0) {
				handler.postDelayed(this, 1000)
				countdownMinutes = remainingSeconds/60
				countdownSeconds = remainingSeconds%60
				showCountdownText(countdownMinutes, countdownSeconds)
			} else if (remainingSeconds == 0L) {
				mBinding.qrPayTime.text = "超出支付期限，请重新购买！"
				showPayResult(0)
			}
			remainingSeconds--
		}
	}

	private var codeListener: OnCodeDelayListener?= null
	private fun setCodeListener(listener: OnCodeDelayListener){
		codeListener = listener
	}
	interface OnCodeDelayListener {
		fun delay()
	}


	private val codeDelayMillis = 1000*10
	private val codeHandler:Handler = Handler()
	/**
	 * Reposts itself after each call, so polls keep coming 10 seconds apart until stopCodeDelay.
	 */
	var runnableCode:Runnable = object : Runnable{
		override fun run() {
			codeListener?.delay()
			codeHandler.postDelayed(this, codeDelayMillis.toLong())
		}
	}

	fun startCodeDelay(listener: OnCodeDelayListener){
		setCodeListener(listener)
		codeHandler.postDelayed(runnableCode, codeDelayMillis.toLong())
	}

	fun stopCodeDelay() {
		codeHandler.removeCallbacks(runnableCode)
	}

	/**
	 * 显示倒计时文字
	 */
	private fun showCountdownText(limitM: Long, limitS: Long) {
		val content = "请在${limitM}分${limitS}秒内完成支付，逾期将自动取消预定！"
		val appoint = "${limitM}分${limitS}秒"
		// The first match is the minutes-and-seconds part right after "请在", so only that part is
		// coloured blue.
		val startPosition = content.indexOf(appoint)
		val endPosition = startPosition + appoint.length
		val spannableString = SpannableStringBuilder(content)
		spannableString.setSpan(
			ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue)),
			startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
		)
		mBinding.qrPayTime.text = spannableString
	}

}
