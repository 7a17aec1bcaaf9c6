/*
 * Keeps the stored account credentials in the DBFlow table of DbAccountInfo as a single row.
 * saveAccount clears every row before saving, and reads take the first row that has both account
 * and password set. One lazily created instance is shared through instance or getInstance.
 */
package com.caltevan.driver.data.entity.manager

import android.annotation.SuppressLint
import com.caltevan.driver.data.entity.dao.DbAccountInfo
import com.caltevan.driver.data.entity.dao.DbAccountInfo_Table
import com.raizlabs.android.dbflow.sql.language.SQLite

class DbAccountDao private constructor() {
    companion object {
        @JvmName("instanceOf")
        fun getInstance(): DbAccountDao = instance

        @SuppressLint("StaticFieldLeak")
        private var mSingletonInstance: DbAccountDao? = null

        /**
         * Creation happens inside the synchronized getter, so concurrent first calls still yield
         * one instance.
         */
        @get:Synchronized
        val instance: DbAccountDao
            get() {
                var local: DbAccountDao? = mSingletonInstance
                if (local == null) {
                    local = DbAccountDao()
                    mSingletonInstance = local
                }
                return local
            }
    }

    fun queryAccount(): MutableList<DbAccountInfo>? {
       return SQLite.select().from(DbAccountInfo::class.java).queryList()
    }

    fun getAccountInfo(): DbAccountInfo? {
      return  SQLite.select().from(DbAccountInfo::class.java).where(DbAccountInfo_Table.account.isNotNull(),DbAccountInfo_Table.password.isNotNull())
                .limit(1).querySingle()
    }

    /**
     * Deleting first keeps the table to a single row.
     */
    fun saveAccount(item: DbAccountInfo) {
        deleteAccount()
        item.save()
    }

    fun deleteAccount() {
        queryAccount()?.forEach {
            it.delete()
        }
    }

    val accountInfo: DbAccountInfo?
        @JvmName("accountInfoValue") get() = getAccountInfo()
}
