/*
 * A centered status panel that switches between a spinner with a message and an error image with a
 * message. Each constructor inflates view_load once, keeps its progress bar, image and text, and
 * adds that layout as the only, centered child. hide, showRequesting and showError then set the
 * visibility of those children and of this view, and return this so calls can be chained.
 */
package com.caltevan.driver.view.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.caltevan.driver.R

class LoadView: RelativeLayout {

    private lateinit var progressBar: ProgressBar
    private lateinit var tipsImage: AppCompatImageView
    private lateinit var tipsText: AppCompatTextView

    /**
     * Used when inflated from XML; it passes a default style attribute of 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr, 0)
    }
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs , defStyleAttr, defStyleRes) {
        init(context, attrs, defStyleAttr, defStyleRes)
    }

    /**
     * Existing children are cleared first, so the inflated layout ends up as the only child. It is
     * inflated with a null root, so its own root layout params are dropped and replaced below by
     * wrap-content params centered in this layout. defStyleAttr and defStyleRes are passed in but
     * not read here.
     */
    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        removeAllViews()
        val loadView = LayoutInflater.from(context).inflate(R.layout.view_load, null)

        progressBar = loadView.findViewById(R.id.pb_request)
        tipsImage = loadView.findViewById(R.id.iv_request_tips)
        tipsText = loadView.findViewById(R.id.tv_request_tips)

        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layoutParams.addRule(CENTER_IN_PARENT, RelativeLayout.TRUE)
        addView(loadView, layoutParams)
    }

    /**
     * Only this view is hidden; the children keep their state, and each show call sets what it
     * needs again.
     */
    fun hide(): LoadView {
        this.visibility = GONE

        return this
    }

    /**
     * Hides the spinner, shows the given drawable and text, and makes the whole view visible again
     * in case hide was called earlier.
     */
    fun showError(tips: CharSequence?, @DrawableRes resId: Int): LoadView {
        progressBar.visibility = GONE

        tipsImage.setImageResource(resId)
        tipsImage.visibility = VISIBLE

        tipsText.text = tips
        this.visibility = VISIBLE

        return this
    }

    /**
     * Uses the load_fail image.
     */
    fun showError(tips: CharSequence?): LoadView {
        return showError(tips, R.mipmap.load_fail)
    }

    /**
     * The reverse of showError: the image is hidden and the spinner shown, and a null tips clears
     * the text.
     */
    fun showRequesting(tips: CharSequence?): LoadView {
        tipsImage.visibility = GONE

        progressBar.visibility = VISIBLE
        tipsText.text = tips
        this.visibility = VISIBLE

        return this
    }
}
