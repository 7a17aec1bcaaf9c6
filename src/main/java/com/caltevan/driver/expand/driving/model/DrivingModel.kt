/*
 * Holds driving state in a ViewModel; setting working to false also resets hotMap to false, while
 * amount and orderCount are left unchanged.
 */
package com.caltevan.driver.expand.driving.model

import androidx.lifecycle.ViewModel

class DrivingModel : ViewModel() {

    var working: Boolean = false
        set(value) {
            field = value
            if (!value) {
                hotMap = false
            }
        }
    var hotMap: Boolean = false
    var amount: String? = null
    var orderCount: Long = 0L

    override fun toString(): String {
        return "DrivingModel(working=$working, hotMap=$hotMap, amount=$amount, orderCount=$orderCount)"
    }
}
