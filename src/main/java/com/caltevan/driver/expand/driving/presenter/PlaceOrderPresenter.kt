/*
 * Drives the driving-order screen: it loads the service cities for the driving business, places an
 * order and unlocks, and reports each outcome to a PlaceOrderView. Each request calls loading() on
 * the view first and calls stopLoading() in both its result and error callbacks. Each request also
 * registers its subscription through addDisposable. The city list is cached in cities:
 * reqServiceCities refills it and getSupportCity reads it, so lookups return null until a city
 * request has come back with data.
 */
package com.caltevan.driver.expand.driving.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.heart.HeartbeatService
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.enmus.BizType
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.CityResult
import com.caltevan.driver.data.entity.MidResult
import com.caltevan.driver.data.entity.NetOrderResult
import com.caltevan.driver.util.LogCode

class PlaceOrderPresenter(iView: PlaceOrderView) : BaseMVPPresenter<PlaceOrderPresenter.PlaceOrderView, DrivingModule>(iView, DrivingModule()) {

    // 城市服务是否已执行完成
    var requestCompleted = false
    /**
     * Cache of service cities with isLetter already set; each city response replaces it as a whole
     * and never merges into it.
     */
    val cities = mutableListOf<CityResult>()

    // Flags each city that starts a new letter group
    private fun markLetterGroups(data: List<CityResult>): List<CityResult> {
        val cities = mutableListOf<CityResult>()
        data.forEachIndexed { index, city ->
            city.isLetter = index == 0 || !city.isSameLetter(data[index - 1])
            cities.add(city)
        }
        return cities
    }

    /**
     * 刷新缓存的城市
     */
    private fun replaceCities(data: List<CityResult>) {
        // Clearing first means a response with an empty body leaves the cache empty.
        cities.clear()
        cities.addAll(markLetterGroups(data))
    }

    /**
     * 获取支持的城市
     */
    fun getSupportCity(code: String): CityResult? {
        // Returns the first match in cache order, comparing case-insensitively: either an exact
        // cityNo match, or a city whose level is "2" and whose cityNo starts with code minus its
        // last two characters. For example, code 110105 matches a level-2 city 110100 through the
        // prefix 1101. A clone is returned, so edits by the caller do not reach the cache.
        cities.forEach {
            if (code.equals(it.cityNo, true)) {
                return it.clone()
            }
            // code must have at least two characters here, otherwise substring throws.
            if (it.level == "2" && it.cityNo?.startsWith(code.substring(0, code.length - 2), true) == true) {
                return it.clone()
            }
        }
        return null
    }

    /**
     * 下单
     */
    fun reqPlace(fromCityNo:String,
                 fromAddress:String,
                 fromLng:String,
                 fromLat:String,
                 toCityNo:String,
                 toAddress:String,
                 toLng:String,
                 toLat:String,
                 userToken:String,
                 channelToken:String) {
        mView?.loading()

        val params = HashMap<String, String>()
        params["fromCityNo"] = fromCityNo
        params["fromAddress"] = fromAddress
        params["fromLng"] = fromLng
        params["fromLat"] = fromLat
        params["toCityNo"] = toCityNo
        params["toAddress"] = toAddress
        params["toLng"] = toLng
        params["toLat"] = toLat
        params["bizNo"] = BizType.DRIVING.biz
        params["userToken"] = userToken
        params["channelToken"] = "CHANNEL_TOKEN_PLACEHOLDER"
        params["driverLatitude"] = HeartbeatService.driverLatitude.toString()
        params["driverLongitude"] = HeartbeatService.driverLongitude.toString()
        // The view gets onReqPlace only when the head code counts as success and a body is
        // present; any other response goes to onReqPlaceError with the head's code and errorMsg.
        addDisposable(mModule.placeOrder(params, object : SingleCallBack<BaseResult<NetOrderResult>>() {
            override fun onResult(entity: BaseResult<NetOrderResult>) {
                mView?.stopLoading()
                val head = entity.head
                if (Code.success(head?.code) && entity.body != null) {
                    entity.body?.let { mView?.onReqPlace(it) }
                } else {
                    mView?.onReqPlaceError(head?.code, head?.errorMsg)
                }
            }

            override fun onError(e: Throwable) {
                mView?.stopLoading()
                // A failure with no server response is reported with code "0" and the text LogCode
                // builds from the exception.
                mView?.onReqPlaceError("0", LogCode.errorCode(e))
            }
        }))
    }

    /**
     * 获取支持的城市
     */
    fun reqServiceCities() {
        // Reset before the call so that anyone checking this flag waits for the new response.
        requestCompleted = false

        mView?.loading()

        val params = HashMap<String, Any>()
        params["bizNo"] = BizType.DRIVING.biz
        addDisposable(mModule.serviceCities(params, object : SingleCallBack<MidResult<List<CityResult>>>() {
            override fun onResult(entity: MidResult<List<CityResult>>) {
                requestCompleted = true

                // The cache is refilled before the code check, so even a response with a
                // non-success code replaces the cities with its body, and a null body empties
                // them.
                replaceCities(markLetterGroups(entity.body ?: mutableListOf()))

                mView?.stopLoading()
                val pubResponse = entity.pubResponse
                if (Code.success(pubResponse?.code)) {
                    mView?.onReqCities()
                } else {
                    mView?.onReqCitiesError(pubResponse?.code, pubResponse?.msg)
                }
            }

            override fun onError(e: Throwable) {
                requestCompleted = true

                mView?.stopLoading()
                mView?.onReqCitiesError("0", LogCode.errorCode(e))
            }
        }))
    }

    /**
     * 解锁
     */
    fun unlock() {
        mView?.loading()
        addDisposable(mModule.unlock(HashMap<String, String>(), object : SingleCallBack<BaseResult<Any>>() {
            override fun onResult(entity: BaseResult<Any>) {
                mView?.stopLoading()
                val head = entity.head
                if (Code.success(head?.code)) {
                    mView?.onReqUnlock()
                } else {
                    mView?.onReqUnlockError(head?.code, head?.msg)
                }
            }

            override fun onError(e: Throwable) {
                mView?.stopLoading()
                mView?.onReqUnlockError("0", LogCode.errorCode(e))
            }
        }))
    }

    /**
     * Callbacks the presenter calls on its view; each error callback receives the server code, or
     * "0" when the request itself failed, plus a message.
     */
    interface PlaceOrderView : BaseMVPView {

        fun onReqPlace(order: NetOrderResult)

        fun onReqPlaceError(code: String?, error: String?)

        fun onReqCities()

        fun onReqCitiesError(code: String?, error: String?)

        fun onReqUnlock()

        fun onReqUnlockError(code: String?, error: String?)
    }
}
