package com.caltevan.driver.data.entity

/**
 * A null result means no value came back, which is distinct from false.
 */
class QuickChangeResult {

    /**
     * 开关设置结果 true：设置成功 false：设置失败
     */
    var switchResult: Boolean? = null
}
