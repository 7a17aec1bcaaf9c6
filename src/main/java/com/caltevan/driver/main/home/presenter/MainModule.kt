/*
 * Builds and sends the home screen's network requests: work state, default business, version
 * check, front-end content, comment overview, configuration, logout, ride-hailing totals and order
 * taking. Every method follows the same path. The caller's map goes through getBodyParam or
 * getMidBodyParam with an operation name, and the resulting string becomes an OkHttp RequestBody
 * with the inherited mediaType. That body goes to the matching call on commonApi, midApi or
 * hailingApi, and the call is handed with the listener to setSubscribe or setSubscribeReTry. The
 * returned Disposable is the caller's handle for disposing that RxJava subscription.
 */
package com.caltevan.driver.main.home.presenter

import com.caltevan.driver.base.BaseMVPModule
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.ConfigFront
import com.caltevan.driver.data.entity.ConfigResult
import com.caltevan.driver.data.entity.DriverComment
import com.caltevan.driver.data.entity.MidResult
import com.caltevan.driver.data.entity.TotalResult
import com.caltevan.driver.data.entity.VersionResult
import com.caltevan.driver.data.entity.WorkStateResult

import io.reactivex.disposables.Disposable

import java.util.HashMap

import okhttp3.RequestBody

/**
 * The class and most of its methods are open, so subclasses can replace single requests. The API
 * objects, mediaType and body helpers all come from BaseMVPModule.
 */
open class MainModule : BaseMVPModule() {
    /**
     * 切换工作状态
     *
     * @param map
     * @param listener
     */
    open fun changeWorkState(
        map: Map<String, *>,
        listener: SingleCallBack<out BaseResult<out WorkStateResult?>?>
    ): Disposable {
        val body = RequestBody.create(
            mediaType, getBodyParam("changeWorkState", map)
        )
        return setSubscribe(commonApi.changeWorkState(body), listener)
    }

    /**
     * 切换默认业务
     *
     * @param map
     * @param listener
     */
    open fun updateDefaultBusiness(
        map: Map<String, *>,
        listener: SingleCallBack<out BaseResult<out Any?>?>
    ): Disposable {
        val body = RequestBody.create(
            mediaType, getBodyParam("updateDefaultBusiness", map)
        )
        return setSubscribe(commonApi.updateDefaultBusiness(body), listener)
    }

    /**
     * 获取最新版本
     *
     * @param map
     * @param listener
     */
    open fun getVersion(
        map: Map<String, *>,
        listener: SingleCallBack<out BaseResult<out VersionResult?>?>
    ): Disposable {
        // The operation name here, "VersionChecking", matches the API method rather than this
        // method's name, as "driverLoginOut" does in exitLogin.
        val body = RequestBody.create(
            mediaType, getBodyParam("VersionChecking", map)
        )
        return setSubscribe(commonApi.VersionChecking(body), listener)
    }

    /**
     * 查询前端内容列表
     */
    open fun getConfigFront(
        map: Map<String, *>,
        listener: SingleCallBack<out BaseResult<out ConfigFront?>?>
    ): Disposable {
        val body = RequestBody.create(
            mediaType, getBodyParam("queryContentForList", map)
        )
        return setSubscribe(commonApi.getConfigFront(body), listener)
    }

    /**
     * 获取司机评价详细信息
     */
    fun getTargetCommentOverview(
        map: Map<String, *>,
        listener: SingleCallBack<out MidResult<out DriverComment?>?>
    ): Disposable {
        // Unlike the other requests, this one builds its body with getMidBodyParam and goes
        // through midApi. It reports a MidResult instead of a BaseResult, so its listener type
        // differs from the rest.
        val body = RequestBody.create(
            mediaType, getMidBodyParam("getTargetCommentOverview", map)
        )
        return setSubscribe(midApi.getTargetCommentOverview(body), listener)
    }

    /**
     * 获取配置
     */
    open fun getConfig(
        map: Map<String, *>,
        listener: SingleCallBack<out BaseResult<out ConfigResult?>?>
    ): Disposable {
        val body = RequestBody.create(
            mediaType, getBodyParam("getConfig", map)
        )
        return setSubscribe(commonApi.getConfig(body), listener)
    }

    /**
     * 退出登录
     */
    open fun exitLogin(
        map: Map<String, *>,
        listener: SingleCallBack<out BaseResult<out Any?>?>
    ): Disposable {
        val body = RequestBody.create(
            mediaType, getBodyParam("driverLoginOut", map)
        )
        return setSubscribe(commonApi.driverLoginOut(body), listener)
    }

    /*************************************************************************************/
    /*****************************统计********************************************/
    /*************************************************************************************/

    /**
     * 网约车工作统计
     * 需要重试
     */
    fun netCarTotal(
        map: Map<String, *>,
        listener: SingleCallBack<out BaseResult<out TotalResult?>?>,
        retryCount: Int = 0
    ): Disposable {
        val body = RequestBody.create(
            mediaType, getBodyParam("total", map)
        )
        // Only this request uses setSubscribeReTry. It receives the map, the current retryCount
        // and a reference to this method, whose (map, listener, retryCount) shape lets a repeat
        // call be made with the same parameters. First callers leave retryCount at its default of
        // 0.
        return setSubscribeReTry(hailingApi.total(body), listener, retryCount, map, ::netCarTotal)
    }

    /*************************************************************************************/
    /*****************************抢单********************************************/
    /*************************************************************************************/
    /**
     * 抢单
     *
     * @param map
     * @param listener
     */
    open fun grabOrder(
        map: Map<String, *>,
        listener: SingleCallBack<out BaseResult<out Any?>?>
    ): Disposable {
        val body = RequestBody.create(
            mediaType, getBodyParam("acceptOrder", map)
        )
        // This goes through hailingApi rather than commonApi, and the operation name is
        // "acceptOrder" although the method is grabOrder.
        return setSubscribe(hailingApi.grabOrder(body), listener)
    }

    /**
     * 抢单（传单）
     *
     * @param map
     * @param listener
     */
    open fun acceptRelayOrder(
        map: Map<String, *>,
        listener: SingleCallBack<out BaseResult<out Any?>?>
    ): Disposable {
        val body = RequestBody.create(
            mediaType, getBodyParam("acceptRelayOrder", map)
        )
        // Accepting and rejecting a relayed order both call hailingApi.relayOrder. Only the
        // operation name given to getBodyParam tells them apart: "acceptRelayOrder" here and
        // "rejectRelayOrder" below.
        return setSubscribe(hailingApi.relayOrder(body), listener)
    }

    /**
     * 拒绝（传单）
     *
     * @param map
     * @param listener
     */
    open fun rejectRelayOrder(
        map: Map<String, *>,
        listener: SingleCallBack<out BaseResult<out Any?>?>
    ): Disposable {
        val body = RequestBody.create(
            mediaType, getBodyParam("rejectRelayOrder", map)
        )
        // This uses the same endpoint as acceptRelayOrder; the "rejectRelayOrder" name in the body
        // is the only difference.
        return setSubscribe(hailingApi.relayOrder(body), listener)
    }
}
