/*
 * Carries whether a suggestion was saved; it is false until set.
 */
package com.caltevan.driver.data.entity

class SuggestResult {
    /** 保存结果  */
    var saveResult = false
}
