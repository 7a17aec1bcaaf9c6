/*
 * Makes HailingStatsFragment injectable: the module declares HailingStatsFragmentSubcomponent as a
 * child of the including component and binds its factory under HailingStatsFragment.class in the
 * injector map.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.expand.online.HailingStatsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SupportFragmentModule_ContributeHailingStatsFragment.HailingStatsFragmentSubcomponent.class)
public abstract class SupportFragmentModule_ContributeHailingStatsFragment {
    private SupportFragmentModule_ContributeHailingStatsFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(HailingStatsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HailingStatsFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface HailingStatsFragmentSubcomponent extends AndroidInjector<HailingStatsFragment> {
        /**
         * Implemented by Dagger; create accepts the HailingStatsFragment instance and returns its
         * injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HailingStatsFragment> {
        }
    }
}
