/*
 * Backs an address-search screen for the driving service. It loads serviceable cities, nearby
 * places from a reverse-geocode lookup, recently used places and keyword suggestions, keeps each
 * in a public list, and reports to the view through MapSearchView callbacks. Each request disposes
 * the previous subscription of its kind before starting, so only the newest result of that kind
 * reaches the lists. Nearby and recent places are merged into recommends whenever either one
 * changes. City data drives the letter index bar and the region-code support checks, while
 * suggestions are paged into tips.
 */
package com.caltevan.driver.expand.driving.presenter

import android.text.TextUtils
import android.util.Log
import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.enmus.BizType
import com.caltevan.driver.data.entity.CityResult
import com.caltevan.driver.data.entity.MidResult
import com.caltevan.driver.data.entity.dao.DbPlaceItem
import com.caltevan.driver.data.map.CalcResult
import com.caltevan.driver.data.map.DistanceBean
import com.caltevan.driver.data.map.GeoResult
import com.caltevan.driver.data.map.PlaceBean
import com.caltevan.driver.util.LogCode
import com.caltevan.lib.util.TextUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import java.net.URLEncoder
import java.util.Collections
import java.util.Locale

/**
 * The view is reached as a nullable mView, so every callback uses a safe call and is skipped once
 * the view is gone; network calls go through mModule.
 */
class DrivingAddressPresenter(iView: MapSearchView) :
        BaseMVPPresenter<DrivingAddressPresenter.MapSearchView, DrivingModule>(iView, DrivingModule()) {


    companion object {
        /**
         * The default page size also sets the loadMore threshold in reqTips: a full page of 15
         * signals that another page may exist.
         */
        const val DEF_PAGE_SIZE = 15
    }

    /**
     * Shared by reqCities and reqServiceCities, so starting either one cancels a pending call of
     * the other.
     */
    private var citiesDisposable: Disposable? = null
    private var geoDisposable: Disposable? = null
    private var recentDisposable: Disposable? = null
    private var tipsDisposable: Disposable? = null

    /*加载结束*/
    var requestCompleted = false

    /*位置提示分页*/
    var tipIndex: Int = 1

    /**
     * Suggestions accumulated across pages; the list is cleared only when page 1 arrives.
     */
    val tips = ArrayList<DbPlaceItem>()
    val cities = mutableListOf<CityResult>()
    val recent = ArrayList<DbPlaceItem>()
    val geo = ArrayList<DbPlaceItem>()
    /**
     * Rebuilt from recent followed by geo on every save of either, and written nowhere else.
     */
    val recommends = ArrayList<DbPlaceItem>()

    /**
     * 首字母标记
     */
    private fun markLetters(data: List<CityResult>): List<CityResult> {
        // Flags a city when its letter differs from the previous entry's, so the input must
        // already be grouped by letter; for letters A, A, B the flags are true, false, true. The
        // items are changed in place, and the returned list holds the same objects.
        val list = mutableListOf<CityResult>()
        val size = data.size
        for (i in 0 until size) {
            val current = data[i]
            var letter = true
            if (i > 0) {
                val last = data[i - 1]
                letter = !current.isSameLetter(last)
            }
            current.isLetter = letter
            list.add(current)
        }
        return list
    }

    /**
     * 补充距离元素
     */
    private fun applyDistances(data: List<DbPlaceItem>,
                               elements: List<DistanceBean>?): List<DbPlaceItem> {
        // A null elements list gives the places back unchanged.
        if (null == elements) {
            return data
        }
        // Each place scans every element and takes distance and duration from each one whose
        // destination matches, so a later match overwrites an earlier one. Places with no match
        // keep their previous values. The input list itself is changed and returned.
        for (place in data) {
            val iterator = elements.iterator()
            while (iterator.hasNext()) {
                val distance = iterator.next()
                if (place.same(distance.to)) {
                    place.run {
                        setDistance(distance.distance)
                        setDuration(distance.duration)
                    }
                }
            }
        }
        return data
    }


    /**
     * 地址信息
     */
    private fun toGeoItems(data: GeoResult): List<DbPlaceItem> {
        Log.i("AQW", "geo:$data")
        val list = mutableListOf<DbPlaceItem>()
        // A null result or null pois gives an empty list; when ad_info is present it is applied to
        // every place through fix.
        val res = data.result
        if (null != res) {
            val info = res.ad_info
            val poi = res.pois
            if (null != poi) {
                for (item in poi) {
                    val place = DbPlaceItem.build(item)
                    if (null != info) {
                        place.fix(info)
                    }
                    list.add(place)
                }
            }
        }
        return list
    }

    /**
     * 转成位置数据
     */
    private fun toPlaceItems(data: List<PlaceBean>?,
                             subPoi: List<PlaceBean>?): List<DbPlaceItem> {
        if (null == data) {
            return mutableListOf()
        }
        val list = mutableListOf<DbPlaceItem>()
        for (bean in data) {
            val item = DbPlaceItem.build(bean)
            // The whole subPoi list is scanned again for each parent, collecting entries whose
            // parent_id equals the parent's placeId, so every item gets a child list even when it
            // is empty.
            val itr = subPoi?.iterator()
            val children = mutableListOf<DbPlaceItem>()
            if (null != itr) {
                for (poi in itr) {
                    if (poi.parent_id == item.placeId) {
                        children.add(DbPlaceItem.build(poi))
                    }
                }
            }
            item.updateSubItem(children)
            list.add(item)
        }
        return list
    }


    /*计算距离*/
    private fun calcDistances(lastLat: Double, lastLng: Double,
                              items: List<DbPlaceItem>): Observable<List<DbPlaceItem>> {
        // One origin and every item as a destination, joined by ';' in list order; two items give
        // to=lat1,lng1;lat2,lng2.
        val params = StringBuilder()
        params.append("key=").append("YOUR_MAP_KEY")
        params.append("&")
        params.append("mode=").append("driving")
        params.append("&")
        params.append("from=").append("$lastLat,$lastLng")
        params.append("&")
        params.append("to=")
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            params.append(item.lat).append(",").append(item.lng)
            params.append(if (iterator.hasNext()) ";" else "")
        }
        val url = StringBuilder("https://apis.map.qq.com/ws/distance/v1").append("?")
                .append(params).toString()
        // Response elements are matched back onto the same item objects by applyDistances, so the
        // emitted list is items itself.
        return mModule.requestCalc(url)
                .map({ t: CalcResult ->
                    val result = t.result
                    applyDistances(items, result?.elements)
                })
    }

    private fun saveCities(data: List<CityResult>) {
        cities.clear();
        cities.addAll(markLetters(data))
    }

    private fun saveGeo(result: List<DbPlaceItem>) {
        geo.clear()
        geo.addAll(result)
        updateRecommends()
    }

    private fun saveRecent(result: List<DbPlaceItem>) {
        recent.clear()
        recent.addAll(result)
        updateRecommends()
    }

    /**
     * 更新推荐项目
     */
    private fun updateRecommends() {
        // Recent entries always come before geo entries.
        recommends.clear()
        recommends.addAll(recent)
        recommends.addAll(geo)
    }

    /**
     * 获取城市首字母
     */
    val cityLetters: Array<String> get() {
        // Collects the distinct uppercased first letters that TextUtil.isEnglish accepts.
        // hasEnglish is set for any city whose short name is empty, whose first letter is
        // rejected, or whose read throws, and it adds one trailing "#".
        val letters = mutableListOf<String>()
        var hasEnglish = false
        val comparator = PinyinComparator()
        for (item in cities) {
            if (!TextUtil.isEmptyString(item.shortName)) {
                val shortName = item.shortName ?: continue
                try {
                    val letter = shortName.substring(0, 1)
                            .toUpperCase(Locale.getDefault())
                    if (TextUtil.isEnglish(letter)) {
                        if (!letters.contains(letter)) letters.add(letter)
                        continue
                    }
                } catch (ex: Exception) {
                    continue
                }
            }
            hasEnglish = true
        }
        // The sort runs before "#" is added, so "#" always ends up last, after the sorted letters.
        Collections.sort(letters, comparator)
        // 其余归入 "#"
        if (hasEnglish) {
            letters.add("#")
        }
        return letters.toTypedArray()
    }

    /**
     * 支持城市
     */
    fun getSupportCity(code: String): CityResult? {
        // Checks entries in list order and returns a clone of the first one that matches. A match
        // is either a cityNo equal to code (ignoring case) or a level "2" entry whose cityNo
        // starts with code minus its last two characters: code 310115 matches entry 310100 through
        // prefix 3101. An earlier prefix match wins over a later exact match.
        for (config in cities) {
            if (code.equals(config.cityNo, true)) { // 当前城市在服务城市中
                return config.clone()
            }
            if (config.level == "2") { // 当前城市所属省份在服务城市中
                val cityNo = config.cityNo
                if (null != cityNo) {
                    val prefix = code.substring(0, code.length - 2)
                    if (cityNo.startsWith(prefix, true))
                        return config.clone()
                }
            }
        }
        return null
    }

    /**
     * 目标项目
     */
    fun getTargetItem(position: Int): CityResult? {
        // A position outside the list gives null instead of an exception.
        return try {
            var cur: CityResult? = null
            cur = cities[position]
            return cur
        } catch (ex: Exception) {
            return null
        }
    }

    /**
     * 获取目标索引 -1标识没有
     */
    fun getTargetPosition(section: Char): Int {
        // A null or empty short name is treated as "#". The uppercased first character is compared
        // exactly, so section must be uppercase to match, for example 'S' for a name starting with
        // "s".
        val size = cities.size
        var shortName: String
        for (i in 0 until size) {
            shortName = cities[i].shortName ?: ""
            shortName = if (TextUtils.isEmpty(shortName))
                "#"
            else
                shortName.toUpperCase()
            if (shortName.get(0).equals(section)) {
                return i
            }
        }
        return -1
    }

    /**
     * Uses the same matching and order as getSupportCity, but answers with a boolean and makes no
     * clone.
     */
    fun isSupportMyLocation(code: String): Boolean {
        for (config in cities) {
            if (code.equals(config.cityNo, true)) { // 当前城市在服务城市中
                return true
            }
            if (config.level == "2") { // 当前城市所属省份在服务城市中
                val cityNo = config.cityNo
                if (null != cityNo) {
                    val prefix = code.substring(0, code.length - 2)
                    if (cityNo.startsWith(prefix, true))
                        return true
                }
            }
        }
        return false
    }

    /**
     * 最近使用地址
     */
    fun loadRecentSearch(lastLat: Double?, lastLng: Double?) {
        // The recent places are read by RecentPlaceLoader in the map step, which runs on the
        // thread that subscribes, since just emits during subscription. Distances are requested
        // only when both coordinates are non-null and non-zero and the list is not empty;
        // otherwise the list passes through unchanged.
        recentDisposable?.dispose()
        recentDisposable = Observable.just(0)
                .map(RecentPlaceLoader)
                .flatMap({ t: List<DbPlaceItem> ->
                    if (null != lastLat && null != lastLng && lastLat != 0.0 && lastLng != 0.0 && t.isNotEmpty()) {
                        calcDistances(lastLat, lastLng, t)
                    } else {
                        Observable.just(t)
                    }
                })
                .subscribeWith(object : DisposableObserver<List<DbPlaceItem>>() {
                    override fun onComplete() {
                    }

                    override fun onNext(result: List<DbPlaceItem>) {
                        saveRecent(result)
                        mView?.onLoadRecent()
                    }

                    // On failure recent is emptied, so recommends holds only geo entries, and the
                    // view gets code "0".
                    override fun onError(e: Throwable) {
                        Log.i("AQS", "onError:" + e.message)
                        saveRecent(ArrayList())
                        mView?.onLoadRecentError("0", "网络异常")
                    }
                }).apply { addDisposable(this) }
    }

    /**
     * 请求可支持城市列表
     */
    fun reqCities() {
        // requestCompleted stays false from here until one of the two callbacks runs.
        citiesDisposable?.dispose()
        this.requestCompleted = false
        mView?.loading()
        citiesDisposable = mModule.cities(HashMap(), object : SingleCallBack<MidResult<List<CityResult>>>() {
            override fun onError(e: Throwable) {
                this@DrivingAddressPresenter.requestCompleted = true
                mView?.stopLoading()
                mView?.onReqCitiesError("0", LogCode.errorCode(e))
            }

            // The body is saved even when the response code is not a success, so cities can change
            // while the view receives onReqCitiesError. stopLoading always comes before the result
            // callback.
            override fun onResult(entity: MidResult<List<CityResult>>) {
                this@DrivingAddressPresenter.requestCompleted = true
                val body = entity.body
                if (null != body) {
                    saveCities(markLetters(body))
                }
                mView?.stopLoading()
                if (Code.success(entity.pubResponse?.code)) {
                    mView?.onReqCities()
                    return
                }
                mView?.onReqCitiesError(entity.pubResponse?.code, entity.pubResponse?.msg) }
        }).apply { addDisposable(this) }
    }


    /**
     * 获取当前地点地址
     */
    fun reqGeo(lastLat: Double, lastLng: Double) {
        // Asks for the address and nearby POIs at the given point; toGeoItems converts the
        // response, and saveGeo then refreshes recommends.
        geoDisposable?.dispose()
        val params = StringBuilder()
        params.append("key=").append("YOUR_MAP_KEY").append("&")
        params.append("location=").append("$lastLat,$lastLng").append("&")
        params.append("get_poi=1").append("&")
        params.append("poi_options=policy=3;address_format=short;radius=1000;page_size=10;page_index=1").append("&")
        val url = StringBuilder("https://apis.map.qq.com/ws/geocoder/v1").append("?").append(params).toString()
        geoDisposable = mModule.requestGeo(url)
                .map(::toGeoItems)
                .subscribeWith(object : DisposableObserver<List<DbPlaceItem>>() {
                    override fun onComplete() {
                    }

                    override fun onNext(result: List<DbPlaceItem>) {
                        saveGeo(result)
                        mView?.onReqGeo()
                    }

                    // On failure geo is emptied, so recommends keeps only recent entries.
                    override fun onError(e: Throwable) {
                        Log.i("AQS", "onError:" + e.message)
                        saveGeo(ArrayList())
                        mView?.onReqGeoError("0", "网络异常")
                    }
                }).apply { addDisposable(this) }
    }

    /**
     * 请求可支持城市列表
     * @see BizType 不同业务区分
     */
    fun reqServiceCities() {
        // Follows the same flow and callbacks as reqCities, but asks serviceCities for the cities
        // of the driving business type through bizNo.
        citiesDisposable?.dispose()
        this.requestCompleted = false
        mView?.loading()
        val map = HashMap<String, Any>()
        map["bizNo"] = BizType.DRIVING.biz
        citiesDisposable = mModule.serviceCities(map, object : SingleCallBack<MidResult<List<CityResult>>>() {
            override fun onError(e: Throwable) {
                this@DrivingAddressPresenter.requestCompleted = true
                mView?.stopLoading()
                mView?.onReqCitiesError("0", LogCode.errorCode(e))
            }

            override fun onResult(entity: MidResult<List<CityResult>>) {
                this@DrivingAddressPresenter.requestCompleted = true
                val body = entity.body
                if (null != body) {
                    saveCities(markLetters(body))
                }
                mView?.stopLoading()
                if (Code.success(entity.pubResponse?.code)) {
                    mView?.onReqCities()
                    return
                }
                mView?.onReqCitiesError(entity.pubResponse?.code, entity.pubResponse?.msg) }
        }).apply { addDisposable(this) }
    }

    /**
     * 请求提示
     *
     * @param keyword      关联字符
     * @param cityName     当前城市名称,如 : 北京市
     * @param lastLat      最近纬度
     * @param lastLng      最近经度
     * @param policy       检索策略
     * @param page 页码
     */
    fun reqTips(keyword: String, cityName: String, lastLat: Double?, lastLng: Double?, policy: Int, page: Int) {
        reqTips(keyword, cityName, lastLat, lastLng, policy, page, DEF_PAGE_SIZE)
    }

    /**
     * 请求提示
     *
     * @param keyword      关联字符
     * @param cityName     当前城市名称,如 : 北京市
     * @param lastLat      最近纬度
     * @param lastLng      最近经度
     * @param policy       检索策略
     * @param page 页码
     * @param pageSize 每页数据大小
     */
    fun reqTips(keyword: String, cityName: String, lastLat: Double?, lastLng: Double?, policy: Int, page: Int, pageSize: Int) {
        // Keyword and city name are URL-encoded as UTF-8. location is added whenever both
        // coordinates are non-null; unlike loadRecentSearch, zero is accepted here.
        tipsDisposable?.dispose()
        var keyWord = ""
        var city = ""
        try {
            keyWord = URLEncoder.encode(keyword, "utf-8")
            city = URLEncoder.encode(cityName, "utf-8")
        } catch (ex: Exception) {
        }
        val params = StringBuilder()
        params.append("key=").append("YOUR_MAP_KEY").append("&")
        params.append("keyword=").append(keyWord).append("&")
        params.append("region=").append(city).append("&region_fix=1").append("&")
        params.append("policy=").append(policy).append("&")
        params.append("address_format=short").append("&")
        params.append("page_index=").append(page).append("&")
        params.append("page_size=").append(pageSize).append("&")
        params.append("get_subpois=1").append("&")
        if (null != lastLat && null != lastLng) {
            params.append("location=").append("$lastLat,$lastLng").append("&")
        }
        val url = StringBuilder("https://apis.map.qq.com/ws/place/v1/suggestion").append("?").append(params).toString()
        tipsDisposable = mModule.requestMap(url)
                .map {
                    toPlaceItems(it.data, it.sub_pois)
                }
                .subscribeWith(object : DisposableObserver<List<DbPlaceItem>>() {
                    override fun onComplete() {
                    }

                    // tipIndex records the last page that loaded. Page 1 replaces tips, and other
                    // pages append. loadMore is true for a full page: with pageSize 15, 15 results
                    // give true and 14 give false. On error, tips and tipIndex stay unchanged.
                    override fun onNext(result: List<DbPlaceItem>) {
                        tipIndex = page
                        if (page == 1) {
                            tips.clear()
                        }
                        tips.addAll(result)
                        mView?.onReqTips(result.size >= pageSize)
                    }

                    override fun onError(e: Throwable) {
                        Log.i("AQS", "onError:" + e.message)
                        mView?.onReqTipError("0", "网络异常")
                    }
                }).apply { addDisposable(this) }
    }

    /**
     * 比较
     */
    inner class PinyinComparator : java.util.Comparator<String> {
        /**
         * "#" sorts before any other string, and all other strings keep their natural String
         * order.
         */
        override fun compare(lhs: String, rhs: String): Int {
            return if ("#" == rhs) {
                1
            } else if ("#" == lhs) {
                -1
            } else {
                lhs.compareTo(rhs)
            }
        }
    }


    /**
     * Each request reports through a success and error pair, and locally caught failures pass code
     * "0".
     */
    interface MapSearchView : BaseMVPView {

        fun onReqGeoError(code: String?, error: String?)

        fun onReqGeo()

        fun onLoadRecent()

        fun onLoadRecentError(code: String?, error: String?)

        /**
         * 请求城市
         */
        fun onReqCities()

        fun onReqCitiesError(code: String?, error: String?)

        /**
         * 加载提示
         */
        fun onReqTipError(code: String?, error: String?)

        fun onReqTips(loadMore: Boolean)
    }

}
