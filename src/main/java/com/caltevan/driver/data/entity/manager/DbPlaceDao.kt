/*
 * Keeps a short list of recently used places in the DBFlow table of DbPlaceItem, newest modifyTime
 * first, through one shared instance.
 */
package com.caltevan.driver.data.entity.manager

import android.annotation.SuppressLint
import com.caltevan.driver.data.entity.dao.DbPlaceItem
import com.caltevan.driver.data.entity.dao.DbPlaceItem_Table
import com.raizlabs.android.dbflow.kotlinextensions.and
import com.raizlabs.android.dbflow.kotlinextensions.eq
import com.raizlabs.android.dbflow.sql.language.SQLite

class DbPlaceDao private constructor() {
    companion object {
        @SuppressLint("StaticFieldLeak")
        private var mSingletonInstance: DbPlaceDao? = null

        @Synchronized
        fun getInstance(): DbPlaceDao {
            var local: DbPlaceDao? = mSingletonInstance
            if (local == null) {
                local = DbPlaceDao()
                mSingletonInstance = local
            }
            return local
        }
    }

    fun queryPlaceItem(): List<DbPlaceItem>? {
        return SQLite.select().from(DbPlaceItem::class.java).orderBy(DbPlaceItem_Table.modifyTime, false).queryList()
    }

    /**
     * A place is matched by equal lat and lng. The match only decides between save and update; the
     * passed item is what gets written.
     */
    fun saveOrUpdate(item: DbPlaceItem) {
        val poi = SQLite.select().from(DbPlaceItem::class.java)
                .where(DbPlaceItem_Table.lat eq item.lat and (DbPlaceItem_Table.lng eq item.lng))
                .limit(1).querySingle()
        if (poi == null) {
            item.save()
        } else {
            item.update()
        }

        // The list is sorted by modifyTime descending, so the last entry is the oldest. One row is
        // removed per call, which keeps the table at five rows when each call adds at most one.
        val list = queryPlaceItem()
        if (list != null && list.size > 5) {
            list[list.size - 1].delete()
        }
    }

    fun deletePlaceItem() {
        this.queryPlaceItem()?.forEach {
            it.delete()
        }
    }
}
