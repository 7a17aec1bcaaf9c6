/*
 * Adds no behaviour. OnCheckListener extends the lib interface, so its implementations pass
 * wherever that type is expected.
 */
package com.caltevan.driver.view.widget

import android.content.Context
import android.util.AttributeSet

/**
 * The layouts' name for [com.caltevan.lib.widget.SwitchView].
 */
class SwitchView(context: Context, attrs: AttributeSet?) : com.caltevan.lib.widget.SwitchView(context, attrs) {

    interface OnCheckListener : com.caltevan.lib.inter.OnCheckListener
}
