/*
 * Builds the network requests for the personal section and hands each to setSubscribe with the
 * caller's SingleCallBack, returning the Disposable so a presenter can cancel it. Protocol lookups
 * go to midApi with bodies from getMidBodyParam, suggestions go to commonApi through getBodyParam,
 * and image uploads go to hailingApi as multipart parts. The class and all of its methods are open
 * and can be overridden.
 */
package com.caltevan.driver.main.personal.presenter

import com.caltevan.driver.base.BaseMVPModule
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.MidResult
import com.caltevan.driver.data.entity.ProtocolListResult
import com.caltevan.driver.data.entity.ProtocolMidResult
import com.caltevan.driver.data.entity.SuggestResult
import com.caltevan.driver.data.entity.UpLoadResult
import com.caltevan.driver.util.JasonParsons
import com.caltevan.driver.util.Log.LogF
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.HashMap
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

open class PersonalModule : BaseMVPModule() {

    open fun getProtocolMidDetail(map: HashMap<String, Any>, listener: SingleCallBack<MidResult<ProtocolMidResult>>
    ): Disposable {
        val body = RequestBody.create(mediaType, getMidBodyParam("findUniqueContent", map))
        return setSubscribe(midApi.findUniqueContent(body), listener)
    }
    open fun getProtocolMidList(map: HashMap<String, Any>, listener: SingleCallBack<MidResult<ProtocolListResult>>
    ): Disposable {
        val body = RequestBody.create(mediaType, getMidBodyParam("pageContent", map))
        return setSubscribe(midApi.findContentList(body), listener)
    }

    open fun postSuggest(map: HashMap<String, String>, listener: SingleCallBack<BaseResult<SuggestResult>>
    ): Disposable {
        val body = RequestBody.create(mediaType, getBodyParam("suggestionAdd", map))
        return setSubscribe(commonApi.suggestionAdd(body), listener)
    }

    /**
     * Each path becomes one part named file that carries the file's own name, and all parts go in
     * a single call, so an empty list still sends a request with no parts.
     */
    open fun uploadFiles(files: List<String>, listener: SingleCallBack<BaseResult<UpLoadResult>>
    ): Disposable {
        val list: MutableList<MultipartBody.Part> = mutableListOf()
        files.forEach { imagePath ->
            val mFile = File(imagePath)
            val mRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), mFile)
            // MultipartBody.Part 的 partName 是 file
            val part = MultipartBody.Part.createFormData("file", mFile.name, mRequestBody)
            list.add(part)
        }
        // The parts list is turned into a string only for logging under the NET_REQ tag.
        LogF.e("NET_REQ", "request :" + JasonParsons.parseToString(list))
        return setSubscribe(hailingApi.uploadFiles(list),listener)
    }
}
