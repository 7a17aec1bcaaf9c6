/*
 * Its body holds only drivingTrackId, which stays "0" until it is set.
 */
package com.caltevan.driver.data.entity

/**
 * Describe: 上报位置返回
 */
class ChangeResult : BaseResult<ChangeResult.ChangeResultBody>() {
    class ChangeResultBody {
        var drivingTrackId = "0"
    }
}
