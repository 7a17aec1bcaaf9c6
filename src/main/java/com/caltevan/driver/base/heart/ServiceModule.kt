/*
 * Builds request bodies for a driving-record upload and a heartbeat call and hands each to
 * setSubscribe with the caller's callback. It returns the Disposable so the caller can cancel the
 * request; the class is open, so both calls can be overridden.
 */
package com.caltevan.driver.base.heart

import com.caltevan.driver.MyApplication
import com.caltevan.driver.base.BaseMVPModule
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.DrivingUploadResult
import com.caltevan.driver.data.entity.HeartBeatResult
import com.caltevan.driver.data.entity.dao.DbDrivingUploadBean
import com.caltevan.driver.util.Log.LogF

import io.reactivex.disposables.Disposable

import java.io.File
import java.util.HashMap

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

open class ServiceModule : BaseMVPModule() {
    open fun drivingUpload(uploadBean: DbDrivingUploadBean, rnCode: String, file: File, listener: SingleCallBack<BaseResult<DrivingUploadResult>>): Disposable {
        LogF.e("upLoadManage", "drivingUpload")
        // Sends a multipart form: the app's token, the record's order number, time and remarks,
        // the given rnCode, and the file under "imgs" with its own name as a generic binary
        // stream.
        val body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("token", MyApplication.instance.token)
                .addFormDataPart("orderNo", uploadBean.orderNo)
                .addFormDataPart("takeTime", uploadBean.takeTime)
                .addFormDataPart("remark", uploadBean.reMarks)
                .addFormDataPart("rnCode", rnCode)
                .addFormDataPart("imgs", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file)).build()

        return setSubscribe(drivingApi.drivingUpload(body), listener)
    }

    open fun sendHeartbeatPackage(map: HashMap<String, String>, listener: SingleCallBack<BaseResult<HeartBeatResult>>): Disposable {
        // The map goes through getBodyParam with the "heartbeatV2" name and is posted as one body
        // typed with mediaType.
        val body = RequestBody.create(mediaType, getBodyParam("heartbeatV2", map))
        return setSubscribe(commonApi.heartbeat(body), listener)
    }
}
