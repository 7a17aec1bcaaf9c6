/*
 * Makes DrivingOrdersActivity injectable through dagger-android. The class key maps to the nested
 * subcomponent's factory, and injecting an instance creates that subcomponent, which sets the
 * instance's @Inject members from the bindings it inherits.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.expand.driving.DrivingOrdersActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildersModule_DrivingOrdersActivity.DrivingOrdersActivitySubcomponent.class)
public abstract class ActivityBuildersModule_DrivingOrdersActivity {
    private ActivityBuildersModule_DrivingOrdersActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(DrivingOrdersActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DrivingOrdersActivitySubcomponent.Factory builder);

    /**
     * No scope annotation is declared, and each injection creates a fresh subcomponent.
     */
    @Subcomponent
    public interface DrivingOrdersActivitySubcomponent extends AndroidInjector<DrivingOrdersActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DrivingOrdersActivity> {
        }
    }
}
