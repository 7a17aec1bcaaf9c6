/*
 * Shows a full-screen balance error notice built from a layout the caller inflates, with a
 * scrollable message and one confirm button. The constructor looks up both text views, fills in
 * the message and wires the button. Setters can then change the texts, and show() toggles the
 * window. A confirm tap reports to the listener first and then dismisses.
 */
package com.caltevan.driver.view.popup

import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.caltevan.driver.R

/**
 *
 * 余额提示弹框
 */

class BalanceNoticeErrorPopup(
    private val view: View,
    private val content: String
) : PopupWindow(
    view,
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.MATCH_PARENT
) {
    lateinit var contentText: TextView
    lateinit var ensureButton: TextView

    /**
     * This is lateinit, so setOnChoiceListener must be called before the confirm button is tapped,
     * or the click handler throws when it reads this field.
     */
    private lateinit var listener: OnChoiceListener

    init {
        isOutsideTouchable = false
        isClippingEnabled = false
        initViews()
    }

    private fun initViews() {
        contentText = view.findViewById(R.id.popup_balance_notice_error_content)
        ensureButton = view.findViewById(R.id.popup_balance_notice_ensure)

        ensureButton.setOnClickListener {
            listener.onClickEnsure(it)
            dismiss()
        }
        contentText.text = content
        // At most ten lines are shown, and ScrollingMovementMethod lets a longer message scroll
        // inside the text view instead of growing the popup.
        contentText.maxLines = 10
        contentText.movementMethod = ScrollingMovementMethod.getInstance()
    }

    fun setButtonText(ensure: String) {
        ensureButton.text = ensure
    }

    fun setContentText(content: String){
        contentText.text = content
    }

    /**
     * 设置点击事件监听
     *
     * @param listener 监听接口
     */
    fun setOnChoiceListener(listener: OnChoiceListener) {
        this.listener = listener
    }

    /**
     *
     * 判断阴影显示与否
     */
    fun show() {
        // This toggles, so a second call while the popup is showing closes it instead of opening
        // it again.
        if (isShowing) {
            dismiss()
        } else {
            showAtLocation(view, Gravity.CENTER, 0, 0)
        }
    }

    interface OnChoiceListener {
        fun onClickEnsure(v: View)
    }
}
