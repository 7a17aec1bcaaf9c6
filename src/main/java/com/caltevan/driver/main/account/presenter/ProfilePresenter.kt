/*
 * Builds the rows of the driver profile screen from stored data. initData reads the default
 * vehicle and the login result from DbLoginDao and turns them into four title/content rows. Only
 * the phone row is marked clickable and carries ChangePhone as its class. Until initData runs,
 * mDriverInfo is an empty list.
 */
package com.caltevan.driver.main.account.presenter

import com.caltevan.driver.base.BaseMVPModule
import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.data.entity.dao.DbLoginResult
import com.caltevan.driver.data.entity.dao.DbVehicleInfo
import com.caltevan.driver.data.entity.manager.DbLoginDao
import com.caltevan.driver.main.account.ChangePhone

class ProfilePresenter (iView: BaseMVPView) : BaseMVPPresenter<BaseMVPView, BaseMVPModule>(iView,
    BaseMVPModule()) {

    private var vehicleInfo: DbVehicleInfo? = null
    private var loginResult: DbLoginResult? = null
    private var driverInfos: MutableList<DriverInfo> = mutableListOf()

    /**
     * click flags whether the row reacts to taps, and cls is its target class, which is null for
     * non-clickable rows.
     */
    class DriverInfo(var title: String?, var content: String?, var click: Boolean, var cls: Class<*>?)

    /**
     * Keeps indices 0–2 and 7–10, so 13812345678 becomes 138****5678. A non-null phone needs at
     * least 11 characters, and null gives an empty string.
     */
    private fun maskPhone(phone: String?): String {
        return if (phone == null) {
            ""
        }else "${phone.substring(0, 3)}****${phone.substring(7, 11)}"
    }

    fun initData() {
        vehicleInfo = DbLoginDao.getInstance().getVehicleDefault()
        loginResult = DbLoginDao.getInstance().loginResult
        driverInfos = mutableListOf(
            DriverInfo("姓名", loginResult?.driverName, false, null),
            DriverInfo("手机号", maskPhone(loginResult?.telephone), true, ChangePhone::class.java),
            DriverInfo("车牌号", vehicleInfo?.vehicleNum, false, null),
            DriverInfo("所属单位", loginResult?.supplierName, false, null)
        )
    }

    fun getMVehicleInfo(): DbVehicleInfo? {
        return vehicleInfo
    }

    fun setMVehicleInfo(value: DbVehicleInfo?) {
        vehicleInfo = value
    }

    var mLoginResult: DbLoginResult?
        get() = loginResult
        set(value) { loginResult = value }

    var mDriverInfo: MutableList<DriverInfo>
        get() = driverInfos
        set(value) { driverInfos = value }
}
