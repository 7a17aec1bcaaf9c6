/*
 * LitePal row storing an account and a password, both defaulting to empty strings.
 */
package com.caltevan.driver.data.entity.dao

import org.litepal.annotation.Column
import org.litepal.crud.LitePalSupport

class AccountInfo : LitePalSupport() {
    @Column(unique = false, defaultValue = "unknown")
    var account = ""
        /**
         * The JVM rename avoids a clash with the explicit setAccount function below.
         */
        @JvmName("accountValue") set
    fun setAccount(value: String) { account = value }
    var password = ""
        @JvmName("passwordValue") set
    fun setPassword(value: String) { password = value }
}
