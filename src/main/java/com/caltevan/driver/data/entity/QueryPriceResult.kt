/*
 * Price quote with base, child-seat and accessibility prices, their share ratios, rule text and
 * block names. Every value is a nullable string, so callers must parse any numbers themselves.
 */
package com.caltevan.driver.data.entity

class QueryPriceResult {

    /**
     * 价格
     */
    var price: String? = null

    /**
     * 服务分摊比例
     */
    var serviceAreaPrice: String? = null

    /**
     * 儿童座椅价格/张
     */
    var childPrice: String? = null

    /**
     * 无障碍通道价格/次
     */
    var delPrice: String? = null

    /**
     * 儿童附归分摊比例
     */
    var childServiceAreaPrice: String? = null

    /**
     * 儿童座椅规则--说明
     */
    var childPriceRule: String? = null

    /**
     * 基础区间名称
     */
    var block: String? = null

    /**
     * 免费乘车优惠券分摊比例
     */
    var freeTicketBlock: String? = null
}
