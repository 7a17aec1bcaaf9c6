package com.caltevan.driver.base.dagger;

import com.caltevan.driver.expand.online.OnLineMapActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildersModule_OnLineMapInjector$app_android_dycxRelease.OnLineMapActivitySubcomponent.class)
public abstract class ActivityBuildersModule_OnLineMapInjector$app_android_dycxRelease {
    private ActivityBuildersModule_OnLineMapInjector$app_android_dycxRelease() {
    }

    @Binds
    @IntoMap
    @ClassKey(OnLineMapActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OnLineMapActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface OnLineMapActivitySubcomponent extends AndroidInjector<OnLineMapActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OnLineMapActivity> {
        }
    }
}
