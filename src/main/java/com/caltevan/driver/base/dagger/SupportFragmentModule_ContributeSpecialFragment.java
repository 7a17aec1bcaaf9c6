/*
 * Makes QuickFragment injectable by adding QuickFragmentSubcomponent as a child of the including
 * component and binding its factory into the injector map keyed by QuickFragment.class.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.expand.quick.QuickFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SupportFragmentModule_ContributeSpecialFragment.QuickFragmentSubcomponent.class)
public abstract class SupportFragmentModule_ContributeSpecialFragment {
    /**
     * Private so the abstract module is never instantiated.
     */
    private SupportFragmentModule_ContributeSpecialFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(QuickFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(QuickFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface QuickFragmentSubcomponent extends AndroidInjector<QuickFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<QuickFragment> {
        }
    }
}
