/*
 * Sends three order-taking requests through hailingApi: grabbing an order and accepting or
 * rejecting a relayed one. They use the same body-building and subscribing path as MainModule.
 * Here, though, parameters are typed as HashMap<String, String> and the listener is fixed to
 * BaseResult<Any>.
 */
package com.caltevan.driver.main.home.presenter

import com.caltevan.driver.base.BaseMVPModule
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.entity.BaseResult

import io.reactivex.disposables.Disposable

import java.util.HashMap

import okhttp3.RequestBody

open class OtherModule : BaseMVPModule() {
    /**
     * 抢单
     *
     * @param map
     * @param listener
     */
    open fun grabOrder(
        map: HashMap<String, String>,
        listener: SingleCallBack<BaseResult<Any>>
    ): Disposable {
        val body = RequestBody.create(mediaType, getBodyParam("acceptOrder", map))
        // The operation name sent is "acceptOrder", not the method name.
        return setSubscribe(hailingApi.grabOrder(body), listener)
    }

    /**
     * 抢单（传单）
     *
     * @param map
     * @param listener
     */
    open fun acceptRelayOrder(
        map: HashMap<String, String>,
        listener: SingleCallBack<BaseResult<Any>>
    ): Disposable {
        val body = RequestBody.create(
            mediaType, getBodyParam("acceptRelayOrder", map)
        )
        // Like rejectRelayOrder, this posts to hailingApi.relayOrder; the operation name given to
        // getBodyParam is what separates accept from reject.
        return setSubscribe(hailingApi.relayOrder(body), listener)
    }

    /**
     * 拒绝（传单）
     *
     * @param map
     * @param listener
     */
    open fun rejectRelayOrder(
        map: HashMap<String, String>,
        listener: SingleCallBack<BaseResult<Any>>
    ): Disposable {
        val body = RequestBody.create(
            mediaType, getBodyParam("rejectRelayOrder", map)
        )
        return setSubscribe(hailingApi.relayOrder(body), listener)
    }
}
