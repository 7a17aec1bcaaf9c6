/*
 * Full-screen popup window with a content text, a name line, a call link and ensure/cancel
 * buttons, all filled from the constructor arguments. Ensure reports to the listener and closes
 * the popup, cancel only closes it, and the call link reports onClickCall without closing. Because
 * listener is lateinit, setOnChoiceListener must be called before ensure or the call link is
 * tapped.
 */
package com.caltevan.driver.view.popup

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.caltevan.driver.R

/**
 * 自定义二选一泡泡
 */
class ChoiceTipPopup(private val mView: View,
                     var mContent: String,var mTip: String, var mLight: String) : PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {

    lateinit var ensureButton: TextView
    lateinit var cancelButton: TextView
    private lateinit var listener: OnChoiceListener

    init {
        isOutsideTouchable = false
        isClippingEnabled = false
        initViews()
    }

    private fun initViews() {
        val contentText = mView.findViewById<TextView>(R.id.popup_tip_content)
        val name = mView.findViewById<TextView>(R.id.popup_tip_name)
        val callView = mView.findViewById<TextView>(R.id.popup_tip_call)

        // The constructor values are copied into the views only here, so later assignments to
        // mContent, mTip or mLight do not update what is shown.
        name.setText(mTip)
        callView.setText(mLight)
        callView.setOnClickListener {
            listener.onClickCall()
        }
        ensureButton = mView.findViewById(R.id.popup_tip_ensure)
        cancelButton = mView.findViewById(R.id.popup_tip_cancel)

        contentText.setText(mContent)
        name.setText(mTip)

        ensureButton.setOnClickListener { view ->
            listener.onClickEnsure(view)
            dismiss()
        }

        // Cancel does not notify the listener; it only closes the popup.
        cancelButton.setOnClickListener {
            dismiss()
        }
    }

    fun setButtonText(ensure: String, cancel: String) {
        ensureButton.setText(ensure)
        cancelButton.setText(cancel)
    }

    fun setOnChoiceListener(listener: OnChoiceListener) {
        this.listener = listener
    }


    /**
     * Calling show() while the popup is visible dismisses it instead of showing it again.
     */
    fun show() {
        if (isShowing) {
            dismiss()
        } else {
            showAtLocation(mView, Gravity.CENTER, 0, 0)
        }
    }

    interface OnChoiceListener {
        fun onClickEnsure(v: View)
        fun onClickCall()
    }

}
