/*
 * DBFlow model holding an account and a password, both empty by default.
 */
package com.caltevan.driver.data.entity.dao

import com.raizlabs.android.dbflow.structure.BaseModel

class DbAccountInfo() : BaseModel() {

    var account = ""
    var password = ""
}
