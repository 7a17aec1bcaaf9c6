/*
 * Registers HeartbeatService for injection, giving it an unscoped subcomponent under
 * ApplicationSub with access to the API bindings.
 */
package com.caltevan.driver.base.dagger

import com.caltevan.driver.base.heart.HeartbeatService

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SupportServiceModule {

    @ContributesAndroidInjector
    abstract fun contributeHeartbeatService(): HeartbeatService

}
