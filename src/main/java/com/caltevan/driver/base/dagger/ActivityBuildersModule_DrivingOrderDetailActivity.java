/*
 * Hooks DrivingOrderDetailActivity into dagger-android's class-keyed injection. The binding maps
 * its class to the nested subcomponent's factory, and that subcomponent, a child of the component
 * installing this module, injects each instance's @Inject members.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.expand.driving.DrivingOrderDetailActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildersModule_DrivingOrderDetailActivity.DrivingOrderDetailActivitySubcomponent.class)
public abstract class ActivityBuildersModule_DrivingOrderDetailActivity {
    private ActivityBuildersModule_DrivingOrderDetailActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(DrivingOrderDetailActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DrivingOrderDetailActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface DrivingOrderDetailActivitySubcomponent extends AndroidInjector<DrivingOrderDetailActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DrivingOrderDetailActivity> {
        }
    }
}
