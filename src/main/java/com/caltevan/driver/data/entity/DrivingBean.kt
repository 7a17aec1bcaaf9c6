/*
 * ViewModel holding the driver's work state, income amount and order count.
 */
package com.caltevan.driver.data.entity

import androidx.lifecycle.ViewModel

/**
 * 翼保养模块
 */
class DrivingBean : ViewModel() {

    /**
     * 司机是否接单，停止接单时关闭热力图
     */
    var working = false
        set(value) {
            field = value
            // Turning work off forces hotMap off; turning it on leaves hotMap unchanged.
            if (!value) hotMap = false
        }

    var hotMap = false

    var amount: String? = null

    var orderCount: Long = 0L

    override fun toString(): String {
        return "DrivingModel(working=$working, hotMap=$hotMap, amount=$amount, orderCount=$orderCount)"
    }


}
