/*
 * Maps a business type code to one of four statistics fragments created once with the factory, so
 * repeated lookups for the same code return the same fragment instance.
 */
package com.caltevan.driver.main.personal.adapter

import com.caltevan.driver.data.enmus.BizType
import com.caltevan.driver.expand.charter.StatsCharteredFragment
import com.caltevan.driver.expand.hailing.HailingStatsFragment
import com.caltevan.driver.expand.hire.StatsHireFragment
import com.caltevan.driver.expand.quick.StatsQuickFragment
import com.caltevan.driver.main.BaseFragment

class StatisticalFactory {

    private val hireFragment:StatsHireFragment = StatsHireFragment()
    private val quickFragment: StatsQuickFragment = StatsQuickFragment()
    private val charteredFragment: StatsCharteredFragment = StatsCharteredFragment()
    private val hailingFragment: HailingStatsFragment = HailingStatsFragment()

    /**
     * The id is checked against the BizType codes in order; any id matching none of them falls
     * back to the quick fragment, so an unknown code looks the same as QUICK.
     */
    fun getFragment(id:String): BaseFragment<*,*>{
        return if(id == BizType.QUICK.biz)
            quickFragment
        else if(id == BizType.HIRE.biz)
            hireFragment
        else if(id == BizType.CHARTERED.biz)    //包车
            charteredFragment
        else if(id == BizType.HAILING.biz)  //网约车
            hailingFragment
        else quickFragment
    }
}
