/*
 * Gives navigation code an error listener whose callback has no effect.
 */
package com.caltevan.driver.expand.hailing

import com.caltevan.driver.view.widget.tencentMap.TNaviMap

internal object NoOpNaviErrorListener : TNaviMap.NaviErrorListener {
    override fun onError() {
        // Navigation errors are ignored.
    }
}
