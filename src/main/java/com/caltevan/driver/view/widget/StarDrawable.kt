/*
 * Subclasses Drawable, supplying the four members every Drawable subclass must override: draw,
 * setAlpha, getOpacity and setColorFilter.
 */
package com.caltevan.driver.view.widget

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.drawable.Drawable

class StarDrawable : Drawable() {

    override fun draw(canvas: Canvas) {
        TODO("not implemented")
    }

    override fun setAlpha(alpha: Int) {
        TODO("not implemented")
    }

    override fun getOpacity(): Int {
        TODO("not implemented")
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        TODO("not implemented")
    }
}
