/*
 * Adds SetActivity to class-keyed Android injection by installing SetActivitySubcomponent under
 * the including component and mapping that subcomponent's factory under SetActivity.class.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.frame.ui.personal.SetActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildersModule_SetActivityInjector$app_android_dycxRelease.SetActivitySubcomponent.class)
public abstract class ActivityBuildersModule_SetActivityInjector$app_android_dycxRelease {
    private ActivityBuildersModule_SetActivityInjector$app_android_dycxRelease() {
    }

    @Binds
    @IntoMap
    @ClassKey(SetActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SetActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface SetActivitySubcomponent extends AndroidInjector<SetActivity> {
        /**
         * Dagger writes the implementation; its create method takes the SetActivity being injected
         * and returns the injector for it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SetActivity> {
        }
    }
}
