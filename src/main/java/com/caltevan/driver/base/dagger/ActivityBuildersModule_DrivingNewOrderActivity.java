/*
 * Registers DrivingNewOrderActivity with dagger-android. Its subcomponent factory goes into the
 * class-keyed injector-factory map, so injecting an instance finds this factory, builds a
 * subcomponent around it and fills its @Inject members.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.expand.driving.DrivingNewOrderActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildersModule_DrivingNewOrderActivity.DrivingNewOrderActivitySubcomponent.class)
public abstract class ActivityBuildersModule_DrivingNewOrderActivity {
    private ActivityBuildersModule_DrivingNewOrderActivity() {
    }

    /**
     * A second binding under the same class key in one component fails Dagger's validation.
     */
    @Binds
    @IntoMap
    @ClassKey(DrivingNewOrderActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DrivingNewOrderActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface DrivingNewOrderActivitySubcomponent extends AndroidInjector<DrivingNewOrderActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DrivingNewOrderActivity> {
        }
    }
}
