/*
 * Adds a TEXT column named driverHead to the DbLoginResult table in a DBFlow migration.
 */
package com.caltevan.driver.data.entity.dao

import com.raizlabs.android.dbflow.sql.SQLiteType
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration

/**
 * Description : 为 DbLoginResult 表添加 driverHead 列
 */
class Migration3 : AlterTableMigration<DbLoginResult>(DbLoginResult::class.java) {
    override fun onPreMigrate() {
        addColumn(SQLiteType.TEXT, "driverHead")
    }
}
