/*
 * Adds DrivingPreOrderActivity to the injector-factory map that dagger-android uses. Its
 * subcomponent, created through the factory declared here, receives the instance and fills the
 * @Inject members from the enclosing component's graph.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.expand.driving.DrivingPreOrderActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildersModule_DrivingPreOrderActivity.DrivingPreOrderActivitySubcomponent.class)
public abstract class ActivityBuildersModule_DrivingPreOrderActivity {
    private ActivityBuildersModule_DrivingPreOrderActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(DrivingPreOrderActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DrivingPreOrderActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface DrivingPreOrderActivitySubcomponent extends AndroidInjector<DrivingPreOrderActivity> {
        /**
         * The factory's only input is the instance to inject.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DrivingPreOrderActivity> {
        }
    }
}
