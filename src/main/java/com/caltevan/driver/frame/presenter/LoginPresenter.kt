/*
 * Drives the login screen: it requests an SMS code, logs in by code or by password through
 * AccountModule, and reports the outcome to LoginView. Each request is built as a string map and
 * sent through mModule with a listener, and the returned handle goes to addDisposable. On a
 * success head code, both login paths delete one log file, store credentials and login data
 * through setRemember, and then call jumpToMain. A non-success head is shown with toast, and a
 * thrown error goes to netError.
 */
package com.caltevan.driver.frame.presenter

import android.content.Context

import com.caltevan.driver.MyApplication
import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.OnNetFinishedListener
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.enmus.VerifyCodeType
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.dao.AccountInfo
import com.caltevan.driver.data.entity.dao.LoginInfo
import com.caltevan.driver.data.entity.dao.LoginResult
import com.caltevan.driver.data.entity.manager.AccountDao
import com.caltevan.driver.data.entity.manager.LoginDao
import com.caltevan.driver.frame.module.AccountModule
import com.caltevan.driver.util.FileUtil

import java.io.File

import javax.inject.Inject

class LoginPresenter @Inject constructor() : BaseMVPPresenter<LoginPresenter.LoginView, AccountModule>() {
    /**
     * Null until initData runs, and afterwards holds whatever AccountDao has stored, possibly
     * null.
     */
    var mAccountInfo: AccountInfo? = null
    fun initData() {
        mAccountInfo = AccountDao.getInstance().accountInfo
    }

    /**
     * Asks for a verification code of the DYNAMIC_LOGIN type for the given phone.
     */
    fun getSmsCode(phone: String) {
        val params = HashMap<String, String>()
        params["phone"] = phone
        params["codeType"] = VerifyCodeType.DYNAMIC_LOGIN.value
        mModule.sendVerify(params, object : OnNetFinishedListener<BaseResult> {
            override fun onFailed(e: Throwable) {
                mView?.netError(e)
                mView?.changeCodeButton(false)
            }

            override fun onSuccess(entity: BaseResult) {
                if (entity.head.code != Code.SUCCESS) {
                    mView?.toast(entity.head)
                }
                // The view gets true only for a success head code, and false for any other code or
                // a network failure, so the button state follows the request result.
                mView?.changeCodeButton(entity.head.code == Code.SUCCESS)
            }
        }).let { addDisposable(it) }
    }

    /**
     * The dynamic code and this device's id are sent along with the phone number.
     */
    fun doLoginByCode(context: Context, phone: String, code: String) {
        val params = HashMap<String, String>()
        params["userPhone"] = phone
        params["dynamicCode"] = code
        params["appId"] = MyApplication.getInstance().deviceId
        mModule.loginByCode(params, object : OnNetFinishedListener<LoginResult> {
            override fun onFailed(e: Throwable) {
                mView?.netError(e)
            }

            override fun onSuccess(entity: LoginResult) {
                if (entity.head.code == Code.SUCCESS) {
                    // 删除日志文件
                    val path: String = FileUtil.getFilePath() + "/Log/"
                    // Only the first name returned is deleted, and nothing is deleted when the
                    // list is empty.
                    val list = FileUtil.getFileNameList(File(path))
                    if (list.isNotEmpty()) {
                        FileUtil.delFile(list[0])
                    }
                    // Code login stores empty strings as account and password, so the remembered
                    // account holds no credentials, while the login body is still saved.
                    setRemember(context, "", "", entity.body)
                    mView?.jumpToMain()
                } else {
                    mView?.toast(entity.head)
                }
            }
        }).let { addDisposable(it) }
    }

    /**
     * The userName value is sent under the same userPhone key that the code login uses.
     */
    fun doLoginByAccount(context: Context, userName: String, password: String) {
        val params = HashMap<String, String>()
        params["userPhone"] = userName
        params["password"] = password
        params["appId"] = MyApplication.getInstance().deviceId
        mModule.loginByPwd(params, object : OnNetFinishedListener<LoginResult> {
            override fun onFailed(e: Throwable) {
                mView!!.netError(e)
            }

            override fun onSuccess(entity: LoginResult) {
                if (entity.head.code == Code.SUCCESS) {
                    // 删除日志文件
                    val path: String = FileUtil.getFilePath() + "/Log/"
                    val list = FileUtil.getFileNameList(File(path))
                    if (list.isNotEmpty()) {
                        FileUtil.delFile(list[0])
                    }
                    // The credentials typed in are stored as given, along with the login body from
                    // the response.
                    setRemember(context, userName, password, entity.body)
                    mView?.jumpToMain()
                } else {
                    mView?.toast(entity.head)
                }
            }
        }).let { addDisposable(it) }
    }

    /**
     * Overwrites the stored account with a new AccountInfo built from the two strings and saves
     * the login info unchanged. The context argument is not used.
     */
    private fun setRemember(context: Context?, account: String?, password: String?, loginDao: LoginInfo?) {
        val info = AccountInfo()
        info.setAccount(account)
        info.setPassword(password)
        AccountDao.getInstance().saveAccount(info)
        LoginDao.getInstance().saveLogin(loginDao)
    }

    /**
     * Adds the code-button state and navigation calls to the base view callbacks.
     */
    interface LoginView : BaseMVPView {
        fun changeCodeButton(isCode: Boolean)
        fun jumpToMain()
    }
}
