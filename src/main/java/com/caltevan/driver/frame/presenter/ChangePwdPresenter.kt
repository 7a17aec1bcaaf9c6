/*
 * Submits a password change: getChangePwd sends the old and new password to
 * AccountModule.changePassword and reports the outcome to ChangePwdView.
 */
package com.caltevan.driver.frame.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.OnNetFinishedListener
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.frame.module.AccountModule
import java.util.HashMap
import javax.inject.Inject

class ChangePwdPresenter
@Inject
internal constructor() :
        BaseMVPPresenter<com.caltevan.driver.frame.presenter.ChangePwdPresenter.ChangePwdView, AccountModule>() {

    interface ChangePwdView : BaseMVPView {
        fun changeSucceed()
    }

    fun getChangePwd(oldPwd: String, newPwd: String) {
        val map = HashMap<String, String>()
        map["oldPassword"] = oldPwd
        map["newPassword"] = newPwd
        addDisposable(mModule.changePassword(map, object : OnNetFinishedListener<BaseResult> {
            override fun onFailed(e: Throwable) {
                mView?.netError(e)
            }

            // Any server code other than SUCCESS is shown as a toast of the response head, and
            // only SUCCESS calls changeSucceed. Transport failures go to netError instead, so each
            // outcome maps to one of the three view callbacks.
            override fun onSuccess(entity: BaseResult) {
                if (entity.head.code != Code.SUCCESS) {
                    mView?.toast(entity.head)
                } else {
                    mView?.changeSucceed()
                }
            }
        }
        ))
    }
}
