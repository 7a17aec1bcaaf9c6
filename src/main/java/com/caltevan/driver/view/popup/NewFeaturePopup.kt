/*
 * Shows a full-screen popup whose title, description, scrollable content and confirm label come
 * from the constructor strings, and closes when the confirm label is tapped after notifying the
 * registered listener. The texts are copied into the views once, during init, so later changes to
 * the var properties do not reach the screen. setOnChoiceListener must be called before the
 * confirm tap, because the listener is lateinit.
 */
package com.caltevan.driver.view.popup

import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import com.caltevan.driver.R

class NewFeaturePopup(view: View, var title: String, var desc: String, var content: String, var ensure: String)
    : PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT) {

    private val mView: View = view
    private lateinit var listener: OnChoiceListener

    init {
        this.isOutsideTouchable = false
        this.isClippingEnabled = false
        initViews()
    }

    private fun initViews() {
        val content = mView.findViewById<TextView>(R.id.popup_update_content)
        val title = mView.findViewById<TextView>(R.id.popup_update_title)
        val desc = mView.findViewById<TextView>(R.id.tv_desc)
        val ensure = mView.findViewById<TextView>(R.id.popup_update_ensure)
        content.movementMethod = ScrollingMovementMethod.getInstance()
        content.text = this.content
        title.text = this.title
        desc.text = this.desc
        ensure.text = this.ensure
        // The listener runs before dismiss, so it sees the popup still showing.
        ensure.setOnClickListener({ v -> listener.onClickEnsure(v); dismiss() })
    }

    fun setOnChoiceListener(listener: OnChoiceListener) {
        this.listener = listener
    }

    fun interface OnChoiceListener {
        fun onClickEnsure(v: View)
    }

    fun show() {
        this.showAtLocation(mView, Gravity.CENTER, 0, 0)
    }
}
