/*
 * Describes the newest app version and how to upgrade. Every field has a non-null default: empty
 * strings, the no-prompt, no-upgrade level, and no update needed. Callers therefore need no null
 * checks on these fields.
 */
package com.caltevan.driver.data.entity

import com.caltevan.driver.data.enmus.BooleanType
import com.caltevan.driver.data.enmus.UpgradeType

class VersionResult {
    /** 最新版本号 */
    var newestVersion = ""

    /** 最新版本号显示 */
    var newestVersionShow = ""

    /** 0未提示、未更新,1提示更新、未强制更新,2提示更新、强制更新,3未提示、强制更新  */
    var updateLevel = UpgradeType.NO_PROMPT_NO_UPGRADE

    /** 安装包下载链接地址 */
    var setupUrl = ""

    /** 安装包大小 */
    var setupSize = ""

    /** 最新版本更新内容 */
    var updateContent = ""

    /** 当前版本更新内容 */
    var currentUpdateContent = ""

    /** 是否需要更新 1是、2否(后台数据库返回的是1和2)  */
    var needUpdate = BooleanType.FALSE
}
