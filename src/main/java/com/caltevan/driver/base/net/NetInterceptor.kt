/*
 * Adds fixed env and version headers to each request, repeats failed calls, and logs the URL and
 * most response bodies before returning a rebuilt response.
 */
package com.caltevan.driver.base.net

import com.caltevan.driver.util.Log.LogF

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

class NetInterceptor : Interceptor {
    private var retryNum = 0
    var maxRetry = 3
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
                .addHeader("env","car3_123")
                .addHeader("version","10.7")
                .build()

        var response = chain.proceed(request)
        LogF.e("NET_URL", "url=" + response.request().url())
        // Retry unsuccessful responses up to maxRetry times
        while (!response.isSuccessful && retryNum < maxRetry) {
            retryNum++
            LogF.e("NET_RETRY", "retryNum=$retryNum")
            // Closing the failed body before proceeding again releases its connection; with
            // maxRetry 3 a request is sent at most four times.
            response.body()?.close()
            response = chain.proceed(request)
        }
        retryNum = 0
        val responseBody = response.body()
        if (responseBody != null) {
            val contentType = responseBody.contentType()
            // string() consumes the body, so a new body is built from the read text and content
            // type for the caller; bodies containing "heartbeat" are not logged.
            val content = responseBody.string()
            if (!content.contains("heartbeat")) {
                val toServletLabel = "response :$content"
                LogF.e("NET_RSP", toServletLabel)
            }
            return response.newBuilder()
                    .body(ResponseBody.create(contentType, content))
                    .build()
        }

        return response.newBuilder().build()
    }
}
