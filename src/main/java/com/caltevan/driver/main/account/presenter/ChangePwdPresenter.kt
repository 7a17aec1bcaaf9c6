/*
 * Submits an old and a new password through AccountModule.changePassword and reports back to
 * ChangePwdView: a network failure goes to netError, a non-SUCCESS head to a toast of its
 * errorMsg, and success to changeSucceed.
 */
package com.caltevan.driver.main.account.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.BaseResult

import java.util.HashMap

class ChangePwdPresenter(iView: ChangePwdView) :
        BaseMVPPresenter<ChangePwdPresenter.ChangePwdView, AccountModule>(iView, AccountModule()) {
    interface ChangePwdView:BaseMVPView{
        fun changeSucceed()
    }
    /**
     * 修改密码
     */
    fun getChangePwd(oldPwd:String,newPwd:String){
        val map = HashMap<String,String>()
        map["oldPassword"] = oldPwd
        map["newPassword"] = newPwd
        addDisposable(mModule.changePassword(map,object:SingleCallBack<BaseResult<Any>>(){
            override fun onError(e: Throwable) {
                mView?.netError(e)
            }

            // Nothing local is updated on success; only the view is told.
            override fun onResult(entity: BaseResult<Any>) {
                if (entity.head?.code!=Code.SUCCESS)mView?.toast(entity.head?.errorMsg)
                else mView?.changeSucceed()
            }
        }))
    }
}
