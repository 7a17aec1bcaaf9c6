package com.caltevan.driver.base

import javax.inject.Inject

/**
 * describe :空 view层 避免 presenter 层为空
 */
class BlankPresenter @Inject
constructor() : BaseMVPPresenter<BaseMVPView, BaseMVPModule>()
