/*
 * Makes SalePayQr injectable: the module attaches SalePayQrSubcomponent to the including component
 * and binds its Dagger-built factory into the class-keyed injector map.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.expand.sale.SalePayQr;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildersModule_SpotPayQrInjector$app_android_dycxRelease.SalePayQrSubcomponent.class)
public abstract class ActivityBuildersModule_SpotPayQrInjector$app_android_dycxRelease {
    private ActivityBuildersModule_SpotPayQrInjector$app_android_dycxRelease() {
    }

    /**
     * The key is SalePayQr.class, so a lookup for a SalePayQr instance resolves to this factory,
     * whose create call receives that instance.
     */
    @Binds
    @IntoMap
    @ClassKey(SalePayQr.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SalePayQrSubcomponent.Factory builder);

    @Subcomponent
    public interface SalePayQrSubcomponent extends AndroidInjector<SalePayQr> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SalePayQr> {
        }
    }
}
