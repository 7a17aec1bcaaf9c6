package com.caltevan.driver.base.login

/**
 * 需要重新登录的回调
 */
interface OnReLoginListener {
    /**
     * @param code 下线原因，Code.LOGIN_OUT 或 Code.TOKEN_OUT
     */
    fun onReLogin(code: String)
}
