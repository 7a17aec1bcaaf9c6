/*
 * Flat protocol entry with content, active period, status and display fields. Every field is a
 * non-null string defaulting to empty, so unset values read as "" rather than null.
 */
package com.caltevan.driver.data.entity

class ProtocolMidResult {
    var brand: String = ""
    var channel: String = ""
    var id: String = ""
    var type: String = ""
    var code: String = ""
    var title: String = ""
    var content: String = ""
    var htmlUrl: String = ""
    var contentAbstract: String = ""
    var startTime: String = ""
    var endTime: String = ""
    var isActive: String = ""
    var contentType: String = ""
    var updatedTime: String = ""
    var bizType: String = ""
    var author: String = ""

    //启动
    var headType: String = ""
    var openMode: String = ""
}
