/*
 * DBFlow model for one driving photo upload, also Parcelable so it can be written into a Parcel.
 * The parcel constructor reads the five string fields in the same order writeToParcel writes them.
 * The id is not parcelled, so it comes back as 0 after a round trip.
 */
package com.caltevan.driver.data.entity.dao

import android.os.Parcel
import android.os.Parcelable

import com.raizlabs.android.dbflow.structure.BaseModel

class DbDrivingUploadBean() : BaseModel(), Parcelable {

    var id = 0L
    var driverNo = ""// 司机编号
        @JvmName("driverNoValue") set
    fun setDriverNo(value: String) { driverNo = value }
    var orderNo = ""// 预约单号
        @JvmName("orderNoValue") set
    fun setOrderNo(value: String) { orderNo = value }
    var filePath = ""// 文件路径
        @JvmName("filePathValue") set
    fun setFilePath(value: String) { filePath = value }
    var reMarks = ""// 备注
        @JvmName("reMarksValue") set
    fun setReMarks(value: String) { reMarks = value }
    var takeTime = ""// 拍照时间
        @JvmName("takeTimeValue") set
    fun setTakeTime(value: String) { takeTime = value }

    constructor(parcel: Parcel) : this() {
        // A null read falls back to an empty string, keeping every field non-null.
        driverNo = parcel.readString() ?: ""
        orderNo = parcel.readString() ?: ""
        filePath = parcel.readString() ?: ""
        reMarks = parcel.readString() ?: ""
        takeTime = parcel.readString() ?: ""
    }

    /**
     * The write order must match the read order in the parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(driverNo)
        parcel.writeString(orderNo)
        parcel.writeString(filePath)
        parcel.writeString(reMarks)
        parcel.writeString(takeTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DbDrivingUploadBean> {
        override fun createFromParcel(parcel: Parcel): DbDrivingUploadBean {
            return DbDrivingUploadBean(parcel)
        }

        override fun newArray(size: Int): Array<DbDrivingUploadBean?> {
            return arrayOfNulls(size)
        }
    }
}
