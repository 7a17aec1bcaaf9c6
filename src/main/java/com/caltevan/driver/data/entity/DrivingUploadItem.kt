/*
 * One photo to upload: file path, capture time and a last-photo flag.
 */
package com.caltevan.driver.data.entity

/**
 *  相信拍照的时间 和 图片名称
 */
class DrivingUploadItem {
    /**
     * 照片路径
     */
    var filePath: String = ""
        /**
         * JvmName renames the generated accessors so the explicit getFilePath/setFilePath below
         * don't clash on the JVM.
         */
        @JvmName("filePathValue") get
        @JvmName("filePathValue") set
    fun getFilePath(): String = filePath
    fun setFilePath(value: String) { filePath = value }

    /**
     * 开始拍照时间
     */
    var takeTime: String = ""
        @JvmName("takeTimeValue") get
        @JvmName("takeTimeValue") set
    fun getTakeTime(): String = takeTime
    fun setTakeTime(value: String) { takeTime = value }


    /**
     * 最后一张照片
     */
    var isLastPhoto: Boolean = false
        /**
         * Only the setter clashes with setLastPhoto; the getter stays isLastPhoto().
         */
        @JvmName("isLastPhotoValue") set
    fun setLastPhoto(value: Boolean) { isLastPhoto = value }
}
