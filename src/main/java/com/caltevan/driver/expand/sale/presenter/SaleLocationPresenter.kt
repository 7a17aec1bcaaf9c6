/*
 * Backs a map screen for picking a sale point. It holds the current city and place, the list of
 * selectable cities, and the service area fetched for the current city. requestSaleCityServiceArea
 * fills poiData and serviceArea, which the view reads through isSalePoiEnabled,
 * isSaleServiceEnabled and getServiceAreaBounds. A chosen coordinate goes to reqGeo, which first
 * looks for an exact match among the loaded points and otherwise asks the geocoder web service,
 * then stores the result as curPlace and calls onResolvePlaceCompleted. Both reqGeo overloads
 * share one disposable, so starting a lookup cancels the one still running.
 */
package com.caltevan.driver.expand.sale.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.enmus.ChoicePointType
import com.caltevan.driver.data.entity.MidResult
import com.caltevan.driver.data.entity.PostLocation
import com.caltevan.driver.data.entity.SaleCityResult
import com.caltevan.driver.data.entity.SaleLineArea
import com.caltevan.driver.data.map.GeoResult
import com.caltevan.driver.data.map.PoiBean
import com.caltevan.driver.util.DTextUtil
import com.caltevan.driver.util.LogCode
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class SaleLocationPresenter(iView: SaleLocationView)
    : BaseMVPPresenter<SaleLocationPresenter.SaleLocationView, SaleModule>(iView, SaleModule()) {

    /**
     * Only presenter methods can change this, and only changeCurSaleCity also notifies the view.
     */
    var curCity: SaleCityResult? = null
        private set
    var curPlace: PostLocation? = null
        private set
    val cities: ArrayList<SaleCityResult> = arrayListOf()
    private var disposable: Disposable? = null
    /**
     * A flat list of the points from every area in the last response; reqGeo matches coordinates
     * against it.
     */
    val poiData: ArrayList<SaleLineArea.Point> = arrayListOf()
    /**
     * One polygon per area, built from that area's vertices; areas with no vertices add nothing.
     */
    val serviceArea: ArrayList<List<LatLng>> = arrayListOf()
    var choiceType: ChoicePointType = ChoicePointType.DEPARTURE

    /**
     * Clears old data first, so a response with a null body leaves both lists empty. The
     * response's own coordinate seeds curPlace only when no place is set yet and neither
     * coordinate converts to 0.0.
     */
    private fun handleSaleLineArea(data: SaleLineArea?) {
        resetSaleLineArea()
        if (data != null) {
            if (curPlace == null) {
                if (DTextUtil.toDouble(data.latitude) != 0.0 && DTextUtil.toDouble(data.longitude) != 0.0) {
                    val location = PostLocation()
                    location.latitude = DTextUtil.toDouble(data.latitude)
                    location.longitude = DTextUtil.toDouble(data.longitude)
                    curPlace = location
                }
            }

            data.areas?.let {
                for (area in it) {
                    area.point?.let {pList ->
                        poiData.addAll(pList)
                    }

                    area.area?.run {
                        val list = arrayListOf<LatLng>()
                        for (aa in this) {
                            list.add(LatLng(DTextUtil.toDouble(aa.latitude), DTextUtil.toDouble(aa.longitude)))
                        }

                        if (list.isNotEmpty()) {
                            serviceArea.add(list)
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses exact double equality, so a tapped point matches only if its coordinates equal the
     * converted point values exactly; a tiny offset gives null.
     */
    private fun findPoiAt(point: LatLng): SaleLineArea.Point?  {
        for (p in poiData) {
            if (DTextUtil.toDouble(p.latitude) == point.latitude && DTextUtil.toDouble(p.longitude) == point.longitude) {
                return p
            }
        }

        return null
    }

    /**
     * Starts from the given coordinates and fills title and address from the geocoder result. When
     * data is null, fixed failure text is used.
     */
    private fun buildPlace(data: GeoResult.ResultBean?, lat: Double, lng: Double): PostLocation {
        var name: String? = null;
        val location = PostLocation()
        location.latitude = lat
        location.longitude = lng

        if (data == null) {
            name = "获取失败"
            location.address = "没有获取到相关数据"
        } else {
            data.run {
                var poi: PoiBean? = null
                this.pois?.let {
                    for (item in it) {
                        item.location?.let { loc ->
                            if (mView?.isInCurServerArea(LatLng(loc.lat, loc.lng)) == true) {
                                // Keeps the closest POI that the view reports as inside the
                                // current service area. For distances 120 and 80 inside and 30
                                // outside, the POI at 80 wins. A tie keeps the earlier POI.
                                if (poi == null) {
                                    poi = item;
                                } else if (item.get_distance() < poi!!.get_distance()) {
                                    poi = item;
                                }
                            }
                        }
                    }
                }

                // With no usable POI, the title falls back from the recommended formatted address
                // to the plain address when it is null or blank.
                if (poi == null) {
                    name = formatted_addresses?.recommend
                    location.address = this.address

                    if (name == null || name!!.isBlank()) {
                        name = this.address
                    }
                } else {
                    name = poi!!.title
                    location.address = poi!!.address

                    if (name == null || name!!.isBlank()) {
                        name = location.address
                    }

                    // Moves the place onto the chosen POI's coordinates, so the result can differ
                    // from lat and lng.
                    poi!!.location?.run {
                        location.latitude = this.lat
                        location.longitude = this.lng
                    }
                }
            }
        }

        location.title = name
        return location
    }

    fun changeCurPlace(item: PostLocation?, force: Boolean = false) {
        // Compares by coordinates unless force is set. A null item against a non-null place counts
        // as a change. A new object with the same latitude and longitude does not notify the view.
        if (force || item?.latitude != curPlace?.latitude || item?.longitude != curPlace?.longitude) {
            curPlace = item
            mView?.onCurrentPlaceChanged()
        }
    }

    fun changeCurSaleCity(item: SaleCityResult?, force: Boolean = false) {
        if (force || item?.cityNo != curCity?.cityNo) {
            curCity = item
            mView?.onCurrentSaleCityChanged()
        }
    }

    /**
     * Merges the vertices of every polygon into one list; it is empty when no area is loaded.
     */
    fun getServiceAreaBounds() : List<LatLng> {
        val list = arrayListOf<LatLng>()
        for (svc in serviceArea) {
            list.addAll(svc)
        }

        return list
    }

    fun initCurCity(item: SaleCityResult?) {
        this.curCity = item
    }

    fun initCurPlace(item: PostLocation?) {
        this.curPlace = item
    }

    /**
     * Replaces the list and defaults to its first city, or null when empty, without notifying the
     * view.
     */
    fun initSaleCities(data: List<SaleCityResult>) {
        cities.clear()
        this.cities.addAll(data)
        curCity = if (cities.isEmpty()) null else cities[0]
    }

    fun isSalePoiEnabled(): Boolean {
        return poiData.isNotEmpty()
    }

    fun isSaleServiceEnabled(): Boolean {
        return serviceArea.isNotEmpty()
    }

    /**
     * Tries the loaded sale points first. A miss throws inside map, which routes to onError and
     * falls back to the coordinate-based geocoder overload with the same radius.
     */
    fun reqGeo(target: LatLng, radius: Int = 500) {
        // Cancels any earlier lookup, from either overload, so a late answer cannot overwrite the
        // newer place.
        disposable?.dispose()

        disposable = Observable.just<LatLng>(target)
                .map {
                    val point = findPoiAt(it) ?: throw NullPointerException("")
                    val location = PostLocation()
                    location.latitude = DTextUtil.toDouble(point.latitude)
                    location.longitude = DTextUtil.toDouble(point.longitude)
                    location.address = point.address
                    location.title = point.siteName
                    location
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<PostLocation>() {
                    override fun onComplete() {
                    }

                    override fun onNext(result: PostLocation) {
                        initCurPlace(result)
                        mView?.onResolvePlaceCompleted()
                    }

                    override fun onError(e: Throwable) {
                        reqGeo(target.latitude, target.longitude, radius)
                    }
                })

        // Passed to addDisposable so it is tracked together with the presenter's other
        // subscriptions.
        disposable?.apply {
            addDisposable(this)
        }
    }

    /**
     * A null city sends an empty cityNo. The type's code is sent as areaType.
     */
    fun requestSaleCityServiceArea(item: SaleCityResult?, type: ChoicePointType) {
        val map = HashMap<String, String>()
        map["cityNo"] = item?.cityNo ?: ""
        map["areaType"] = type.type

        val areaDisposable = mModule.initServiceArea(map, object : SingleCallBack<MidResult<SaleLineArea>>() {
            override fun onError(e: Throwable) {
                mView?.stopLoading()
                // A failed request clears any area data loaded for an earlier city.
                resetSaleLineArea()
                mView?.onReqSaleCityServiceAreaError("0", LogCode.errorCode(e))
            }

            override fun onResult(entity: MidResult<SaleLineArea>) {
                mView?.stopLoading()
                // The body is applied before the success check, so points and polygons in a
                // non-success reply are still loaded.
                handleSaleLineArea(entity.body)
                if (Code.success(entity.pubResponse?.code)) {
                    mView?.onReqSaleCityServiceArea()
                } else {
                    mView?.onReqSaleCityServiceAreaError(entity.head?.code, entity.head?.msg ?: null)
                }
            }

        })

        areaDisposable?.apply {
            addDisposable(this)
        }
    }

    fun resetCurPlace() {
        initCurPlace(null)
    }

    fun resetSaleLineArea() {
        poiData.clear()
        serviceArea.clear()
    }

    fun reqGeo(lat: Double, lng: Double, radius: Int = 500) {
        // Cancels the pending lookup, which includes the point search that may have called this
        // overload.
        disposable?.dispose()
        var params = ""
        params += "key=" + "YOUR_MAP_API_KEY" + "&"
        params += "location=$lat,$lng" + "&"
        params += "get_poi=1" + "&"
        // The radius is passed in the POI options, so with the default of 500 only POIs within
        // that radius come back, ten per page.
        params += "poi_options=policy=3;address_format=short;page_size=10;page_index=1;radius=$radius" + "&"
        val url = "https://apis.map.qq.com/ws/geocoder/v1" + "?" + params

        disposable = mModule.requestGeo(url)
                .map {
                    // The response is turned into a place by buildPlace, using the requested
                    // coordinates as the fallback position.
                    buildPlace(it.result, lat, lng)
                }
                .subscribeWith(object : DisposableObserver<PostLocation>() {
                    override fun onComplete() {

                    }

                    override fun onNext(result: PostLocation) {
                        initCurPlace(result)
                        mView?.onResolvePlaceCompleted()
                    }

                    // Keeps the existing place and its coordinates but replaces the title and
                    // address with failure text. With no place, only the view callback runs.
                    override fun onError(e: Throwable) {
                        if (curPlace != null) {
                            curPlace!!.title = "获取失败"
                        }
                        if (curPlace != null) {
                            curPlace!!.address = "没有获取到相关数据"
                        }
                        initCurPlace(curPlace)
                        mView?.onResolvePlaceCompleted()
                    }

                })

        disposable?.apply {
            addDisposable(this)
        }
    }

    /**
     * The view answers area membership for buildPlace and receives the presenter's change and
     * completion callbacks.
     */
    interface SaleLocationView : BaseMVPView {
        /**
         * 判断目标点是否在当前服务点区域内
         */
        fun isInCurServerArea(point: LatLng): Boolean

        /**
         * 判断目标点是否为推荐poi点
         */
        fun isRecommendedPOI(point: LatLng): Boolean

        fun onCurrentSaleCityChanged()

        fun onCurrentPlaceChanged()

        fun onReqSaleCityServiceArea()

        fun onReqSaleCityServiceAreaError(code: String?, error: String?)

        fun onResolvePlaceCompleted()
    }
}
