/*
 * Binds a PayView to DrivingModule through the base presenter, adding no requests or state.
 */
package com.caltevan.driver.expand.driving.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView

class PaySuccessPresenter(iView: PayView) : BaseMVPPresenter<PaySuccessPresenter.PayView, DrivingModule>(iView, DrivingModule())
{
    interface PayView : BaseMVPView
}
