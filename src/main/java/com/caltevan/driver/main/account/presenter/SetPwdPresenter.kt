/*
 * Sends a new password for a phone number to the server through AccountModule. It then either
 * sends the view to login or shows the server's message.
 */
package com.caltevan.driver.main.account.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.BaseResult

/**
 * description ：SetPwdPresenter
 */
class SetPwdPresenter(iView: SetPwdView) : BaseMVPPresenter<SetPwdPresenter.SetPwdView, AccountModule>(iView, AccountModule()) {

    interface SetPwdView : BaseMVPView {
        fun jumpToLogin()
    }

    /**
     * The values are sent as given, under newPassword and userPhone. A head code equal to
     * Code.SUCCESS triggers jumpToLogin, any other reply shows head.errorMsg, and a transport
     * failure goes to netError.
     */
    fun setPassword(password: String, phone: String) {
        val map = HashMap<String, String>()
        map["newPassword"] = password
        map["userPhone"] = phone
        addDisposable(mModule.resetPassword(map, object : SingleCallBack<BaseResult<Any>>() {
            override fun onResult(entity: BaseResult<Any>) {
                if (entity.head?.code == Code.SUCCESS) {
                    mView?.jumpToLogin()
                } else
                    mView?.toast(entity.head?.errorMsg)
            }

            override fun onError(e: Throwable) {
                mView?.netError(e)
            }
        }))
    }
}
