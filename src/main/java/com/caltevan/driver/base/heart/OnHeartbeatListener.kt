package com.caltevan.driver.base.heart

/**
 * 心跳消息回调
 */
interface OnHeartbeatListener {
    /**
     * @param type 消息类型，见 HeartbeatReceiver.MSG_TYPE_*
     * @param data 消息内容
     */
    fun onHeartbeat(type: Int, data: Any?)
}
