package com.caltevan.driver.data.entity

/**
 *   电子协议签约返回 tag 用于返回
 */
class EleProtocolTag {

    /**
     * false 成功,true 失败
     */
    var key = false
}
