/*
 * Serves interApi to @Named("inter") sites; because three NetApi bindings exist, the qualifier
 * alone selects the host.
 */
package com.caltevan.driver.base.dagger

import com.caltevan.driver.base.net.NetApi

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

/**
 * describe :dagger的 网络接口 module
 */
@Module
class InterModule {
    @Provides
    @Named("inter")
    @Singleton
    fun initNetModule(): NetApi {
        return interApi
    }
}
