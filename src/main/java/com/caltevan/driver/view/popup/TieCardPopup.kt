/*
 * Full-screen confirmation for a bank card that shows the holder name, card number and bank with
 * confirm and cancel buttons. The caller fills the fields through setContent, may relabel the
 * buttons with setButtonText, and receives the choice through OnChoiceListener. Either button
 * reports to the listener and then dismisses the popup.
 */
package com.caltevan.driver.view.popup

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.caltevan.driver.R

class TieCardPopup(private val view: View, name: String, number: String, bank: String) : PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {

    interface OnChoiceListener {
        fun onClickEnsure(v: View)
        fun onClickCancel(v: View)
    }

    lateinit var ensureButton: TextView

    lateinit var cancelButton: TextView

    lateinit var cardNameView: TextView
    lateinit var cardNumberView: TextView
    lateinit var bankNameView: TextView


    private lateinit var listener: OnChoiceListener

    init {
        isOutsideTouchable = false
        isClippingEnabled = false
        bindViews()
    }

    private fun bindViews() {
        ensureButton = view.findViewById(R.id.popup_tie_card_ensure)
        cancelButton = view.findViewById(R.id.popup_tie_card_cancel)
        cardNameView = view.findViewById(R.id.popup_card_name)
        cardNumberView = view.findViewById(R.id.popup_card_number)
        bankNameView = view.findViewById(R.id.popup_bank_name)

        // The listener runs before dismiss, so setOnChoiceListener must be called before either
        // button is tapped, or the lateinit access throws.
        ensureButton.setOnClickListener { v ->
            listener.onClickEnsure(v)
            dismiss()
        }

        cancelButton.setOnClickListener { v ->
            listener.onClickCancel(v)
            dismiss()
        }
    }

    fun setOnChoiceListener(listener: OnChoiceListener) {
        this.listener = listener
    }

    fun setButtonText(ensure: String, cancel: String) {
        ensureButton.text = ensure
        cancelButton.text = cancel
    }

    fun setContent(name: String, number: String, bank: String) {
        // Each value gets a fixed label in front, for example number "6222" shows as 卡号：6222.
        cardNameView.text = "户名：" + name
        cardNumberView.text = "卡号：" + number
        bankNameView.text = "银行：" + bank
    }

    /**
     * Works as a toggle: a call while visible closes the popup instead of showing it again.
     */
    fun show() {
        if (isShowing) {
            dismiss()
        } else showAtLocation(view, Gravity.CENTER, 0, 0)
    }

}
