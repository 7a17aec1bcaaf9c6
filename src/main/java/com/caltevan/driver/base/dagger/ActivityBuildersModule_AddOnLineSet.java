/*
 * Makes OnLineSet injectable by binding OnLineSetSubcomponent.Factory into the Android injector
 * map under the OnLineSet class key. The dispatching injector uses that entry to create the
 * subcomponent, which then injects the object it receives.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.expand.online.OnLineSet;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildersModule_AddOnLineSet.OnLineSetSubcomponent.class)
public abstract class ActivityBuildersModule_AddOnLineSet {
    private ActivityBuildersModule_AddOnLineSet() {
    }

    @Binds
    @IntoMap
    @ClassKey(OnLineSet.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OnLineSetSubcomponent.Factory builder);

    @Subcomponent
    public interface OnLineSetSubcomponent extends AndroidInjector<OnLineSet> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OnLineSet> {
        }
    }
}
