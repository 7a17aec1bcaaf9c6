/*
 * Drives the change-of-phone flow: getSmsCode asks for a CHANGE_BINDING_PHONE verification code
 * for the new number, and changePhone submits that number with its code. Results go back through
 * ChangePhoneView. initData must run first so the stored LoginInfo can be updated after a
 * successful change.
 */
package com.caltevan.driver.frame.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.OnNetFinishedListener
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.enmus.VerifyCodeType
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.dao.LoginInfo
import com.caltevan.driver.data.entity.manager.LoginDao
import com.caltevan.driver.frame.module.AccountModule
import java.util.HashMap
import javax.inject.Inject

class ChangePhonePresenter
@Inject
internal constructor() :
        BaseMVPPresenter<ChangePhonePresenter.ChangePhoneView, AccountModule>() {

    interface ChangePhoneView : BaseMVPView {
        fun changeCodeButton(isChange: Boolean)
        fun changeResult()

    }

    var mLoginInfo: LoginInfo? = null;
    fun initData() {
        mLoginInfo=LoginDao.getInstance().loginInfo
    }

    fun getSmsCode(phone: String) {
        val map = HashMap<String, String>()
        map["phone"] = phone
        map["codeType"] = VerifyCodeType.CHANGE_BINDING_PHONE.value
        addDisposable(mModule.sendVerify(map, object : OnNetFinishedListener<BaseResult> {
            override fun onFailed(e: Throwable) {
                mView?.netError(e)
                // On a network failure the code button callback is still called, with false.
                mView?.changeCodeButton(false)
            }

            override fun onSuccess(entity: BaseResult) {
                if (entity.head.code != Code.SUCCESS) {
                    mView?.toast(entity.head)
                }
                // Called on every server reply and true only when the code is SUCCESS, so a
                // non-success reply both shows the head as a toast and passes false.
                mView?.changeCodeButton(entity.head.code == Code.SUCCESS)
            }
        }
        ))
    }

    fun changePhone(phone: String, code: String) {
       val map = HashMap<String, String>()
       map["newPhone"] = phone
       map["newPhoneCode"] = code
       addDisposable(mModule.changePhone(map, object : OnNetFinishedListener<BaseResult> {
           override fun onFailed(e: Throwable) {
               mView?.netError(e)
           }

           override fun onSuccess(entity: BaseResult) {
               if (entity.head.code != Code.SUCCESS) {
                   mView?.toast(entity.head)
               } else {
                   // On success the local record is changed before the view is told: telephone is
                   // set to the new number and then update(1) is called on it. If initData never
                   // ran, mLoginInfo is null and both steps are skipped, while changeResult still
                   // fires.
                   mLoginInfo?.telephone=phone
                   mLoginInfo?.update(1)
                   mView?.changeResult()
               }
           }
       }
       ))
    }
}
