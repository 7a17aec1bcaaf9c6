/*
 * Connects QuickOrder to class-keyed Android injection: the module declares QuickOrderSubcomponent
 * and maps its factory, which Dagger implements, under QuickOrder.class.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.expand.quick.QuickOrder;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildersModule_QuickOrderInjector$app_android_dycxRelease.QuickOrderSubcomponent.class)
public abstract class ActivityBuildersModule_QuickOrderInjector$app_android_dycxRelease {
    private ActivityBuildersModule_QuickOrderInjector$app_android_dycxRelease() {
    }

    /**
     * When a QuickOrder asks to be injected, the lookup by its class returns this factory, whose
     * create call receives that instance.
     */
    @Binds
    @IntoMap
    @ClassKey(QuickOrder.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(QuickOrderSubcomponent.Factory builder);

    @Subcomponent
    public interface QuickOrderSubcomponent extends AndroidInjector<QuickOrder> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<QuickOrder> {
        }
    }
}
