package com.caltevan.driver.data.entity.dao

/**
 * Description : 登录的结果的实体类
 * PackageName : com.caltevan.driver.data.entity.dao
 */
class LoginResult {
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException instead of
     * returning null.
     */
    lateinit var body: LoginInfo
}
