/*
 * Draws the bitmap given to setData at the canvas origin with the drawable's paint, and draws
 * nothing before setData is called.
 */
package com.caltevan.driver.view.popup

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable

class URLDrawable : BitmapDrawable() {
    private var data: Bitmap? = null

    fun setData(data: Bitmap) {
        this.data = data
    }

    override fun draw(canvas: Canvas) {
        if (data != null) {
            canvas.drawBitmap(data!!, 0f, 0f, paint)
        }
    }
}
