/*
 * Serves mapApi to @Named("map") sites; reading it first also builds every other client in
 * DaggerModule.kt.
 */
package com.caltevan.driver.base.dagger

import com.caltevan.driver.base.net.MapApi

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

/**
 * describe :dagger的 网络接口 module
 */
@Module
class MapModule {
    @Provides
    @Named("map")
    @Singleton
    fun initMapModule(): MapApi {
        return mapApi
    }
}
