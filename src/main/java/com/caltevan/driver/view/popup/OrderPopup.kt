/*
 * Shows a full-screen order popup with a title, start and end addresses and an optional
 * extra-money tip row. It can run a seconds countdown on the confirm button that closes the popup
 * when it runs out. setButtonChange starts the countdown by posting countdownTask on handler,
 * which reposts itself each second and lowers mCount. show toggles visibility, and the address
 * setters write into the public IconText views bound during init.
 */
package com.caltevan.driver.view.popup

import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.caltevan.driver.R
import com.caltevan.driver.view.widget.IconText

class OrderPopup(view: View, var title: String)
    : PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT) {

    private val mView: View = view
    private lateinit var mEnsureButton: TextView
    lateinit var startView: IconText
    lateinit var endView: IconText
    /**
     * Handler() with no arguments binds to the Looper of the constructing thread, so the countdown
     * runs on that thread.
     */
    private val handler = Handler()
    var mCount = 3

    // Counts down once per second on the ensure button and dismisses the popup at zero.
    private val countdownTask = object: Runnable {
        override fun run() {
            // With mCount at 3, the button reads 3, then 2, 1 and 0 seconds, and the popup closes
            // on the fourth tick, about four seconds after setButtonChange.
            if (mCount > 0) {
                mCount--
                handler.postDelayed(this, 1000L)
                mEnsureButton.text = "$mCount 秒"
            } else {
                handler.removeCallbacks(this)
                dismiss()
            }
        }
    }

    init {
        this.isOutsideTouchable = false
        this.isClippingEnabled = false
        initViews()
    }

    var extra: Any? = null

    private fun initViews() {
        val title = mView.findViewById<TextView>(R.id.popup_order_title)
        title.text = this.title
        startView = mView.findViewById<IconText>(R.id.popup_order_start)
        endView = mView.findViewById<IconText>(R.id.popup_order_end)
        mEnsureButton = mView.findViewById<TextView>(R.id.popup_order_ensure)
        startView.reqMultiLines()
        endView.reqMultiLines()
    }

    fun hideMoreMoney() {
        mView.findViewById<LinearLayout>(R.id.popup_more_money_tip).visibility = View.GONE
    }

    fun setButtonChange() {
        mEnsureButton.text = "$mCount 秒"
        handler.postDelayed(countdownTask, 1000L)
    }

    fun setEndAddress(end: String) {
        endView.text = end
    }

    fun setStartAddress(start: String) {
        startView.text = start
    }

    fun show() {
        if (isShowing) {
            dismiss()
        } else {
            this.showAtLocation(mView, Gravity.CENTER, 0, 0)
        }
    }

    fun showMoreMoney() {
        mView.findViewById<LinearLayout>(R.id.popup_more_money_tip).visibility = View.VISIBLE
    }
}
