/*
 * Adds CarActivity to the class-keyed injector-factory map. The abstract binding exposes
 * CarActivitySubcomponent.Factory as the factory for that key, so the dispatching injector can
 * build the subcomponent and inject a CarActivity through it.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.frame.ui.personal.CarActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildersModule_CarInfoActivityInjector$app_android_dycxRelease.CarActivitySubcomponent.class)
public abstract class ActivityBuildersModule_CarInfoActivityInjector$app_android_dycxRelease {
    private ActivityBuildersModule_CarInfoActivityInjector$app_android_dycxRelease() {
    }

    /**
     * The class key must match the activity's class exactly, because this key is what the lookup
     * uses to choose this factory.
     */
    @Binds
    @IntoMap
    @ClassKey(CarActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CarActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface CarActivitySubcomponent extends AndroidInjector<CarActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CarActivity> {
        }
    }
}
