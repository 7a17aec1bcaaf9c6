/*
 * Holds a list of shift assignments, each Parcelable as three strings written and read in one
 * fixed order. Two assignments are matched by their dispatch bill number through same().
 */
package com.caltevan.driver.data.entity

import android.os.Parcel
import android.os.Parcelable

class ShiftResult {
    /** 班次信息列表  */
    var shifts: List<ShiftInfo>? = null

    class ShiftInfo() : Parcelable {
        /** 班次调派编号  */
        var intercityShiftDispatchBill: String? = null
        /** 发车时间  */
        var shiftTime: String? = null
        /** 发车日期  */
        var departureDate: String? = null

        /**
         * Reads dispatch bill, time and date in the order writeToParcel writes them, so both must
         * change together.
         */
        constructor(source: Parcel) : this() {
            intercityShiftDispatchBill = source.readString()
            shiftTime = source.readString()
            departureDate = source.readString()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(intercityShiftDispatchBill)
            dest.writeString(shiftTime)
            dest.writeString(departureDate)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ShiftInfo> = object : Parcelable.Creator<ShiftInfo> {
                override fun createFromParcel(source: Parcel): ShiftInfo {
                    return ShiftInfo(source)
                }

                override fun newArray(size: Int): Array<ShiftInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Shifts count as the same when their dispatch bill strings are equal, whatever their time
         * and date; two null bills also match.
         */
        fun same(info: ShiftInfo): Boolean {
            return this.intercityShiftDispatchBill == info.intercityShiftDispatchBill
        }
    }
}
