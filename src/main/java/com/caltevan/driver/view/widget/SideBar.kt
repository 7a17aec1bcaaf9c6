/*
 * Adds no behaviour. The nested listener extends the lib one, so its implementations fit wherever
 * the lib listener is expected.
 */
package com.caltevan.driver.view.widget

import android.content.Context
import android.util.AttributeSet

/**
 * The layouts' name for [com.caltevan.lib.widget.SideBar].
 */
class SideBar(context: Context, attrs: AttributeSet?) : com.caltevan.lib.widget.SideBar(context, attrs) {

    interface OnTouchingLetterChangedListener : com.caltevan.lib.widget.SideBar.OnTouchingLetterChangedListener
}
