package com.caltevan.driver.data.enmus

/**
 * Without Gson annotations, each constant carries a snake_case code in value and a label in
 * effect.
 */
enum class VerifyCodeType(val value: String, val effect: String) {
    BINDING_PHONE("binding_phone", "绑手机"),
    DYNAMIC_LOGIN("dynamic_login", "动态登陆"),
    REGISTER("register", "注册"),
    CHANGE_BINDING_PHONE("change_binding_phone", "换绑手机"),
    RESET_PASSWORD("reset_password", "重置密码");
}
