/*
 * Exposes the file-level commonApi under the "common" qualifier, so injection sites get that one
 * prebuilt instance.
 */
package com.caltevan.driver.base.dagger

import com.caltevan.driver.base.net.NetApi

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

/**
 * describe :公共接口的  module
 */
@Module
class CommonModule {
    @Provides
    @Named("common")
    @Singleton
    fun initNetModule(): NetApi {
        return commonApi
    }
}
