/*
 * Holds chartered shift orders and makes each one Parcelable so it can be passed between Android
 * components. Compared with the charter variant, each order also carries a product name and a
 * ProductType. That enum is flattened to its ordinal integer for parceling. Writes and reads must
 * match field for field, since the Parcel is a plain positional stream.
 */
package com.caltevan.driver.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.caltevan.driver.data.enmus.CharteredState
import com.caltevan.driver.data.enmus.ProductType

class CharteredShiftsResult{

    /**
     * Must be assigned before it is first read, because as a lateinit property it throws
     * UninitializedPropertyAccessException otherwise.
     */
    lateinit var orders : ArrayList<CharteredShiftsInfo>

    class CharteredShiftsInfo:Parcelable{
        var serviceState : CharteredState?=null     //服务状态
        var driverNo : String?=null                 //司机号
        var orderDisNo : String? = null             //调度单号
        var bookTime : String? = null               //下单时间
        var takeTime : String? = null               //预计上车时间
        var departureName : String? = null          //出发地
        var arrivalName : String? = null            //目的地
        var downAddress : String? = null            //下车点
        var upAddress : String? = null              //上车点
        var contactPhone : String? = null           //手机号
        var downLatitude : String? = null           //下车点纬度
        var downLongitude : String? = null          //下车点经度
        var upLatitude : String? = null             //上车点纬度
        var upLongitude : String? = null            //上车点经度
        var productName : String? = null            //产品名称
        var bizType : ProductType? = null           //班次类型

        constructor()

        // Mirrors writeToParcel step by step: thirteen id, time, address, contact and coordinate
        // strings, then productName, then the bizType integer last.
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
            productName = parcel.readString()
            // A value of -1 marks a null bizType, and any other value is used as an index into
            // ProductType.values(). For example, 2 maps back to the third constant, and an index
            // outside the array throws ArrayIndexOutOfBoundsException.
            val type = parcel.readInt()
            bizType = if(type==-1) null else ProductType.values()[type]
        }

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
            parcel.writeString(productName)
            // Stores the ordinal, so reordering the ProductType constants changes which type an
            // already-written parcel decodes to.
            parcel.writeInt(bizType?.ordinal ?: -1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CharteredShiftsInfo> {
            override fun createFromParcel(parcel: Parcel): CharteredShiftsInfo {
                return CharteredShiftsInfo(parcel)
            }

            override fun newArray(size: Int): Array<CharteredShiftsInfo?> {
                return arrayOfNulls(size)
            }
        }


    }

}
