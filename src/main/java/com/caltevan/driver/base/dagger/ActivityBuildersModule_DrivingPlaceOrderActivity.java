/*
 * Provides dagger-android injection for DrivingPlaceOrderActivity. It contributes a child
 * subcomponent and binds that subcomponent's factory into the class-keyed injector map, where
 * looking up an instance's class yields the factory that injects it.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.expand.driving.DrivingPlaceOrderActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildersModule_DrivingPlaceOrderActivity.DrivingPlaceOrderActivitySubcomponent.class)
public abstract class ActivityBuildersModule_DrivingPlaceOrderActivity {
    private ActivityBuildersModule_DrivingPlaceOrderActivity() {
    }

    /**
     * The key is the exact class, so a subclass of DrivingPlaceOrderActivity gets nothing from
     * this entry.
     */
    @Binds
    @IntoMap
    @ClassKey(DrivingPlaceOrderActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DrivingPlaceOrderActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface DrivingPlaceOrderActivitySubcomponent extends AndroidInjector<DrivingPlaceOrderActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DrivingPlaceOrderActivity> {
        }
    }
}
