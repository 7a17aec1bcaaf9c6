/*
 * Registers ProfileActivity for Android injection. The binding puts
 * ProfileActivitySubcomponent.Factory into the injector-factory map under the ProfileActivity
 * class key, so the dispatching injector can create that subcomponent and inject a ProfileActivity
 * through it.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.frame.ui.account.ProfileActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildersModule_DriverActivityInjector$app_android_dycxRelease.ProfileActivitySubcomponent.class)
public abstract class ActivityBuildersModule_DriverActivityInjector$app_android_dycxRelease {
    private ActivityBuildersModule_DriverActivityInjector$app_android_dycxRelease() {
    }

    @Binds
    @IntoMap
    @ClassKey(ProfileActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileActivitySubcomponent.Factory builder);

    /**
     * The subcomponent declares no modules of its own and extends AndroidInjector for
     * ProfileActivity only.
     */
    @Subcomponent
    public interface ProfileActivitySubcomponent extends AndroidInjector<ProfileActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProfileActivity> {
        }
    }
}
