/*
 * Serializable push payload whose fields are read-only vals initialized to null; biz names the
 * push type and the rest identify the related trip.
 */
package com.caltevan.driver.data.entity

import com.caltevan.driver.data.enmus.BizType
import java.io.Serializable

class PushMessage : Serializable {

    /**
     * 推送类型
     */
    val biz: BizType? = null

    /**
     * 调度单号，具体行程推送使用
     */
    val dispatchBillNo: String? = null
    /**
     * 预约日期
     */
    val bookDate: String? = null
    /**
     * 场次流水号，调度单号
     */
    val orderDisNo: String? = null

}
