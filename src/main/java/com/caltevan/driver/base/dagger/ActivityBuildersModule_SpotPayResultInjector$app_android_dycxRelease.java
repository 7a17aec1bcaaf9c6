/*
 * Connects SalePayResult to class-keyed Android injection by declaring SalePayResultSubcomponent
 * as a child component and mapping its factory under SalePayResult.class.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.expand.sale.SalePayResult;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildersModule_SpotPayResultInjector$app_android_dycxRelease.SalePayResultSubcomponent.class)
public abstract class ActivityBuildersModule_SpotPayResultInjector$app_android_dycxRelease {
    private ActivityBuildersModule_SpotPayResultInjector$app_android_dycxRelease() {
    }

    @Binds
    @IntoMap
    @ClassKey(SalePayResult.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SalePayResultSubcomponent.Factory builder);

    @Subcomponent
    public interface SalePayResultSubcomponent extends AndroidInjector<SalePayResult> {
        /**
         * Implemented by Dagger; create takes the SalePayResult instance and yields the injector
         * that fills its fields from the parent component's bindings.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SalePayResult> {
        }
    }
}
