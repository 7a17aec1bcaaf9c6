/*
 * Registers the listed fragments with dagger-android so each can receive member injection through
 * a generated, unscoped subcomponent with no extra modules. Because this module is installed on
 * ApplicationSub, these subcomponents are children of the application component rather than of any
 * activity's, so fragments see only application-level bindings.
 */
package com.caltevan.driver.base.dagger

import com.caltevan.driver.expand.charter.CharterFragment
import com.caltevan.driver.expand.charter.StatsCharterFragment
import com.caltevan.driver.expand.chartered.CharteredFragment
import com.caltevan.driver.expand.chartered.StatsCharteredFragment
import com.caltevan.driver.expand.driving.DrivingMapFragment
import com.caltevan.driver.expand.online.HailingStatsFragment
import com.caltevan.driver.expand.online.OnLineFragment
import com.caltevan.driver.expand.online.OnlineOrderTabFragment
import com.caltevan.driver.expand.quick.QuickFragment
import com.caltevan.driver.expand.quick.StatsQuickFragment
import com.caltevan.driver.frame.ui.fragment.AccountFragment
import com.caltevan.driver.frame.ui.fragment.CodeFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SupportFragmentModule {
    @ContributesAndroidInjector
    abstract fun contributeAccountFragment(): AccountFragment

    @ContributesAndroidInjector
    abstract fun contributeCodeFragment(): CodeFragment


    /*线上单*/
    @ContributesAndroidInjector
    abstract fun contributeOnLineFragment(): OnLineFragment

    /**
     * Stats fragments and the matching order fragments are separate types, and each needs its own
     * entry.
     */
    @ContributesAndroidInjector
    abstract fun contributeQuickCountFragment(): StatsQuickFragment

    @ContributesAndroidInjector
    abstract fun contributeCharterCountFragment(): StatsCharterFragment

    @ContributesAndroidInjector
    abstract fun contributeCharteredFragment(): CharteredFragment

    /**
     * The key is the returned class, not the function name, so this entry binds QuickFragment.
     */
    @ContributesAndroidInjector
    abstract fun contributeSpecialFragment(): QuickFragment

    @ContributesAndroidInjector
    abstract fun contributeCharterFragment(): CharterFragment

    @ContributesAndroidInjector
    abstract fun contributeDrivingFragment(): DrivingMapFragment

    @ContributesAndroidInjector
    abstract fun contributeOnlineOrderTabFragment(): OnlineOrderTabFragment

    @ContributesAndroidInjector
    abstract fun contributeHailingStatsFragment(): HailingStatsFragment
    /**
     * Adding a fragment means adding a method like this one, and each class may appear only once
     * or the injector map gets a duplicate key.
     */
    @ContributesAndroidInjector
    abstract fun contributeStatsCharteredFragment(): StatsCharteredFragment

}
