/*
 * Serves netApi to @Named("net") sites; an unqualified NetApi request matches none of the three
 * qualified NetApi bindings and fails compilation.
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
class NetModule {
    @Provides
    @Named("net")
    @Singleton
    fun initNetModule(): NetApi {
        return netApi
    }
}
