/*
 * Wraps the single key returned after binding a card.
 */
package com.caltevan.driver.data.entity

class BindCardResult {
    var key: String? = null
}
