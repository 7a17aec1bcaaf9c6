/*
 * Bundles a Tencent map coordinate, a short name and an address, none of them null, and passes
 * them between Android components as a Parcelable.
 */
package com.caltevan.driver.data.entity

import android.os.Parcel
import android.os.Parcelable

import com.tencent.tencentmap.mapsdk.maps.model.LatLng

class SalePointBean : Parcelable {
    /*经纬度*/
    var lagLng: LatLng
    /*地点简称*/
    var name: String
    /*详细地址*/
    var address: String

    /**
     * Writes the coordinate first, then the name, then the address. The Parcel constructor reads
     * them back in that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(lagLng, flags)
        parcel.writeString(name)
        parcel.writeString(address)
    }

    constructor(lagLng: LatLng, name: String, address: String) {
        this.lagLng = lagLng
        this.name = name
        this.address = address
    }

    /**
     * If a read returns null, it falls back to LatLng(0.0, 0.0) or to an empty string, so the
     * non-null fields are always set.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable<LatLng>(LatLng::class.java.getClassLoader()) ?: LatLng(0.0, 0.0),
            parcel.readString() ?: "",
            parcel.readString() ?: "") {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SalePointBean> {
        override fun createFromParcel(parcel: Parcel): SalePointBean {
            return SalePointBean(parcel)
        }

        override fun newArray(size: Int): Array<SalePointBean?> {
            return arrayOfNulls(size)
        }
    }


}
