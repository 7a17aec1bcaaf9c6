/*
 * Holds one page of NetOrderResult items together with its paging counters, all kept as strings.
 */
package com.caltevan.driver.data.entity

import java.io.Serializable

class NetOrderList : Serializable {
    /**
     * Null when no list was supplied, which differs from an empty page.
     */
    var list: List<NetOrderResult>? = null
    var pageNum: String = ""
    var pageSize: String = ""
    var startRow: String = ""
    var endRow: String = ""
    var total: String = ""
    var pages: String = ""
}
