/*
 * Presenter for an about screen that only loads the stored login record; mLoginInfo stays null
 * until initData is called and then holds whatever LoginDao returns.
 */
package com.caltevan.driver.frame.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.data.entity.dao.LoginInfo
import com.caltevan.driver.data.entity.manager.LoginDao
import com.caltevan.driver.frame.module.PersonalModule
import javax.inject.Inject

class AboutPresenter
@Inject
internal constructor() :
        BaseMVPPresenter<BaseMVPView, PersonalModule>() {
    var mLoginInfo:LoginInfo? =null
    fun initData() {
        mLoginInfo=LoginDao.getInstance().getLoginInfo()
    }
}
