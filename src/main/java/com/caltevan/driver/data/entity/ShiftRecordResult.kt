/*
 * Holds one page of shift records, with the paging counts kept as strings. Each record is
 * Parcelable so it can be passed between Android components as three strings. The Parcel
 * constructor must read the strings in the same order that writeToParcel writes them.
 */
package com.caltevan.driver.data.entity

import android.os.Parcel
import android.os.Parcelable

class ShiftRecordResult {
    /** 总页数  */
    var pages: String? = null
    /** 当前页  */
    var pageNum: String? = null
    /** 每页大小  */
    var pageSize: String? = null
    /** 总数  */
    var total: String? = null
    /** 班次信息列表  */
    var list: List<ShiftRecord>? = null

    class ShiftRecord() : Parcelable {
        /** 发车时间  */
        var shiftTime: String? = null
        /** 发车日期  */
        var departureDate: String? = null
        /** 班次线路名  */
        var lineCitysName: String? = null

        /**
         * The read order is lineCitysName, shiftTime, departureDate; changing this or
         * writeToParcel alone would put values into the wrong fields.
         */
        constructor(source: Parcel) : this() {
            lineCitysName = source.readString()
            shiftTime = source.readString()
            departureDate = source.readString()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(lineCitysName)
            dest.writeString(shiftTime)
            dest.writeString(departureDate)
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which Android looks up by that name when
             * rebuilding a Parcelable.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<ShiftRecord> = object : Parcelable.Creator<ShiftRecord> {
                override fun createFromParcel(source: Parcel): ShiftRecord {
                    return ShiftRecord(source)
                }

                override fun newArray(size: Int): Array<ShiftRecord?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
