/*
 * Holds the driver profile returned by login as one LitePal record: identity, the most recent
 * vehicle, provider and operator contacts, work states and menu display flags. Because the class
 * extends LitePalSupport, an instance can be saved as a database row, the two list fields carry
 * BusinessInfo and VehicleInfo records, and LoginResult wraps one instance as its body.
 */
package com.caltevan.driver.data.entity.dao

import com.caltevan.driver.data.enmus.SexType
import org.litepal.annotation.Column
import org.litepal.crud.LitePalSupport

/**
 * Description : 登录的结果用户信息详情
 */
class LoginInfo : LitePalSupport() {
    /**
     * 司机编号
     */
    @Column(unique = false, defaultValue = "unknown")
    var driverNo: String = ""

    /**
     * 驾驶证号
     */
    var licenseNo: String = ""

    /**
     * 司机姓名
     */
    var driverName: String = ""

    /**
     * 性别
     * 类型参考：com.caltevan.driver.data.enmus.SexType
     */
    var gender: SexType? = null

    /**
     * 手机号
     */
    var telephone: String = ""

    /**
     * 新通告数量
     */
    var newNotice: String = ""

    /**
     * 业务范围列表
     */
    var bussiness: List<BusinessInfo> = ArrayList()

    /**
     * 所服务城市
     */
    var env: String = ""

    /**
     * 关联车信息
     * ---------------最近登录车辆信息--------------
     */
    var vehiclePic: String = ""
    /**
     * The vehicle fields from here through colour and workVehicleTernimalId flatten the most
     * recently logged-in vehicle; VehicleInfo keeps same-named fields for each vehicle in the
     * list.
     */
    var vehicleSeatNum: String = ""

    /**
     * 车牌号
     */
    var vehicleNo: String = ""
    var vehicleNum: String = ""
    var vehicleType: String = ""
    /**
     * 校验成功的车牌号
     */
    var workVehicleNo: String = ""

    var colour: String = ""
    /**
     * 车辆列表
     */
    var vehicles: List<VehicleInfo> = ArrayList()

    var workVehicleTernimalId: String = ""
    /**
     * --------------------供应商信息------------------
     */
    var providerNo: String = ""
    var providerName: String = ""

    /**
     * 供应商手机号
     */
    var providerPhone: String = ""
    /**
     * Provider and operator groups share a five-field layout; the address fields are String by
     * inference from their empty default.
     */
    var providerAddress = ""// 供应商地址
    var providerServicePhone: String = ""

    /**
     * ----------------运营商信息---------------
     */
    var supplierNo: String = ""
    var supplierName: String = ""
    var supplierPhone: String = ""
    var supplierAddress = ""// 运营商地址
    var supplierServicePhone: String = ""

    /**
     * 司机的状态
     */
    var driverWorkState: String = ""
    var driverWorkBizNo: String = ""

    /**
     *订单工作状态
     */
    var workState: String = ""

    var appId: String? = null
    var sid: String = ""
    var mapVehicleNo: String = ""

    /**
     * 交易结算
     */
    var settlementApplied: String? = ""   //交易结算菜单栏
    /**
     * These three flags are nullable yet default to empty, so readers should treat null and empty
     * alike.
     */
    var settlementEntranceDisplayed: String? = ""   //司机端账户可见
    var driverOrderRankDisplayed: String? = ""  //司机端账户等级

    /**
     * Stays 0 when the login data sets no score.
     */
    var assessmentScore: Int = 0
    var designateDriverMapNo: String? = null    //指定车辆
}
