package com.caltevan.driver.base.net

import com.caltevan.driver.data.entity.DriverComment

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Describe: 评价接口
 */
interface MiddlegroundApi {
    /**
     * 司机评价总览
     */
    @POST("gateway/comment")
    fun getTargetCommentOverview(@Body request: RequestBody): Observable<DriverComment>
}
