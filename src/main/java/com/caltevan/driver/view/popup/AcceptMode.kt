package com.caltevan.driver.view.popup

/**
 * Each mode picks which buttons and countdown text updateButtons shows in AcceptOrderPopup.
 */
enum class AcceptMode {
    NONE, // 仅提示，只有知道了按钮
    AUTO, // 自动接单，拒绝和接受
    MANUAL // 人工抢单，忽略和抢单
}
