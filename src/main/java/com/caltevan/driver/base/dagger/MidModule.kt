/*
 * Serves midApi, the only MidApi binding, to @Named("mid") sites; a MidApi request without that
 * qualifier finds no binding.
 */
package com.caltevan.driver.base.dagger

import com.caltevan.driver.base.net.MidApi

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

/**
 * describe :dagger的 网络接口 module
 */
@Module
class MidModule {
    @Provides
    @Named("mid")
    @Singleton
    fun initNetModule(): MidApi {
        return midApi
    }
}
