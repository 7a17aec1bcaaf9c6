/*
 * Registers SetPassword for injection: including this module makes SetPasswordSubcomponent a child
 * component and puts its factory in the injector map under the SetPassword class key.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.frame.ui.account.SetPassword;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildersModule_SetPasswordInjector$app_android_dycxRelease.SetPasswordSubcomponent.class)
public abstract class ActivityBuildersModule_SetPasswordInjector$app_android_dycxRelease {
    private ActivityBuildersModule_SetPasswordInjector$app_android_dycxRelease() {
    }

    /**
     * Only the exact class SetPassword.class matches this key, so a subclass would need its own
     * entry.
     */
    @Binds
    @IntoMap
    @ClassKey(SetPassword.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SetPasswordSubcomponent.Factory builder);

    @Subcomponent
    public interface SetPasswordSubcomponent extends AndroidInjector<SetPassword> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SetPassword> {
        }
    }
}
