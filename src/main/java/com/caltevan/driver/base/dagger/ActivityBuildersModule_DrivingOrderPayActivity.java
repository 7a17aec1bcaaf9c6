/*
 * Supplies the injector for DrivingOrderPayActivity. A subcomponent is made for each instance
 * through its factory, which is registered by class in the injector-factory map, so the instance
 * receives its @Inject dependencies.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.expand.driving.DrivingOrderPayActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildersModule_DrivingOrderPayActivity.DrivingOrderPayActivitySubcomponent.class)
public abstract class ActivityBuildersModule_DrivingOrderPayActivity {
    private ActivityBuildersModule_DrivingOrderPayActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(DrivingOrderPayActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DrivingOrderPayActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface DrivingOrderPayActivitySubcomponent extends AndroidInjector<DrivingOrderPayActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DrivingOrderPayActivity> {
        }
    }
}
