/*
 * A Serializable message whose text can be assigned only inside this class.
 */
package com.caltevan.driver.data.entity

import java.io.Serializable

class UMessage : Serializable {
    var text: String? = null
        private set
}
