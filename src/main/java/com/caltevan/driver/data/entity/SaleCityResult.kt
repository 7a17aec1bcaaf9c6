/*
 * A city sale entry that can travel through an Android Parcel: writeToParcel writes six nullable
 * strings, and the Parcel constructor, called by CREATOR, reads them back.
 */
package com.caltevan.driver.data.entity

import android.os.Parcel
import android.os.Parcelable

class SaleCityResult() : Parcelable {

    var cityNo: String? = null
    var cityName: String? = null
    var productNo: String? = null
    var block: String? = null
    var cityRegionNo: String? = null
    var price: String? = null

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one order without
     * the other moves every value into the wrong field.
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

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SaleCityResult> {
        override fun createFromParcel(parcel: Parcel): SaleCityResult {
            return SaleCityResult(parcel)
        }

        override fun newArray(size: Int): Array<SaleCityResult?> {
            return arrayOfNulls(size)
        }
    }
}
