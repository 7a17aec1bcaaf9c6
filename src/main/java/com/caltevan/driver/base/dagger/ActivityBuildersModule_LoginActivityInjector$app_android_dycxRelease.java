/*
 * Registers LoginActivity for dagger-android injection. The class key maps to the nested
 * subcomponent's factory, and the subcomponent built for each instance injects that instance's
 * @Inject members from the bindings of the installing component.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.frame.ui.account.LoginActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildersModule_LoginActivityInjector$app_android_dycxRelease.LoginActivitySubcomponent.class)
public abstract class ActivityBuildersModule_LoginActivityInjector$app_android_dycxRelease {
    private ActivityBuildersModule_LoginActivityInjector$app_android_dycxRelease() {
    }

    @Binds
    @IntoMap
    @ClassKey(LoginActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LoginActivity> {
        }
    }
}
