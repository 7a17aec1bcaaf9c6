/*
 * Fetches place suggestions for a keyword from a map web service and keeps the latest list in tips
 * for the view. reqTips builds the query URL, cancels any earlier request, and runs the call
 * through SaleModule.requestMap. The response is converted into DbPlaceItem entries, each with its
 * matching sub-places attached. On success tips is replaced and onReqTips fires; on failure tips
 * is emptied and onReqTipError is called with code "0".
 */
package com.caltevan.driver.expand.sale.presenter

import android.util.Log

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.data.entity.dao.DbPlaceItem
import com.caltevan.driver.data.map.PlaceBean
import com.caltevan.driver.data.map.PlaceResult

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.observers.DisposableObserver

import java.net.URLEncoder

class SaleSearchPresenter(iView: SaleSearchPresenter.MapSearchView) : BaseMVPPresenter<SaleSearchPresenter.MapSearchView, SaleModule>(
    iView,
    SaleModule()
) {

    companion object {
        const val DEF_PAGE_SIZE = 20
    }

    private var tipsDisposable: Disposable? = null

    /**
     * Shared with the view, which reads it after onReqTips or onReqTipError. It is cleared and
     * refilled on the main thread for each response.
     */
    val tips = ArrayList<DbPlaceItem>()

    /**
     * 提示回调
     */
    interface MapSearchView : BaseMVPView {
        fun onReqTips()
        fun onReqTipError(code: String?, error: String?)
    }

    /**
     * 关键字提示
     */
    fun reqTips(
        keyword: String,
        cityName: String,
        lat: Double?,
        lng: Double?,
        policy: Int
    ) {
        // Defaults to the first page, with DEF_PAGE_SIZE (20) entries.
        reqTips(keyword, cityName, lat, lng, policy, 1, DEF_PAGE_SIZE)
    }

    /**
     * 关键字提示
     */
    fun reqTips(
        keyword: String,
        cityName: String,
        lat: Double?,
        lng: Double?,
        policy: Int,
        page_index: Int,
        page_size: Int
    ) {
        // The previous request is cancelled first, so only the latest call can fill tips and a
        // slow older reply cannot overwrite newer results.
        tipsDisposable?.dispose()

        var keywords = ""
        var citys = ""
        // Keyword and city are URL-encoded, for example "a b" becomes "a+b". If encoding throws,
        // values not yet assigned stay empty and the request is still sent.
        try {
            keywords = URLEncoder.encode(keyword, "utf-8")
            citys = URLEncoder.encode(cityName, "utf-8")
        } catch (e: Exception) {
            // 编码失败时使用空值
        }
        val key = StringBuilder()
        key.append("key=").append("YOUR_MAP_API_KEY")
        key.append("&")
        key.append("keyword=" + keywords)
        key.append("&")
        key.append("region=$citys&region_fix=1")
        key.append("&")
        key.append("policy=$policy")
        key.append("&")
        key.append("address_format=short")//地址返回短地址格式
        key.append("&")
        key.append("page_index=$page_index")
        key.append("&")
        key.append("page_size=$page_size")
        key.append("&")
        key.append("get_subpois=1")//是否返回子地点
        key.append("&")
        // The location is added only when both coordinates are present, in the form "lat,lng". The
        // query always ends with a trailing "&".
        if (lat != null && lng != null) {
            key.append("location=$lat,$lng")
            key.append("&")
        }

        val tipsUrl = StringBuilder()
        tipsUrl.append("https://apis.map.qq.com/ws/place/v1/suggestion")
        tipsUrl.append("?")
        tipsUrl.append(key)

        // This map step is chained after requestMap's observeOn, so toPlaceItems runs on the main
        // thread.
        tipsDisposable = mModule.requestMap(tipsUrl.toString())
            .map(object : Function<PlaceResult, List<DbPlaceItem>> {
                override fun apply(result: PlaceResult): List<DbPlaceItem> {
                    return toPlaceItems(result.data, result.sub_pois)
                }
            })
            .subscribeWith(object : DisposableObserver<List<DbPlaceItem>>() {
                override fun onComplete() {
                }

                override fun onNext(result: List<DbPlaceItem>) {
                    tips.clear()
                    tips.addAll(result)
                    mView?.onReqTips()
                }

                override fun onError(e: Throwable) {
                    Log.i("AQS", "onError:" + e.message)
                    tips.clear()
                    mView?.onReqTipError("0", "网络异常")
                }
            })
        tipsDisposable?.let { addDisposable(it) }
    }

    /**
     * 封装转换类
     */
    private fun toPlaceItems(
        data: List<PlaceBean>?,
        subPoi: List<PlaceBean>?
    ): List<DbPlaceItem> {
        // Null data yields an empty list. A null subPoi gives every item an empty sub list.
        if (data == null) return ArrayList<DbPlaceItem>()
        val items = ArrayList<DbPlaceItem>()
        // Each item scans the whole subPoi list and keeps entries whose parent_id equals its
        // placeId. For example, 20 items and 5 sub-places make 100 comparisons. Sub-places with no
        // matching parent are dropped.
        for (placeBean in data) {
            val dbPlaceItem = DbPlaceItem.build(placeBean)
            val subIterators = subPoi?.iterator()
            val items_sub = ArrayList<DbPlaceItem>()
            if (subIterators != null) {
                while (subIterators.hasNext()) {
                    val sub = subIterators.next()
                    if (sub.parent_id == dbPlaceItem.placeId) {
                        items_sub.add(DbPlaceItem.build(sub))
                    }
                }
            }
            dbPlaceItem.updateSubItem(items_sub)
            items.add(dbPlaceItem)
        }
        return items
    }
}
