/*
 * Countdown popup that offers a carpool order to the driver, built on HeartPopup with the
 * popup_carpool_order layout. initContent binds the views and click handlers. onTimesChanged
 * rewrites the cancel button text with the count it receives, and onTimerTickFinish closes the
 * popup. Callers fill in the title and both addresses through chained setters after construction.
 */
package com.caltevan.driver.view.popup

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.caltevan.driver.R
import com.caltevan.driver.view.widget.IconText
import java.util.Locale

class CarpoolOrderPopup(activity: Activity, time: Long) : HeartPopup(
    activity, time, activity.layoutInflater.inflate(R.layout.popup_carpool_order, null), -1, -1, false
) {

    private lateinit var tvTitle: TextView
    private lateinit var tvFromAddress: IconText
    private lateinit var tvToAddress: IconText
    private lateinit var tvCancel: TextView
    private lateinit var vLine: View
    private lateinit var tvEnsure: TextView

    private var cancelTextFormat: String? = null
    private var ensureTextFormat: String? = null

    override fun initContent() {
        tvTitle = view.findViewById(R.id.tv_title)
        tvFromAddress = view.findViewById(R.id.tv_from_address)
        tvFromAddress.reqMultiLines()
        tvToAddress = view.findViewById(R.id.tv_to_address)
        tvToAddress.reqMultiLines()
        tvCancel = view.findViewById(R.id.tv_cancel)
        // Both buttons close with dismiss(""), and the ensure button calls onGrabOrder before
        // closing.
        tvCancel.setOnClickListener { dismiss("") }
        tvEnsure = view.findViewById(R.id.tv_ensure)
        tvEnsure.setOnClickListener(View.OnClickListener {
            onGrabOrder()
            dismiss("")
        })
        vLine = view.findViewById(R.id.v_line)

        // The %d placeholder receives the count passed to onTimesChanged; for example, times 15
        // gives 不抢单(15s).
        cancelTextFormat = "不抢单(%ds)"
    }

    override fun onTimerTickFinish() {
        dismiss("")
    }

    override fun onTimesChanged(times: Long) {
        // Each format is applied only when it is set, so a null format leaves that button's text
        // unchanged.
        if (cancelTextFormat != null) {
            tvCancel.text = String.format(Locale.getDefault(), cancelTextFormat!!, times)
        }
        if (ensureTextFormat != null) {
            tvEnsure.text = String.format(Locale.getDefault(), ensureTextFormat!!, times)
        }
    }

    /**
     * These setters rely on views assigned in initContent, so they work only after initContent has
     * run.
     */
    fun setFromAddress(text: CharSequence?): CarpoolOrderPopup {
        tvFromAddress.text = text
        return this
    }

    fun setTitle(text: CharSequence?): CarpoolOrderPopup {
        tvTitle.text = text
        return this
    }

    fun setToAddress(text: CharSequence?): CarpoolOrderPopup {
        tvToAddress.text = text
        return this
    }

}
