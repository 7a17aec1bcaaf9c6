/*
 * Presenter that ties an empty View interface to DriverCommentModule; it declares no requests or
 * state of its own.
 */
package com.caltevan.driver.frame.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.frame.module.DriverCommentModule
import javax.inject.Inject

class DriverCommentPresenter
@Inject
internal constructor() :
    BaseMVPPresenter<DriverCommentPresenter.View, DriverCommentModule>() {
    interface View : BaseMVPView {

    }
}
