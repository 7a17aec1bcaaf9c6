/*
 * Shows one image full-screen and closes on a tap on its container. The picture is chosen once, at
 * construction. A non-empty URL is loaded through Picasso, with the launcher icon as placeholder
 * and error image. Otherwise a non-empty local path is decoded through FileUtil, and failing both,
 * the launcher icon is shown.
 */
package com.caltevan.driver.view.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.caltevan.driver.R
import com.caltevan.driver.util.FileUtil
import com.caltevan.lib.util.TextUtil
import com.squareup.picasso.Picasso

/**
 * @FileName:com.caltevan.driver.view.popup.ImagePopup.kt
 * @Function：查看大图
 */
class ImagePopup : PopupWindow {
    var context: Context
    var view: View
    private var imageView: ImageView? = null
    private var headUrl: String? = null
    private var path: String? = null

    /**
     * @param context：上下文
     * @param view：内容视图
     * @param headUrl：图片地址
     * @param path：本地图片路径
     */
    constructor(context: Context, view: View, headUrl: String?, path: String?) : super(view, -1, -1) {
        this.context = context
        this.view = view
        this.headUrl = headUrl
        this.path = path
        isOutsideTouchable = false
        isClippingEnabled = false
        initViews()
    }

    private fun initViews() {
        imageView = view.findViewById(R.id.popup_image_content)
        val image: LinearLayout = view.findViewById(R.id.popup_image)
        loadImage(headUrl)
        image.setOnClickListener { dismiss() }
    }

    /**
     * 加载图片
     * @param url
     */
    private fun loadImage(url: String?) {
        // The URL takes precedence over the local path when both are given.
        if (TextUtil.isEmptyString(url)) {
            if (TextUtil.isEmptyString(path)) {
                imageView?.setImageResource(R.mipmap.ic_launcher)
            } else {
                imageView?.setImageBitmap(FileUtil.revisionImageSize(path ?: ""))
            }
        } else {
            Picasso.with(context).load(url)
                    .error(R.mipmap.ic_launcher)
                    .placeholder(R.mipmap.ic_launcher)
                    .into(imageView)
        }
    }

    fun show() {
        // Drawn at the top-left origin with the match-parent size from the constructor, so it
        // covers the window it is attached to.
        showAtLocation(view, Gravity.NO_GRAVITY, 0, 0)
    }
}
