/*
 * Turns the driver main-screen operations into network requests and returns the Disposable for
 * each one so the caller can cancel it. Each method wraps the caller's map in a UTF-8 JSON
 * RequestBody, built by getBodyParam or getMiddleBodyParam with an operation name. It then passes
 * the resulting API call to a subscription helper from BaseMVPModule. Each helper also receives a
 * lambda that calls the same method again with a given map and listener. A call through that
 * lambda builds a brand-new body rather than reusing the old one. The class keeps no fields, so
 * calls share no state here.
 */
package com.caltevan.driver.frame.module

import com.caltevan.driver.base.BaseMVPModule
import com.caltevan.driver.base.OnMiddleFinishedListener
import com.caltevan.driver.base.OnNetFinishedListener
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.ConfigResult
import com.caltevan.driver.data.entity.DriverComment
import com.caltevan.driver.data.entity.HailingWorkStateResult
import com.caltevan.driver.data.entity.TotalResult
import com.caltevan.driver.data.entity.VersionResult
import com.caltevan.driver.data.entity.WorkStateResult

import io.reactivex.disposables.Disposable

import java.util.HashMap

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Injected through an empty constructor; the API accessors, body builders and subscription helpers
 * it calls are not declared in this class.
 */
open class MainModule @Inject constructor() : BaseMVPModule(){

    open fun getVersion(map: HashMap<String,String?>, listener: OnNetFinishedListener<VersionResult?>): Disposable {
        // The operation name given to the body builder is "VersionChecking", matching the API
        // method rather than this method's own name.
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("VersionChecking", map))
        // The map and listener go to setSubscribe together with the lambda. If the lambda is
        // invoked, it runs getVersion again, which creates a new RequestBody and returns a new
        // Disposable.
        return setSubscribe(getCommonApi().VersionChecking(requestBody), map, listener) {
            version: HashMap<String, String?>, versionListener: OnNetFinishedListener<VersionResult?> -> getVersion(version, versionListener)
        }
    }

    open fun getConfig(map: HashMap<String, String?>, listener: OnNetFinishedListener<ConfigResult?>): Disposable {
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getConfig", map))
        return setSubscribe(getCommonApi().getConfig(requestBody), map, listener) {
            config: HashMap<String, String?>, configListener: OnNetFinishedListener<ConfigResult?> -> getConfig(config, configListener)
        }
    }

    open fun changeWorkState(map: HashMap<String, String?>, listener: OnNetFinishedListener<WorkStateResult?>): Disposable {
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("changeWorkState", map))
        return setSubscribe(getCommonApi().changeWorkState(requestBody), map, listener) {
            changeWorkStateParam: HashMap<String, String?>, changeWorkStateListener: OnNetFinishedListener<WorkStateResult?> -> changeWorkState(changeWorkStateParam, changeWorkStateListener)
        }
    }

    open fun exitLogin(map: HashMap<String, String?>, listener: OnNetFinishedListener<BaseResult?>): Disposable {
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("driverLoginOut", map))
        return setSubscribe(getCommonApi().driverLoginOut(requestBody), map, listener) {
            getLoginOutParam: HashMap<String, String?>, loginOutListener: OnNetFinishedListener<BaseResult?> -> exitLogin(getLoginOutParam, loginOutListener)
        }
    }

    open fun updateDefaultBusiness(map: HashMap<String, String?>, listener: OnNetFinishedListener<BaseResult?>): Disposable {
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("updateDefaultBusiness", map))
        return setSubscribe(getCommonApi().updateDefaultBusiness(requestBody), map, listener) {
            updateDefaultBusiness: HashMap<String, String?>, updateListener: OnNetFinishedListener<BaseResult?> -> updateDefaultBusiness(updateDefaultBusiness, updateListener)
        }
    }

    /**
     * Same pattern as the methods above, but the request goes through getNetApi instead of
     * getCommonApi, and the result is a HailingWorkStateResult.
     */
    fun netCarWork(map: HashMap<String, String?>, listener: OnNetFinishedListener<HailingWorkStateResult?>): Disposable {
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("netCarWork", map))
        return setSubscribe(getNetApi().netCarWork(requestBody), map, listener) {
            netCarWork: HashMap<String, String?>, netCarWorkListener: OnNetFinishedListener<HailingWorkStateResult?> -> netCarWork(netCarWork, netCarWorkListener)
        }
    }

    /**
     * Uses getMiddleBodyParam, getMiddleApi and an OnMiddleFinishedListener, so this request's
     * body and result pass through builders and listener types other than those of the net and
     * common calls.
     */
    fun getTargetCommentOverview(map: HashMap<String, String?>, listener: OnMiddleFinishedListener<DriverComment?>): Disposable {
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getMiddleBodyParam("getTargetCommentOverview", map))
        return setSubscribe(getMiddleApi().getTargetCommentOverview(requestBody), map, listener) {
            netCarWork: HashMap<String, String?>, commentListener: OnMiddleFinishedListener<DriverComment?> -> getTargetCommentOverview(netCarWork, commentListener)
        }
    }

    /**
     * retryCount defaults to 0, so outside callers normally omit it.
     */
    fun netCarTotal(map: HashMap<String, String?>, listener: OnNetFinishedListener<TotalResult?>,retryCount:Int = 0): Disposable {
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("total", map))
        // setSubscribeReTry receives the current count, and its lambda forwards iRetryCount. A
        // re-issued call therefore carries whatever count the helper supplies instead of falling
        // back to the default 0.
        return setSubscribeReTry( retryCount,getNetApi().total(requestBody), map, listener) {
            iMap: HashMap<String, String?>, iListener: OnNetFinishedListener<TotalResult?>, iRetryCount: Int -> netCarTotal(iMap, iListener, iRetryCount)
        }
    }
}
