/*
 * Presenter for the hailing check screen; its view contract adds nothing beyond BaseMVPView.
 */
package com.caltevan.driver.expand.hailing.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView

class HailingCheckPresenter(iView: CheckView) : BaseMVPPresenter<HailingCheckPresenter.CheckView, HailingModule>(iView, HailingModule()) {
    interface CheckView : BaseMVPView {
    }
}
