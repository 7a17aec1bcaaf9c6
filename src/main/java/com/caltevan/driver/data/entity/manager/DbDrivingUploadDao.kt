/*
 * Stores driving records that are waiting for upload in the DBFlow table of DbDrivingUploadBean,
 * through one shared instance. Callers save records one at a time. They read them back either all
 * at once or by driver and order number, and delete them singly or all together.
 */
package com.caltevan.driver.data.entity.manager

import android.annotation.SuppressLint
import com.caltevan.driver.data.entity.dao.DbDrivingUploadBean
import com.caltevan.driver.data.entity.dao.DbDrivingUploadBean_Table
import com.raizlabs.android.dbflow.kotlinextensions.and
import com.raizlabs.android.dbflow.kotlinextensions.eq
import com.raizlabs.android.dbflow.sql.language.SQLite

class DbDrivingUploadDao private constructor() {
    companion object {
        val instance: DbDrivingUploadDao
            @JvmName("instance") get() = getInstance()

        @SuppressLint("StaticFieldLeak")
        private var mSingletonInstance: DbDrivingUploadDao? = null
        @Synchronized
        fun getInstance(): DbDrivingUploadDao {
            var local: DbDrivingUploadDao? = mSingletonInstance
            if (local == null) {
                local = DbDrivingUploadDao()
                mSingletonInstance = local
            }
            return local
        }
    }

    fun queryDrivingUpload(): List<DbDrivingUploadBean>? {
        return SQLite.select().from(DbDrivingUploadBean::class.java).queryList()
    }

    /**
     * Returns null for a null bean. Otherwise it returns every row whose driverNo and orderNo both
     * equal the bean's.
     */
    fun getUploadData(uploadBean: DbDrivingUploadBean?): List<DbDrivingUploadBean>? {
        if (uploadBean == null){
            return null
        }
        return SQLite.select().from(DbDrivingUploadBean::class.java)
                .where(DbDrivingUploadBean_Table.driverNo eq uploadBean.driverNo and
                        (DbDrivingUploadBean_Table.orderNo eq uploadBean.orderNo)).queryList()
    }

    /**
     * The empty where adds no condition, and rows come back sorted by orderNo descending.
     */
    fun getAllData(): MutableList<DbDrivingUploadBean>? {
        return SQLite.select().from(DbDrivingUploadBean::class.java)
            .where().orderBy(DbDrivingUploadBean_Table.orderNo,false).queryList()
    }

    fun saveDrivingUpload(item: DbDrivingUploadBean) {
        item.save()
    }

    /**
     * Removes rows one by one through each model's own delete rather than with a single table
     * delete.
     */
    fun deleteAllData(){
        queryDrivingUpload()?.forEach { i ->
            i.delete()
        }
    }
    /**
     * A null bean is ignored.
     */
    fun deleteUploadData(uploadBean: DbDrivingUploadBean?) {
       uploadBean?.delete()
    }

    val allData: MutableList<DbDrivingUploadBean>?
        @JvmName("allDataValue") get() = getAllData()
}
