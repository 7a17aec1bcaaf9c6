package com.caltevan.driver.data.entity

/**
 * 配置表信息
 */
class ConfigResult {
    /**
     * Defaults to an empty string, so an unset key reads as empty, not null.
     */
    var configKey: String = "" //key值

    var configValue: String = "" //key值对应配置信息

    var createTime: String = "" //创建时间

    var id: String = "" //id

    var remark: String = ""  //备注

    var updateTime: String = "" //更新时间
}
