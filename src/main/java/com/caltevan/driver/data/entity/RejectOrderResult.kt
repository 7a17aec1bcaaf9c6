/*
 * Wraps a single nullable rejection status typed as BooleanType.
 */
package com.caltevan.driver.data.entity

import com.caltevan.driver.data.enmus.BooleanType

class RejectOrderResult {
    var rejectStatus: BooleanType? = null
}
