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
     * 开始拍照时间
     */
    var takeTime: String = ""


    /**
     * 最后一张照片
     */
    var isLastPhoto: Boolean = false
}
