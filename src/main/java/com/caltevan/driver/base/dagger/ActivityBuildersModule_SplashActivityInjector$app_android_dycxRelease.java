/*
 * Lets SplashActivity receive injected fields: the module places SplashActivitySubcomponent
 * beneath the including component and binds that subcomponent's factory into the map keyed by
 * SplashActivity.class.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.frame.ui.SplashActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildersModule_SplashActivityInjector$app_android_dycxRelease.SplashActivitySubcomponent.class)
public abstract class ActivityBuildersModule_SplashActivityInjector$app_android_dycxRelease {
    private ActivityBuildersModule_SplashActivityInjector$app_android_dycxRelease() {
    }

    @Binds
    @IntoMap
    @ClassKey(SplashActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SplashActivitySubcomponent.Factory builder);

    /**
     * A child component that declares no extra modules, so everything SplashActivity injects must
     * come from the parent's bindings.
     */
    @Subcomponent
    public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SplashActivity> {
        }
    }
}
