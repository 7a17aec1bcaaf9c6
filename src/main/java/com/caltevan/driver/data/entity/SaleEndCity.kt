/*
 * Stores six nullable strings for an end city and passes them between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the fields in the same order,
 * because a Parcel keeps no field names.
 */
package com.caltevan.driver.data.entity

import android.os.Parcel
import android.os.Parcelable

class SaleEndCity : Parcelable {
    var cityNo: String? = null
    var cityName: String? = null
    /*运营专线*/
    var productNo: String?= null
    /*行车班次*/
    var block:String?=null

    var cityRegionNo: String? = null

    var price: String? = null

    /**
     * Reads the fields in the order writeToParcel writes them, so adding a field means changing
     * both places at once.
     */
    constructor(parcel: Parcel) {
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

    /**
     * Android finds the Parcelable factory by the name CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<SaleEndCity> {
        override fun createFromParcel(parcel: Parcel): SaleEndCity {
            return SaleEndCity(parcel)
        }

        override fun newArray(size: Int): Array<SaleEndCity?> {
            return arrayOfNulls(size)
        }
    }

}
