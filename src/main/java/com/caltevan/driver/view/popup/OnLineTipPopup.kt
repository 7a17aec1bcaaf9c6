/*
 * Shows a full-screen tip popup with a title, a message and two buttons, and fills the texts once
 * during init. The confirm button notifies the listener and then closes the popup, while the
 * cancel button only closes it. The buttons are public so callers can reach them, and
 * setButtonText replaces both labels after construction.
 */
package com.caltevan.driver.view.popup

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import com.caltevan.driver.R

class OnLineTipPopup(view: View, var mContent: String, var mTip: String)
    : PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT) {

    private val mView: View = view
    private lateinit var listener: OnChoiceListener
    lateinit var cancelButton: TextView
    lateinit var ensureButton: TextView

    init {
        this.isOutsideTouchable = false
        this.isClippingEnabled = false
        initViews()
    }

    private fun initViews() {
        val content = mView.findViewById<TextView>(R.id.popup_tip_content)
        val tip = mView.findViewById<TextView>(R.id.popup_tip_name)
        tip.text = this.mTip
        ensureButton = mView.findViewById<TextView>(R.id.popup_tip_ensure)
        cancelButton = mView.findViewById<TextView>(R.id.popup_tip_cancel)
        content.text = this.mContent
        tip.text = this.mTip
        ensureButton.setOnClickListener({ v -> listener.onClickEnsure(v); dismiss() })
        cancelButton.setOnClickListener({ dismiss() })
    }

    fun setButtonText(ensure: String, cancel: String) {
        ensureButton.text = ensure
        cancelButton.text = cancel
    }

    /**
     * Must be called before the confirm button is tapped, because the click handler reads this
     * lateinit field.
     */
    fun setOnChoiceListener(listener: OnChoiceListener) {
        this.listener = listener
    }

    fun interface OnChoiceListener {
        fun onClickEnsure(v: View)
    }

    /**
     * Acts as a toggle: calling it while the popup is visible hides it instead of showing it
     * again.
     */
    fun show() {
        if (isShowing) {
            dismiss()
        } else {
            this.showAtLocation(mView, Gravity.CENTER, 0, 0)
        }
    }
}
