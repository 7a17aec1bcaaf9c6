/*
 * Root Dagger component: it combines the API, activity, fragment and service modules and injects
 * MyApplication, which the builder takes as its seed instance.
 */
package com.caltevan.driver.base.dagger

import com.caltevan.driver.MyApplication

import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

@Component(modules = [(MapModule::class), (MidModule::class), (DrivingModule::class), (InterModule::class), (CommonModule::class), (NetModule::class), (ActivityBuildersModule::class), (AndroidSupportInjectionModule::class), (SupportFragmentModule::class), (SupportServiceModule::class)])
@Singleton
interface ApplicationSub : AndroidInjector<MyApplication> {
    @Component.Builder
    abstract class Builder : AndroidInjector.Builder<MyApplication>()
}
