/*
 * Shows a destination-change notice that closes itself after a countdown. The constructor turns
 * the time argument into duration and builds one CountDownTimer. show cancels that timer, shows
 * the popup and then starts the timer on a later UI message. A finished timer goes through the
 * same path as tapping the close icon, so cancelListener fires in both cases.
 */
package com.caltevan.driver.view.popup

import android.content.Context
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.caltevan.driver.R

/**
 * 目的地修改弹窗，倒计时结束后自动关闭
 */
class DstModifiedPopup : PopupWindow {

    var extra: Any? = null

    private lateinit var titleView: AppCompatTextView
    private lateinit var contentView: AppCompatTextView
    private lateinit var closeView: AppCompatImageView

    private lateinit var timer: CountDownTimer
    private var duration = 0L

    /**
     * Called before dismissal, both on a manual close and on timeout.
     */
    var cancelListener: View.OnClickListener? = null

    private fun cancelTimer() {
        timer.cancel()
    }

    private fun restartTimer() {
        cancelTimer()
        // Seconds value for the initial display, so a duration of 3000 gives 3.
        updateCountdown(duration / 1000)
    }

    private fun startTimer() {
        timer.start()
    }

    private fun updateCountdown(seconds: Long) {
    }

    constructor(context: Context) : this(context, 3000)

    constructor(context: Context, time: Long) : this(time, LayoutInflater.from(context).inflate(R.layout.popup_dst_modified, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    constructor(time: Long, view: View, width: Int, height: Int) : this(time, view, width, height, false)

    constructor(time: Long, view: View, width: Int, height: Int, focusable: Boolean) : super(view, width, height, focusable) {
        initViews(view, time)
    }

    private fun initViews(contentView: View, time: Long) {
        setOutsideTouchable(false)
        setClippingEnabled(false)

        // 小于1000视为秒，否则视为毫秒；非正数默认5秒
        this.duration = if (time > 0) if (time < 1000) 1000 * time else time else 5000
        // The extra 1000 ms lengthens the run, so a duration of 3000 makes the timer run 4000 ms
        // before onFinish.
        timer = object : CountDownTimer(1000 + this.duration, 1000) {
            override fun onFinish() {
                // Passing closeView makes the id check in closeClickListener match, which leads to
                // the full close path.
                closeClickListener.onClick(closeView)
            }

            override fun onTick(millisUntilFinished: Long) {
                updateCountdown(millisUntilFinished / 1000)
            }
        }

        titleView = contentView.findViewById(R.id.tv_title)
        this.contentView = contentView.findViewById(R.id.tv_content)
        closeView = contentView.findViewById(R.id.iv_close)
        closeView.setOnClickListener(closeClickListener)
    }

    private val closeClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.iv_close -> {
                cancelTimer()
                cancelListener?.onClick(v)
                dismiss()
            }
            else -> {
            }
        }
    }

    fun setTitle(text: CharSequence?): DstModifiedPopup {
        titleView.text = text
        return this
    }

    fun setContent(text: CharSequence?): DstModifiedPopup {
        contentView.text = text
        return this
    }

    fun show(parent: View) {
        restartTimer()
        showAtLocation(parent, Gravity.CENTER, 0, 0)
        // Posting defers the start until after the current UI message that runs showAtLocation.
        contentView.post { startTimer() }
    }

}
