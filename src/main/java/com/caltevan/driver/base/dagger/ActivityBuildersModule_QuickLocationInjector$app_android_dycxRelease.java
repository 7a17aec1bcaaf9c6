/*
 * Lets QuickLocation be field-injected: any component including this module gains
 * QuickLocationSubcomponent as a child, and that child's factory is placed in the class-keyed map
 * of injector factories.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.expand.quick.QuickLocation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildersModule_QuickLocationInjector$app_android_dycxRelease.QuickLocationSubcomponent.class)
public abstract class ActivityBuildersModule_QuickLocationInjector$app_android_dycxRelease {
    private ActivityBuildersModule_QuickLocationInjector$app_android_dycxRelease() {
    }

    /**
     * Keyed by QuickLocation.class; a second entry with that key in one component stops the build.
     */
    @Binds
    @IntoMap
    @ClassKey(QuickLocation.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(QuickLocationSubcomponent.Factory builder);

    @Subcomponent
    public interface QuickLocationSubcomponent extends AndroidInjector<QuickLocation> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<QuickLocation> {
        }
    }
}
