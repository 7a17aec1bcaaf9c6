/*
 * Drives password recovery in two steps: getSmsCode asks for a RESET_PASSWORD code for the phone,
 * and getCheckVerify checks the code the user entered. jumpToSetPassword, which opens the
 * set-password step, is called only when the server returns SUCCESS.
 */
package com.caltevan.driver.frame.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.OnNetFinishedListener
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.enmus.VerifyCodeType
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.frame.module.AccountModule
import java.util.HashMap
import javax.inject.Inject

class FindPwdPresenter
@Inject
internal constructor() :
    BaseMVPPresenter<FindPwdPresenter.FindPwdView, AccountModule>() {

    interface FindPwdView : BaseMVPView {
        fun changeCodeButton(isCode: Boolean)
        fun jumpToSetPassword()
    }

    fun getSmsCode(phone: String) {
        val map = HashMap<String, String>()
        map["phone"] = phone
        map["codeType"] = VerifyCodeType.RESET_PASSWORD.value
        addDisposable(mModule.sendVerify(map, object : OnNetFinishedListener<BaseResult> {
            override fun onFailed(e: Throwable) {
                // Here a network failure only reports the error and does not call
                // changeCodeButton.
                mView?.netError(e)
            }

            override fun onSuccess(entity: BaseResult) {
                if (entity.head.code == Code.SUCCESS) {
                    // changeCodeButton is only ever called with true; a non-success reply shows
                    // the response head instead.
                    mView?.changeCodeButton(true)
                } else {
                    mView?.toast(entity.head)
                }
            }
        }
        ))
    }

    fun getCheckVerify(codeType: String, verifyCode: String, phone: String) {
        val map = HashMap<String, String>()
        // codeType comes from the caller and is not fixed to RESET_PASSWORD, so the caller picks
        // which verification type is checked, while getSmsCode above always requests
        // RESET_PASSWORD.
        map["codeType"] = codeType
        map["verifyCode"] = verifyCode
        map["phone"] = phone
        addDisposable(mModule.checkVerify(map, object : OnNetFinishedListener<BaseResult> {
            override fun onFailed(e: Throwable) {
                mView?.netError(e)
            }

            override fun onSuccess(entity: BaseResult) {
                if (entity.head.code == Code.SUCCESS) {
                    mView?.jumpToSetPassword()
                } else {
                    mView?.toast(entity.head)
                }
            }
        }
        ))
    }
}
