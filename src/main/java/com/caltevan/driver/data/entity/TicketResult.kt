/*
 * Holds a ticket's order, line, shift and passenger details and makes them Parcelable. Its only
 * constructor takes a Parcel, so it can be built only from a Parcel.
 */
package com.caltevan.driver.data.entity

import android.os.Parcel
import android.os.Parcelable

class TicketResult(parcel: Parcel) : Parcelable {
    /** 订单编号  */
    var orderNo: String? = null
    /** 线路名称  */
    var lineName: String? = null
    /** 乘客信息  */
    var passengerName: String? = null
    /** 乘客证件号码  */
    var passengerIdcard: String? = null
    var check: String? = null
    /** 班次信息  */
    var shiftTime: String? = null

    /**
     * Reads six strings in the order writeToParcel writes them, with shiftTime third rather than
     * in declaration order; both must change together.
     */
    init {
        orderNo = parcel.readString()
        lineName = parcel.readString()
        shiftTime = parcel.readString()
        passengerName = parcel.readString()
        passengerIdcard = parcel.readString()
        check = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderNo)
        parcel.writeString(lineName)
        parcel.writeString(shiftTime)
        parcel.writeString(passengerName)
        parcel.writeString(passengerIdcard)
        parcel.writeString(check)
    }

    /**
     * Naming the companion CREATOR gives Android the static CREATOR field it needs without
     * JvmField.
     */
    companion object CREATOR : Parcelable.Creator<TicketResult> {
        override fun createFromParcel(parcel: Parcel): TicketResult {
            return TicketResult(parcel)
        }

        override fun newArray(size: Int): Array<TicketResult?> {
            return arrayOfNulls(size)
        }
    }

}
