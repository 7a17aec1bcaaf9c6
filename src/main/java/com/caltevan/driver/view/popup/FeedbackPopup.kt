/*
 * Shows a full-screen feedback panel. Its close icon dismisses the panel, and each of its nine
 * option rows reports a fixed issue label. Every row click goes through one shared click listener,
 * which maps the view id to a label and passes it to an internal callback. That callback dismisses
 * the window first and then forwards the label to the public listener, if one is set. The rows are
 * bound once, during construction, so the inflated layout must contain every id looked up in
 * initViews.
 */
package com.caltevan.driver.view.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.caltevan.driver.R

/**
 * @FileName:com.caltevan.driver.view.popup.FeedbackPopup.kt
 * @Function：反馈
 */
class FeedbackPopup : PopupWindow {
    /**
     * Receives the chosen label. It may stay null, and then a click on an option only closes the
     * popup.
     */
    var onFeedbackListener: OnFeedbackListener? = null
    /*点击事件*/
    private val clickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            // The view id decides the action; ids not listed fall through to the empty else branch
            // and do nothing.
            val id = v!!.id
            when (id) {
                R.id.iv_close -> //关闭
                dismiss()
                //系统异常
                R.id.v_fb_system -> feedbackCallback.onFeedbackAction("系统异常")
                //计价异常
                R.id.v_fb_calc_price -> feedbackCallback.onFeedbackAction("计价异常")
                //派单过远
                R.id.v_fb_order -> feedbackCallback.onFeedbackAction("派单过远")
                //导航绕路
                R.id.v_fb_navi_route -> feedbackCallback.onFeedbackAction("导航绕路")
                //定位不准
                R.id.v_fb_location -> feedbackCallback.onFeedbackAction("定位不准")
                //导航点位漂移
                R.id.v_fb_navi_location -> feedbackCallback.onFeedbackAction("导航点位漂移")
                //上车点不准确
                R.id.v_fb_order_up -> feedbackCallback.onFeedbackAction("上车点不准确")
                //下车点不准确
                R.id.v_fb_order_down -> feedbackCallback.onFeedbackAction("下车点不准确")
                //限速错误
                R.id.v_fb_navi_speed -> feedbackCallback.onFeedbackAction("限速错误")
                else -> {
                }
            }
        }
    }

    //反馈点击
    private val feedbackCallback: OnFeedbackListener = object : OnFeedbackListener {
        override fun onFeedbackAction(action: String) {
            // Dismissing before notifying means the listener runs with the popup already closed:
            // tapping the pricing row closes the window and then delivers its label.
            dismiss()
            if (onFeedbackListener != null) onFeedbackListener!!.onFeedbackAction(action)
        }
    }

    /**
     * Passing -1 for width and height uses the match-parent size, so the panel fills the window it
     * is shown in; focusable is passed as false by the next constructor.
     */
    constructor(context: Context) : this(LayoutInflater.from(context).inflate(R.layout.popup_feedback, null), -1, -1) //全屏显示
    constructor(view: View,
                width: Int,
                height: Int) : this(view, width, height, false)

    constructor(view: View,
                width: Int,
                height: Int,
                focusable: Boolean) : super(view, width, height, focusable) {
        // Property initializers run before this body, so clickListener and feedbackCallback
        // already exist when the rows are bound here.
        initViews(view)
    }

    private fun initViews(contentView: View) {
        isOutsideTouchable = true
        // Turning clipping off lets the panel extend past the screen bounds, such as under the
        // status bar.
        isClippingEnabled = false
        val close: AppCompatImageView = contentView.findViewById(R.id.iv_close)
        close.setOnClickListener(clickListener)
        val systemError: LinearLayoutCompat = contentView.findViewById(R.id.v_fb_system)
        systemError.setOnClickListener(clickListener)
        val calcPrice: LinearLayoutCompat = contentView.findViewById(R.id.v_fb_calc_price)
        calcPrice.setOnClickListener(clickListener)
        val orderFar: LinearLayoutCompat = contentView.findViewById(R.id.v_fb_order)
        orderFar.setOnClickListener(clickListener)
        val naviRoute: LinearLayoutCompat = contentView.findViewById(R.id.v_fb_navi_route)
        naviRoute.setOnClickListener(clickListener)
        val location: LinearLayoutCompat = contentView.findViewById(R.id.v_fb_location)
        location.setOnClickListener(clickListener)
        val driftLocation: LinearLayoutCompat = contentView.findViewById(R.id.v_fb_navi_location)
        driftLocation.setOnClickListener(clickListener)
        val orderUp: LinearLayoutCompat = contentView.findViewById(R.id.v_fb_order_up)
        orderUp.setOnClickListener(clickListener)
        val orderDown: LinearLayoutCompat = contentView.findViewById(R.id.v_fb_order_down)
        orderDown.setOnClickListener(clickListener)
        val speedError: LinearLayoutCompat = contentView.findViewById(R.id.v_fb_navi_speed)
        speedError.setOnClickListener(clickListener)
    }

    interface OnFeedbackListener {
        fun onFeedbackAction(action: String)
    }
}
