/*
 * Drives the change-phone screen in two steps: request an SMS code for the new number, then submit
 * the number with that code. Both calls go through AccountModule and are registered with
 * addDisposable, and replies reach the view through ChangePhoneView. A successful change updates
 * the cached login record and the stored telephone.
 */
package com.caltevan.driver.main.account.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.enmus.VerifyCodeType
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.dao.DbLoginResult
import com.caltevan.driver.data.entity.manager.DbLoginDao

import java.util.HashMap

class ChangePhonePresenter(iView: ChangePhoneView) :
        BaseMVPPresenter<ChangePhonePresenter.ChangePhoneView, AccountModule>(iView, AccountModule()) {
    /**
     * Stays null until initData runs; if changePhone succeeds before that, only the stored
     * telephone is updated.
     */
    var mLoginResult: DbLoginResult? = null
    interface ChangePhoneView:BaseMVPView{
        fun changeCodeButton(isChange:Boolean)
        fun changeResult()
    }
    /**
     * 加载信息
     */
    fun initData(){
        mLoginResult = DbLoginDao.getInstance().loginResult
    }
    /**
     * 获取验证码
     */
    fun getSmsCode(phone:String){
        val map = HashMap<String,String>()
        map["phone"] = phone
        map["codeType"] = VerifyCodeType.CHANGE_BINDING_PHONE.value
        // changeCodeButton receives true only on a SUCCESS head; network errors and other codes
        // pass false, the latter after a toast of errorMsg.
        addDisposable(mModule.sendVerify(map,object : SingleCallBack<BaseResult<Any>>(){
            override fun onError(e: Throwable) {
                mView?.netError(e)
                mView?.changeCodeButton(false)
            }

            override fun onResult(entity: BaseResult<Any>) {
                if (entity.head?.code!=Code.SUCCESS)mView?.toast(entity.head?.errorMsg)
                mView?.changeCodeButton(entity.head?.code==Code.SUCCESS)
            }
        }))
    }
    /**
     * 更换电话
     */
    fun changePhone(phone:String,code:String){
        val  map = HashMap<String,String>()
        map["newPhone"] = phone
        map["newPhoneCode"] = code
        addDisposable(mModule.changePhone(map,object : SingleCallBack<BaseResult<Any>>(){
            override fun onError(e: Throwable) {
                mView?.netError(e)
            }

            // On success the in-memory record is updated before the DAO save and before
            // changeResult, so both copies hold the new number by the time the view is notified.
            override fun onResult(entity: BaseResult<Any>) {
                if (entity.head?.code!=Code.SUCCESS)mView?.toast(entity.head?.errorMsg)
                else{
                    mLoginResult?.telephone = phone
                    DbLoginDao.getInstance().saveTelephone(phone)
                    mView?.changeResult()
                }
            }
        }))
    }
}
