package com.caltevan.driver.base.net

import com.caltevan.driver.data.entity.TrackResult

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Describe: 行程轨迹接口
 */
interface TrackApi {
    /**
     * 保存点
     */
    @POST("track/uploadPoint")
    fun uploadPoint(@Body request: RequestBody): Observable<TrackResult>

    /**
     * 保存点
     */
    @POST("mapTrack/uploadTrackPoint")
    fun postTrackData(@Body request: RequestBody): Observable<TrackResult>
}
