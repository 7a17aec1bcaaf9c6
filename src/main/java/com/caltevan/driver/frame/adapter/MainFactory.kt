/*
 * Maps a business-type code to its home-screen fragment. All five fragments are created once, when
 * the factory is built. The same instances are returned on every call, so every caller shares
 * their state.
 */
package com.caltevan.driver.frame.adapter

import com.caltevan.driver.data.enmus.BizType
import com.caltevan.driver.expand.charter.CharterFragment
import com.caltevan.driver.expand.chartered.CharteredFragment
import com.caltevan.driver.expand.driving.DrivingMapFragment
import com.caltevan.driver.expand.online.OnLineFragment
import com.caltevan.driver.expand.quick.QuickFragment
import com.caltevan.driver.frame.ui.fragment.BaseFragment

import javax.inject.Inject

/**
 * 主页面fragment工厂
 */
class MainFactory @Inject constructor() {
    private val drivingMapFragment = DrivingMapFragment()
    private val charterFragment = CharterFragment()
    private val quickFragment = QuickFragment()
    private val onlineFragment = OnLineFragment()
    private val charteredFragment = CharteredFragment()

    /**
     * Compares id with each BizType's biz string. An unmatched id falls back to quickFragment, so
     * a fragment is always returned. For example, an empty id yields quickFragment.
     */
    fun getFragment(id: String): BaseFragment<*, *> {
        return when (id) {
            BizType.QUICK.biz -> quickFragment
            BizType.HIRE.biz -> charterFragment
            BizType.HAILING.biz -> onlineFragment
            BizType.CHARTERED.biz -> charteredFragment
            BizType.DRIVING.biz -> drivingMapFragment
            else -> quickFragment
        }
    }
}
