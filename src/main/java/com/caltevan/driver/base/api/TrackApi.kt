/*
 * Declares two Retrofit POST calls that send track points to different paths, each returning an
 * Observable of a bare TrackResult with no wrapper.
 */
package com.caltevan.driver.base.api

import com.caltevan.driver.data.entity.TrackResult

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface TrackApi {

    @POST("track/uploadPoint")
    fun uploadPoint(@Body body: RequestBody): Observable<TrackResult>

    /**
     * 轨迹点上传
     */
    @POST("mapTrack/uploadTrackPoint")
    fun postTrackData(@Body body: RequestBody): Observable<TrackResult>
}
