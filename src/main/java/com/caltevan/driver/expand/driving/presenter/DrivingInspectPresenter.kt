/*
 * Binds an UploadView to a new DrivingModule and adds no methods of its own.
 */
package com.caltevan.driver.expand.driving.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView

class DrivingInspectPresenter(iView:UploadView): BaseMVPPresenter<DrivingInspectPresenter.UploadView,DrivingModule>(iView,DrivingModule()){

    interface UploadView: BaseMVPView
}
