/*
 * Caches an order photo waiting for upload, stored through LitePal and also Parcelable so it can
 * be passed between Android components. The parcel constructor and writeToParcel move the five
 * string fields in the same fixed order.
 */
package com.caltevan.driver.data.entity.dao

import android.os.Parcel
import android.os.Parcelable
import org.litepal.annotation.Column
import org.litepal.crud.LitePalSupport

/**
 *  上传订单照片缓存
 */
class DrivingUploadBean() : LitePalSupport(), Parcelable {
    //司机编号
    var driverNo: String = ""
    //订单id
    var orderNo: String = ""
    //图片路径
    @Column(unique = false, defaultValue = "unknown")
    var filePath: String = ""
    //备注
    var reMarks: String = ""
    //拍照时间
    var takeTime: String = ""

    /**
     * Reads the fields in the order writeToParcel writes them. A null string comes back as "".
     */
    constructor(parcel: Parcel) : this() {
        driverNo = parcel.readString()?:""
        orderNo = parcel.readString()?:""
        filePath = parcel.readString()?:""
        reMarks = parcel.readString()?:""
        takeTime = parcel.readString()?:""
    }

    /**
     * If the order here changes, the constructor above must change to match it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(driverNo)
        parcel.writeString(orderNo)
        parcel.writeString(filePath)
        parcel.writeString(reMarks)
        parcel.writeString(takeTime)
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android looks up that static field to rebuild Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<DrivingUploadBean> {
        override fun createFromParcel(parcel: Parcel): DrivingUploadBean {
            return DrivingUploadBean(parcel)
        }

        override fun newArray(size: Int): Array<DrivingUploadBean?> {
            return arrayOfNulls(size)
        }
    }
}
