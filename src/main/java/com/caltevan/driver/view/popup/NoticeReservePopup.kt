/*
 * Presents a reservation notice built on HeartPopup, inflating its own full-screen layout and
 * binding the title, time, notice and two address views in initContent. The chainable setters
 * write straight into those lateinit views, so they only work once initContent has run. Tapping
 * ensure calls onHandleOrder and then dismiss(""), while cancel only dismisses. The timer
 * callbacks from the base class have no effect here.
 */
package com.caltevan.driver.view.popup

import android.app.Activity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.caltevan.driver.R
import com.caltevan.driver.view.widget.IconText

class NoticeReservePopup(activity: Activity, time: Long)
    : HeartPopup(activity, time, activity.layoutInflater.inflate(R.layout.popup_notice_reserve, null), WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, false) {

    private lateinit var tvFromAddress: IconText
    private lateinit var tvToAddress: IconText
    private lateinit var tvTime: TextView
    private lateinit var tvTitle: TextView
    private lateinit var tvEnsure: TextView
    private lateinit var tvCancel: TextView
    private lateinit var tvNotice: TextView
    private lateinit var lineView: View

    override fun initContent() {
        tvTitle = view.findViewById(R.id.tv_title)
        tvTime = view.findViewById(R.id.tv_time)
        tvNotice = view.findViewById(R.id.tv_notice)
        tvFromAddress = view.findViewById(R.id.tv_from_address)
        tvFromAddress.reqMultiLines()
        tvToAddress = view.findViewById(R.id.tv_to_address)
        tvToAddress.reqMultiLines()
        tvCancel = view.findViewById(R.id.tv_cancel)
        tvCancel.setOnClickListener({
            dismiss("")
        })
        tvEnsure = view.findViewById(R.id.tv_ensure)
        tvEnsure.setOnClickListener({
            // Order handling happens first, while the popup is still showing, and then the popup
            // closes.
            onHandleOrder()
            dismiss("")
        })
        lineView = view.findViewById(R.id.v_line)
    }

    /**
     * Each setter returns this so several can be chained, for example
     * setTitle(a).setDepTime(b).setNotice(c).
     */
    fun setDepTime(s: CharSequence?): NoticeReservePopup {
        tvTime.text = s
        return this
    }

    fun setFromAddress(s: CharSequence?): NoticeReservePopup {
        tvFromAddress.text = s
        return this
    }

    fun setNotice(s: CharSequence?): NoticeReservePopup {
        tvNotice.text = s
        return this
    }

    fun setTitle(s: CharSequence?): NoticeReservePopup {
        tvTitle.text = s
        return this
    }

    fun setToAddress(s: CharSequence?): NoticeReservePopup {
        tvToAddress.text = s
        return this
    }

    /**
     * Nothing happens when the timer ticks or finishes.
     */
    override fun onTimerTickFinish() {

    }

    override fun onTimesChanged(sec: Long) {

    }
}
