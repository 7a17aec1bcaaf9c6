/*
 * Persists the signed-in driver's login result, with its business and vehicle lists, in three
 * DBFlow tables, and answers login-state and default-vehicle questions from them. saveLogin
 * replaces the contents of all three tables and tags each business and vehicle row with the
 * login's driverNo. Later reads fetch the first login row and filter the child tables by that
 * driverNo. Smaller save methods update fields on the stored login row, and exitLogin empties all
 * three tables. One instance is shared.
 */
package com.caltevan.driver.data.entity.manager

import android.annotation.SuppressLint
import com.caltevan.driver.data.entity.dao.DbBusinessInfo
import com.caltevan.driver.data.entity.dao.DbBusinessInfo_Table
import com.caltevan.driver.data.entity.dao.DbLoginResult
import com.caltevan.driver.data.entity.dao.DbVehicleInfo
import com.caltevan.driver.data.entity.dao.DbVehicleInfo_Table
import com.caltevan.lib.util.TextUtil
import com.raizlabs.android.dbflow.kotlinextensions.eq
import com.raizlabs.android.dbflow.sql.language.SQLite

class DbLoginDao private constructor() {
    companion object {
        val instance: DbLoginDao
            @JvmName("instance") get() = getInstance()

        @SuppressLint("StaticFieldLeak")
        private var mSingletonInstance: DbLoginDao? = null
        @Synchronized
        fun getInstance(): DbLoginDao {
            var local: DbLoginDao? = mSingletonInstance
            if (local == null) {
                local = DbLoginDao()
                mSingletonInstance = local
            }
            return local
        }
    }

    fun queryLogin(): List<DbLoginResult>? {
        return SQLite.select().from(DbLoginResult::class.java).queryList()
    }

    /**
     * Reads the first login row and copies the db-prefixed settlement fields into their plain
     * counterparts, which reverses the copy saveLogin makes before saving.
     */
    fun getLoginResult(): DbLoginResult? {
        val result = SQLite.select().from(DbLoginResult::class.java).limit(1).querySingle()
        result?.let {
            result.settlementApplied = result.dbSettlementApplied
            result.settlementEntranceDisplayed = result.dbSettlementEntranceDisplayed
        }
        return result
    }

    /**
     * True only when a stored login row exists and TextUtil does not consider its driverNo empty.
     */
    fun isLogin(): Boolean {
        return !TextUtil.isEmptyString(getLoginResult()?.driverNo)
    }

    /**
     * Returns null when there is no login row or its driverNo is null. Otherwise it returns only
     * the vehicles that saveLogin tagged with that driverNo.
     */
    fun getVehicles(): List<DbVehicleInfo>? {
        getLoginResult()?.let {
            if (it.driverNo != null) {
                return SQLite.select().from(DbVehicleInfo::class.java).where(DbVehicleInfo_Table.driverNo eq it.driverNo).queryList()
            }
        }
        return null
    }

    fun getBusiness(): List<DbBusinessInfo>? {
        getLoginResult()?.let {
            if (it.driverNo != null) {
                val list = SQLite.select().from(DbBusinessInfo::class.java).where(DbBusinessInfo_Table.driverNo eq it.driverNo).queryList()
                var index = 0
                // Each business gets isDefault from its stored dbIsDefault, mirroring the copy
                // made in saveLogin.
                list.forEach { business ->
                    list[index].isDefault = business.dbIsDefault
                    index += 1
                }
                return list
            }
        }
        return null
    }

    /**
     * The old login, business and vehicle rows are all deleted before the new ones are written, so
     * the tables hold one driver's data at a time.
     */
    fun saveLogin(item: DbLoginResult) {
        val list = SQLite.select().from(DbLoginResult::class.java).queryList()
        list.forEach { i ->
            i.delete()
        }
        // The settlement flags here, and each business's isDefault below, are copied into
        // db-prefixed fields before saving; getLoginResult and getBusiness copy them back on read.
        item.dbSettlementApplied = item.settlementApplied
        item.dbSettlementEntranceDisplayed = item.settlementEntranceDisplayed
        item.save()

        //司机业务
        val listb = SQLite.select().from(DbBusinessInfo::class.java).queryList()
        listb.forEach { i ->
            i.delete()
        }
        val bussiness = item.bussiness
        bussiness.forEach {
            // Tagging each row with driverNo links it to the login, so getBusiness can find it.
            it.driverNo = item.driverNo
            it.dbIsDefault = it.isDefault
            it.save()
        }

        //司机登录车辆
        val listv = SQLite.select().from(DbVehicleInfo::class.java).queryList()
        listv.forEach { i ->
            i.delete()
        }
        val vehicles = item.vehicles
        vehicles.forEach {
            it.driverNo = item.driverNo
            it.save()
        }
    }

    fun exitLogin() {
        queryLogin()?.forEach { i ->
            i.delete()
        }

        SQLite.select().from(DbBusinessInfo::class.java).queryList().forEach { i ->
            i.delete()
        }

        SQLite.select().from(DbVehicleInfo::class.java).queryList().forEach { i ->
            i.delete()
        }
    }

    /**
     * When the login row holds a vehicleNum, a new DbVehicleInfo is built from the vehicle fields
     * stored on the login row rather than read from the vehicle table. Otherwise a driver with
     * exactly one vehicle gets that vehicle, and zero or several vehicles yield null.
     */
    fun getVehicleDefault(): DbVehicleInfo? {
        val loginResult = getLoginResult()
        loginResult?.let {
            val info = DbVehicleInfo()
            if (!TextUtil.isEmptyString(loginResult.vehicleNum)) {
                info.vehicleSeatNum = loginResult.vehicleSeatNum
                info.colour = loginResult.colour
                info.terminalId = loginResult.workVehicleTernimalId
                info.vehicleNum = loginResult.vehicleNum
                info.vehicleNo = loginResult.vehicleNo
                info.vehiclePic = loginResult.vehiclePic
                info.vehicleType = loginResult.vehicleType
                info.serviceId = loginResult.sid
                info.mapVehicleNo = loginResult.mapVehicleNo
                return info
            } else {
                //未选中车辆，仅有一辆时作为默认
                val vehicleList = getVehicles()
                if (vehicleList?.size == 1) {
                    return getVehicles()?.get(0)
                }
                return null
            }

        }
        return null
    }

    /**
     * 保存司机地图编号
     */
    fun saveDrivingMapNo(no:String?){
        // Changes only the stored login row; when there is no login row, nothing is written.
        val loginResult = getLoginResult()
        loginResult?.apply {
            designateDriverMapNo = no
            update()
        }
    }

    fun saveTelephone(phone: String) {
        val loginResult = getLoginResult()
        loginResult?.let {
            it.telephone = phone
            it.update()
        }
    }

    fun saveWorkState(state: String, biz: String) {
        val loginResult = getLoginResult()
        loginResult?.let {
            loginResult.driverWorkState = state
            loginResult.driverWorkBizNo = biz
            loginResult.update()
        }
    }

    /**
     * Copies the chosen vehicle onto the login row, storing empty strings for null fields, so that
     * getVehicleDefault can later rebuild it from these fields.
     */
    fun saveVehicleDefault(vehicleInfo: DbVehicleInfo) {
        val loginResult = getLoginResult()
        loginResult?.let {
            loginResult.vehicleSeatNum = vehicleInfo.vehicleSeatNum ?: ""
            loginResult.colour = vehicleInfo.colour ?: ""
            loginResult.workVehicleTernimalId = vehicleInfo.terminalId ?: ""
            loginResult.vehicleNum = vehicleInfo.vehicleNum ?: ""
            loginResult.vehicleNo = vehicleInfo.vehicleNo ?: ""
            loginResult.vehiclePic = vehicleInfo.vehiclePic ?: ""
            loginResult.vehicleType = vehicleInfo.vehicleType ?: ""
            loginResult.sid = vehicleInfo.serviceId ?: ""
            loginResult.mapVehicleNo = vehicleInfo.mapVehicleNo ?: ""
            loginResult.update()
        }
    }

    /**
     * The single-vehicle fallback of getVehicleDefault only counts here if that vehicle has a
     * non-empty vehicleNum.
     */
    fun isHasDefaultVehicle():Boolean {
        val dbDefaultVehicle = getVehicleDefault()
        return dbDefaultVehicle != null &&
                !TextUtil.isEmptyString(dbDefaultVehicle.vehicleNum)
    }

    /**
     * Searches all stored businesses by businessNo without filtering by driverNo, and returns the
     * first match or null.
     */
    fun getBusinessByNo(number:String):DbBusinessInfo? {
        return SQLite.select().from(DbBusinessInfo::class.java).where(DbBusinessInfo_Table.businessNo eq number).limit(1).querySingle()
    }


    val loginResult: DbLoginResult?
        @JvmName("loginResultValue") get() = getLoginResult()

    val business: List<DbBusinessInfo>?
        @JvmName("businessValue") get() = getBusiness()

    val vehicles: List<DbVehicleInfo>?
        @JvmName("vehiclesValue") get() = getVehicles()

    val vehicleDefault: DbVehicleInfo?
        @JvmName("vehicleDefaultValue") get() = getVehicleDefault()

    val isHasDefaultVehicle: Boolean
        @JvmName("isHasDefaultVehicleValue") get() = isHasDefaultVehicle()
}
