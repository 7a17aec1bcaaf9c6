/*
 * Carries sales channel settings, such as the channel token and payment urls, as nullable strings.
 */
package com.caltevan.driver.data.entity

class SaleConfigResult {
    var url: String? = null
    var channelNo: String? = null
    var channelToken: String? = null
    var providerNo: String? = null
    var payUrl: String? = null
    var payBackUrl: String? = null
    var coordinateNo: String? = null
}
