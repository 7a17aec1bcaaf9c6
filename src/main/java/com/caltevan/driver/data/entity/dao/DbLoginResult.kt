package com.caltevan.driver.data.entity.dao

import com.caltevan.driver.data.enmus.SexType
import com.raizlabs.android.dbflow.structure.BaseModel

class DbLoginResult() : BaseModel() {

    var appId: String? = null//提供给第三方使用
    var assessmentScore = 0 //计分
    /**
     * Nullable on purpose: null means no designation, so no agree/reject step.
     */
    var designateDriverMapNo: String? = null//该字段有值则代表被服务商指定，需要同意/拒绝
    /**
     * Null when no gender was set.
     */
    var gender: SexType? = null
    var driverNo = ""
    var licenseNo = ""//驾照
    var driverName = "" //司机名字
    var telephone = ""//手机号
    var newNotice = ""
    /**
     * Both lists default to empty, so they can be iterated without null checks.
     */
    var bussiness: List<DbBusinessInfo> = emptyList() //商家 业务商家列表
    var env = ""//环境
    var vehiclePic = ""//车辆照片
    var vehicleSeatNum = ""//载客数
    var vehicleNo = ""
    var vehicleNum = ""//用户绑定的车牌号
    var vehicleType = ""//车型
    var workVehicleNo = ""//工作车辆编号
    var colour = "" //车辆颜色
    var vehicles: List<DbVehicleInfo> = emptyList() //驾驶车辆列表
    var workVehicleTernimalId: String = ""//车机终端 Id
    var providerNo: String = ""//服务商编号
    var providerName: String = ""//服务商帐套全称
    var providerPhone: String = ""//服务商联系电话
    var providerAddress: String = ""//服务商公司地址
    var providerServicePhone: String = ""//服务商服务电话
    var supplierNo: String = ""//供应商编号
    var supplierName: String = ""//供应商帐套全称
    var supplierPhone: String = ""//供应商联系电话
    var supplierAddress: String = ""//供应商公司地址
    var supplierServicePhone: String = ""//供应商服务电话
    var driverWorkState: String = ""//司机工作状态
    var driverWorkBizNo: String = ""//订单子业务模式
    var workState: String = "" //司机班次
    var sid: String = ""//用户身份 ID, sessionId
    var mapVehicleNo: String = ""//车辆 no
    /**
     * Nullable despite the "" default; "Y" or "N" when set.
     */
    var settlementApplied: String? = ""// 是否开通停车费代扣申请button(Y,N)
    /**
     * Has the same Y/N meaning as settlementApplied; the two fields are not kept in sync here.
     */
    var dbSettlementApplied: String? = ""// 是否开通停车费代扣申请button(Y,N)
    var settlementEntranceDisplayed: String? = ""//是否展示停车费结算入口
    var dbSettlementEntranceDisplayed: String? = ""//是否展示停车费结算入口
    var driverOrderRankDisplayed: String? = ""//是否展示司机订单排名
    var driverHead: String? = ""// 司机头像
}
