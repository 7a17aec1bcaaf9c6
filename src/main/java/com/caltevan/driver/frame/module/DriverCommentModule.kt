/*
 * Injectable module that adds nothing beyond what BaseMVPModule provides.
 */
package com.caltevan.driver.frame.module

import com.caltevan.driver.base.BaseMVPModule

import javax.inject.Inject

class DriverCommentModule @Inject constructor() : BaseMVPModule()
