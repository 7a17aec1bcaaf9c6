/*
 * Displays a payment QR code in a full-screen popup and dims it with a red error hint once a
 * countdown expires. Callers set the code with setContent and run the countdown with timerStart,
 * because construction does not start it. The timer writes each one-second tick into curTime, and
 * when it finishes the view switches to the invalid state. Dismissing always cancels the timer
 * first.
 */
package com.caltevan.driver.view.popup

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.caltevan.driver.R
import com.caltevan.driver.util.BarcodeUtils

class CodePayPopup : PopupWindow {

    var extra: Any? = null

    private var timer: CountDownTimer? = null

    /**
     * Full countdown length in milliseconds, which is 3000 when the popup is built from a Context
     * alone.
     */
    var time: Long = 0L
    /**
     * Remaining milliseconds as last reported by the timer. It is reset to time on each start and
     * to 0 on finish.
     */
    var curTime: Long = 0L

    private lateinit var titleView: AppCompatTextView
    private lateinit var closeView: AppCompatImageView

    private lateinit var payCodeView: AppCompatImageView
    private lateinit var refreshLayout: ConstraintLayout
    private lateinit var refreshIcon: AppCompatImageView
    private lateinit var refreshText: AppCompatTextView

    private val closeListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.iv_close -> dismiss()
            else -> {
            }
        }
    }

    constructor(context: Context) : this(context, 3000)

    constructor(context: Context, time: Long) : this(time, LayoutInflater.from(context).inflate(R.layout.popup_code_pay, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    constructor(time: Long, view: View, width: Int, height: Int) : this(time, view, width, height, false)

    constructor(time: Long, view: View, width: Int, height: Int, focusable: Boolean) : super(view, width, height, focusable) {
        initViews(view, time)
    }

    private fun initViews(contentView: View, time: Long) {
        this.time = time
        setOutsideTouchable(false)
        setClippingEnabled(false)

        titleView = contentView.findViewById(R.id.tv_title)
        closeView = contentView.findViewById(R.id.iv_close)
        closeView.setOnClickListener(closeListener)

        payCodeView = contentView.findViewById(R.id.iv_pay_code)
        refreshLayout = contentView.findViewById(R.id.v_refresh)
        refreshIcon = contentView.findViewById(R.id.iv_refresh)
        refreshText = contentView.findViewById(R.id.tv_refresh)
    }

    private fun createCountDownTimer(time: Long) {
        // Ticks once per second, so with time 3000 onFinish follows about three seconds after
        // start.
        timer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                this@CodePayPopup.onTimerTick(millisUntilFinished)
            }

            override fun onFinish() {
                this@CodePayPopup.onTimerFinish()
            }
        }
    }

    private fun onTimerFinish() {
        curTime = 0
        showInvalidState()
    }

    fun onTimerTick(millisUntilFinished: Long) {
        curTime = millisUntilFinished
    }

    private fun setRefreshHint(text: CharSequence, isGone: Boolean) {
        // Stops any running animation on the refresh icon whenever the hint changes.
        refreshIcon.clearAnimation()
        refreshText.text = text
        refreshLayout.visibility = if (isGone) View.GONE else View.VISIBLE
    }

    fun setContent(url: String?) {
        when {
            // A non-blank url renders as a 285 by 285 code at full opacity with the hint hidden. A
            // null or blank url shows the code at 30% opacity with a red error hint.
            url != null && !url.isBlank() -> {
                payCodeView.setImageBitmap(BarcodeUtils.qrCode(url, 285, 285))
                payCodeView.alpha = 1f
                setRefreshHint("请扫码支付", true)
            }
            else -> {
                payCodeView.setImageBitmap(BarcodeUtils.qrCode(url, 285, 285))
                payCodeView.alpha = 0.3f
                val spanColor = ForegroundColorSpan(Color.parseColor("#f76160"))
                val spanText = SpannableString("支付信息错误")
                spanText.setSpan(spanColor, 0, spanText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                setRefreshHint(spanText, false)
            }
        }
    }

    private fun showInvalidState() {
        payCodeView.alpha = 0.3f
        val spanColor = ForegroundColorSpan(Color.parseColor("#f76160"))
        val spanText = SpannableString("支付信息错误或已失效")
        spanText.setSpan(spanColor, 0, spanText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        setRefreshHint(spanText, false)
    }

    /**
     * Always restarts from the full time rather than from curTime, so pausing and starting again
     * does not resume where it stopped. The old timer is cancelled first so two timers never tick
     * at once.
     */
    fun timerStart() {
        timer?.cancel()
        onTimerTick(time)
        createCountDownTimer(time)
        timer?.start()
    }

    /**
     * Behaves the same as timerStop. The remaining time stays in curTime, but timerStart does not
     * read it.
     */
    fun timerPause() {
        timer?.cancel()
    }

    fun timerRestart(timeMillis: Long) {
        this.time = timeMillis
        timerStart()
    }

    fun timerStop() {
        timer?.cancel()
    }

    override fun dismiss() {
        // Cancelling first keeps onFinish from changing the views after the popup has closed.
        timerStop()
        super.dismiss()
    }

    fun setTitle(text: CharSequence?): CodePayPopup {
        titleView.text = text
        return this
    }

}
