/*
 * Carries one nullable picture URL for a ticket's QR code.
 */
package com.caltevan.driver.data.entity

class TicketExtensionResult {
    /**
     * 二维码带有状态栏图片地址
     */
    var qrPicUrl: String? = null
}
