/*
 * Shows a centred dialog that loads a QR code image from a URL and reports progress and failure
 * through a loading view. The constructor inflates the binding, sizes and styles the window and
 * wires the close icon. Callers then chain setData before showing it. Back presses and outside
 * touches are ignored, so within this class the close icon is the way to dismiss it.
 */
package com.caltevan.driver.view.popup

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.caltevan.driver.databinding.PopupCarQrcodeBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class CarQrcodePopup(context: Context) : Dialog(context) {

    private val binding: PopupCarQrcodeBinding = PopupCarQrcodeBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)

        // The gravity and wrap-content size are set on the window's attributes object and written
        // back at the end, so the window shrinks to fit the layout and sits in the middle of the
        // screen.
        val attributes = window?.attributes
        window?.attributes = attributes
        attributes?.gravity = Gravity.CENTER
        attributes?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = attributes
        // A fully transparent background lets the layout's own shape show instead of the default
        // dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#00000000")))

        setCancelable(false)
        setCanceledOnTouchOutside(false)

        initListeners(context)
    }

    private fun initListeners(context: Context) {
        binding.apply {
            ivClose.setOnClickListener { dismiss() }
        }
    }

    /**
     * Starts an asynchronous Glide load and returns this at once, so it can be chained before
     * show(). The loading view switches to its requesting state first, and the listener later
     * hides it on success or shows an error text on failure.
     */
    fun setData(url: String?): CarQrcodePopup {
        binding.apply {
            loadView.showRequesting("加载中...")
            Glide.with(ivQrcode.context)
                .load(url)
                .listener(object : RequestListener<Drawable?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        loadView.showError(SpannableString("加载失败"))
                        // Returning false in both callbacks lets Glide carry on with its usual
                        // handling of the target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable?>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        loadView.hide()
                        return false
                    }
                })
                .into(binding.ivQrcode)
        }
        return this
    }
}
