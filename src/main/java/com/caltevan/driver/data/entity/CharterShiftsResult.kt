/*
 * Holds the driver's list of charter shift orders and lets each order pass between Android
 * components as a Parcelable. The nested info class writes its string fields to a Parcel in one
 * fixed order. It rebuilds them in that same order through the Parcel constructor, which CREATOR
 * calls when the system unmarshals an instance. Coordinates are kept as strings, so any numeric
 * parsing happens outside these classes.
 */
package com.caltevan.driver.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.caltevan.driver.data.enmus.CharterState

class CharterShiftsResult{
    /**
     * As a lateinit property with no initial value, reading orders before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var orders : ArrayList<CharterShiftsInfo>

    class CharterShiftsInfo :Parcelable{
        var serviceState : CharterState?=null   //服务状态
        var driverNo : String?=null             //司机号
        var orderDisNo : String? = null         //调度单号
        var bookTime : String? = null           //下单时间
        var takeTime : String? = null           //预计上车时间
        var departureName : String? = null      //出发地
        var arrivalName : String? = null        //目的地
        var downAddress : String? = null        //下车点
        var upAddress : String? = null          //上车点
        var contactPhone : String? = null       //手机号
        var downLatitude : String? = null       //下车点纬度
        var downLongitude : String? = null      //下车点经度
        var upLatitude : String? = null         //上车点纬度
        var upLongitude : String? = null        //上车点经度

        constructor()

        // Reads fields in exactly the order writeToParcel writes them, because Parcel strings
        // carry no names; swapping two reads would silently put, for example, the booking time
        // into takeTime.
        constructor(parcel: Parcel) : this() {
            driverNo = parcel.readString()
            orderDisNo = parcel.readString()
            bookTime = parcel.readString()
            takeTime = parcel.readString()
            departureName = parcel.readString()
            arrivalName = parcel.readString()
            downAddress = parcel.readString()
            upAddress = parcel.readString()
            contactPhone = parcel.readString()
            downLatitude = parcel.readString()
            downLongitude = parcel.readString()
            upLatitude = parcel.readString()
            upLongitude = parcel.readString()
        }

        // Any field added here must be written and read at the same position in the Parcel
        // constructor, or every later field shifts by one.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(driverNo)
            parcel.writeString(orderDisNo)
            parcel.writeString(bookTime)
            parcel.writeString(takeTime)
            parcel.writeString(departureName)
            parcel.writeString(arrivalName)
            parcel.writeString(downAddress)
            parcel.writeString(upAddress)
            parcel.writeString(contactPhone)
            parcel.writeString(downLatitude)
            parcel.writeString(downLongitude)
            parcel.writeString(upLatitude)
            parcel.writeString(upLongitude)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CharterShiftsInfo> {
            override fun createFromParcel(parcel: Parcel): CharterShiftsInfo {
                return CharterShiftsInfo(parcel)
            }

            override fun newArray(size: Int): Array<CharterShiftsInfo?> {
                return arrayOfNulls(size)
            }
        }


    }

}
