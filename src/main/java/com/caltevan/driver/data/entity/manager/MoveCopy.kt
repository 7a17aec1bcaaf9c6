/*
 * Converts LitePal entity objects into their Db-prefixed counterparts, with one method per type.
 * Each method builds a new target object and assigns its fields one by one from the source,
 * leaving the source unchanged. The class holds no state, so calls are independent and any
 * instance works. Only the vehicle and business conversions carry the source id across. The login,
 * account and upload conversions leave the target's id unset, so callers must not rely on ids
 * matching for those types.
 */
package com.caltevan.driver.data.entity.manager

import com.caltevan.driver.data.entity.dao.AccountInfo
import com.caltevan.driver.data.entity.dao.BusinessInfo
import com.caltevan.driver.data.entity.dao.DbAccountInfo
import com.caltevan.driver.data.entity.dao.DbBusinessInfo
import com.caltevan.driver.data.entity.dao.DbDrivingUploadBean
import com.caltevan.driver.data.entity.dao.DbLoginResult
import com.caltevan.driver.data.entity.dao.DbVehicleInfo
import com.caltevan.driver.data.entity.dao.DrivingUploadBean
import com.caltevan.driver.data.entity.dao.LoginInfo
import com.caltevan.driver.data.entity.dao.VehicleInfo

class MoveCopy {
    /**
     * Copies the login's scalar fields only: the bussiness and vehicles lists on LoginInfo are not
     * carried over. Both dbSettlementApplied and dbSettlementEntranceDisplayed are set to "" and
     * are not taken from the source. Their plain counterparts settlementApplied and
     * settlementEntranceDisplayed are copied as they are.
     */
    fun setDbLoginResult(loginInfo: LoginInfo): DbLoginResult {
        var result = DbLoginResult()
        result.driverNo = loginInfo.driverNo
        result.licenseNo = loginInfo.licenseNo
        result.gender = loginInfo.gender
        result.driverName = loginInfo.driverName
        result.telephone = loginInfo.telephone
        result.appId = loginInfo.appId
        result.newNotice = loginInfo.newNotice
        result.env = loginInfo.env
        result.vehiclePic = loginInfo.vehiclePic
        result.vehicleSeatNum = loginInfo.vehicleSeatNum
        result.vehicleNo = loginInfo.vehicleNo
        result.vehicleNum = loginInfo.vehicleNum
        result.vehicleType = loginInfo.vehicleType
        result.workVehicleNo = loginInfo.workVehicleNo
        result.colour = loginInfo.colour
        result.workVehicleTernimalId = loginInfo.workVehicleTernimalId
        result.providerNo = loginInfo.providerNo
        result.providerName = loginInfo.providerName
        result.providerPhone = loginInfo.providerPhone
        result.providerAddress = loginInfo.providerAddress
        result.providerServicePhone = loginInfo.providerServicePhone
        result.supplierNo = loginInfo.supplierNo
        result.supplierName = loginInfo.supplierName
        result.supplierPhone = loginInfo.supplierPhone
        result.supplierAddress = loginInfo.supplierAddress
        result.supplierServicePhone = loginInfo.supplierServicePhone
        result.driverWorkState = loginInfo.driverWorkState
        result.driverWorkBizNo = loginInfo.driverWorkBizNo
        result.workState = loginInfo.workState
        result.sid = loginInfo.sid
        result.mapVehicleNo = loginInfo.mapVehicleNo
        result.designateDriverMapNo = loginInfo.designateDriverMapNo
        result.assessmentScore = loginInfo.assessmentScore
        result.settlementApplied = loginInfo.settlementApplied
        result.dbSettlementApplied = ""
        result.settlementEntranceDisplayed = loginInfo.settlementEntranceDisplayed
        result.dbSettlementEntranceDisplayed = ""
        result.driverOrderRankDisplayed = loginInfo.driverOrderRankDisplayed

        return result
    }

    /**
     * Only account and password are transferred. Any other fields on the new DbAccountInfo keep
     * their default values.
     */
    fun setDbAccountInfo(info: AccountInfo): DbAccountInfo {
        var accountInfo = DbAccountInfo()
        accountInfo.account = info.account
        accountInfo.password = info.password
        return accountInfo
    }

    fun setDbVehicleInfo(info: VehicleInfo): DbVehicleInfo {
        var dbVehicleInfo = DbVehicleInfo()
        // The id is copied, so the converted vehicle keeps the same identifier as its source. The
        // other nine fields are copied unchanged, including terminalId, serviceId and
        // mapVehicleNo.
        dbVehicleInfo.id = info.id
        dbVehicleInfo.colour = info.colour
        dbVehicleInfo.vehicleNum = info.vehicleNum
        dbVehicleInfo.vehicleNo = info.vehicleNo
        dbVehicleInfo.vehiclePic = info.vehiclePic
        dbVehicleInfo.vehicleType = info.vehicleType
        dbVehicleInfo.vehicleSeatNum = info.vehicleSeatNum
        dbVehicleInfo.terminalId = info.terminalId
        dbVehicleInfo.serviceId = info.serviceId
        dbVehicleInfo.mapVehicleNo = info.mapVehicleNo
        return dbVehicleInfo
    }

    fun setDbBusinessInfo(info: BusinessInfo): DbBusinessInfo {
        var dbBusinessInfo = DbBusinessInfo()
        // As with vehicles, the id is carried over, along with the number, the name and the
        // isDefault flag.
        dbBusinessInfo.id = info.id
        dbBusinessInfo.businessNo = info.businessNo
        dbBusinessInfo.businessName = info.businessName
        dbBusinessInfo.isDefault = info.isDefault
        return dbBusinessInfo
    }

    /**
     * Five fields are copied: driverNo, orderNo, filePath, reMarks and takeTime. No id is set,
     * which matches the upload DAO, whose lookups and deletes go by filePath, driverNo and
     * orderNo.
     */
    fun setDbDrivingUploadBean(info: DrivingUploadBean): DbDrivingUploadBean {
        var uploadBean = DbDrivingUploadBean()
        uploadBean.driverNo = info.driverNo
        uploadBean.orderNo = info.orderNo
        uploadBean.filePath = info.filePath
        uploadBean.reMarks = info.reMarks
        uploadBean.takeTime = info.takeTime
        return uploadBean
    }
}
