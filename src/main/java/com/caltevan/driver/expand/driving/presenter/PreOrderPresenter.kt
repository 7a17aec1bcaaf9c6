/*
 * Handles the step before an order: it requests a dynamic-login verify code, logs in with phone
 * and code, and locks or unlocks, passing each outcome to a PreOrderView. Each request goes
 * through DrivingModule and is registered with addDisposable. The callbacks call stopLoading() and
 * then either the success or the error method of the view. Login also keeps its own handle, so a
 * new login attempt cancels the one still in flight.
 */
package com.caltevan.driver.expand.driving.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.enmus.VerifyCodeType
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.MidResult
import com.caltevan.driver.data.entity.User
import com.caltevan.driver.util.LogCode

import io.reactivex.disposables.Disposable

class PreOrderPresenter(iView: PreOrderView) : BaseMVPPresenter<PreOrderPresenter.PreOrderView, DrivingModule>(iView, DrivingModule()) {

    /**
     * Handle of the latest login request, kept apart from the other subscriptions so that reqLogin
     * can cancel it.
     */
    private var loginDisposable: Disposable? = null

    fun reqLogin(phone: String, code: String) {
        // Disposing first drops the callback of an earlier login, so the view only hears about the
        // latest phone and code.
        loginDisposable?.dispose()

        mView?.loading()
        val params = HashMap<String, Any>()
        params["phone"] = phone
        params["verifyCode"] = code
        // The type is upper-cased here and in reqSendCode, so both requests send the same value.
        params["verifyCodeType"] = VerifyCodeType.DYNAMIC_LOGIN.value.toUpperCase()
        loginDisposable = mModule.login(params, object : SingleCallBack<MidResult<User>>() {
            override fun onResult(entity: MidResult<User>) {
                mView?.stopLoading()
                val pubResponse = entity.pubResponse
                // Success needs both a success code and a body; otherwise the pubResponse code and
                // msg go to onReqLoginError.
                if (Code.success(pubResponse?.code) && entity.body != null) {
                    mView?.onReqLogin(entity.body)
                } else {
                    mView?.onReqLoginError(pubResponse?.code, pubResponse?.msg)
                }
            }

            override fun onError(e: Throwable?) {
                mView?.stopLoading()
                mView?.onReqLoginError("0", LogCode.errorCode(e))
            }
        })
        // Added through addDisposable like the other requests, in addition to being kept in
        // loginDisposable.
        loginDisposable?.let { addDisposable(it) }
    }

    /**
     * 验证码
     */
    fun reqSendCode(phone: String) {
        val params = HashMap<String, Any>()
        params["phone"] = phone
        params["codeType"] = VerifyCodeType.DYNAMIC_LOGIN.value.toUpperCase()
        addDisposable(mModule.sendCode(params, object : SingleCallBack<MidResult<Any>>() {
            override fun onResult(entity: MidResult<Any>) {
                mView?.stopLoading()
                val pubResponse = entity.pubResponse
                // A non-success response only shows its msg as a toast and still calls onReqCode;
                // onReqCodeError is reached only from onError, with code "0".
                if (!Code.success(pubResponse?.code)) {
                    mView?.toast(pubResponse?.msg)
                }
                mView?.onReqCode()
            }

            override fun onError(e: Throwable) {
                mView?.stopLoading()
                mView?.onReqCodeError("0", LogCode.errorCode(e))
            }
        }))
    }

    /**
     * 解锁
     */
    fun unlock() {
        mView?.loading()
        // Sends an empty parameter map; the head's code decides between onReqUnlock and
        // onReqUnlockError, with the head's msg as the error text.
        addDisposable(mModule.unlock(HashMap<String, String>(), object : SingleCallBack<BaseResult<Any>>() {
            override fun onResult(entity: BaseResult<Any>) {
                mView?.stopLoading()
                val head = entity.head
                if (Code.success(head?.code)) {
                    mView?.onReqUnlock()
                } else {
                    mView?.onReqUnlockError(head?.code, head?.msg)
                }
            }

            override fun onError(e: Throwable) {
                mView?.stopLoading()
                mView?.onReqUnlockError("0", LogCode.errorCode(e))
            }
        }))
    }

    /**
     * 锁单
     */
    fun lock() {
        mView?.loading()

        // Same shape as unlock: empty parameters, and the head code picks onReqLock or
        // onReqLockError.
        addDisposable(mModule.lock(HashMap<String, String>(), object : SingleCallBack<BaseResult<Any>>() {
            override fun onResult(entity: BaseResult<Any>) {
                mView?.stopLoading()
                val head = entity.head
                if (Code.success(head?.code)) {
                    mView?.onReqLock()
                } else {
                    mView?.onReqLockError(head?.code, head?.msg)
                }
            }

            override fun onError(e: Throwable) {
                mView?.stopLoading()
                mView?.onReqLockError("0", LogCode.errorCode(e))
            }
        }))
    }

    /**
     * Callbacks for the view; each error method gets the server code, or "0" for a failed request,
     * with a message. onReqLogin is only called with a non-null body even though its parameter is
     * nullable.
     */
    interface PreOrderView : BaseMVPView {

        fun onReqLogin(user: User?)

        fun onReqLoginError(code: String?, error: String?)

        fun onReqCode()

        fun onReqCodeError(code: String?, error: String?)

        fun onReqUnlock()

        fun onReqUnlockError(code: String?, error: String?)

        fun onReqLock()

        fun onReqLockError(code: String?, error: String?)
    }
}
