/*
 * Holds the database version number as a compile-time constant.
 */
package com.caltevan.driver.data.entity.dao

object DbDriver {

    const val DB_VERSION = 3 //数据库版本


}
