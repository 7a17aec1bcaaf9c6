/*
 * Full-screen popup that shows an image loaded by Picasso from a URL, closed by its close button
 * or by calling show() again while visible.
 */
package com.caltevan.driver.view.popup

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import com.caltevan.driver.R
import com.squareup.picasso.Picasso

class TicketExtensionPopup(private val view: View) : PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {


    lateinit var closeButton: ImageView
    lateinit var imageView: ImageView

    init {
        isOutsideTouchable = false
        isClippingEnabled = false

        bindViews()
    }

    private fun bindViews() {
        closeButton = view.findViewById(R.id.tv_ticket_close)
        imageView = view.findViewById(R.id.qr_pay_image_extension)
        closeButton.setOnClickListener { dismiss() }
    }

    fun setUrl(qrPicUrl: String?) {
        // Picasso loads asynchronously, so the image appears in imageView only when the request
        // completes.
        val creator = Picasso.with(view.context).load(qrPicUrl)
        creator.into(imageView)
    }

    fun show() {
        if (isShowing) {
            dismiss()
        } else {
            showAtLocation(view, Gravity.CENTER, 0, 0)
        }
    }
}
