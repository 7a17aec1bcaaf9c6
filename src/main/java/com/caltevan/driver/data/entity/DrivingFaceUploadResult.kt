package com.caltevan.driver.data.entity

/**
 * 提交图片返回
 */
class DrivingFaceUploadResult {
    /**
     * 上传后的服务器对象信息
     */
    var data: DrivingFaceUploadInfo? = null

    /**
     * 返回根据code值
     */
    var code: String = ""

    /**
     * 返回描述
     */
    var desc: String = ""

    /**
     * All fields are strings, including the flags and scores, so parse them before comparing.
     */
    class DrivingFaceUploadInfo {
        var uploadResult: String = "" //验证是否通过：true 验证通过，false 验证失败
        var blnPass: String = "" //是否超过最小分值
        var faceSimilarity: String = "" //人脸相似度分值
        var passSimilarity: String = "" //人脸最小相似度分值
        var verificationToken: String = "" //人脸信息令牌
    }
}
