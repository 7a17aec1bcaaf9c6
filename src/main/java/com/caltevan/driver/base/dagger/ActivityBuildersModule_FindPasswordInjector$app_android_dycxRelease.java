/*
 * Lets FindPassword be injected through dagger-android. The FindPassword class key maps to the
 * nested subcomponent's factory, and the subcomponent created for each instance sets that
 * instance's @Inject members from its parent component.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.frame.ui.account.FindPassword;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildersModule_FindPasswordInjector$app_android_dycxRelease.FindPasswordSubcomponent.class)
public abstract class ActivityBuildersModule_FindPasswordInjector$app_android_dycxRelease {
    private ActivityBuildersModule_FindPasswordInjector$app_android_dycxRelease() {
    }

    /**
     * Only the exact FindPassword class matches this key; subclasses need their own entry.
     */
    @Binds
    @IntoMap
    @ClassKey(FindPassword.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FindPasswordSubcomponent.Factory builder);

    @Subcomponent
    public interface FindPasswordSubcomponent extends AndroidInjector<FindPassword> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FindPassword> {
        }
    }
}
