/*
 * Runs the driver login screen. It builds request maps for password login, dynamic-code login and
 * sending an SMS code, passes them to AccountModule and reports results through LoginView. A
 * successful login deletes one file from the Log folder, stores the account and login result
 * through the DAO singletons, then calls getAuthenticate. getAuthenticate writes the returned
 * token to MyApplication and calls jumpToMain. initData must run before mAccountInfo returns the
 * saved account.
 */
package com.caltevan.driver.main.account.presenter

import android.content.Context
import com.caltevan.driver.MyApplication
import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.enmus.VerifyCodeType
import com.caltevan.driver.data.entity.AuthenticateResult
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.dao.DbAccountInfo
import com.caltevan.driver.data.entity.dao.DbLoginResult
import com.caltevan.driver.data.entity.manager.DbAccountDao
import com.caltevan.driver.data.entity.manager.DbLoginDao
import com.caltevan.driver.util.FileUtil
import com.caltevan.lib.util.TextUtil
import java.io.File

class LoginPresenter(iView: LoginView) : BaseMVPPresenter<LoginPresenter.LoginView, AccountModule>(iView,
    AccountModule()) {

    /**
     * Stays null until initData loads it or mAccountInfo is assigned.
     */
    private var accountInfo: DbAccountInfo? = null

    interface LoginView : BaseMVPView {
        fun jumpToMain()
        fun changeCodeButton(isCode: Boolean)
    }

    /**
     * When the server sent no body, only the account is saved and any stored login result is left
     * as it was.
     */
    private fun saveAccountAndLogin(context: Context, account: String, password: String, loginDao: DbLoginResult?) {
        val info = DbAccountInfo()
        info.account = account
        info.password = password
        DbAccountDao.getInstance().saveAccount(info)
        if (loginDao != null) {
            DbLoginDao.getInstance().saveLogin(loginDao)
        }
    }

    /**
     * Only this login path calls loading(). stopLoading runs here on any result, and again when
     * getAuthenticate gets its answer.
     */
    fun doLoginByAccount(context: Context, userName: String, password: String) {
        val map = HashMap<String, String>()
        map["userPhone"] = userName
        map["password"] = password
        map["appId"] = MyApplication.getInstance().deviceId
        mView?.loading()
        addDisposable(mModule.loginByPwd(map, object : SingleCallBack<BaseResult<DbLoginResult>>() {
            override fun onError(e: Throwable) {
                mView?.netError(e)
            }

            override fun onResult(entity: BaseResult<DbLoginResult>) {
                mView?.stopLoading()
                // Any code other than Code.SUCCESS shows the server's errorMsg and keeps the user
                // on this screen.
                if (entity.head?.code == Code.SUCCESS) {
                    //删除Log日志
                    val filePath = FileUtil.getFilePath() + "/Log/"
                    // Only the first entry of the list goes to delFile, so a folder with three
                    // files still holds two after one login.
                    val fileList = FileUtil.getFileNameList(File(filePath))
                    if (fileList.isNotEmpty()) {
                        FileUtil.delFile(fileList[0])
                    }

                    // Saving comes before getAuthenticate starts, so the credentials stay stored
                    // even if authentication then fails.
                    saveAccountAndLogin(context, userName, password, entity.body)
                    getAuthenticate()
                } else {
                    mView?.toast(entity.head?.errorMsg)
                }
            }
        }))
    }

    /**
     * Follows the same flow as doLoginByAccount, but sends dynamicCode instead of password and
     * never calls loading().
     */
    fun doLoginByCode(context: Context, phone: String, code: String) {
        val map = HashMap<String, String>()
        map["userPhone"] = phone
        map["dynamicCode"] = code
        map["appId"] = MyApplication.getInstance().deviceId
        addDisposable(mModule.loginByCode(map, object : SingleCallBack<BaseResult<DbLoginResult>>() {
            override fun onError(e: Throwable) {
                mView?.netError(e)
            }

            override fun onResult(entity: BaseResult<DbLoginResult>) {
                if (entity.head?.code == Code.SUCCESS) {
                    //删除Log日志
                    val filePath = FileUtil.getFilePath() + "/Log/"
                    val fileList = FileUtil.getFileNameList(File(filePath))
                    if (fileList.isNotEmpty()) {
                        FileUtil.delFile(fileList[0])
                    }

                    // No password is known on this path, so the account and password are stored as
                    // empty strings.
                    saveAccountAndLogin(context, "", "", entity.body)
                    getAuthenticate()
                } else {
                    mView?.toast(entity.head?.errorMsg)
                }
            }

        }))
    }

    /**
     * The main screen opens only when both checks pass. For example, a SUCCESS reply with a blank
     * token falls to the else branch and toasts head.msg, not errorMsg as the login calls do. A
     * null Throwable is replaced so netError always gets a value.
     */
    fun getAuthenticate() {
        addDisposable(mModule.driverAuthenticate(
            object : SingleCallBack<BaseResult<AuthenticateResult>>() {

                override fun onError(e: Throwable?) {
                    mView?.netError(e ?: Throwable())
                }
                override fun onResult(entity: BaseResult<AuthenticateResult>?) {
                    mView?.stopLoading()
                    if (entity?.head?.code == Code.SUCCESS
                        && !TextUtil.isEmptyString(entity.body?.token)
                    ) {
                        MyApplication.getInstance().token = entity.body?.token ?: ""
                        mView?.jumpToMain()
                    } else {
                        mView?.toast(entity?.head?.msg)
                    }
                }

            }))
    }

    var mAccountInfo: DbAccountInfo?
        get() = accountInfo
        set(value) { accountInfo = value }

    /**
     * changeCodeButton gets true only for a SUCCESS code. A network error or any other code passes
     * false, and the other code also toasts errorMsg.
     */
    fun getSmsCode(phone: String) {
        val map = HashMap<String, String>()
        map["phone"] = phone
        map["codeType"] = VerifyCodeType.DYNAMIC_LOGIN.value
        addDisposable(mModule.sendVerify(map, object : SingleCallBack<BaseResult<Any>>() {
            override fun onError(e: Throwable) {
                mView?.netError(e)
                mView?.changeCodeButton(false)
            }

            override fun onResult(entity: BaseResult<Any>) {
                if (entity.head?.code != Code.SUCCESS) {
                    mView?.toast(entity.head?.errorMsg)
                }
                mView?.changeCodeButton(entity.head?.code == Code.SUCCESS)
            }

        }))
    }

    fun initData() {
        accountInfo = DbAccountDao.getInstance().accountInfo
    }
}
