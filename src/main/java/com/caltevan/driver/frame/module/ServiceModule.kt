/*
 * Sends a heartbeat: the caller's map becomes a JSON body through getBodyParam with the name
 * "heartbeatV2" and is posted through commonApi.heartbeat.
 */
package com.caltevan.driver.frame.module

import com.caltevan.driver.base.BaseMVPModule
import com.caltevan.driver.base.OnNetFinishedListener
import com.caltevan.driver.data.entity.HeartBeatResult
import io.reactivex.disposables.Disposable
import java.util.HashMap
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.RequestBody

class ServiceModule @Inject
constructor() : BaseMVPModule() {
    fun sendHeartbeatPackage(map: HashMap<String, String>, listener: OnNetFinishedListener<HeartBeatResult>): Disposable {
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("heartbeatV2", map))
        // The listener gets HeartBeatResult directly rather than inside a BaseResult, and no
        // resend callback is passed.
        return setSubscribe(commonApi.heartbeat(body), listener)
    }
}
