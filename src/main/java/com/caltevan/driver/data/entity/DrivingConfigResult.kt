/*
 * Key/value configuration entry that can be cloned.
 */
package com.caltevan.driver.data.entity

/**
 * 支付方式
 */
class DrivingConfigResult : Cloneable {

    /**
     * 配置关键字
     */
    var confKey: String? = null

    /**
     * 配置类型
     */
    var confVal: String? = null

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // Shallow copy via Object.clone; both fields are immutable strings.
        return super.clone()
    }
}
