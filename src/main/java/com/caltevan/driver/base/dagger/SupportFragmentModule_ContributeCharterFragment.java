/*
 * Makes CharterFragment injectable by installing CharterFragmentSubcomponent under the including
 * component and binding that subcomponent's factory into the injector map keyed by
 * CharterFragment.class.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.expand.charter.CharterFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SupportFragmentModule_ContributeCharterFragment.CharterFragmentSubcomponent.class)
public abstract class SupportFragmentModule_ContributeCharterFragment {
    /**
     * Never instantiated; Dagger uses only the annotations and the abstract binding.
     */
    private SupportFragmentModule_ContributeCharterFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(CharterFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CharterFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface CharterFragmentSubcomponent extends AndroidInjector<CharterFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CharterFragment> {
        }
    }
}
