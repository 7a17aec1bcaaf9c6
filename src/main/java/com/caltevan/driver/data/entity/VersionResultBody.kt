/*
 * Groups version-update fields whose strings start empty and whose level starts at
 * NO_PROMPT_NO_UPGRADE.
 */
package com.caltevan.driver.data.entity

import com.caltevan.driver.data.enmus.BooleanType
import com.caltevan.driver.data.enmus.UpgradeType

class VersionResultBody {
    var newestVersion: String = ""
    var newestVersionShow: String = ""
    var updateLevel: UpgradeType = UpgradeType.NO_PROMPT_NO_UPGRADE
    var setupUrl: String = ""
    var setupSize: String = ""
    var updateContent: String = ""
    /**
     * A BooleanType enum, not a Kotlin Boolean; compare it with its constants.
     */
    var needUpdate: BooleanType = BooleanType.FALSE
}
