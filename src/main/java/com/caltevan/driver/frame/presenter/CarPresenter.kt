/*
 * Presenter that loads the default vehicle and the login record from LoginDao into two fields when
 * initData runs.
 */
package com.caltevan.driver.frame.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.data.entity.dao.LoginInfo
import com.caltevan.driver.data.entity.dao.VehicleInfo
import com.caltevan.driver.data.entity.manager.LoginDao
import com.caltevan.driver.frame.module.PersonalModule
import javax.inject.Inject

class CarPresenter
@Inject
internal constructor() :
        BaseMVPPresenter<BaseMVPView, PersonalModule>() {
    // Both fields stay null until initData is called, and each call overwrites them with the
    // current LoginDao values.
    var mVehicleInfo: VehicleInfo? = null
    var mLoginInfo:LoginInfo?=null
    fun initData() {
            mVehicleInfo = LoginDao.getInstance().vehicleDefault
            mLoginInfo=LoginDao.getInstance().loginInfo
    }


}
