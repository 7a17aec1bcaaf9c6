/*
 * Hooks SaleCity into the class-keyed injector map: SaleCitySubcomponent is declared as a child of
 * the including component and its factory is bound under SaleCity.class.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.expand.sale.SaleCity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildersModule_SpotCityInjector$app_android_dycxRelease.SaleCitySubcomponent.class)
public abstract class ActivityBuildersModule_SpotCityInjector$app_android_dycxRelease {
    private ActivityBuildersModule_SpotCityInjector$app_android_dycxRelease() {
    }

    /**
     * If this module is left out of a component, SaleCity finds no factory there and cannot be
     * injected by it.
     */
    @Binds
    @IntoMap
    @ClassKey(SaleCity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SaleCitySubcomponent.Factory builder);

    @Subcomponent
    public interface SaleCitySubcomponent extends AndroidInjector<SaleCity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SaleCity> {
        }
    }
}
