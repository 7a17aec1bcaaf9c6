/*
 * A Parcelable holder of six nullable strings, so it can be passed between Android components. The
 * parcel constructor reads the fields in exactly the order writeToParcel writes them, and the
 * CREATOR companion rebuilds instances and arrays from a Parcel.
 */
package com.caltevan.driver.data.entity

import android.os.Parcel
import android.os.Parcelable

class SaleCityBean() : Parcelable {
    var cityNo: String? = null
    var cityName: String? = null
    var productNo: String? = null
    var block: String? = null
    var cityRegionNo: String? = null
    var price: String? = null

    /**
     * The read order must match writeToParcel field by field. A new field must be added at the
     * same position in both, or every later value shifts into the wrong property.
     */
    constructor(parcel: Parcel) : this() {
        cityNo = parcel.readString()
        cityName = parcel.readString()
        productNo = parcel.readString()
        block = parcel.readString()
        cityRegionNo = parcel.readString()
        price = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cityNo)
        parcel.writeString(cityName)
        parcel.writeString(productNo)
        parcel.writeString(block)
        parcel.writeString(cityRegionNo)
        parcel.writeString(price)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SaleCityBean> {
        override fun createFromParcel(parcel: Parcel): SaleCityBean {
            return SaleCityBean(parcel)
        }

        override fun newArray(size: Int): Array<SaleCityBean?> {
            return arrayOfNulls(size)
        }
    }
}
