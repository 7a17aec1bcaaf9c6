/*
 * Carries a single saveResult flag, which starts false until assigned.
 */
package com.caltevan.driver.data.entity

class SuggestResultBody {
    var saveResult: Boolean = false
}
