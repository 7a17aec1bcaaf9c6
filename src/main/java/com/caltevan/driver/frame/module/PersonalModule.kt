/*
 * Sends personal-area network requests: protocol list, protocol detail, suggestion submission and
 * file upload. The three JSON calls build a body from the caller's map through getBodyParam, pass
 * it to the matching commonApi call and hand it to the inherited setSubscribe, which returns the
 * Disposable and reports to the listener. Uploads go through netApi instead.
 */
package com.caltevan.driver.frame.module

import com.caltevan.driver.base.BaseMVPModule
import com.caltevan.driver.base.OnNetFinishedListener
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.ProtocolDetailResult
import com.caltevan.driver.data.entity.ProtocolListResult
import com.caltevan.driver.data.entity.SuggestResult
import com.caltevan.driver.data.entity.UpLoadResult
import com.caltevan.driver.util.JasonParsons
import com.caltevan.driver.util.Log.LogF
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class PersonalModule @Inject
constructor() : BaseMVPModule() {
    fun getProtocolList(map: HashMap<String, String>, listener: OnNetFinishedListener<BaseResult<ProtocolListResult>>): Disposable {
        // getBodyParam gets the string "contentList" along with the map, and its result is sent
        // with a UTF-8 JSON media type. The two methods below follow the same pattern with their
        // own names.
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("contentList", map))
        // The lambda sends this same request again with whatever map and listener setSubscribe
        // hands it; setSubscribe decides when that happens.
        return setSubscribe(commonApi.contentList(body), map, listener) { hashMap, listener1 -> getProtocolList(hashMap, listener1) }
    }

    fun getProtocolDetail(map: HashMap<String, String>, listener: OnNetFinishedListener<BaseResult<ProtocolDetailResult>>): Disposable {
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("contentDetail", map))
        return setSubscribe(commonApi.contentDetail(body), map, listener) { hashMap, listener1 -> getProtocolDetail(hashMap, listener1) }
    }

    fun postSuggest(map: HashMap<String, String>, listener: OnNetFinishedListener<BaseResult<SuggestResult>>): Disposable {
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("suggestionAdd", map))
        return setSubscribe(commonApi.suggestionAdd(body), map, listener) { hashMap, listener1 -> postSuggest(hashMap, listener1) }
    }

    fun uploadFiles(files: List<String>, listener: OnNetFinishedListener<BaseResult<UpLoadResult>>): Disposable {
        // One part is built per path, in input order, so an empty list sends a request with no
        // parts.
        val list = ArrayList<MultipartBody.Part>()
        for (item in files) {
            val file = File(item)
            val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)
            // MultipartBody.Part is used to send also the actual file name
            val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
            list.add(body)
        }
        LogF.e("NET_REQ", "request :" + JasonParsons.parseToString(list))
        // Unlike the JSON calls, no map and no resend callback are passed here.
        return setSubscribe(netApi.uploadFiles(list), listener)
    }
}
