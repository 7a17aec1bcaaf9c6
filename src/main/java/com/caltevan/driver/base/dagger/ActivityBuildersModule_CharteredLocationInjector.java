/*
 * Registers CharteredLocation with the Android injector map. Its subcomponent factory is stored
 * under the CharteredLocation class key, and the dispatching injector uses that entry to build a
 * subcomponent that injects each CharteredLocation it receives.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.expand.chartered.CharteredLocation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildersModule_CharteredLocationInjector.CharteredLocationSubcomponent.class)
public abstract class ActivityBuildersModule_CharteredLocationInjector {
    private ActivityBuildersModule_CharteredLocationInjector() {
    }

    /**
     * A second binding under the same class key in this map would clash, so this key must stay
     * unique.
     */
    @Binds
    @IntoMap
    @ClassKey(CharteredLocation.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(CharteredLocationSubcomponent.Factory builder);

    @Subcomponent
    public interface CharteredLocationSubcomponent extends AndroidInjector<CharteredLocation> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CharteredLocation> {
        }
    }
}
