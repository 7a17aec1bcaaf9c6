/*
 * Gives a statistics screen the user's business types, stored locally through DbLoginDao. The
 * default business number and the business list are cached in the presenter after the first
 * successful read.
 */
package com.caltevan.driver.main.account.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.data.entity.dao.DbBusinessInfo
import com.caltevan.driver.data.entity.manager.DbLoginDao
import com.caltevan.driver.main.home.presenter.MainModule
import com.caltevan.lib.util.TextUtil

/**
 * description ：StatisticalPresenter
 */
class StatisticalPresenter(iView: StatisticalView) : BaseMVPPresenter<StatisticalPresenter.StatisticalView, MainModule>(iView, MainModule()) {


    private var businessNo: String = ""

    private var businessList: List<DbBusinessInfo>? = null

    interface StatisticalView : BaseMVPView {

    }

    /**
     * 根据业务类型代码获取用户的业务信息
     */
    fun getBusiness(businessNo: String): DbBusinessInfo? {
        return DbLoginDao.getInstance().getBusinessByNo(businessNo)
    }

    /**
     * 默认的业务类型
     */
    fun getBusinessDefault(): String {
        // Computed only while businessNo is empty. It starts with the first business and is
        // overwritten by each entry whose isDefault is 1, so the last such entry wins: with [A,
        // B(isDefault 1)] the result is B's number. A null or empty list leaves it empty, so the
        // lookup repeats on the next call.
        if (TextUtil.isEmptyString(businessNo)) {
            val business = DbLoginDao.getInstance().business
            if (business != null) {
                if (business.isNotEmpty()) {
                    businessNo = business[0].businessNo
                    for(businessInfo in business){
                        if(businessInfo.isDefault == 1){
                            businessNo = businessInfo.businessNo
                        }
                    }
                }
            }
        }
        return businessNo
    }

    fun getBusinessList(): List<DbBusinessInfo>? {
        // Reloads from the database while the cache is null or empty, so an empty result is never
        // kept.
        if (businessList == null || businessList?.isEmpty()!!) {
            businessList = DbLoginDao.getInstance().business
        }
        return businessList
    }
}
