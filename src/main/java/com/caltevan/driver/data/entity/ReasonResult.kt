/*
 * A dictionary entry whose strings default to empty and whose isCheck flag starts false.
 */
package com.caltevan.driver.data.entity

class ReasonResult {
    var dictionaryNo: String = ""
    var dicContentNo: String = ""
    var dicContentName: String = ""
    var createTime: String = ""
    var updateTime: String = ""
    var isCheck = false
}
