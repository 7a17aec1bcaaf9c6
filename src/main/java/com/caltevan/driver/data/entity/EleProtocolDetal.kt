package com.caltevan.driver.data.entity

/**
 *   电子协议内容详情
 */
class EleProtocolDetal {
    /**
     * 电子协议名称
     */
    var title: String = ""

    /**
     * 电子协议内容
     */
    var content: String = ""

    /**
     * 是否需要签约
     * is_sign //1 否 2 是
     */
    var hasSign = 0

    /**
     * Defaults to an empty string, so an unset code is empty rather than null.
     */
    var protocolCode: String = ""
}
