/*
 * Carries the list of file IDs from an upload, or null.
 */
package com.caltevan.driver.data.entity

class UpLoadResult {
    /** 上传成功后图片ID  */
    var fileId: List<String>? = null
}
