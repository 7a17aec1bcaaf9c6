/*
 * Registers SaleSearch for injection: including this module adds SaleSearchSubcomponent as a child
 * and binds its factory into the injector map keyed by SaleSearch.class.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.expand.sale.SaleSearch;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildersModule_SpotSearchInjector$app_android_dycxRelease.SaleSearchSubcomponent.class)
public abstract class ActivityBuildersModule_SpotSearchInjector$app_android_dycxRelease {
    private ActivityBuildersModule_SpotSearchInjector$app_android_dycxRelease() {
    }

    /**
     * One map entry per class; binding SaleSearch.class again in the same component is a build
     * error.
     */
    @Binds
    @IntoMap
    @ClassKey(SaleSearch.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SaleSearchSubcomponent.Factory builder);

    @Subcomponent
    public interface SaleSearchSubcomponent extends AndroidInjector<SaleSearch> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SaleSearch> {
        }
    }
}
