/*
 * Tips-screen presenter that passes its TipsView and a new HailingModule to the base presenter and
 * adds no methods.
 */
package com.caltevan.driver.main.tips.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.expand.hailing.presenter.HailingModule

class TipsPresenter(iView:TipsPresenter.TipsView):BaseMVPPresenter<TipsPresenter.TipsView,HailingModule>(iView,HailingModule()) {

    interface TipsView : BaseMVPView
}
