/*
 * Shows a full-screen confirm dialog. The view passed in is already inflated and holds the title,
 * scrollable content, an ensure button and an optional cancel button with a close icon. Texts are
 * bound once in the constructor, so changing the var properties afterwards does not update the
 * views. Every button reports to the OnChoiceListener and then dismisses the popup.
 */
package com.caltevan.driver.view.popup

import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.caltevan.driver.R
import com.caltevan.lib.util.TextUtil

/**
 * @Description: 标题框
 */
class ChoiceTitlePopup(private val view: View, var title:String, var content:String, var ensure:String,
                       var cancel:String):PopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.MATCH_PARENT) {

    /**
     * Must be set through setOnChoiceListener before the user taps any button, because the click
     * handlers read it without a check.
     */
    private lateinit var listener: OnChoiceListener


    init {
        setOutsideTouchable(false)
        setClippingEnabled(false)
        setupViews()
    }

    private fun setupViews(){
        val contentView:TextView = view.findViewById(R.id.popup_update_content)
        val titleView:TextView = view.findViewById(R.id.popup_update_title)
        val sureView:TextView = view.findViewById(R.id.popup_update_ensure)
        val cancelView:TextView = view.findViewById(R.id.popup_update_cancel)
        val closeView:ImageView = view.findViewById(R.id.iv_close)

        contentView.movementMethod = ScrollingMovementMethod.getInstance()
        contentView.text = content
        titleView.text = title
        sureView.text = ensure
        // An empty cancel text makes this a single-button dialog, with both the cancel button and
        // the close icon hidden.
        if (TextUtil.isEmptyString(cancel)){
            cancelView.visibility = View.GONE
            closeView.visibility = View.GONE
        } else {
            cancelView.visibility = View.VISIBLE
            closeView.visibility = View.VISIBLE
            cancelView.text = cancel
        }

        sureView.setOnClickListener {v -> listener.onClickEnsure(v)
            this.dismiss()}
        cancelView.setOnClickListener { v -> listener.onClickCancel(v)
            this.dismiss()}

        // The close icon counts as a cancel, so the listener can tell it from the cancel button
        // only by the view passed in.
        closeView.setOnClickListener { v ->
            listener.onClickCancel(v)
            this.dismiss()
        }
    }

    public fun setOnChoiceListener(listener: OnChoiceListener){
        this.listener = listener
    }

    public fun show(){
        // The popup is anchored to its own content view, centered with no offset.
        showAtLocation(view, Gravity.CENTER, 0,0)
    }

    public interface OnChoiceListener{
        fun onClickEnsure(v: View)
        fun onClickCancel(v: View)
    }

}
