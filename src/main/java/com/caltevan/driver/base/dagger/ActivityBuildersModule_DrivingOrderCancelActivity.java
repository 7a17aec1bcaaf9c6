/*
 * Lets dagger-android inject DrivingOrderCancelActivity. The nested subcomponent is created for
 * each instance through its factory, which this module binds into the injector map under the class
 * key. The subcomponent then sets the instance's @Inject members from the parent graph.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.expand.driving.DrivingOrderCancelActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildersModule_DrivingOrderCancelActivity.DrivingOrderCancelActivitySubcomponent.class)
public abstract class ActivityBuildersModule_DrivingOrderCancelActivity {
    private ActivityBuildersModule_DrivingOrderCancelActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(DrivingOrderCancelActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DrivingOrderCancelActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface DrivingOrderCancelActivitySubcomponent extends AndroidInjector<DrivingOrderCancelActivity> {
        /**
         * create receives the instance and binds it into the new subcomponent before injecting it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DrivingOrderCancelActivity> {
        }
    }
}
