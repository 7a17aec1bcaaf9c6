/*
 * Makes CharterLocation injectable by binding its subcomponent factory into the class-keyed
 * Android injector map. The dispatching injector looks up the CharterLocation key, creates the
 * subcomponent from that factory and injects the instance with it.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.expand.charter.CharterLocation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildersModule_CharterLocationInjector$app_android_dycxRelease.CharterLocationSubcomponent.class)
public abstract class ActivityBuildersModule_CharterLocationInjector$app_android_dycxRelease {
    private ActivityBuildersModule_CharterLocationInjector$app_android_dycxRelease() {
    }

    /**
     * The key is CharterLocation, a different class from the CharteredLocation key in the other
     * module, so the two map entries do not collide.
     */
    @Binds
    @IntoMap
    @ClassKey(CharterLocation.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(CharterLocationSubcomponent.Factory builder);

    @Subcomponent
    public interface CharterLocationSubcomponent extends AndroidInjector<CharterLocation> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CharterLocation> {
        }
    }
}
