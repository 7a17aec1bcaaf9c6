/*
 * Shows a full-screen order popup with the title, departure time, addresses and notice, and a
 * countdown on one of its buttons. AcceptMode decides which buttons appear, their labels, and what
 * a click or the end of the timer does. A click or the end of the timer dispatches on mode, may
 * call the module for the current order, and then dismisses. initContent binds the lateinit views.
 * Every setter and setMode writes to those views, so they can only run after it.
 */
package com.caltevan.driver.view.popup

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.caltevan.driver.R
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.NetOrderResult
import com.caltevan.driver.view.widget.IconText
import java.util.Locale

class AcceptOrderPopup(activity: Activity, time: Long) : HeartPopup(activity,
    time,
    activity.layoutInflater.inflate(R.layout.popup_grab_order, null),
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.MATCH_PARENT,
    false) {

    private lateinit var tvTitle: TextView
    private lateinit var tvTime: TextView
    private lateinit var tvFromAddress: IconText
    private lateinit var tvToAddress: IconText
    private lateinit var tvNotice: TextView // 注意事项
    private lateinit var tvCancel: TextView
    private lateinit var vLine: View
    private lateinit var tvEnsure: TextView
    /**
     * initContent resets this to NONE, so a different mode applies only through setMode once the
     * views are bound.
     */
    private var mode = AcceptMode.NONE

    /**
     * Only AUTO sends a rejection. NONE and MANUAL just close the popup.
     */
    private fun onCancelClick() {
        when (mode) {
            AcceptMode.AUTO -> onRejectRelayOrder()
            else -> {
                // 不处理
            }
        }

        // 把弹框关掉
        dismiss("")
    }

    /**
     * In NONE this button is GONE, so in practice only AUTO (accept) and MANUAL (grab) reach a
     * request before the dismiss.
     */
    private fun onEnsureClick() {
        when (mode) {
            AcceptMode.AUTO -> onAcceptRelayOrder()
            AcceptMode.MANUAL -> onGrabOrder()
            else -> {
                // 不处理
            }
        }
        dismiss("")
    }

    private fun onAcceptRelayOrder() {
        module.acceptRelayOrder(HashMap<String, String>().apply {
            // The order number is sent as an empty string when no order is set.
            put("orderNo", order?.orderNo ?: "")
        }, object : SingleCallBack<BaseResult<Any>>() {
            override fun onError(e: Throwable) {

            }

            override fun onResult(entity: BaseResult<Any>) {

            }

        })
    }

    private fun onRejectRelayOrder() {
        module.rejectRelayOrder(HashMap<String, String>().apply {
            put("orderNo", order?.orderNo ?: "")
        },
            object : SingleCallBack<BaseResult<Any>>() {
                override fun onError(e: Throwable) {

                }

                override fun onResult(entity: BaseResult<Any>) {

                }

            })
    }

    /**
     * The countdown sits on the button matching the timeout outcome. NONE counts on the dismiss
     * button, AUTO on accept (the timeout accepts), and MANUAL on decline (the timeout just
     * closes). For example, sec=15 in AUTO shows "接受订单(15s)".
     */
    private fun updateButtons(sec: Long) {
        when (mode) {
            AcceptMode.NONE -> {
                // Hiding the divider and the ensure button leaves a single full-width button.
                vLine.visibility = View.GONE
                tvEnsure.visibility = View.GONE
                tvCancel.text = String.format(Locale.getDefault(), "知道了(%ds)", sec)
            }
            AcceptMode.AUTO -> {
                vLine.visibility = View.VISIBLE
                tvEnsure.visibility = View.VISIBLE
                tvCancel.text = "不接单"
                tvEnsure.text = String.format(Locale.getDefault(), "接受订单(%ds)", sec)
            }
            AcceptMode.MANUAL -> {
                vLine.visibility = View.VISIBLE
                tvEnsure.visibility = View.VISIBLE
                tvCancel.text = String.format(Locale.getDefault(), "不抢单(%ds)", sec)
                tvEnsure.text = "确认抢单"
            }
        }
    }

    override fun initContent() {
        tvFromAddress = view.findViewById(R.id.tv_popup_grab_from_address)
        tvFromAddress.reqMultiLines()
        tvToAddress = view.findViewById(R.id.tv_popup_grab_to_address)
        tvToAddress.reqMultiLines()
        tvTitle = view.findViewById(R.id.tv_popup_grab_title)
        tvTime = view.findViewById(R.id.tv_popup_grab_time)
        tvNotice = view.findViewById(R.id.tv_popup_grab_notice)

        tvCancel = view.findViewById(R.id.tv_popup_grab_cancel)
        tvCancel.setOnClickListener { onCancelClick() }
        tvEnsure = view.findViewById(R.id.tv_popup_grab_ensure)
        tvEnsure.setOnClickListener { onEnsureClick() }
        vLine = view.findViewById(R.id.v_popup_grab_line)
        mode = AcceptMode.NONE
        // time is divided by 1000, so 30000 shows "知道了(30s)" before the first tick arrives.
        updateButtons(time / 1000)
    }

    /**
     * When the countdown ends in AUTO mode, the order is accepted as if ensure were pressed. Every
     * mode closes afterwards.
     */
    override fun onTimerTickFinish() {

        // 触发自动接单
        when (mode) {
            AcceptMode.AUTO -> onAcceptRelayOrder()
            else -> {
                // 不处理
            }
        }

        // 主动dismiss
        dismiss("")
    }

    /**
     * times goes into the labels without division, unlike time in initContent and setMode.
     */
    override fun onTimesChanged(times: Long) {
        // 更新按钮文案
        updateButtons(times)
    }

    // 上车时间
    fun setDepTime(text: CharSequence?): AcceptOrderPopup {
        tvTime.text = text
        return this
    }

    fun setDepTimeView(hidden: Boolean): AcceptOrderPopup {
        // GONE removes the view from the layout, so no blank gap remains.
        tvTime.visibility = if (hidden) {
            View.GONE
        } else {
            View.VISIBLE
        }

        return this
    }

    // 上车地点
    fun setFromAddress(text: CharSequence?): AcceptOrderPopup {
        tvFromAddress.text = text
        return this
    }

    /**
     * The full time is used rather than the remaining count, so a call mid-countdown shows the
     * starting value until the next onTimesChanged.
     */
    fun setMode(mode: AcceptMode): AcceptOrderPopup {
        this.mode = mode
        updateButtons(time / 1000)
        return this
    }

    // 注意事项
    fun setNotice(text: CharSequence?): AcceptOrderPopup {
        tvNotice.text = text
        return this
    }

    fun setNoticeView(hidden: Boolean): AcceptOrderPopup {
        tvNotice.visibility = if (hidden) {
            View.GONE
        } else {
            View.VISIBLE
        }

        return this
    }

    // 文案
    fun setTitle(text: CharSequence?): AcceptOrderPopup {
        tvTitle.text = text
        return this
    }

    // 下车地点
    fun setToAddress(text: CharSequence?): AcceptOrderPopup {
        tvToAddress.text = text
        return this
    }

}
