package com.caltevan.driver.base

/**
 * describe :认证 回调接口
 */

interface AuthenticateCallBack {
    /**
     * Passes refresh through unchanged; implementations decide what a reload with or without
     * refresh does.
     */
    fun reLoad(refresh:Boolean)
}
