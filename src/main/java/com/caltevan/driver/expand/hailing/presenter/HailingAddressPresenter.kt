/*
 * Backs an address-search screen for ride hailing: it loads city lists from the backend, recent
 * places from the local database, nearby places by reverse geocoding, and keyword suggestions from
 * the map web service, then tells the view through MapSearchView callbacks. Each request type
 * keeps its own Disposable and disposes the previous one before starting, so only the newest
 * response of that kind updates the shared lists. Recent and geocoded places are combined into
 * recommends, with recent entries first, whenever either list is replaced. The city lookup helpers
 * read the cities list, so they only give useful results after a city request has succeeded.
 */
package com.caltevan.driver.expand.hailing.presenter

import android.text.TextUtils
import android.util.Log

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.enmus.BizType
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.CityResult
import com.caltevan.driver.data.entity.dao.DbPlaceItem
import com.caltevan.driver.data.entity.manager.DbPlaceDao
import com.caltevan.driver.data.map.AdInfoBean
import com.caltevan.driver.data.map.DistanceBean
import com.caltevan.driver.data.map.GeoResult
import com.caltevan.driver.data.map.PlaceBean
import com.caltevan.driver.data.map.PoiBean
import com.caltevan.driver.util.LogCode
import com.caltevan.lib.util.TextUtil

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.observers.DisposableObserver

import java.net.URLEncoder
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.HashMap
import java.util.Locale

/**
 * Fills public lists that the view reads directly after each callback, rather than passing data
 * through the callbacks.
 */
class HailingAddressPresenter(iView: HailingAddressPresenter.MapSearchView) :
    BaseMVPPresenter<HailingAddressPresenter.MapSearchView, HailingModule>(iView, HailingModule()) {
    /**
     * One handle per request kind, so a new request of that kind cancels the one still running.
     */
    private var recentDisposable: Disposable? = null
    private var tipsDisposable: Disposable? = null
    private var citiesDisposable: Disposable? = null
    private var geoDisposable: Disposable? = null
    /**
     * Set to false when a city request starts and to true on its result or error; both city
     * requests share it and share citiesDisposable, so starting one cancels the other.
     */
    var requestCompleted = false
    val tips = ArrayList<DbPlaceItem>()
    val cities: MutableList<CityResult> = ArrayList()
    val recent = ArrayList<DbPlaceItem>()
    val geo = ArrayList<DbPlaceItem>()
    /**
     * Rebuilt by mergeRecommends as recent followed by geo; never filled directly.
     */
    val recommends = ArrayList<DbPlaceItem>()

    /**
     * Each request kind has a success callback and an error callback. The success callbacks carry
     * no data, so the view reads the presenter's lists.
     */
    interface MapSearchView : BaseMVPView {
        fun onLoadRecent()
        fun onLoadRecentError(code: String?, error: String?)
        fun onReqTips(loadMore: Boolean)
        fun onReqTipError(code: String?, error: String?)
        fun onReqGeo()
        fun onReqGeoError(code: String?, error: String?)
        fun onReqCities()
        fun onReqCitiesError(code: String?, error: String?)
    }

    /**
     * Marks a city as a section header when it is first or when isSameLetter says it differs from
     * the previous city. For example, cities whose letters are A, A, B get isLetter true, false,
     * true. It assumes the input is already grouped by letter.
     */
    private fun assignLetters(data: List<CityResult>): MutableList<CityResult> {
        val cities = ArrayList<CityResult>()
        var last: CityResult? = null
        var index = 0
        val size = data.size
        while (index < size) {
            val city = data[index]
            city.isLetter = last == null || !city.isSameLetter(last)
            last = city
            cities.add(city)
            index++
        }
        return cities
    }

    private fun applyDistances(
        data: MutableList<DbPlaceItem>,
        elements: List<DistanceBean>?
    ): MutableList<DbPlaceItem> {
        // A response without elements gives the places back unchanged.
        if (elements == null) return data
        // Each place is checked against every element, so when several elements match, the last
        // match's distance and duration win. The places are changed in place and the same list is
        // returned.
        for (place in data) {
            for (element in elements) {
                if (place.same(element.to)) {
                    place.setDistance(element.distance)
                    place.setDuration(element.duration)
                }
            }
        }
        return data
    }

    private fun toGeoItems(data: GeoResult): MutableList<DbPlaceItem> {
        Log.i("AQW", "geo:$data")
        val list = ArrayList<DbPlaceItem>()
        // A missing result or missing pois list gives an empty list. When ad_info is present, it
        // is applied to every poi through fix.
        if (data.result == null) return list
        val ad: AdInfoBean? = data.result?.ad_info
        val pois: List<PoiBean>? = data.result?.pois
        val poiIterator: Iterator<PoiBean>? = pois?.iterator()
        if (poiIterator == null) return list
        while (poiIterator.hasNext()) {
            val poi = DbPlaceItem.build(poiIterator.next())
            if (ad != null) poi.fix(ad)
            list.add(poi)
        }
        return list
    }

    /**
     * Sub-places are attached to the parent whose getPlaceId equals their parent_id. Each place
     * scans the whole sub_pois list, and a sub-place with no matching parent is dropped.
     */
    private fun toPlaceItems(data: List<PlaceBean>?, subPoi: List<PlaceBean>?): MutableList<DbPlaceItem> {
        if (data == null) return ArrayList()
        val pois = ArrayList<DbPlaceItem>()
        val places: Iterator<PlaceBean> = data.iterator()
        while (places.hasNext()) {
            val place = DbPlaceItem.build(places.next())
            val subPois: Iterator<PlaceBean>? = subPoi?.iterator()
            val subItems = ArrayList<DbPlaceItem>()
            if (subPois != null) {
                while (subPois.hasNext()) {
                    val subPlace = subPois.next()
                    if (subPlace.parent_id == place?.getPlaceId()) {
                        subItems.add(DbPlaceItem.build(subPlace))
                    }
                }
            }
            place?.updateSubItem(subItems)
            pois.add(place!!)
        }
        return pois
    }

    /**
     * Builds a driving distance query from one origin to every item. For example, two items give
     * "to=1.0,2.0;3.0,4.0", with no trailing separator. The response's elements are written back
     * onto the same item objects.
     */
    private fun requestDistances(
        lat: Double,
        lng: Double,
        items: MutableList<DbPlaceItem>
    ): Observable<MutableList<DbPlaceItem>> {
        val buffer = StringBuilder()
        buffer.append("key=").append("YOUR_TENCENT_MAP_KEY").append("&")
        buffer.append("mode=driving").append("&")
        buffer.append("from=$lat,$lng").append("&")
        buffer.append("to=")
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            buffer.append("${item.lat},${item.lng}")
            buffer.append(if (iterator.hasNext()) ";" else "")
        }
        val url = "https://apis.map.qq.com/ws/distance/v1?$buffer"
        return mModule?.requestCalc(url)?.map {
            applyDistances(items, it.result?.elements)
        }!!
    }

    private fun replaceCities(data: MutableList<CityResult>) {
        cities.clear()
        cities.addAll(assignLetters(data))
    }

    /**
     * Clearing before adding replaces the list rather than appending, and the merge keeps
     * recommends in step.
     */
    private fun replaceGeo(result: MutableList<DbPlaceItem>) {
        geo.clear()
        geo.addAll(result)
        mergeRecommends()
    }

    private fun replaceRecent(result: MutableList<DbPlaceItem>) {
        recent.clear()
        recent.addAll(result)
        mergeRecommends()
    }

    private fun mergeRecommends() {
        recommends.clear()
        recommends.addAll(recent)
        recommends.addAll(geo)
    }

    /**
     * Takes the uppercased first character of each short name and keeps it once when
     * TextUtil.isEnglish accepts it. Empty names and rejected characters add a single "#" after
     * sorting. For example, short names "bj", "Sh", "sz" and "" give B, S, #.
     */
    fun getCityLetters(): Array<String> {
        var hasOther = false
        val sections = ArrayList<String>()
        val pinyinComparator: PinyinComparator = PinyinComparator()
        for (city in cities) {
            if (TextUtil.isEmptyString(city.shortName)) {
                hasOther = true
            } else city.shortName?.let {
                try {
                    val section = it.substring(0, 1)
                        .uppercase(Locale.getDefault())
                    if (TextUtil.isEnglish(section)) { if (!sections.contains(section)) sections.add(section) }
                    else hasOther = true
                } catch (e: Exception) {
                }
            }
        }
        Collections.sort(sections, pinyinComparator)
        if (hasOther) sections.add("#")
        return sections.toTypedArray()
    }

    /**
     * 获取城市信息
     */
    fun getSupportCity(code: String): CityResult? {
        // An exact cityNo match returns a copy of the city. For a level "2" city, the code minus
        // its last two characters is used as a prefix: code "110105" matches a cityNo starting
        // with "1101".
        for (city in cities) {
            /** 服务城市或子级城市 */
            if (code.equals(city.cityNo, ignoreCase = true)) return city.clone()
            if (city.level == "2") {
                val cityNo = city.cityNo
                if (cityNo != null) {
                    val firstCode = code.substring(0, code.length - 2)
                    if (cityNo.startsWith(firstCode, ignoreCase = true)) return city.clone()
                }
            }
        }
        return null
    }

    /**
     * An out-of-range position gives null instead of throwing.
     */
    fun getTargetItem(position: Int): CityResult? {
        return try {
            cities[position]
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns the index of the first city whose uppercased short name starts with section. An
     * empty short name counts as "#". Returns -1 when nothing matches.
     */
    fun getTargetPosition(section: Char): Int {
        val size = cities.size
        for (i in 0 until size) {
            val city = cities[i].shortName ?: ""
            val letters = if (TextUtils.isEmpty(city)) "#" else city.uppercase(Locale.getDefault())
            if (letters[0] == section) return i
        }
        return -1
    }

    /**
     * 当前位置所属的城市是否支持
     */
    fun isSupportMyLocation(code: String): Boolean {
        // Uses the same matching as getSupportCity but only reports whether a city matched.
        for (city in cities) {
            /** 服务城市或子级城市 */
            if (code.equals(city.cityNo, ignoreCase = true)) return true
            if (city.level == "2") {
                val cityNo = city.cityNo
                if (cityNo != null) {
                    val firstCode = code.substring(0, code.length - 2)
                    if (cityNo.startsWith(firstCode, ignoreCase = true)) return true
                }
            }
        }
        return false
    }

    /**
     * The query runs when subscribeWith is called, since this chain sets no scheduler of its own.
     * Distances are skipped, and the stored places passed through, when either coordinate is null
     * or zero or no places are stored.
     */
    fun loadRecentSearch(lat: Double?, lng: Double?) {
        recentDisposable?.dispose()
        val observable = Observable.just(0)
            .map(PlaceQueryMapper.INSTANCE)
            .flatMap {
                if (lat == null || lng == null || lat == 0.0 || lng == 0.0 || it.isEmpty())
                    Observable.just(it)
                else requestDistances(lat, lng, it)
            }
        recentDisposable = observable!!.subscribeWith(object : DisposableObserver<MutableList<DbPlaceItem>>() {
            override fun onComplete() {}
            // A failure empties the recent list, which also rebuilds recommends without the old
            // recent places.
            override fun onError(e: Throwable) {
                Log.i("AQS", "onError:${e.message}")
                replaceRecent(ArrayList())
                mView?.onLoadRecentError("0", "网络异常")
            }

            override fun onNext(result: MutableList<DbPlaceItem>) {
                replaceRecent(result)
                mView?.onLoadRecent()
            }
        })
        recentDisposable?.let { addDisposable(it) }
    }

    /**
     * 请求城市列表
     * @param cityNo 当前页面所属城市
     */
    fun reqCities(cityNo: String?) {
        citiesDisposable?.dispose()
        requestCompleted = false
        mView?.loading()
        val params = HashMap<String, String>()
        params["fromCityNo"] = (cityNo ?: "")
        // A non-null body replaces cities even when the head code is not a success. The view is
        // then told success or error according to that code.
        citiesDisposable = mModule?.cities(params, object : SingleCallBack<BaseResult<List<CityResult>>>() {
            override fun onResult(entity: BaseResult<List<CityResult>>) {
                requestCompleted = true
                entity.body?.let { replaceCities(assignLetters(it)) }
                mView?.stopLoading()
                if (Code.success(entity.getHead()?.code)) mView?.onReqCities()
                else mView?.onReqCitiesError(entity.getHead()?.code, entity.getHead()?.msg)
            }

            override fun onError(e: Throwable) {
                requestCompleted = true
                mView?.stopLoading()
                mView?.onReqCitiesError("0", LogCode.errorCode(e))
            }
        })
        citiesDisposable?.let { addDisposable(it) }
    }

    /**
     * Asks for up to 10 places within 1000 metres of the point. Any failure empties geo.
     */
    fun reqGeo(lat: Double, lng: Double) {
        geoDisposable?.dispose()
        val buffer = StringBuilder()
        buffer.append("key=").append("YOUR_TENCENT_MAP_KEY").append("&")
        buffer.append("location=$lat,$lng").append("&")
        buffer.append("get_poi=1").append("&")
        buffer.append("poi_options=policy=3;address_format=short;radius=1000;page_size=10;page_index=1").append("&")
        val url = "https://apis.map.qq.com/ws/geocoder/v1?$buffer"
        val observable = mModule?.requestGeo(url)?.map {
            toGeoItems(it)
        }!!
        geoDisposable = observable.subscribeWith(object : DisposableObserver<MutableList<DbPlaceItem>>() {
            override fun onComplete() {}
            override fun onError(e: Throwable) {
                Log.i("AQS", "onError:${e.message}")
                replaceGeo(ArrayList())
                mView?.onReqGeoError("0", "网络异常")
            }

            override fun onNext(result: MutableList<DbPlaceItem>) {
                replaceGeo(result)
                mView?.onReqGeo()
            }
        })
        geoDisposable?.let { addDisposable(it) }
    }

    fun reqServiceCities() {
        citiesDisposable?.dispose()
        requestCompleted = false
        mView?.loading()
        val params = HashMap<String, String>()
        // Same flow as reqCities, but filtered by the hailing business number instead of the
        // current city.
        params["bizNo"] = (BizType.HAILING.biz)
        citiesDisposable = mModule?.serviceCities(params, object : SingleCallBack<BaseResult<List<CityResult>>>() {
            override fun onResult(entity: BaseResult<List<CityResult>>) {
                requestCompleted = true
                entity.body?.let { replaceCities(assignLetters(it)) }
                mView?.stopLoading()
                if (Code.success(entity.getHead()?.code)) mView?.onReqCities()
                else mView?.onReqCitiesError(entity.getHead()?.code, entity.getHead()?.msg)
            }

            override fun onError(e: Throwable) {
                requestCompleted = true
                mView?.stopLoading()
                mView?.onReqCitiesError("0", LogCode.errorCode(e))
            }
        })
        citiesDisposable?.let { addDisposable(it) }
    }

    /**
     * JvmOverloads gives Java callers a version without pageSize, which defaults to DEF_PAGE_SIZE.
     */
    @JvmOverloads
    fun reqTips(keyword: String, cityName: String, lat: Double?, lng: Double?, policy: Int, pageIndex: Int, pageSize: Int = DEF_PAGE_SIZE) {
        tipsDisposable?.dispose()
        var entryWord = ""
        var city = ""
        // If encoding throws, the keyword and region are sent as empty values.
        try {
            entryWord = URLEncoder.encode(keyword, "utf-8")
            city = URLEncoder.encode(cityName, "utf-8")
        } catch (e: Exception) {
        }
        val buffer = StringBuilder()
        buffer.append("key=").append("YOUR_TENCENT_MAP_KEY").append("&")
        buffer.append("keyword=$entryWord").append("&")
        buffer.append("region=$city&region_fix=1").append("&")
        buffer.append("policy=$policy").append("&")
        buffer.append("address_format=short").append("&")
        buffer.append("page_index=$pageIndex").append("&")
        buffer.append("page_size=$pageSize").append("&")
        buffer.append("get_subpois=1").append("&")
        // The location bias is added only when both coordinates are present.
        if (lat != null && lng != null) {
            buffer.append("location=$lat,$lng")
            buffer.append("&")
        }
        val url = "https://apis.map.qq.com/ws/place/v1/suggestion?$buffer"
        val observable = mModule?.requestMap(url)?.map {
            toPlaceItems(it.data, it.sub_pois)
        }
        tipsDisposable = observable!!.subscribeWith(object : DisposableObserver<MutableList<DbPlaceItem>>() {
            override fun onComplete() {}
            // On error, tips and tipIndex are left as they were.
            override fun onError(e: Throwable) {
                Log.i("AQS", "onError:${e.message}")
                mView?.onReqTipError("0", "网络异常")
            }

            override fun onNext(result: MutableList<DbPlaceItem>) {
                // Page 1 replaces the tips and later pages append. loadMore is true only for a
                // full page: with pageSize 15, 15 results give true and 9 give false.
                tipIndex = pageIndex
                if (pageIndex == 1) tips.clear()
                tips.addAll(result)
                mView?.onReqTips(result.size >= pageSize)
            }
        })
        tipsDisposable?.let { addDisposable(it) }
    }

    /**
     * The page index of the last suggestion page that was delivered.
     */
    var tipIndex = 1

    /**
     * Ignores its input and returns a mutable copy of the stored places. A single INSTANCE is
     * shared.
     */
    internal class PlaceQueryMapper : Function<Int, MutableList<DbPlaceItem>> {
        override fun apply(it: Int): MutableList<DbPlaceItem> {
            return DbPlaceDao.getInstance().queryPlaceItem()!!.toMutableList()
        }

        companion object {
            val INSTANCE: PlaceQueryMapper = PlaceQueryMapper()
        }
    }

    /**
     * 列表项的排序比较器
     */
    inner class PinyinComparator : Comparator<String> {
        /**
         * An entry equal to "#" orders before the others; all other entries use plain string
         * order.
         */
        override fun compare(lhs: String, rhs: String): Int {
            return if ("#" == rhs) 1
            else if ("#" == lhs) -1
            else lhs.compareTo(rhs)
        }
    }

    companion object {
        const val DEF_PAGE_SIZE = 15
    }
}
