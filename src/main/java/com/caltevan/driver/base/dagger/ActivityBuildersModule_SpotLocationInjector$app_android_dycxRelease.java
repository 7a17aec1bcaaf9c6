/*
 * Registers SaleLocationActivity for Android injection: SaleLocationSubcomponent becomes a child
 * of whichever component includes this module, and the subcomponent's factory is entered in the
 * injector map under SaleLocationActivity.class.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.expand.sale.SaleLocationActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildersModule_SpotLocationInjector$app_android_dycxRelease.SaleLocationSubcomponent.class)
public abstract class ActivityBuildersModule_SpotLocationInjector$app_android_dycxRelease {
    /**
     * The private constructor and the abstract class together keep the module from being
     * instantiated; only its declarations matter.
     */
    private ActivityBuildersModule_SpotLocationInjector$app_android_dycxRelease() {
    }

    @Binds
    @IntoMap
    @ClassKey(SaleLocationActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SaleLocationSubcomponent.Factory builder);

    @Subcomponent
    public interface SaleLocationSubcomponent extends AndroidInjector<SaleLocationActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SaleLocationActivity> {
        }
    }
}
