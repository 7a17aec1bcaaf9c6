/*
 * Builds the rows of a driver profile from the login and default-vehicle data cached in LoginDao.
 * initData must run first, because until then mDriverInfo is an empty list. Each row pairs a title
 * with a value, and only the phone row is marked clickable with a target screen class.
 */
package com.caltevan.driver.frame.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.data.entity.dao.LoginInfo
import com.caltevan.driver.data.entity.dao.VehicleInfo
import com.caltevan.driver.data.entity.manager.LoginDao
import com.caltevan.driver.frame.module.AccountModule
import com.caltevan.driver.frame.ui.account.ChangePhone

import javax.inject.Inject

class ProfilePresenter @Inject constructor() : BaseMVPPresenter<BaseMVPView, AccountModule>()  {
    var mLoginInfo: LoginInfo? = null
    var mVehicleInfo: VehicleInfo? = null
    var mDriverInfo: MutableList<DriverInfo> = ArrayList()

    fun initData() {
        mVehicleInfo = LoginDao.getInstance().vehicleDefault
        mLoginInfo = LoginDao.getInstance().loginInfo

        // The list is replaced rather than appended to, so calling initData again does not
        // duplicate rows.
        mDriverInfo = mutableListOf(
                DriverInfo("姓名", mLoginInfo?.driverName, false, null),
                DriverInfo("手机号", showPhone(mLoginInfo?.telephone), true, ChangePhone::class.java),
                DriverInfo("车牌号", mVehicleInfo?.vehicleNum, false, null),
                DriverInfo("所属单位", mLoginInfo?.supplierName, false, null)
        )
    }

    /**
     * Expects at least 11 characters and keeps the first three and characters 8 to 11, for example
     * 13812345678 becomes 138****5678. A null phone gives an empty string.
     */
    private fun showPhone(phone: String?): String {
        if (phone == null) return ""
        val first = phone.substring(0, 3)
        val last = phone.substring(7, 11)
        return "$first****$last"
    }

    /**
     * A row whose cls is the screen to open when click is true, and null otherwise.
     */
    class DriverInfo(
            var title: String?,
            var content: String?,
            var click: Boolean,
            var cls: Class<*>?
    )
}
