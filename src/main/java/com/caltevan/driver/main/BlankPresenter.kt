/*
 * Presenter with the default BaseMVPModule, for fragments or screens without their own presenter
 * logic.
 */
package com.caltevan.driver.main

import com.caltevan.driver.base.BaseMVPModule
import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView

class BlankPresenter(iView: BaseMVPView) : BaseMVPPresenter<BaseMVPView, BaseMVPModule>(iView, BaseMVPModule())
