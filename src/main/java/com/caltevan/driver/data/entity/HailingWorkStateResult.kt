package com.caltevan.driver.data.entity

import java.io.Serializable

/**
 *  司机作业状态改变返回结果
 */
class HailingWorkStateResult : Serializable {

    /*
     *  接/收单后的提示语
     */
    var warnTips: String? = null

}
