package com.caltevan.driver.data.entity

/**
 * 司机评价概览
 */
class DriverComment {
    /** 评分 */
    var score: String = "0"
    /** 评价标签 */
    var labels: ArrayList<String>? = null
}
