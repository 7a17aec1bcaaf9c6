package com.caltevan.driver.data.entity

/**
 * 控制字典表的数据信息
 */
class ConfigFront {
    /**
     * Null until set, so callers must handle a missing list as well as an empty one.
     */
    var list: List<ConfigInfo>? = null //数据信息表

    class ConfigInfo {
        var isCheck: Boolean = false //是否已经发送过
        var dictionaryNo: String="" //字典编号
        var dicContentNo: String="" //字典项目编号
        var dicContentName: String="" //字典项目名称
        var createTime: String="" //创建时间
        var updateTime: String="" //修改时间
    }
}
