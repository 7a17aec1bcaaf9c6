/*
 * Stores one vehicle linked to the driver as a LitePal record; LoginInfo keeps a list of these,
 * and every field except id is nullable and starts as null.
 */
package com.caltevan.driver.data.entity.dao

import org.litepal.crud.LitePalSupport

/**
 * Description : 用戶根據車輛關聯的信息
 */
class VehicleInfo : LitePalSupport() {
    var id: Long = 0
    var vehicleNo: String? = null//车牌号
    var mapVehicleNo: String? = null//校验车牌号
    var serviceId: String? = null//运营商id
    var vehiclePic: String? = null//车辆照片
    var vehicleSeatNum: String? = null//座位数
    var vehicleNum: String? = null
    var vehicleType: String? = null
    var terminalId: String? = null
    var colour: String? = null
}
