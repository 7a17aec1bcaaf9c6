package com.caltevan.driver.data.entity

/**
 * Describe: 上报位置返回
 */
class ChangeResult : BaseResult() {
    class ChangeResultBody {
        var drivingTrackId = "0"
    }

    /**
     * Reading body before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var body: ChangeResultBody
}
