/*
 * Holds one shift's show, departure and take times with its departure cities. Only the nested city
 * class is Parcelable, so the list of cities can be passed on its own.
 */
package com.caltevan.driver.data.entity

import android.os.Parcel
import android.os.Parcelable

class SaleShiftResult {
    var showTime: String? = null
    var departureTime: String? = null
    var takeTime: String? = null
    var departureCities: ArrayList<SaleDepartureInfo>? = null

    class SaleDepartureInfo : Parcelable {
        var cityNo: String? = null
        var cityName: String? = null
        var cityRegionNo: String? = null
        /**
         * The no-arg constructor leaves all three fields null.
         */
        constructor()
        /**
         * Delegates to the empty constructor, then reads cityNo, cityName and cityRegionNo in the
         * order writeToParcel writes them.
         */
        constructor(parcel: Parcel) : this() {
            cityNo = parcel.readString()
            cityName = parcel.readString()
            cityRegionNo = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(cityNo)
            parcel.writeString(cityName)
            parcel.writeString(cityRegionNo)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android finds the Parcelable factory for the nested class by the name CREATOR.
         */
        companion object CREATOR : Parcelable.Creator<SaleDepartureInfo> {
            override fun createFromParcel(parcel: Parcel): SaleDepartureInfo {
                return SaleDepartureInfo(parcel)
            }

            override fun newArray(size: Int): Array<SaleDepartureInfo?> {
                return arrayOfNulls(size)
            }
        }


    }
}
