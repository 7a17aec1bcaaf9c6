/*
 * Registers DrivingMapActivity with the Android injector map. The abstract binding stores its
 * subcomponent factory under the DrivingMapActivity class key, and the subcomponent created from
 * that factory injects the activity passed to it.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.expand.driving.DrivingMapActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * 地图
 */
@dagger.Module(subcomponents = ActivityBuildersModule_DrivingMapActivity.DrivingMapActivitySubcomponent.class)
public abstract class ActivityBuildersModule_DrivingMapActivity {
    private ActivityBuildersModule_DrivingMapActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(DrivingMapActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DrivingMapActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface DrivingMapActivitySubcomponent extends AndroidInjector<DrivingMapActivity> {
        /**
         * Inherits create from AndroidInjector.Factory, so the only argument taken is the activity
         * instance to inject.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DrivingMapActivity> {
        }
    }
}
