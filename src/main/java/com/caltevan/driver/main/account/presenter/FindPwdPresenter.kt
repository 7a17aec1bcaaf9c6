/*
 * Handles the first steps of password recovery: sending a reset-password SMS code to a phone and
 * checking the code the user enters. Each request goes through AccountModule, is tracked with
 * addDisposable and reports to FindPwdView; a successful check leads the view to the set-password
 * step through jumpToSetPassword.
 */
package com.caltevan.driver.main.account.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.enmus.VerifyCodeType
import com.caltevan.driver.data.entity.BaseResult

import java.util.HashMap

class FindPwdPresenter(iView: FindPwdView) :
    BaseMVPPresenter<FindPwdPresenter.FindPwdView, AccountModule>(iView, AccountModule()) {
  interface FindPwdView:BaseMVPView{
      fun changeCodeButton(isCode:Boolean)
      fun jumpToSetPassword()
  }

  /**
   * 获取验证码
   */
  fun getSmsCode(phone:String){
      val map = HashMap<String, String>()
      map.put("phone", phone)
      map.put("codeType", VerifyCodeType.RESET_PASSWORD.value)
      // changeCodeButton is called only with true and only on success; a failed reply shows a
      // toast and a network error calls netError, leaving the button state to the view.
      addDisposable(mModule.sendVerify(map,object : SingleCallBack<BaseResult<Any>>() {
          override fun onError(e: Throwable) {
                mView?.netError(e)
          }

          override fun onResult(entity: BaseResult<Any>) {
              if (entity.head?.code == Code.SUCCESS)mView?.changeCodeButton(true)
              else mView?.toast(entity.head?.errorMsg)
          }
      }))
  }
    /**
     * 更改密码 验证
     */
    fun getCheckVerify(codeType:String,verifyCode:String,phone:String){
        // The caller supplies codeType here, unlike getSmsCode, which fixes it to RESET_PASSWORD.
        val map = HashMap<String, String>()
        map.put("codeType", codeType)
        map.put("verifyCode", verifyCode)
        map.put("phone", phone)
        addDisposable(mModule.checkVerify(map, object : SingleCallBack<BaseResult<Any>>(){
            override fun onError(e: Throwable) {
                mView?.netError(e)
            }

            override fun onResult(entity: BaseResult<Any>) {
                if (entity.head?.code==Code.SUCCESS)mView?.jumpToSetPassword()
                else mView?.toast(entity.head?.errorMsg)
            }
        }))

    }
}
