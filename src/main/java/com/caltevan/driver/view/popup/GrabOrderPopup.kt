/*
 * Fills a full-screen grab-order dialog with a title, a time, a notice and two multi-line
 * addresses. It turns the base class countdown into the text of the decline button. Declining,
 * accepting and the countdown running out all close the dialog through dismiss with an empty order
 * number, which skips the order-number check. Accepting first sends the grab request for the order
 * held by the base class. The setters return the popup so calls can be chained after construction,
 * because the views are already found in initContent during the base initializer.
 */
package com.caltevan.driver.view.popup

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.caltevan.driver.R
import com.caltevan.driver.view.widget.IconText
import java.util.Locale

/**
 * @FileName:com.caltevan.driver.view.popup.GrabOrderPopup.kt
 * @Function：抢单弹窗
 */
class GrabOrderPopup(activity: Activity, time: Long) : HeartPopup(activity, time, activity.layoutInflater.inflate(R.layout.popup_grab_order, null), -1, -1, false) {
    private lateinit var titleView: TextView
    private lateinit var timeView: TextView
    private lateinit var noticeView: TextView
    private lateinit var fromAddressView: IconText
    private lateinit var toAddressView: IconText
    private lateinit var cancelView: TextView
    private lateinit var lineView: View
    private lateinit var ensureView: TextView
    private var cancelTextFormat: String? = null
    private var ensureTextFormat: String? = null
    /**
     * Called from the base class init block after the timer is built, so the lateinit views are
     * set before any setter or tick uses them.
     */
    override fun initContent() {
        titleView = view.findViewById(R.id.tv_popup_grab_title)
        timeView = view.findViewById(R.id.tv_popup_grab_time)
        noticeView = view.findViewById(R.id.tv_popup_grab_notice)
        /*起点*/
        fromAddressView = view.findViewById(R.id.tv_popup_grab_from_address)
        fromAddressView.reqMultiLines()
        /*终点*/
        toAddressView = view.findViewById(R.id.tv_popup_grab_to_address)
        toAddressView.reqMultiLines()
        cancelView = view.findViewById(R.id.tv_popup_grab_cancel)
        cancelView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dismiss("")
            }
        })
        ensureView = view.findViewById(R.id.tv_popup_grab_ensure)
        ensureView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The request is sent before the dialog closes; its result is reported later by
                // speech and toast, not by this popup.
                onGrabOrder()
                dismiss("")
            }
        })
        lineView = view.findViewById(R.id.v_popup_grab_line)
        cancelTextFormat = "不抢单(%ds)"
    }

    override fun onTimesChanged(times: Long) {
        val cancelFormat = cancelTextFormat
        if (null != cancelFormat) {
            // With the format set in initContent, a tick reporting 12 renders the decline label
            // with 12s inside its brackets.
            cancelView.text = String.format(Locale.getDefault(),
                    cancelFormat, times)
        }
        val ensureFormat = ensureTextFormat
        if (null != ensureFormat) {
            ensureView.text = String.format(Locale.getDefault(),
                    ensureFormat, times)
        }
    }

    override fun onTimerTickFinish() {
        dismiss("")
    }

    /*设置时间*/
    fun setDepTime(text: CharSequence?): GrabOrderPopup {
        timeView.text = text
        return this
    }

    /*设置时间, 是否隐藏*/
    fun setDepTimeView(hidden: Boolean): GrabOrderPopup {
        // GONE removes the row from the layout instead of leaving blank space.
        timeView.visibility = if (hidden) View.GONE else View.VISIBLE
        return this
    }

    /*设置上车点地址*/
    fun setFromAddress(text: CharSequence?): GrabOrderPopup {
        fromAddressView.setText(text)
        return this
    }

    /*提示信息*/
    fun setNotice(text: CharSequence?): GrabOrderPopup {
        noticeView.text = text
        return this
    }

    /*提示信息是否显示*/
    fun setNoticeView(hidden: Boolean): GrabOrderPopup {
        noticeView.visibility = if (hidden) View.GONE else View.VISIBLE
        return this
    }

    /*设置标题*/
    fun setTitle(text: CharSequence?): GrabOrderPopup {
        titleView.text = text
        return this
    }

    /*设置终点地址*/
    fun setToAddress(text: CharSequence?): GrabOrderPopup {
        toAddressView.setText(text)
        return this
    }
}
