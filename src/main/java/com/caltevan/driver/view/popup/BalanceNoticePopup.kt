/*
 * Shows a full-screen balance notice with a scrollable message, an optional title, a confirm
 * button and a supplier call row whose visibility the caller sets. All views are looked up once in
 * the constructor, the setters then fill or reveal them, and show() toggles the window. Confirm
 * reports to the listener and dismisses, but a call tap only reports, so the popup stays open.
 */
package com.caltevan.driver.view.popup

import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.caltevan.driver.R

class BalanceNoticePopup(
    private val view: View,
    private val content: String
) : PopupWindow(
    view,
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.MATCH_PARENT
) {

    /**
     * These fields are nullable and every use goes through ?., so if the layout lacks one of these
     * ids, that feature does nothing instead of failing.
     */
    private var ensureButton: TextView? = null
    /**
     * With no listener set, a confirm tap still dismisses the popup and a call tap does nothing.
     */
    private var listener: OnChoiceListener? = null


    private var titleText: TextView? = null
    private var callText : TextView? = null
    private var supplierLayout: LinearLayout? = null

    interface OnChoiceListener {
        fun onClickEnsure(v: View)

        fun onClickCall(v: View)
    }

    init {
        isOutsideTouchable = false
        isClippingEnabled = false
        initViews()
    }


    private fun initViews() {


        val contentText = view.findViewById<TextView>(R.id.popup_balance_notice_content)
        ensureButton = view.findViewById(R.id.popup_balance_notice_ensure)
        titleText = view.findViewById(R.id.popup_balance_notice_title)
        callText = view.findViewById(R.id.supplier_call)
        supplierLayout = view.findViewById(R.id.supplier_layout)
        contentText.text = content
        contentText.maxLines = 10
        contentText.movementMethod = ScrollingMovementMethod.getInstance()

        ensureButton?.setOnClickListener {
            listener?.onClickEnsure(it)
            dismiss()
        }

        callText?.setOnClickListener {
            listener?.onClickCall(it)
        }
    }

    fun setTitle(s:String){
        // Setting a title also forces the title view visible, whatever visibility the layout gave
        // it.
        titleText?.visibility = View.VISIBLE
        titleText?.text = s
    }

    fun setButtonText(ensure: String) {
        ensureButton?.text = ensure
    }

    fun setSupplierVisible(visible: Boolean){
        // GONE rather than INVISIBLE, so the hidden supplier row takes up no space in the layout.
        if (visible){
            supplierLayout?.visibility = View.VISIBLE
        }else{
            supplierLayout?.visibility = View.GONE
        }
    }
    fun setOnChoiceListener(listener: OnChoiceListener) {
        this.listener = listener
    }

    fun setCall(supplierNo:String){
        callText?.text = supplierNo
    }

    /**
     *
     * 判断阴影显示与否
     */
    fun show() {
        if (isShowing) {
            dismiss()
        } else {
            showAtLocation(view, Gravity.CENTER, 0, 0)
        }
    }

}
