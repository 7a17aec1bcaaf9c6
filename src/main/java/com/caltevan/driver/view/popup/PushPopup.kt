/*
 * Shows a full-screen notice with a title and body that closes itself after a countdown, or
 * earlier on confirm or cancel. show() sets mCount from LocalCache or from its argument.
 * countdownTask then ticks once a second on the shared handler until it dismisses the popup. Both
 * buttons remove the pending tick before dismissing.
 */
package com.caltevan.driver.view.popup

import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.caltevan.driver.R
import com.caltevan.driver.data.Code
import com.caltevan.lib.util.LocalCache
import com.caltevan.lib.util.TextUtil

class PushPopup(private val view: View, private val title: String, private val content: String, context: Context) : PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
    /**
     * Uses the constructing thread's looper; countdownTask is posted to and removed from this one
     * instance.
     */
    private val handler = Handler()
    //自动消失的时间
    var mCount: Int = 10
    var context = context

    interface OnChoiceListener {
        fun onClickEnsure(v: View)
    }

    private lateinit var listener: OnChoiceListener

    init {
        isClippingEnabled = false
        bindViews()
    }

    private fun bindViews() {
        val contentView = view.findViewById(R.id.popup_push_content) as TextView
        val ensureView = view.findViewById(R.id.popup_push_ensure) as TextView
        val titleView = view.findViewById(R.id.popup_push_title) as TextView
        val cancelView = view.findViewById(R.id.popup_push_cancel) as ImageView
        contentView.text = content
        titleView.text = title

        // The listener is called first, so setOnChoiceListener must run before confirm is tapped,
        // or the lateinit access throws.
        ensureView.setOnClickListener { v ->
            listener.onClickEnsure(v)
            handler.removeCallbacks(countdownTask)
            dismiss()
        }

        cancelView.setOnClickListener { _ ->
            handler.removeCallbacks(countdownTask)
            dismiss()
        }
    }

    fun setOnChoiceListener(listener: OnChoiceListener) {
        this.listener = listener
    }


    fun show() {
        showAtLocation(view, Gravity.CENTER, 0, 0)

        // The stored text is parsed with toInt, so it must be a decimal integer; an empty value
        // falls back to 10.
        val time = LocalCache.getSimpleString(context, Code.PUSH_SCREEN_TIME)
        if (!TextUtil.isEmptyString(time)) {
            mCount = time.toInt()
        } else {
            mCount = 10
        }

        handler.postDelayed(countdownTask, 1000)
    }

    fun show(close: Int) {
        showAtLocation(view, Gravity.CENTER, 0, 0)
        this.mCount = close

        handler.postDelayed(countdownTask, 1000)
    }


    /**
     * Each run either decrements or dismisses, so a count of n takes n+1 ticks: with mCount 10 the
     * popup closes about 11 seconds after show.
     */
    private val countdownTask = object : Runnable {
        override fun run() {
            if (mCount > 0) {
                mCount--
                handler.postDelayed(this, 1000)
            } else {
                handler.removeCallbacks(this)
                dismiss()
            }
        }
    }
}
