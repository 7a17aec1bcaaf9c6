/*
 * Pairs start and end coordinates with a distance and estimated duration; the numbers default to
 * zero.
 */
package com.caltevan.driver.ext.map

class DistanceBean {
    /**
     * 起点坐标
     */
    var from: LocationBean? = null
    /**
     *  终点坐标
     */
    var to: LocationBean? = null
    /**
     *  起点到终点的距离
     */
    var distance: Float = 0.toFloat()
    /**
     *  预估时间
     */
    var duration: Int = 0
}
