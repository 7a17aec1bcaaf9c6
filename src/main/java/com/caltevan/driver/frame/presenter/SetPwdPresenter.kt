/*
 * Sends a password reset for a phone number through the account module and passes the outcome to
 * the view.
 */
package com.caltevan.driver.frame.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.OnNetFinishedListener
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.frame.module.AccountModule
import javax.inject.Inject

class SetPwdPresenter @Inject constructor(): BaseMVPPresenter<SetPwdPresenter.SetPwdView, AccountModule>() {

    /**
     * Besides the base view calls used below, the screen must provide jumpToLogin.
     */
    interface SetPwdView: BaseMVPView {
        fun jumpToLogin()
    }

    fun setPassword(password: String, phone: String) {
        val params = HashMap<String, String>()
        params["newPassword"] = password
        params["userPhone"] = phone
        addDisposable(mModule.resetPassword(params, object: OnNetFinishedListener<BaseResult> {
            override fun onSuccess(entity: BaseResult) {
                // Only a success code in the response head sends the user to login; any other code
                // is shown as a toast, and transport errors go to netError.
                if(entity.head.code == Code.SUCCESS) {
                    mView?.jumpToLogin()
                } else {
                    mView?.toast(entity.head)
                }
            }
            override fun onFailed(e: Throwable) {
                mView?.netError(e)
            }
        }))
    }
}
