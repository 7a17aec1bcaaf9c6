/*
 * Full-screen popup window that shows a title, an HTML body with network images, and two choice
 * buttons. setContent parses the HTML with imageGetter. imageGetter hands back a drawable for each
 * image at once and fills it in when Glide finishes, after which refreshContent makes the text
 * view lay it out again. Each button reports to the OnChoiceListener and then dismisses, so
 * setOnChoiceListener must be called before either button is tapped. show() toggles between
 * showing centred and dismissing.
 */
package com.caltevan.driver.view.popup

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.caltevan.driver.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 自定义二选一泡泡
 */
class ChoiceProtocolPopup(val context: Context, private val mView: View) : PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {

    private lateinit var contentText: TextView
    lateinit var ensureButton: TextView
    lateinit var cancelButton: TextView
    lateinit var titleView: TextView
    private lateinit var listener: ChoiceProtocolPopup.OnChoiceListener

    init {
        // Touches outside the window do not close it, and turning off clipping lets the window be
        // placed beyond the screen bounds.
        isOutsideTouchable = false
        isClippingEnabled = false
        initViews()
    }

    private fun initViews() {
        contentText = mView.findViewById(R.id.popup_choice_protocol_content)
        ensureButton = mView.findViewById(R.id.popup_choice_protocol_ensure)
        cancelButton = mView.findViewById(R.id.popup_choice_protocol_cancel)
        titleView = mView.findViewById(R.id.popup_choice_protocol_title)
        // Scrolling movement lets long content scroll inside the text view.
        contentText.movementMethod = ScrollingMovementMethod.getInstance()

        ensureButton.setOnClickListener { view ->
            listener.onClickEnsure(view)
            dismiss()
        }

        cancelButton.setOnClickListener { view ->
            listener.onClickCancel(view)
            dismiss()
        }
    }

    /**
     * 图片加载完成后重新设置文本，使其重新绘制
     */
    private fun refreshContent() {
        contentText.invalidate()
        // Reassigning the same text makes the TextView rebuild its layout, so it picks up the new
        // bounds of a loaded image.
        contentText.text = contentText.text
    }

    fun setButtonText(ensure: String, cancel: String) {
        ensureButton.text = ensure
        cancelButton.text = cancel
    }

    /**
     * This property is declared after the init block, so it is only initialised once construction
     * has passed that point. It is used only from setContent, which runs later.
     */
    private val imageGetter = object : Html.ImageGetter {

        override fun getDrawable(s: String): Drawable {
            // The drawable is returned before the load finishes because fromHtml asks for it
            // synchronously; Glide fills it in afterwards.
            val urlDrawable = URLDrawable()
            Glide.with(context)
                    .asBitmap()
                    .load(s)
                    // 讲网络图片加载到内存中
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            urlDrawable.setData(resource)
                            // 设置urlDrawable的显示的宽度与高度
                            urlDrawable.setBounds(0, 0, resource.width, resource.height)
                            // 刷新数据
                            refreshContent()
                        }
                    })
            return urlDrawable
        }
    }

    fun setContent(text: String?) {
        // Null text is parsed as an empty string, which leaves the body blank.
        val source = text ?: ""
        // API 24 and later use the overload that takes flags, in legacy mode; older releases use
        // the overload without flags.
        val result = if (Build.VERSION.SDK_INT >= 24) {
            Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, imageGetter, null)
        } else {
            Html.fromHtml(source, imageGetter, null)
        }
        contentText.text = result
    }

    fun setOnChoiceListener(listener: ChoiceProtocolPopup.OnChoiceListener) {
        this.listener = listener
    }

    fun setTitle(s: String) {
        titleView.visibility = View.VISIBLE
        titleView.text = s
    }

    /**
     * Calling show() while the popup is visible dismisses it instead.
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
        fun onClickCancel(v: View)
    }

}
