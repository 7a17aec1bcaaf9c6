/*
 * Serializable place record with region, title, address, coordinates and an integer policy,
 * offering a display string and a usability check.
 */
package com.caltevan.driver.data.entity

import android.text.TextUtils
import java.io.Serializable

class Place : Serializable {
    var cityCode: String? = null
    var province: String? = null
    var city: String? = null
    var title: String? = null
    var address: String? = null
    var lat: Double = 0.toDouble()
    var lng: Double = 0.toDouble()
    var policy: Int = 0

    /**
     * Prefers title; a null or empty title falls back to address, which may itself be null.
     */
    fun getAvailableAddress(): String? {
        if (TextUtils.isEmpty(title)) {
            return address
        }
        return title
    }

    val isAvailable: Boolean get() {
        // Zero coordinates count as unset, so lat=31.2 with lng=0.0 is not available.
        return !TextUtils.isEmpty(cityCode) && lat != .0 && lng != .0
    }

    override fun toString(): String {
        return "Place(cityCode=$cityCode, province=$province, city=$city, title=$title, address=$address, lat=$lat, lng=$lng, policy=$policy)"
    }


}
