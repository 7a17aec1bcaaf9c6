package com.caltevan.driver.data.entity

/**
 * 用户下单热力图点
 */
class MapResult {
    /** 纬度 */
    var lat: Double = 0.0
    /** 经度 */
    var lng: Double = 0.0
    /** 该点的下单数量（热力权重） */
    var count: Double = 0.0
}
