package com.caltevan.driver.frame.presenter

import com.caltevan.driver.base.BaseMVPModule
import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import javax.inject.Inject

/*
 *描述:      闪屏
 */

class SplashPresenter @Inject constructor(): BaseMVPPresenter<BaseMVPView, BaseMVPModule>() {
}
