/*
 * Plain holder of line fields, all nullable strings. The support flags are the text YES or NO, not
 * booleans.
 */
package com.caltevan.driver.data.entity

class SaleLineResult {
    var lineNo: String? = null
    var lineName: String? = null
    var realName: String? = null
    var relatedLineNo: String? = null
    var supportRelation: String? = null
    //是否支持同程准乘,YES表示支持，NO表示不支持
    var supportFreeTicket: String? = null
    //是否支持儿童连带家长购票,YES表示支持，NO表示不支持
    var supportChildTicket: String? =null
    //是否支持司机给购票
    var supportDriverPrice: String? = null
    //是否支持儿童免票
    var supportChildCard: String? = null

}
