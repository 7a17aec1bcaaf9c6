/*
 * Lets StatsCharterFragment receive injected fields: StatsCharterFragmentSubcomponent is declared
 * beneath the including component, and its factory is mapped under StatsCharterFragment.class.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.expand.charter.StatsCharterFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SupportFragmentModule_ContributeCharterCountFragment.StatsCharterFragmentSubcomponent.class)
public abstract class SupportFragmentModule_ContributeCharterCountFragment {
    private SupportFragmentModule_ContributeCharterCountFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(StatsCharterFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StatsCharterFragmentSubcomponent.Factory builder);

    /**
     * Has no modules of its own, so its bindings come from the parent component; the factory's
     * create takes the fragment being injected.
     */
    @Subcomponent
    public interface StatsCharterFragmentSubcomponent extends AndroidInjector<StatsCharterFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StatsCharterFragment> {
        }
    }
}
