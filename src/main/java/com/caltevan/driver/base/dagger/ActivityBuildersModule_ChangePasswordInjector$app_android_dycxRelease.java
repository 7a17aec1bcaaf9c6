/*
 * Makes ChangePassword injectable. Its subcomponent factory is bound into the Android injector map
 * under the ChangePassword class key, and when the dispatching injector receives a ChangePassword
 * it takes that factory, creates the subcomponent and injects the instance's members.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.frame.ui.account.ChangePassword;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * 修改密码
 */
@dagger.Module(subcomponents = ActivityBuildersModule_ChangePasswordInjector$app_android_dycxRelease.ChangePasswordSubcomponent.class)
public abstract class ActivityBuildersModule_ChangePasswordInjector$app_android_dycxRelease {
    private ActivityBuildersModule_ChangePasswordInjector$app_android_dycxRelease() {
    }

    @Binds
    @IntoMap
    @ClassKey(ChangePassword.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangePasswordSubcomponent.Factory builder);

    @Subcomponent
    public interface ChangePasswordSubcomponent extends AndroidInjector<ChangePassword> {
        /**
         * Adds nothing to AndroidInjector.Factory and simply fixes its type parameter to
         * ChangePassword.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChangePassword> {
        }
    }
}
