package com.caltevan.driver.data.map

/**
 * Description DistanceBean
 * 测距信息
 */
class DistanceBean {
    /**
     * 起点
     */
    var from: LocationBean? = null
    /**
     * 终点
     */
    var to: LocationBean? = null
    /**
     * 距离，单位：米
     */
    var distance: Float = 0F
    /**
     * 耗时
     */
    var duration: Int = 0
}
