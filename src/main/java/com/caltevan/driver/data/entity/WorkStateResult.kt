package com.caltevan.driver.data.entity

class WorkStateResult {
    /**
     * All three default to empty strings, so reads never see null.
     */
    var vehicleNum = ""//车牌号
    var vehicleType = "" //车型
    var vehiclePic = ""//车辆照片
}
