/*
 * Shows a full-screen countdown popup for an immediate order and, when the countdown ends, either
 * handles the order through onHandleOrder or just closes. The inherited countdown calls
 * onTimesChanged as the time changes and onTimerTickFinish at the end. initContent binds the views
 * that the chained setters and updateAction write into. updateAction sets cancelOnTimeout and
 * countdownFormat, which both timer callbacks read.
 */
package com.caltevan.driver.view.popup

import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.caltevan.driver.MyApplication
import com.caltevan.driver.R
import com.caltevan.driver.data.enmus.ServiceState
import com.caltevan.driver.view.widget.IconText
import java.util.Locale

/**
 * <p>立即单弹出</p>
 *
 */
open class ImmedOrderPopup(activity: Activity, time: Long) :
    HeartPopup(
        activity,
        time,
        activity.layoutInflater.inflate(R.layout.popup_immed_order, null),
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT,
        false
    ) {
    private lateinit var tvTitle: TextView
    private lateinit var tvTime: TextView
    private lateinit var tvNotice: TextView
    private lateinit var tvFromAddress: IconText
    private lateinit var tvToAddress: IconText
    private lateinit var tvCancel: TextView
    private lateinit var tvEnsure: TextView
    private lateinit var vLine: View

    /**
     * Set only by updateAction; true means a timeout closes the popup without handling the order.
     */
    private var cancelOnTimeout: Boolean = false

    private var countdownFormat: String? = null
    private var tipText: String? = null

    /**
     * The views are lateinit, so this must run before any setter or updateAction touches them. The
     * cancel button, divider and notice start hidden, so only the ensure button shows until
     * updateAction changes that.
     */
    override fun initContent() {
        tvTitle = view.findViewById(R.id.tv_title)
        tvTime = view.findViewById(R.id.tv_time)
        tvNotice = view.findViewById(R.id.tv_notice)
        tvFromAddress = view.findViewById(R.id.tv_from_address)
        tvFromAddress.reqMultiLines()
        tvToAddress = view.findViewById(R.id.tv_to_address)
        tvToAddress.reqMultiLines()
        tvCancel = view.findViewById(R.id.tv_cancel)
        tvCancel.setOnClickListener { dismiss("") }
        tvEnsure = view.findViewById(R.id.tv_ensure)
        // Confirming handles the order and then closes, which is the same path a timeout takes
        // when cancelOnTimeout is false.
        tvEnsure.setOnClickListener {
            onHandleOrder()
            dismiss("")
        }
        vLine = view.findViewById(R.id.v_line)
        vLine.visibility = View.GONE
        tvCancel.visibility = View.GONE
        tvNotice.visibility = View.GONE
        countdownFormat = ""
        tipText = ""
    }

    override fun onTimesChanged(times: Long) {
        // After initContent the format is empty, so the cancel text stays blank until updateAction
        // supplies "确定(%ds)". For 12 that gives "确定(12s)".
        countdownFormat?.let {
            tvCancel.text = String.format(Locale.getDefault(), it, times)
        }
        // Highlight the seconds count together with the "秒" unit
        val str = "${times}秒后开始行程"
        val spannable = SpannableString(str)
        // The fixed text after the count is six characters, so subtracting five keeps the digits
        // plus 秒. For 12 the text has length 8, and the span covers indices 0 to 3, which is
        // "12秒".
        val index = spannable.length - 5
        val color = ContextCompat.getColor(tvEnsure.context, R.color.blue_slide)
        spannable.setSpan(ForegroundColorSpan(color), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvEnsure.text = spannable
    }

    override fun onTimerTickFinish() {
        if (cancelOnTimeout) {
            dismiss("")
        } else {
            onHandleOrder()
            dismiss("")
        }
    }

    /**
     * 出发地址
     * @param value CharSequence?
     * @return ImmedOrderPopup
     */
    fun setFromAddress(value: CharSequence?): ImmedOrderPopup {
        tvFromAddress.setText(value)
        return this
    }

    /**
     * 设置目的地址
     * @param value CharSequence?
     * @return ImmedOrderPopup
     */
    fun setToAddress(value: CharSequence?): ImmedOrderPopup {
        tvToAddress.setText(value)
        return this
    }

    /**
     * 隐藏提醒说明
     * @param value Boolean
     * @return ImmedOrderPopup
     */
    fun setNoticeHidden(value: Boolean): ImmedOrderPopup {
        tvNotice.visibility = if (value) View.GONE else View.VISIBLE
        return this
    }

    /**
     * 设置标题
     * @param value CharSequence?
     * @return ImmedOrderPopup
     */
    fun setTitle(value: CharSequence?): ImmedOrderPopup {
        tvTitle.setText(value)
        return this
    }

    /**
     * 更新操作模式
     * @return ImmedOrderPopup
     */
    fun updateAction(): ImmedOrderPopup {
        //判断是否为同一个单
        //判断状态是否为已分配，待接驾，上车，等待
        val needCancel = order?.same(MyApplication.getInstancex().doingOrder) != true
                && (MyApplication.getInstancex().doingOrder?.serviceState
                in arrayOf(
            ServiceState.DISPATCHED,
            ServiceState.PICK_UPED,
            ServiceState.PRE_DRIVER,
            ServiceState.ARRIVE
        ))
        // needCancel is true only when this popup's order is not the one in progress and that
        // order is in one of the four listed states. A null order counts as different. With no
        // order in progress the state is null and the result is false. When true, only the
        // countdown cancel button shows.
        cancelOnTimeout = needCancel
        if (needCancel) {
            countdownFormat = "确定(%ds)"
            tvEnsure.visibility = View.GONE
            tvCancel.visibility = View.VISIBLE
        } else {
            tvCancel.visibility = View.GONE
            tvEnsure.visibility = View.VISIBLE
        }
        return this
    }
}
