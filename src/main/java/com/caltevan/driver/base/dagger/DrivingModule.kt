/*
 * Serves drivingApi to @Named("driving") sites; the scope adds no caching beyond the val itself,
 * which already holds one instance.
 */
package com.caltevan.driver.base.dagger

import com.caltevan.driver.base.api.DrivingApi

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

/**
 * describe :dagger的 网络接口 module
 */
@Module
class DrivingModule {
    @Provides
    @Named("driving")
    @Singleton
    fun initNetModule(): DrivingApi {
        return drivingApi
    }
}
