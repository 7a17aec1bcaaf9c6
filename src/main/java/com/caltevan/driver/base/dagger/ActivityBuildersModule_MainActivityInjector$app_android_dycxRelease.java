/*
 * Connects MainActivity to dagger-android. Its subcomponent factory sits in the injector-factory
 * map under the MainActivity class, so an injection request builds a subcomponent around the
 * instance and sets its @Inject members.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.frame.ui.MainActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildersModule_MainActivityInjector$app_android_dycxRelease.MainActivitySubcomponent.class)
public abstract class ActivityBuildersModule_MainActivityInjector$app_android_dycxRelease {
    private ActivityBuildersModule_MainActivityInjector$app_android_dycxRelease() {
    }

    /**
     * Binding the same class key twice in one component fails Dagger's graph validation.
     */
    @Binds
    @IntoMap
    @ClassKey(MainActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MainActivity> {
        }
    }
}
