/*
 * Sends the account and bank-card requests for the driver app and hands each result to a
 * SingleCallBack. Every method follows one path: it turns the caller's map into a request body
 * under a fixed operation name, posts it with the matching API call, and returns the Disposable
 * from setSubscribe so the caller can cancel it. Login, verification, password and phone calls
 * take String maps, go through getBodyParam and commonApi, and reply with BaseResult; bank calls
 * take Any-valued maps, go through getMidBodyParam and midApi, and reply with MidResult.
 */
package com.caltevan.driver.main.account.presenter

import com.caltevan.driver.base.BaseMVPModule
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.entity.BankCardInfoResult
import com.caltevan.driver.data.entity.BankCheckRuleResult
import com.caltevan.driver.data.entity.BankListResult
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.BindCardResult
import com.caltevan.driver.data.entity.MidResult
import com.caltevan.driver.data.entity.dao.DbLoginResult

import io.reactivex.disposables.Disposable

import java.util.HashMap

import okhttp3.RequestBody

open class AccountModule:BaseMVPModule() {
    /**
     * 用户密码登录
     */
    open fun loginByPwd(map: HashMap<String,String>,
                   listener: SingleCallBack<BaseResult<DbLoginResult>>):Disposable{
        // Both login variants deliver a DbLoginResult inside BaseResult; they differ only in the
        // operation name and the endpoint.
        val body = RequestBody.create(mediaType,getBodyParam("driverLogin",map))
        return commonApi.driverLogin(body).setSubscribe(listener)
    }
    /**
     * 用户动态码登录
     */
    open fun loginByCode(map: HashMap<String,String>,
                    listener: SingleCallBack<BaseResult<DbLoginResult>>):Disposable{
        val body = RequestBody.create(mediaType,getBodyParam("dynamicCodeLogin",map))
        return commonApi.dynamicCodeLogin(body).setSubscribe(listener)
    }
    /**
     * 发送验证码
     */
    open fun sendVerify(map: HashMap<String,String>,
                   listener: SingleCallBack<BaseResult<Any>>):Disposable{
        // The same sendVerify request serves every purpose; callers pick the purpose with the
        // codeType entry, such as the CHANGE_BINDING_PHONE or RESET_PASSWORD values of
        // VerifyCodeType.
        val body = RequestBody.create(mediaType,getBodyParam("sendVerify",map))
        return commonApi.sendVerify(body).setSubscribe(listener)
    }

    /**
     * 校验验证码
     */
    open fun checkVerify(map: HashMap<String,String>,
                    listener: SingleCallBack<BaseResult<Any>>):Disposable{
        val body = RequestBody.create(mediaType,getBodyParam("checkVerify",map))
        return commonApi.checkVerify(body).setSubscribe(listener)
    }

    /**
     * 重置密码
     */
    open fun resetPassword(map: HashMap<String,String>,
                      listener: SingleCallBack<BaseResult<Any>>):Disposable{
        val body = RequestBody.create(mediaType,getBodyParam("resetPassword",map))
        return commonApi.resetPassword(body).setSubscribe(listener)
    }

    /**
     * 修改密码
     */
    open fun changePassword(map: HashMap<String,String>,
                      listener: SingleCallBack<BaseResult<Any>>):Disposable{
        val body = RequestBody.create(mediaType,getBodyParam("changePassword",map))
        return commonApi.changePassword(body).setSubscribe(listener)
    }

    /**
     * 修改电话
     */
    open fun changePhone(map: HashMap<String,String>,
                       listener: SingleCallBack<BaseResult<Any>>):Disposable{
        // The operation name is phoneChange, not the method's own name.
        val body = RequestBody.create(mediaType,getBodyParam("phoneChange",map))
        return commonApi.phoneChange(body).setSubscribe(listener)
    }
    /**
     * 获取银行列表
     */
    open fun getBankList(map:HashMap<String,Any>,
                    listener: SingleCallBack<MidResult<List<BankListResult>>>):Disposable{
        // Bank calls accept non-String values in the map, since getMidBodyParam is given a HashMap
        // of Any.
        val body = RequestBody.create(mediaType,getMidBodyParam("getBanks",map))
        return midApi.getBankList(body).setSubscribe(listener)
    }
    /**
     * 获取银行信息
     */
    open fun getBankInfo(map:HashMap<String,Any>,
                    listener: SingleCallBack<MidResult<BankCardInfoResult>>):Disposable{
        // The operation name getDriverBankInfoResDto differs from both the method name and the
        // endpoint getBankCardInfo.
        val body = RequestBody.create(mediaType,getMidBodyParam("getDriverBankInfoResDto",map))
        return midApi.getBankCardInfo(body).setSubscribe(listener)
    }
    /**
     * 获取银行校验信息
     */
    open fun getBankCheckRule(map:HashMap<String,Any>,
                    listener: SingleCallBack<MidResult<List<BankCheckRuleResult>>>):Disposable{
        val body = RequestBody.create(mediaType,getMidBodyParam("getCheckRules",map))
        return midApi.getBankCheckRule(body).setSubscribe(listener)
    }
    /**
     * 绑定银行卡
     */
    open fun bindCard(map:HashMap<String,Any>,
                 listener:SingleCallBack<MidResult<BindCardResult>>):Disposable{
        // Saving a card uses the operation name saveDriverBankInfo and replies with a
        // BindCardResult.
        val body = RequestBody.create(mediaType,getMidBodyParam("saveDriverBankInfo",map))
        return midApi.bindCard(body).setSubscribe(listener)
    }
}
