package com.caltevan.driver.data.entity.manager

import android.annotation.SuppressLint
import com.caltevan.driver.data.entity.dao.AccountInfo
import org.litepal.LitePal

class AccountDao private constructor() {
    companion object {
        val instance: AccountDao
            @JvmName("instance") get() = getInstance()

        @SuppressLint("StaticFieldLeak")
        private var mSingletonInstance: AccountDao? = null
        @Synchronized
        fun getInstance(): AccountDao {
            var local: AccountDao? = mSingletonInstance
            if (local == null) {
                local = AccountDao()
                mSingletonInstance = local
            }
            return local
        }

        private var mAccountInfo: AccountInfo? = null
    }

    fun getAccountInfo(): AccountInfo? {
        // The stored account is read once and then cached, so later calls skip the database.
        // saveAccount and deleteAccount must keep the cache in step with the table. The lookup
        // reads the first stored row.
        if (mAccountInfo == null && LitePal.isExist(AccountInfo::class.java)) {
            mAccountInfo = LitePal.findFirst(AccountInfo::class.java)
            return mAccountInfo
        }
        return mAccountInfo
    }

    fun isHaveAccount() = LitePal.isExist(AccountInfo::class.java)

    fun saveAccount(accountInfo: AccountInfo) {
        if (isHaveAccount()) {
            // Overwrites the stored row instead of inserting, so repeated saves leave a single account row.
            accountInfo.updateAll()
        } else {
            accountInfo.save()
        }
        mAccountInfo=accountInfo
    }

    fun deleteAccount() {
        if (isHaveAccount()) {
            LitePal.deleteAll(AccountInfo::class.java)
        }
        mAccountInfo=null
    }

    val accountInfo: AccountInfo?
        @JvmName("accountInfoValue") get() = getAccountInfo()
}
