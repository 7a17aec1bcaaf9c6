/*
 * Backs an address-search screen: it holds the service cities with their index letters, pages
 * keyword suggestions from a map web service, and builds a recommendation list from recent
 * searches stored with LitePal plus places near a reverse-geocoded point. Each request method
 * returns at once if no view is attached. Otherwise it disposes its own earlier subscription,
 * stores the new Disposable and registers it with addDisposable, so a repeated call cancels the
 * one still running. Results are written into the public lists before the matching MapSearchView
 * callback fires, so the view should read cities, tips or recommends only after that callback.
 */
package com.caltevan.driver.expand.driving.presenter

import android.text.TextUtils
import android.util.Log

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.OnMiddleFinishedListener
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.enmus.BizType
import com.caltevan.driver.data.entity.CityResult
import com.caltevan.driver.data.entity.MidResult
import com.caltevan.driver.data.entity.PlaceItem
import com.caltevan.driver.expand.driving.DrivingModule
import com.caltevan.driver.data.map.CalcResult
import com.caltevan.driver.data.map.DistanceBean
import com.caltevan.driver.data.map.GeoResult
import com.caltevan.driver.data.map.PlaceBean
import com.caltevan.driver.data.map.PlaceResult
import com.caltevan.driver.util.LogCode
import com.caltevan.driver.util.TextUtil

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.observers.DisposableObserver

import java.net.URLEncoder
import java.util.ArrayList
import java.util.Collections
import java.util.Locale

import javax.inject.Inject

import org.litepal.LitePal

class AddrSearchPresenter @Inject constructor() : BaseMVPPresenter<AddrSearchPresenter.MapSearchView, DrivingModule>() {
    /**
     * reqServiceCities and reqCities both use this one handle, so starting either cancels a city
     * load already running from the other.
     */
    private var cityDisposable: Disposable? = null
    private var recentDisposable: Disposable? = null
    private var tipsDisposable: Disposable? = null
    private var geoDisposable: Disposable? = null

    /**
     * Set to false when a city load starts and to true once it succeeds or fails, even if the view
     * has gone by then.
     */
    var requestCompleted = false
    /**
     * Page index of the last suggestion page that arrived, so the caller can ask for tipIndex + 1
     * to load more.
     */
    var tipIndex = 1
    /**
     * Suggestions collected over all pages loaded since the last page-1 request.
     */
    val tips = arrayListOf<PlaceItem>()

    val cities = ArrayList<CityResult>()
    /**
     * Returns null for an index outside the list instead of throwing.
     */
    fun getTargetItem(position: Int) = try {
        cities[position]
    } catch (e: Exception) {
        null
    }

    /**
     * Finds the first city whose upper-cased first letter equals section, matching the letters
     * built by cityLetters; a city with an empty shortName is treated as "#". Returns -1 when no
     * city matches.
     */
    fun getTargetPosition(section: Char): Int {
        for (index in 0 until cities.size) {
            val sortStr = cities[index].shortName ?: ""
            val sortKey = (if (TextUtils.isEmpty(sortStr)) "#" else sortStr).toUpperCase()
            if (sortKey[0] == section)
                return index
        }
        return -1
    }

    /**
     * Index letters of the cities; "#" is appended last when some city has no English initial.
     */
    val cityLetters: Array<String> get() {
        // Example: shortNames "bj", "sh", "Bd" and "" give B and S from the first three, while the
        // empty one sets add, so the result is ["B", "S", "#"].
        val letters = ArrayList<String>()
        var add = false
        cities.forEach { bean ->
            if (TextUtil.isEmptyString(bean.shortName)) {
                add = true
            } else {
                try {
                    val letter = bean.shortName!!.substring(0, 1).toUpperCase(Locale.getDefault())
                    if (TextUtil.isEnglish(letter)) {
                        if (!letters.contains(letter)) letters.add(letter)
                    } else {
                        add = true
                    }
                } catch (e: Exception) {
                }
            }
        }
        // "#" is appended only after this sort, so the comparator's "#" rule never applies here.
        Collections.sort(letters, PinyinComparator())
        if (add) {
            letters.add("#")
        }
        return letters.toTypedArray()
    }

    /**
     * Matches cities in list order. A code matches a city that has the same cityNo, ignoring case.
     * It also matches a level "2" city whose cityNo starts with the code minus its last two
     * characters. Example: code "110105" is cut to "1101", so a level "2" city "110100" matches.
     */
    fun isSupportMyLocation(code: String): Boolean {
        cities.forEach { bean ->
            if (code.equals(bean.cityNo, ignoreCase = true)) {
                return true
            }
            if (bean.level == "2") {
                val cityNo = bean.cityNo
                if (cityNo != null) {
                    val suffix = code.substring(0, code.length - 2)
                    if (cityNo.startsWith(suffix, ignoreCase = true)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Uses the same matching as isSupportMyLocation but returns bean.clone() of the first match
     * rather than the list entry itself, or null when no city matches.
     */
    fun getSupportCity(code: String): CityResult? {
        cities.forEach { bean ->
            if (code.equals(bean.cityNo, ignoreCase = true)) {
                return bean.clone()
            }
            if (bean.level == "2") {
                val cityNo = bean.cityNo
                if (cityNo != null) {
                    val suffix = code.substring(0, code.length - 2)
                    if (cityNo.startsWith(suffix, ignoreCase = true)) {
                        return bean.clone()
                    }
                }
            }
        }
        return null
    }

    /**
     * recent holds the stored recent searches and geo the places near the last reverse-geocoded
     * point; recommends is only ever rebuilt from these two.
     */
    val recent = arrayListOf<PlaceItem>()
    val geo = arrayListOf<PlaceItem>()
    val recommends = arrayListOf<PlaceItem>()

    @JvmOverloads
    fun reqTips(keyword: String, cityName: String, lat: Double?, lng: Double?, policy: Int, pageIndex: Int, pageSize: Int = DEF_PAGE_SIZE) {
        if (!isViewAttached()) return
        tipsDisposable?.dispose()
        val params = StringBuilder()
        params.append("key=YOUR_TENCENT_MAP_KEY").append("&")
        var afterKeyword = ""
        var afterCityName = ""
        // If encoding fails, the keyword or region that failed is sent as an empty value.
        try {
            afterKeyword = URLEncoder.encode(keyword, "utf-8")
            afterCityName = URLEncoder.encode(cityName, "utf-8")
        } catch (e: Exception) {
        }
        params.append("keyword=$afterKeyword").append("&")
        params.append("region=$afterCityName&region_fix=1").append("&")
        params.append("policy=$policy").append("&")
        params.append("address_format=short").append("&")
        params.append("page_index=$pageIndex").append("&")
        params.append("page_size=$pageSize").append("&")
        params.append("get_subpois=1").append("&")
        // The location parameter is sent only when both coordinates are present.
        if (lat != null && lng != null) {
            params.append("location=$lat,$lng").append("&")
        }
        val url = StringBuilder()
        url.append("https://apis.map.qq.com/ws/place/v1/suggestion").append("?").append(params)
        tipsDisposable = mModule.requestMap(url.toString())
            .map(object : Function<PlaceResult, List<PlaceItem>> {
                // The map operator sends any exception thrown here, including a null data list, to
                // onError.
                override fun apply(result: PlaceResult) = mergeResult(result.data!!, result.sub_pois)
            })
            .subscribeWith(object : DisposableObserver<List<PlaceItem>>() {
                override fun onNext(result: List<PlaceItem>) {
                    if (!isViewAttached()) return
                    tipIndex = pageIndex
                    // Page 1 starts a new search, so earlier suggestions are dropped; later pages
                    // are appended.
                    if (pageIndex == 1) {
                        tips.clear()
                    }
                    tips.addAll(result)
                    // loadMore is true when a full page arrived. Example: with pageSize 15, a page
                    // of 15 results reports more, and a page of 12 does not.
                    mView?.onReqTips(result.size >= pageSize)
                }

                override fun onError(e: Throwable) {
                    Log.i("AQS","onError:${e.message}")
                    if (!isViewAttached()) return
                    // On failure, tips and tipIndex stay as they were.
                    mView?.onReqTipError("0", "网络异常")
                }

                override fun onComplete() {
                }
            })
        tipsDisposable?.let {
            addDisposable(it)
        }
    }

    /**
     * Asks the distance service for driving distance and time from (lat, lng) to every place in
     * data, then copies the results onto those same items.
     */
    private fun reqCalc(lat: Double, lng: Double, data: List<PlaceItem>): Observable<List<PlaceItem>> {
        val params = StringBuilder()
        params.append("key=YOUR_TENCENT_MAP_KEY").append("&")
        params.append("mode=driving").append("&")
        params.append("from=$lat,$lng").append("&")
        params.append("to=")
        val total = data.size
        var index = 0
        // Destinations are separated by ";" with none after the last. Example: two places give
        // to=lat1,lng1;lat2,lng2.
        data.forEach { item ->
            index++
            params.append("${item.lat},${item.lng}").append(if (index < total) ";" else "")
        }
        val url = StringBuilder()
        url.append("https://apis.map.qq.com/ws/distance/v1").append("?").append(params)
        return mModule.requestCalc(url.toString())
            .map(object : Function<CalcResult, List<PlaceItem>> {
                // A missing elements list gives the places back unchanged.
                override fun apply(result: CalcResult) = mergeDistance(data, result.result?.elements ?: emptyList())
            })
    }

    /**
     * Builds one PlaceItem per main place and attaches to it the sub-places whose parent_id equals
     * its placeId. When subPoi is null, every item gets an empty sub list.
     */
    private fun mergeResult(data: List<PlaceBean>, subPoi: List<PlaceBean>?): List<PlaceItem> {
        val items = arrayListOf<PlaceItem>()
        data.forEach {
            val item = PlaceItem.build(it)
            val itSubItem = subPoi?.iterator()
            val subItems = arrayListOf<PlaceItem>()
            itSubItem?.forEach { subItem ->
                if (subItem.parent_id == item.placeId) {
                    subItems.add(PlaceItem.build(subItem))
                }
            }
            item.updateSubItem(subItems)
            items.add(item)
        }
        return items
    }

    /**
     * Each item is compared with every element. When item.same matches an element's destination,
     * its distance and duration are copied, so a later match overwrites an earlier one. Items with
     * no match keep their old values. The same list, now changed, is returned.
     */
    private fun mergeDistance(data: List<PlaceItem>, elements: List<DistanceBean>): List<PlaceItem> {
        data.forEach { item ->
            val itElements = elements.iterator()
            val targetElements = ArrayList<DistanceBean>()
            itElements.forEach { nextElements ->
                if (item.same(nextElements.to)) {
                    item.distance = nextElements.distance
                    item.duration = nextElements.duration
                }
            }
        }
        return data
    }

    /**
     * Loads the cities for the driving business type. It also shows and hides loading on the view
     * around the request.
     */
    fun reqServiceCities() {
        if (!isViewAttached()) return
        cityDisposable?.dispose()
        requestCompleted = false
        mView?.loading()
        cityDisposable = mModule.serviceCities(BizType.DRIVING.biz, object : OnMiddleFinishedListener<MidResult<MutableList<CityResult>>> {
            override fun onSuccess(entity: MidResult<MutableList<CityResult>>) {
                requestCompleted = true
                if (!isViewAttached()) return
                // Cities are replaced even when the response code is not a success; a null body
                // clears the list.
                updateCities(formatCities(entity.body ?: ArrayList<CityResult>()))
                mView?.stopLoading()
                if (Code.success(entity.pubResponse?.code)) {
                    mView?.onReqCities()
                } else {
                    mView?.onReqCitiesError(entity.pubResponse?.code, entity.pubResponse?.msg)
                }
            }

            // On failure, the city list stays as it was.
            override fun onFailed(e: Throwable) {
                requestCompleted = true
                if (!isViewAttached()) return
                mView?.stopLoading()
                mView?.onReqCitiesError("0", LogCode.errorCode(e))
            }
        })
        cityDisposable?.let {
            addDisposable(it)
        }
    }

    /**
     * Same flow as reqServiceCities, but it loads the module's general city list instead of the
     * driving-type list.
     */
    fun reqCities() {
        if (!isViewAttached()) return
        cityDisposable?.dispose()
        requestCompleted = false
        mView?.loading()
        cityDisposable = mModule.cities(object : OnMiddleFinishedListener<MidResult<MutableList<CityResult>>> {
            override fun onSuccess(entity: MidResult<MutableList<CityResult>>) {
                requestCompleted = true
                if (!isViewAttached()) return
                updateCities(formatCities(entity.body ?: ArrayList<CityResult>()))
                mView?.stopLoading()
                if (Code.success(entity.pubResponse?.code)) {
                    mView?.onReqCities()
                } else {
                    mView?.onReqCitiesError(entity.pubResponse?.code, entity.pubResponse?.msg)
                }
            }

            override fun onFailed(e: Throwable) {
                requestCompleted = true
                if (!isViewAttached()) return
                mView?.stopLoading()
                mView?.onReqCitiesError("0", LogCode.errorCode(e))
            }
        })
        cityDisposable?.let {
            addDisposable(it)
        }
    }

    private fun updateCities(data: List<CityResult>) {
        cities.clear()
        // data has already passed through formatCities in both callers.
        cities.addAll(formatCities(data))
    }

    /**
     * Sets isLetter on each city in place and returns the same objects in order. Index 0 is always
     * marked. A later entry is marked when isSameLetter against the entry before it is false,
     * which tells the list where a new letter header starts.
     */
    private fun formatCities(data: List<CityResult>): List<CityResult> {
        val result = ArrayList<CityResult>()
        for (i in 0 until data.size) {
            val item = data[i].apply {
                this.isLetter = i == 0 || !isSameLetter(data[i - 1])
            }
            result.add(item)
        }
        return result
    }

    fun loadRecentSearch(lat: Double?, lng: Double?) {
        if (!isViewAttached()) return
        recentDisposable?.dispose()
        // Reads at most five stored PlaceItems, newest modifyTime first. The read happens inside
        // map, so it runs only when the chain is subscribed.
        val subject = Observable.just(0)
            .map { LitePal.limit(5).order("modifyTime desc").find(PlaceItem::class.java) }
            .flatMap(object : Function<List<PlaceItem>, Observable<List<PlaceItem>>> {
                override fun apply(result: List<PlaceItem>): Observable<List<PlaceItem>> {
                    // Distances are requested only when a non-zero location is known and there is
                    // at least one stored place; otherwise the stored list is passed on as it is.
                    return if (lat == null || lng == null || lat == 0.0 || lng == 0.0 || result.isEmpty()) {
                        Observable.just(result)
                    } else {
                        reqCalc(lat, lng, result)
                    }
                }
            })
        recentDisposable = subject.subscribeWith(object : DisposableObserver<List<PlaceItem>>() {
            override fun onNext(result: List<PlaceItem>) {
                if (!isViewAttached()) return
                updateRecent(result)
                mView?.onLoadRecent()
            }

            override fun onError(e: Throwable) {
                Log.i("AQS","onError:${e.message}")
                if (!isViewAttached()) return
                // On error, recent is emptied so that recommends falls back to the geo places
                // alone.
                updateRecent(ArrayList())
                mView?.onLoadRecentError("0", "网络异常")
            }

            override fun onComplete() {
            }
        })
        recentDisposable?.let {
            addDisposable(it)
        }
    }

    /**
     * Reverse-geocodes (lat, lng) and asks for nearby places, 10 at most, within 1000 m, for the
     * geo part of the recommendations.
     */
    fun reqGeo(lat: Double, lng: Double) {
        if (!isViewAttached()) return
        geoDisposable?.dispose()
        val params = StringBuilder()
        params.append("key=YOUR_TENCENT_MAP_KEY").append("&")
        params.append("location=$lat,$lng").append("&")
        params.append("get_poi=1").append("&")
        params.append("poi_options=policy=3;address_format=short;radius=1000;page_size=10;page_index=1").append("&")
        val url = StringBuilder()
        url.append("https://apis.map.qq.com/ws/geocoder/v1").append("?").append(params)
        // On success or error, geo is replaced, and recommends is rebuilt before the view is told.
        geoDisposable = mModule.requestGeo(url.toString())
            .map(object : Function<GeoResult, List<PlaceItem>> {
                override fun apply(result: GeoResult) = mergeGeo(result)
            })
            .subscribeWith(object : DisposableObserver<List<PlaceItem>>() {
                override fun onNext(result: List<PlaceItem>) {
                    if (!isViewAttached()) return
                    updateGeo(result)
                    mView?.onReqGeo()
                }

                override fun onError(e: Throwable) {
                    Log.i("AQS","onError:${e.message}")
                    if (!isViewAttached()) return
                    updateGeo(ArrayList())
                    mView?.onReqGeoError("0", "网络异常")
                }

                override fun onComplete() {
                }
            })
        geoDisposable?.let {
            addDisposable(it)
        }
    }

    /**
     * Builds one item per place in the result and applies the result's ad_info to each item
     * through fix when ad_info is present. A null result or place list gives an empty list.
     */
    private fun mergeGeo(data: GeoResult): List<PlaceItem> {
        Log.i("AQW","geo:${data}")
        val items = arrayListOf<PlaceItem>()
        val adInfo = data.result?.ad_info
        data.result?.pois?.iterator()?.forEach { poiBean ->
            val item = PlaceItem.build(poiBean).apply {
                if (adInfo != null) {
                    fix(adInfo)
                }
            }
            items.add(item)
        }
        return items
    }

    private fun updateGeo(result: List<PlaceItem>) {
        geo.clear()
        geo.addAll(result)
        updateRecommend()
    }

    private fun updateRecent(result: List<PlaceItem>) {
        recent.clear()
        recent.addAll(result)
        updateRecommend()
    }

    /**
     * recent entries always come before geo entries, whichever list changed last.
     */
    private fun updateRecommend() {
        recommends.clear()
        recommends.addAll(recent)
        recommends.addAll(geo)
    }

    inner class PinyinComparator : Comparator<String> {
        /**
         * "#" sorts before any other string; all other strings compare in natural string order.
         */
        override fun compare(o1: String, o2: String): Int {
            if ("#" == o2) return 1
            if ("#" == o1) return -1
            return o1.compareTo(o2)
        }
    }

    /**
     * Each request has its own success and error callback; the error callbacks receive a code and
     * a message, with "0" used for network or local failures.
     */
    interface MapSearchView : BaseMVPView {
        fun onReqTips(loadMore: Boolean)
        fun onReqTipError(code: String?, error: String?)

        fun onReqCities()
        fun onReqCitiesError(code: String?, error: String?)

        fun onLoadRecent()
        fun onLoadRecentError(code: String?, error: String?)

        fun onReqGeo()
        fun onReqGeoError(code: String?, error: String?)
    }

    companion object {
        const val DEF_PAGE_SIZE = 15
    }
}
