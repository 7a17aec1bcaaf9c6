/*
 * RxJava success callback that hands each emitted TrackResult unchanged to the SingleCallBack's
 * onResult; TrackModule.subscribeTrack passes it together with ErrorConsumer.
 */
package com.caltevan.driver.expand.hailing

import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.entity.TrackResult

import io.reactivex.functions.Consumer

internal class SuccessConsumer<T> constructor(
        private var listener: SingleCallBack<TrackResult>)
    : Consumer<TrackResult> {
    @Throws(Exception::class)
    override fun accept(result: TrackResult) {
        listener.onResult(result)
    }
}
