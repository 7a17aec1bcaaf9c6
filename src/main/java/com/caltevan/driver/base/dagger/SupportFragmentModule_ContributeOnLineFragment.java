/*
 * Registers OnLineFragment for class-keyed injection by declaring OnLineFragmentSubcomponent under
 * the including component and mapping its factory under OnLineFragment.class.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.expand.online.OnLineFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SupportFragmentModule_ContributeOnLineFragment.OnLineFragmentSubcomponent.class)
public abstract class SupportFragmentModule_ContributeOnLineFragment {
    private SupportFragmentModule_ContributeOnLineFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(OnLineFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OnLineFragmentSubcomponent.Factory builder);

    /**
     * Declares no modules, so everything OnLineFragment injects has to be bound in the parent
     * component.
     */
    @Subcomponent
    public interface OnLineFragmentSubcomponent extends AndroidInjector<OnLineFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OnLineFragment> {
        }
    }
}
