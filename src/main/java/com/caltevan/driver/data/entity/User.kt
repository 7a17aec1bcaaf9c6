/*
 * Serializable user profile and session data: channel, tokens, identity, contact details and
 * update flags, each kept as a nullable string so the object can be passed or stored whole.
 */
package com.caltevan.driver.data.entity

import java.io.Serializable

class User : Serializable {
    /** 渠道名 */
    var channelCode: String? = null

    /** 渠道令牌 */
    var channelToken: String? = null

    /** 司机编号 */
    var userNo: String? = null

    /** 姓 */
    var userName: String? = null

    /** 性别 */
    var gender: String? = null

    /** 名 */
    var name: String? = null

    /** 司机应用程序访问标识 */
    var userToken: String? = null
    var address: String? = null
    var headAccessUrl: String? = null

    /** 用于判断是否有新用户 */
    var newUser: String? = null

    /** 手机号 */
    var phone: String? = null

    /** 底层生成registerToken */
    var regChannelCode: String? = null
    /**
     * This flag and the update flags below are strings rather than booleans, so callers must
     * compare their text.
     */
    var isBindingPhone: String? = null

    var needUpdateSelf: String? = null
    var selfUpdateToken: String? = null
}
