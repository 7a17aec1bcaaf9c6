/*
 * Holds a driver's vehicle details as a DBFlow table in the DbDriver database, with one row per
 * saved instance. Every column except driverNo and id is a nullable String.
 */
package com.caltevan.driver.data.entity.dao

import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel

/**
 * 车辆信息
 */
@Table(database = DbDriver::class,)
class DbVehicleInfo : BaseModel() {

    /**
     * Left at 0 before saving so that the database assigns the next id.
     */
    @PrimaryKey(autoincrement = true)
    var id: Long = 0

    /**
     * Non-null, with a default of "", unlike the other text columns.
     */
    @Column
    var driverNo: String = ""
    /**
     * 车辆号牌
     */
    @Column
    var vehicleNo: String? = null
    /**
     * 车牌颜色
     */
    @Column
    var colour: String? = null

    /**
     * 车辆类型
     */
    @Column
    var vehicleType: String? = null

    /**
     * 地图服务SID
     */
    @Column
    var serviceId: String? = null

    /**
     * 车辆终端ID
     */
    @Column
    var terminalId: String? = null

    /**
     * 车辆编号
     */
    @Column
    var vehicleNum: String? = null

    /**
     * 车辆照片
     */
    @Column
    var vehiclePic: String? = null

    /**
     * 地图列表的车牌号
     */
    @Column
    var mapVehicleNo: String? = null

    /**
     * 车辆座位数
     */
    @Column
    var vehicleSeatNum: String? = null
}
