package com.caltevan.driver.data

/**
 * describe : 全局常量
 */
object Constant {
    /** FileProvider 的 authority，与清单中的 provider 一致 */
    const val FILE_PROVIDER = "com.caltevan.driver.fileProvider"
    /** 地图类型 1：腾讯地图 */
    const val MAP_TYPE = 1
    /** 自定义地图样式 */
    const val MAP_STYLE_ID = "driver_map_style"
    /** 单个日志文件的最大长度 */
    const val LOG_MAX_SIZE = 5 * 1024 * 1024L
    /** 售票平台接口版本 */
    const val VERSION = "1.0"
    /** 售票平台地址，由售票配置（sale_config）下发 */
    var saleUrl = "https://service-b.example/api/"
    /** 售票平台渠道 token，由售票配置下发 */
    var saleToken = ""
}
