/*
 * Registers ChangePhone for Android injection. The Binds IntoMap method puts
 * ChangePhoneSubcomponent.Factory into the injector-factory map under the ChangePhone class key,
 * and the subcomponent created from it injects the ChangePhone instance it is given.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.frame.ui.account.ChangePhone;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * 修改手机号
 */
@dagger.Module(subcomponents = ActivityBuildersModule_ChangePhoneInjector$app_android_dycxRelease.ChangePhoneSubcomponent.class)
public abstract class ActivityBuildersModule_ChangePhoneInjector$app_android_dycxRelease {
    /**
     * The private constructor keeps this module from being instantiated, since it holds only an
     * abstract binding.
     */
    private ActivityBuildersModule_ChangePhoneInjector$app_android_dycxRelease() {
    }

    @Binds
    @IntoMap
    @ClassKey(ChangePhone.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangePhoneSubcomponent.Factory builder);

    @Subcomponent
    public interface ChangePhoneSubcomponent extends AndroidInjector<ChangePhone> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChangePhone> {
        }
    }
}
