/*
 * Makes QuickSale injectable through the class-keyed injector map: QuickSaleSubcomponent becomes a
 * child of the including component, and its factory is bound under QuickSale.class.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.expand.sale.QuickSale;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildersModule_QuickSpotInjector$app_android_dycxRelease.QuickSaleSubcomponent.class)
public abstract class ActivityBuildersModule_QuickSpotInjector$app_android_dycxRelease {
    private ActivityBuildersModule_QuickSpotInjector$app_android_dycxRelease() {
    }

    /**
     * The parameter type tells Dagger which implementation to bind; the method has no body and is
     * never called directly.
     */
    @Binds
    @IntoMap
    @ClassKey(QuickSale.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(QuickSaleSubcomponent.Factory builder);

    @Subcomponent
    public interface QuickSaleSubcomponent extends AndroidInjector<QuickSale> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<QuickSale> {
        }
    }
}
