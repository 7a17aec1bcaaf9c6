/*
 * Exposes the default vehicle and the login result from DbLoginDao to a view; both fields stay
 * null until initData runs and are reassigned only when it is called again.
 */
package com.caltevan.driver.main.personal.presenter

import com.caltevan.driver.base.BaseMVPModule
import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.data.entity.dao.DbLoginResult
import com.caltevan.driver.data.entity.dao.DbVehicleInfo
import com.caltevan.driver.data.entity.manager.DbLoginDao

class CarPresenter(iView: BaseMVPView) : BaseMVPPresenter<BaseMVPView,BaseMVPModule>(iView, BaseMVPModule()) {

    var mVehicleInfo: DbVehicleInfo?=null
    var mLoginResult:DbLoginResult?=null

    fun initData(){
        mVehicleInfo = DbLoginDao.getInstance().vehicleDefault
        mLoginResult = DbLoginDao.getInstance().loginResult
    }
 }
