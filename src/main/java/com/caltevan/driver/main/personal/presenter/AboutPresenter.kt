/*
 * Holds the stored login result for an about screen; mLoginResult stays null until initData copies
 * it from DbLoginDao, so initData must run before the view reads it.
 */
package com.caltevan.driver.main.personal.presenter

import com.caltevan.driver.base.BaseMVPModule
import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.data.entity.dao.DbLoginResult
import com.caltevan.driver.data.entity.manager.DbLoginDao

class AboutPresenter(iView: BaseMVPView) : BaseMVPPresenter<BaseMVPView, BaseMVPModule>(iView, BaseMVPModule()) {

    var mLoginResult:DbLoginResult ?= null

    fun initData(){
        mLoginResult = DbLoginDao.getInstance().loginResult
    }
}
