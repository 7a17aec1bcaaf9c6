package com.caltevan.driver.data.entity.dao

import com.raizlabs.android.dbflow.structure.BaseModel

class DbBusinessInfo() : BaseModel() {

    var id = 0L
    /**
     * Both this and isDefault use the 0/1 flag; isChoice below is a Boolean.
     */
    var dbIsDefault = 0 //当前是哪个司机 0 不是 1 是
    var isDefault = 0 //当前是哪个司机 0 不是 1 是
    var isChoice = false //是否选中当前司机账号
    var businessNo = ""//商户编号
    var businessName = ""//商户帐套简称
    var driverNo = ""//司机编号
}
