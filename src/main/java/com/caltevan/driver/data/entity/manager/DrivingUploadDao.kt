/*
 * Wraps LitePal queries on stored DrivingUploadBean rows in a single shared instance that is
 * created on first use and reached through instance or getInstance(). Each read and delete first
 * checks with isHaveUploadData that the table has any row at all. So when nothing is stored, the
 * reads return null rather than an empty list.
 */
package com.caltevan.driver.data.entity.manager

import android.annotation.SuppressLint
import com.caltevan.driver.data.entity.dao.DrivingUploadBean
import org.litepal.LitePal

/*
* 代驾上传助手数据管理类
* */
class DrivingUploadDao {
    companion object {
        val instance: DrivingUploadDao
            @JvmName("instance") get() = getInstance()

        @SuppressLint("StaticFieldLeak")
        private var mSingletonInstance: DrivingUploadDao? = null

        /**
         * Synchronized on the companion, so two threads asking at the same moment cannot each
         * create and store their own instance.
         */
        @Synchronized
        fun getInstance(): DrivingUploadDao =
            mSingletonInstance ?: DrivingUploadDao().also { mSingletonInstance = it }
    }

    /*
     * 删除所有上传数据
     * */
    fun deleteAllData() {
        if (isHaveUploadData()) {
            LitePal.deleteAll(DrivingUploadBean::class.java)
        }
    }

    /*
     * 删除单条数据
     * */
    fun deleteUploadData(uploadBean: DrivingUploadBean?) {
        // A null bean does nothing. Otherwise every row whose filePath equals the bean's is
        // removed, so duplicates that share one path are all deleted together.
        if (uploadBean != null && isHaveUploadData()) {
            LitePal.deleteAll(
                DrivingUploadBean::class.java,
                "filePath = ?",
                uploadBean.filePath
            )
        }
    }

    fun getAllData(): MutableList<DrivingUploadBean>? {

        /**
         * LitePal.order(“column desc”)表示按column降序排列,返回一个Where对象
          LitePal.order(“column asc”)表示按column升序排列，返回一个Where对象
         */
        if (isHaveUploadData()) {
            // The rows with the largest orderNo come first, because the sort is descending on that
            // column.
            return LitePal
                .order("orderNo desc")
                .find(DrivingUploadBean::class.java)
        }

        return null
    }

    /*
     * 按司机编号或订单编号查询数据
     * */
    fun getUploadData(uploadBean: DrivingUploadBean?): MutableList<DrivingUploadBean>? {
        if (uploadBean != null) {
            if (isHaveUploadData()) {
                // Either field can match, so the bean's driver's rows come back, plus any row
                // holding its orderNo. The result may mix orders from other drivers, or several
                // rows of one order.
                return LitePal.where(
                    "driverNo = ? or orderNo = ?",
                    uploadBean.driverNo,
                    uploadBean.orderNo
                ).find(DrivingUploadBean::class.java)
            }
        }
        return null
    }

    /*
     * 判断是否有数据
     * return：ture:有历史数据，反之则无
     * */
    fun isHaveUploadData(): Boolean =
        LitePal.isExist(DrivingUploadBean::class.java)

    /**
     * Each read runs getAllData again and queries the database anew. Nothing is cached between
     * reads.
     */
    val allData: MutableList<DrivingUploadBean>?
        @JvmName("allDataValue") get() = getAllData()
}
