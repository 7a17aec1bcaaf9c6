/*
 * RxJava error callback that passes any Throwable from a track request straight to the
 * SingleCallBack's onError; TrackModule.subscribeTrack pairs it with SuccessConsumer.
 */
package com.caltevan.driver.expand.hailing

import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.entity.TrackResult

import io.reactivex.functions.Consumer

internal class ErrorConsumer<T> constructor(
        private var listener: SingleCallBack<TrackResult>)
    : Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(e: Throwable) {
        listener.onError(e)
    }
}
