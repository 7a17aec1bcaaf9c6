/*
 * Maps a business-type code to its statistics fragment. It holds one instance per type, created
 * along with the factory, and returns the same instance on each call.
 */
package com.caltevan.driver.frame.adapter

import com.caltevan.driver.data.enmus.BizType
import com.caltevan.driver.expand.charter.StatsCharterFragment
import com.caltevan.driver.expand.chartered.StatsCharteredFragment
import com.caltevan.driver.expand.online.HailingStatsFragment
import com.caltevan.driver.expand.quick.StatsQuickFragment
import com.caltevan.driver.frame.ui.fragment.BaseFragment

import javax.inject.Inject

/**
 * 统计fragment工厂
 */
class StatisticalFactory @Inject constructor() {

    private val charterFragment = StatsCharterFragment()    //包车
    private val quickFragment = StatsQuickFragment()    //快单
    private val charteredFragment = StatsCharteredFragment()
    private val hailingStatsFragment = HailingStatsFragment()   //网约车

    /**
     * There is no DRIVING case. That code, like any unmatched one, falls back to the shared
     * quickFragment.
     */
    fun getFragment(id: String): BaseFragment<*, *> {
        return when (id) {
            BizType.QUICK.biz -> quickFragment
            BizType.HIRE.biz -> charterFragment
            BizType.CHARTERED.biz -> charteredFragment
            BizType.HAILING.biz -> hailingStatsFragment
            else -> quickFragment
        }
    }
}
