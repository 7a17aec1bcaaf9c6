/*
 * Adds DrivingMapFragment to Android injection: DrivingMapFragmentSubcomponent becomes a child of
 * whichever component includes this module, and its factory is entered in the class-keyed map.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.expand.driving.DrivingMapFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SupportFragmentModule_ContributeDrivingFragment.DrivingMapFragmentSubcomponent.class)
public abstract class SupportFragmentModule_ContributeDrivingFragment {
    private SupportFragmentModule_ContributeDrivingFragment() {
    }

    /**
     * The map key is DrivingMapFragment.class; a lookup by the fragment's class returns this
     * factory.
     */
    @Binds
    @IntoMap
    @ClassKey(DrivingMapFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DrivingMapFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface DrivingMapFragmentSubcomponent extends AndroidInjector<DrivingMapFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DrivingMapFragment> {
        }
    }
}
