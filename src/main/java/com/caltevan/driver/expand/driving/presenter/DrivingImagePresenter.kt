package com.caltevan.driver.expand.driving.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView

class DrivingImagePresenter(iView: InspectView) :
    BaseMVPPresenter<DrivingImagePresenter.InspectView, DrivingModule>(
        iView,
        DrivingModule()
    ) {

    var onSaveListener: OnSaveListener? = null

    interface OnSaveListener {
        /**
         * The result message may be null, so implementations must handle that.
         */
        fun onSave(resultMessage: String?)

    }

    interface InspectView : BaseMVPView {

    }
}
