/*
 * Carries six nullable strings from a submitted sale as a Parcelable. Its only constructor takes a
 * Parcel, so instances come only from a Parcel, and the fields are read in the order writeToParcel
 * writes them.
 */
package com.caltevan.driver.data.entity

import android.os.Parcel
import android.os.Parcelable

class SaleSubmitResult : Parcelable {
    /**
     * The property initializers run before this body even though the fields are declared below it,
     * so the values read here are not reset to null.
     */
    constructor(parcel: Parcel) {
        orderNo = parcel.readString()
        price = parcel.readString()
        expire = parcel.readString()
        userToken = parcel.readString()
        qrLink = parcel.readString()
        nowDate = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderNo)
        parcel.writeString(price)
        parcel.writeString(expire)
        parcel.writeString(userToken)
        parcel.writeString(qrLink)
        parcel.writeString(nowDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    var orderNo: String? = null
    var price: String? = null
    var expire: String? = null
    var userToken: String? = null
    var qrLink: String? = null
    var nowDate: String? = null

    /**
     * Android finds the Parcelable factory by the name CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<SaleSubmitResult> {
        override fun createFromParcel(parcel: Parcel): SaleSubmitResult {
            return SaleSubmitResult(parcel)
        }

        override fun newArray(size: Int): Array<SaleSubmitResult?> {
            return arrayOfNulls(size)
        }
    }
}
