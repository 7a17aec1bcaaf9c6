/*
 * Serializable search-result location, built either from a database row or from a saved place
 * item. Both builders copy the same fields and join province, city, district and address into one
 * address string. Callers read the display text through availableAddress or getAvailableAddress
 * and check isAvailable before using the location.
 */
package com.caltevan.driver.data.entity

import android.text.TextUtils
import com.caltevan.driver.data.entity.dao.DbPlaceItem
import java.io.Serializable

class PostLocation : Serializable {
    var placeId: String? = null
    var longitude: Double = 0.0
    var latitude: Double = 0.0
    var title: String? = null
    var address: String? = null
    var city: String? = null
    var cityCode: String? = null
    var toOutsided: Boolean = false

    fun isToOutsided(): Boolean = toOutsided

    val availableAddress: String?
        @JvmName("availableAddressValue") get() = getAvailableAddress()

    fun getAvailableAddress(): String? {
        if (TextUtils.isEmpty(title)) {
            return address
        }
        return title
    }

    val isAvailable: Boolean get() {
        // Same rule as Place.isAvailable: a non-empty cityCode and non-zero longitude and
        // latitude.
        return !TextUtils.isEmpty(cityCode) && longitude != .0 && latitude != .0
    }

    override fun toString(): String {
        return "PostLocation(placeId=$placeId, longitude=$longitude, latitude=$latitude, title=$title, address=$address, city=$city, cityCode=$cityCode, toOutsided=$toOutsided)"
    }

    companion object {
        /**
         * 由数据库的数据转化为检索结果的类封装
         *
         * @param item
         */
        fun build(item: DbPlaceItem): PostLocation {
            val location = PostLocation()
            // poi参数
            location.placeId = item.placeId
            location.title = item.title

            // orEmpty turns null parts into empty strings with no separators, e.g. null, "A", "B",
            // "C" yields "ABC".
            location.address = item.province.orEmpty() + item.city.orEmpty() + item.district.orEmpty() + item.address.orEmpty()
            location.latitude = item.lat
            location.longitude = item.lng

            // 地址参数
            location.cityCode = item.adcode
            location.city = item.city
            return location
        }

        /**
         * 由 LitePal 保存的地点转化为检索结果的类封装，字段同上
         */
        fun build(item: PlaceItem): PostLocation {
            val location = PostLocation()
            location.placeId = item.placeId
            location.title = item.title
            location.address = item.province.orEmpty() + item.city.orEmpty() + item.district.orEmpty() + item.address.orEmpty()
            location.latitude = item.lat
            location.longitude = item.lng
            // adcode becomes cityCode, which isAvailable requires to be non-empty.
            location.cityCode = item.adcode
            location.city = item.city
            return location
        }
    }
}
