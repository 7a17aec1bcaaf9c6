/*
 * Registers StatsCharteredFragment for class-keyed Android injection, with
 * StatsCharteredFragmentSubcomponent declared as a child of the including component and its
 * factory bound under StatsCharteredFragment.class.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.expand.chartered.StatsCharteredFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SupportFragmentModule_ContributeStatsCharteredFragment.StatsCharteredFragmentSubcomponent.class)
public abstract class SupportFragmentModule_ContributeStatsCharteredFragment {
    private SupportFragmentModule_ContributeStatsCharteredFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(StatsCharteredFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StatsCharteredFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface StatsCharteredFragmentSubcomponent extends AndroidInjector<StatsCharteredFragment> {
        /**
         * Dagger supplies the implementation; create takes the StatsCharteredFragment being
         * injected and returns the injector that fills its fields.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StatsCharteredFragment> {
        }
    }
}
