package com.caltevan.driver.data.map

/**
 * Description DriverBean
 * 司机信息
 */
class DriverBean {
    /**
     * 车辆当前位置纬度
     */
    var lat: Double = 0.0
    /**
     * 车辆当前位置经度
     */
    var lng: Double = 0.0
    /**
     * 车辆当前行驶方向，角度（北为0度，顺时针增大）
     */
    var bearing: Double = 0.0
    /**
     * 距离上次上报该司机位置的距离差
     */
    var distance: Double = 0.0
    /**
     * 上次上报时间与当前时间差值
     */
    var time_delta: Int = 0
    /**
     * 司机当前订单状态：
             0 空闲，无订单
     *       1-8 忙，已接单，进行中的订单 <br />
             9 临时下线（由于定位异常）
             10 下线
     */
    var status: Int = 0
    /**
     * 行驶速度，单位：km/h
     */
    var speed: Double = 0.0
    /**
     * 直线距离（乘客上车点与司机当前位置经纬度直线距离），单位：km
     */
    var cDistance: Double = 0.0
    /**
     * 行驶耗时（从司机当前位置到乘客上车点的最短路线耗时），单位：s
     */
    var cDuration: Int = 0
    /**
     * 车辆类型（由双引号包裹的一个或多个以逗号分隔的字符串列表，如“[0,1]”指：支持快车及拼车两种车型）
     */
    var vehicle_types: String? = null
    /**
     * 司机ID
     */
    var id: String? = null
}
