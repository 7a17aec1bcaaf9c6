/*
 * Connects CharteredFragment to class-keyed injection: the module declares
 * CharteredFragmentSubcomponent as a child and maps its Dagger-built factory under
 * CharteredFragment.class.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.expand.chartered.CharteredFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SupportFragmentModule_ContributeCharteredFragment.CharteredFragmentSubcomponent.class)
public abstract class SupportFragmentModule_ContributeCharteredFragment {
    private SupportFragmentModule_ContributeCharteredFragment() {
    }

    /**
     * Keyed by exact class, so a subclass of CharteredFragment would not match this entry.
     */
    @Binds
    @IntoMap
    @ClassKey(CharteredFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CharteredFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface CharteredFragmentSubcomponent extends AndroidInjector<CharteredFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CharteredFragment> {
        }
    }
}
