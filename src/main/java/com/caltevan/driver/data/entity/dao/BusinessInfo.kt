package com.caltevan.driver.data.entity.dao

import org.litepal.crud.LitePalSupport

class BusinessInfo : LitePalSupport() {
    var id = 0L
    /**
     * An Int flag, not a Boolean; only 0 and 1 are meaningful.
     */
    var isDefault = 0 //当前是哪个司机 0 不是 1 是
    var businessNo = ""//商户编号
    var businessName = ""//商户帐套简称
    var dbSettlementApplied = ""//停车费结算
}
