/*
 * Hooks StatsQuickFragment into Android injection: StatsQuickFragmentSubcomponent is declared
 * beneath the including component and its factory is mapped under StatsQuickFragment.class.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.expand.quick.StatsQuickFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SupportFragmentModule_ContributeQuickCountFragment.StatsQuickFragmentSubcomponent.class)
public abstract class SupportFragmentModule_ContributeQuickCountFragment {
    private SupportFragmentModule_ContributeQuickCountFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(StatsQuickFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StatsQuickFragmentSubcomponent.Factory builder);

    /**
     * Bindings come only from the parent, since this subcomponent names no modules.
     */
    @Subcomponent
    public interface StatsQuickFragmentSubcomponent extends AndroidInjector<StatsQuickFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StatsQuickFragment> {
        }
    }
}
