/*
 * Holds the logged-in driver's session in LitePal as one LoginInfo row plus separate BusinessInfo
 * and VehicleInfo rows. saveLogin wipes all three tables before writing, and exitLogin wipes them
 * too, so only the latest login is ever stored. The chosen default vehicle is not kept as a
 * VehicleInfo row: saveVehicleDefault copies its fields onto LoginInfo, and getVehicleDefault
 * rebuilds a VehicleInfo from them. When no default has been saved, getVehicleDefault falls back
 * to the only stored vehicle. The update methods load the first LoginInfo, change it and save it
 * back, and they do nothing when no login is stored.
 */
package com.caltevan.driver.data.entity.manager

import android.annotation.SuppressLint
import com.caltevan.driver.data.entity.dao.BusinessInfo
import com.caltevan.driver.data.entity.dao.LoginInfo
import com.caltevan.driver.data.entity.dao.VehicleInfo
import com.caltevan.lib.util.TextUtil
import org.litepal.LitePal

/**
 *登录
 */
class LoginDao {
    companion object {
        val instance: LoginDao
            @JvmName("instance") get() = getInstance()

        @SuppressLint("StaticFieldLeak")
        private var mSingletonInstance: LoginDao? = null

        /**
         * Created lazily on first call. Synchronized, so concurrent first calls share one
         * instance.
         */
        @Synchronized
        fun getInstance(): LoginDao = mSingletonInstance ?: LoginDao().also { mSingletonInstance = it }
    }

    /**
     * 保存登录信息
     */
    fun saveLogin(loginDao: LoginInfo) {
        // Clearing all three tables first keeps getLoginInfo, which uses findFirst, pointed at
        // this login rather than a leftover row from an earlier session.
        if (LitePal.isExist(LoginInfo::class.java)) {
            LitePal.deleteAll(LoginInfo::class.java)
        }
        if (LitePal.isExist(VehicleInfo::class.java)) {
            LitePal.deleteAll(VehicleInfo::class.java)
        }
        if (LitePal.isExist(BusinessInfo::class.java)) {
            LitePal.deleteAll(BusinessInfo::class.java)
        }
        // The login row is saved first, then every business and every vehicle is saved as its own
        // row. Later lookups such as getVehicles and getBusiness read those tables directly.
        loginDao.save()
        for (business in loginDao.bussiness) {
            business.save()
        }
        for (vehicleInfo in loginDao.vehicles) {
            vehicleInfo.save()
        }
    }

    /**
     * 获取登录信息
     *
     * @return the login info
     */
    fun getLoginInfo(): LoginInfo? = LitePal.findFirst(LoginInfo::class.java)

    /**
     * 是否完成登录，根据是否获取到司机编号判断
     *
     * @return the boolean
     */
    fun isLogin(): Boolean = !TextUtil.isEmptyString(getInstance().getLoginInfo()?.driverNo)

    /**
     * 退出登录，清空信息
     */
    fun exitLogin() {
        if (LitePal.isExist(LoginInfo::class.java)) {
            LitePal.deleteAll(LoginInfo::class.java)
        }
        if (LitePal.isExist(VehicleInfo::class.java)) {
            LitePal.deleteAll(VehicleInfo::class.java)
        }
        if (LitePal.isExist(BusinessInfo::class.java)) {
            LitePal.deleteAll(BusinessInfo::class.java)
        }
    }

    /**
     * 获取车辆信息
     */
    fun getVehicles(): MutableList<VehicleInfo> = LitePal.findAll(VehicleInfo::class.java)

    /**
     * 获取默认车辆信息
     */
    fun getVehicleDefault(): VehicleInfo? {
        val loginInfo = getLoginInfo()
        if (loginInfo != null) {
            // With no default saved, a vehicle is returned only when exactly one is stored. For
            // example, two stored vehicles give null, and so does none.
            if (TextUtil.isEmptyString(loginInfo.vehicleNum)) { // 登录信息未保存默认车辆
                if (getVehicles().size == 1) {
                    return getVehicles()[0]
                }
            } else { // 登录信息保存了默认车辆
                // The returned VehicleInfo is a new object that has not been saved. Its terminalId
                // is read from workVehicleTernimalId and its serviceId from sid, which mirrors how
                // saveVehicleDefault writes them.
                return  VehicleInfo().apply {
                    vehicleSeatNum = loginInfo.vehicleSeatNum
                    colour = loginInfo.colour
                    terminalId = loginInfo.workVehicleTernimalId
                    vehicleNum = loginInfo.vehicleNum
                    vehicleNo = loginInfo.vehicleNo
                    vehiclePic = loginInfo.vehiclePic
                    vehicleType= loginInfo.vehicleType
                    serviceId=loginInfo.sid
                    mapVehicleNo=loginInfo.mapVehicleNo
                }
            }
        }
        return null
    }

    /**
     * 保存默认车辆信息在登录信息中
     */
    fun saveVehicleDefault(vehicleInfo: VehicleInfo) {
        // Null vehicle fields are stored as "". If vehicleNum was null, getVehicleDefault later
        // sees an empty value and falls back to the single-vehicle rule.
        getLoginInfo()?.apply {
            this.vehicleSeatNum = vehicleInfo.vehicleSeatNum ?: ""
            this.colour = vehicleInfo.colour ?: ""
            this.workVehicleTernimalId = vehicleInfo.terminalId ?: ""
            this.vehicleNum = vehicleInfo.vehicleNum ?: ""
            this.vehicleNo = vehicleInfo.vehicleNo ?: ""
            this.vehiclePic = vehicleInfo.vehiclePic ?: ""
            this.vehicleType = vehicleInfo.vehicleType ?: ""
            this.sid = vehicleInfo.serviceId ?: ""
            this.mapVehicleNo = vehicleInfo.mapVehicleNo ?: ""
            save()
        }
    }

    /**
     * 判断是否有默认车辆信息
     */
    fun isHasDefaultVehicle(): Boolean {
        // A lone stored vehicle counts as a default here, even if saveVehicleDefault was never
        // called.
        val vehicleInfo = getVehicleDefault()
        return vehicleInfo != null && !TextUtil.isEmptyString(vehicleInfo.vehicleNum)
    }

    /**
     * 获取业务信息
     */
    fun getBusiness(): MutableList<BusinessInfo> = LitePal.findAll(BusinessInfo::class.java)

    /**
     * 获取业务信息By 业务编号
     */
    fun getBusinessByNo(number: String): BusinessInfo? =
        if (LitePal.isExist(BusinessInfo::class.java))
            /**
             * Only the first row matching the number is returned. When the table is empty, the
             * query is skipped and null is returned.
             */
            LitePal.where("businessNo = ?", number).findFirst(BusinessInfo::class.java)
        else null

    /**
     * 是否存在业务
     */
    fun isExitsBusiness(): Boolean = LitePal.isExist(BusinessInfo::class.java)

    /**
     * 保存司机工作状态
     * @param state
     */
    fun saveWorkState(state: String, biz: String) {
        // The state and business number are written together in one save. Without a stored login,
        // nothing happens.
        val loginInfo = getLoginInfo()
        if (loginInfo != null) {
            loginInfo.driverWorkState = state
            loginInfo.driverWorkBizNo = biz
            loginInfo.save()
        }
    }

    /**
     * 保存代驾地图编号
     * */
    fun saveDrivingMapNo(no:String?){
        getLoginInfo()?.apply {
            this.designateDriverMapNo=no
            this.save()
        }
    }

    /**
     * These properties expose the methods for Java callers under separate JVM names. Each read
     * queries the database again.
     */
    val loginInfo: LoginInfo?
        @JvmName("loginInfoValue") get() = getLoginInfo()

    val business: MutableList<BusinessInfo>
        @JvmName("businessValue") get() = getBusiness()

    val vehicles: MutableList<VehicleInfo>
        @JvmName("vehiclesValue") get() = getVehicles()

    val vehicleDefault: VehicleInfo?
        @JvmName("vehicleDefaultValue") get() = getVehicleDefault()

    val isHasDefaultVehicle: Boolean
        @JvmName("isHasDefaultVehicleValue") get() = isHasDefaultVehicle()

    val isExitsBusiness: Boolean
        @JvmName("isExitsBusinessValue") get() = isExitsBusiness()
}
