/*
 * Sends the driver's account requests: password and code logins, sending and checking verification
 * codes, password change and reset, and phone change. Each method turns its field map into a JSON
 * request body through getBodyParam under an operation name. It then calls the matching commonApi
 * endpoint and hands that call to setSubscribe from BaseMVPModule, together with the same map and
 * listener. The Disposable returned can be disposed to end the subscription.
 */
package com.caltevan.driver.frame.module

import com.caltevan.driver.base.BaseMVPModule
import com.caltevan.driver.base.OnNetFinishedListener
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.dao.LoginResult

import io.reactivex.disposables.Disposable

import java.util.HashMap

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Open so that subclasses can override each request method, and created through its injectable
 * constructor.
 */
open class AccountModule @Inject constructor():BaseMVPModule(){

    open fun loginByPwd(map:HashMap<String,String>,listener: OnNetFinishedListener<LoginResult>):Disposable{
        // The charset in the media type sets how the JSON string from getBodyParam is encoded into
        // the request body.
        val body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getBodyParam("driverLogin",map))
        // setSubscribe gets the original map and a reference to this method, besides the API call
        // and the listener.
        return setSubscribe(commonApi.driverLogin(body),map,listener,::loginByPwd)
    }

    open fun sendVerify(map:HashMap<String,String>,listener: OnNetFinishedListener<BaseResult>):Disposable{
        val body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getBodyParam("sendVerify",map))
        return setSubscribe(commonApi.sendVerify(body),map,listener,::sendVerify)
    }

    open fun loginByCode(map:HashMap<String,String>,listener: OnNetFinishedListener<LoginResult>):Disposable{
        // The operation name passed to getBodyParam follows the API method, not this Kotlin
        // method's name.
        val body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getBodyParam("dynamicCodeLogin",map))
        return setSubscribe(commonApi.dynamicCodeLogin(body),map,listener,::loginByCode)
    }

    open fun changePassword(map:HashMap<String,String>,listener: OnNetFinishedListener<BaseResult>):Disposable{
        val body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getBodyParam("changePassword",map))
        return setSubscribe(commonApi.changePassword(body),map,listener,::changePassword)
    }

    open fun resetPassword(map:HashMap<String,String>,listener: OnNetFinishedListener<BaseResult>):Disposable{
        val body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getBodyParam("resetPassword",map))
        return setSubscribe(commonApi.resetPassword(body),map,listener,::resetPassword)
    }

    open fun changePhone(map:HashMap<String,String>,listener: OnNetFinishedListener<BaseResult>):Disposable{
        // Operation name here is phoneChange, matching commonApi.phoneChange.
        val body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getBodyParam("phoneChange",map))
        return setSubscribe(commonApi.phoneChange(body),map,listener,::changePhone)
    }

    open fun checkVerify(map:HashMap<String,String>,listener: OnNetFinishedListener<BaseResult>):Disposable{
        val body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getBodyParam("checkVerify",map))
        return setSubscribe(commonApi.checkVerify(body),map,listener,::checkVerify)
    }

}
