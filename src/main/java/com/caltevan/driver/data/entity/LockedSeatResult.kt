/*
 * Holds seat-lock figures (maximum and currently locked) and a dispatch bill number, all as
 * nullable strings.
 */
package com.caltevan.driver.data.entity

class LockedSeatResult {
    var maxLock: String? = null
    var currentLocked: String? = null
    var dispatchBillNo: String? = null
}
