/*
 * Upload response with a single string result, empty until set.
 */
package com.caltevan.driver.data.entity

/**
 *  上传图片结果
 */
class DrivingUploadResult {

    var uploadResult: String = ""

}
