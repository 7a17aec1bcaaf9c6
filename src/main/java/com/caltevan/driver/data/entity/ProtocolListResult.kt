/*
 * One page of protocol summaries; the paging counters are strings defaulting to "0", and list
 * stays null until set.
 */
package com.caltevan.driver.data.entity

class ProtocolListResult {
    var total = "0"
    var pages = "0"
    var pageNum = "0"
    var pageSize = "0"
    var list: List<Protocol>? = null

    class Protocol {
        var title: String? = null
        var code: String? = null
        var type: String? = null
        var bizType: String? = null
        var author: String? = null
    }
}
